/*
 * Request body holding the OAuth 2 client id and secret that this application uses toward a linked
 * one, bound by field.
 */
package com.atlassian.applinks.core.rest.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * The OAuth 2 client this application signs in to a linked one with.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class OutgoingApplinkInputEntity {
    private String clientId;
    /**
     * Bound by field like clientId, so it is written out with the rest of the entity whenever the
     * entity is marshalled.
     */
    private String clientSecret;

    /**
     * A no-argument constructor for JAXB unmarshalling.
     */
    public OutgoingApplinkInputEntity() {
    }

    public OutgoingApplinkInputEntity(final String clientId, final String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
