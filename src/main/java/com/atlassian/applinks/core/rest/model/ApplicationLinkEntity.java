/*
 * Binds an application link to the XML root element "applicationLink" by its fields, not its
 * getters. Its only content is a nested Details that carries the id of a client-credentials client
 * configuration.
 */
package com.atlassian.applinks.core.rest.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * An application link with its details.
 */
@XmlRootElement(name = "applicationLink")
@XmlAccessorType(XmlAccessType.FIELD)
public class ApplicationLinkEntity {
    private Details details;

    /**
     * A no-argument constructor that JAXB needs to create the entity when unmarshalling.
     */
    public ApplicationLinkEntity() {
    }

    public ApplicationLinkEntity(final Details details) {
        this.details = details;
    }

    public Details getDetails() {
        return details;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Details {
        private String clientCredentialsClientConfigurationId;

        /**
         * A no-argument constructor needed by JAXB for the nested type as well.
         */
        public Details() {
        }

        public Details(final String clientCredentialsClientConfigurationId) {
            this.clientCredentialsClientConfigurationId = clientCredentialsClientConfigurationId;
        }

        public String getClientCredentialsClientConfigurationId() {
            return clientCredentialsClientConfigurationId;
        }
    }
}
