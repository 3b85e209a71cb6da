/*
 * Root of the SOAP 1.2 request. The namespace list declares the xsi, xsd and soap12 prefixes on
 * the root element, so the literal "soap12:" in its element names resolves; the single body
 * element holds the call.
 */
package com.telvolia.mcsappframework.http.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The SOAP 1.2 envelope a call is posted in.
 */
@Root(name = "soap12:Envelope")
@NamespaceList({
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
        @Namespace(reference = "http://www.w3.org/2003/05/soap-envelope", prefix = "soap12")
})
public class RequestEnvelope {
    @Element(name = "soap12:Body")
    public RequestBody body;
}
