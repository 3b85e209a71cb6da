package com.telvolia.mcsappframework.http.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The response of the web method Call: its result, the result pack as JSON.
 */
@Root(name = "CallResponse", strict = false)
public class ResponseModel {
    @Element(name = "CallResult", required = false)
    public String result;
}
