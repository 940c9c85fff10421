/*
 * Request body naming the application to link and its URL, bound by field. With no name given in
 * @XmlRootElement, the root element name is derived from the class name.
 */
package com.atlassian.applinks.core.rest.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Creates an applink for an application that signs in here with OAuth 2.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class IncomingApplinkInputEntity {
    private String name;
    private String url;

    /**
     * A no-argument constructor for JAXB unmarshalling.
     */
    public IncomingApplinkInputEntity() {
    }

    public IncomingApplinkInputEntity(final String name, final String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
