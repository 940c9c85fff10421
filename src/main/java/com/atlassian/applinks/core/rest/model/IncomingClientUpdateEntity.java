package com.atlassian.applinks.core.rest.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Changes the OAuth 2 client that a linked application signs in here with.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class IncomingClientUpdateEntity {
    private String name;

    public IncomingClientUpdateEntity() {
    }

    public IncomingClientUpdateEntity(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
