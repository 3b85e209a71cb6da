package com.telvolia.mcsappframework.http.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The SOAP envelope of an answer, read by local names (soap: or soap12: prefixes alike).
 */
@Root(name = "Envelope", strict = false)
public class ResponseEnvelope {
    @Element(name = "Body")
    public ResponseBody body;
}
