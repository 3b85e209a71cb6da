package com.telvolia.mcsappframework.http.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The SOAP body of an answer, holding the web method's response.
 */
@Root(name = "Body", strict = false)
public class ResponseBody {
    @Element(name = "CallResponse")
    public ResponseModel CallResponse;
}
