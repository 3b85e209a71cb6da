package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The SOAP body, holding the one web method call.
 */
@Root(name = "soap12:Body", strict = false)
public class RequestBody {
    @Element(name = "Call")
    public RequestModel Call;
}
