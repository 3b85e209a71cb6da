package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The web method Call: its namespace and its one parameter, the request pack as JSON.
 */
@Root(name = "Call", strict = false)
public class RequestModel {
    @Attribute(name = "xmlns", required = false)
    public String NameSpace;

    @Element(name = "RequestPackJson", required = false)
    public String RequestPackJson;
}
