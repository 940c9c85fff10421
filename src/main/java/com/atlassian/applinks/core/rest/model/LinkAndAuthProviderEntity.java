/*
 * Pairs an ApplicationLinkEntity with a flag saying whether the link uses OAuth 2. Both are bound
 * by field under the root element "linkAndAuthProvider".
 */
package com.atlassian.applinks.core.rest.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * An application link with the kind of authentication it is set up with.
 */
@XmlRootElement(name = "linkAndAuthProvider")
@XmlAccessorType(XmlAccessType.FIELD)
public class LinkAndAuthProviderEntity {
    private ApplicationLinkEntity application;
    /**
     * With field access the element would otherwise be named after the field, "oAuth2"; this fixes
     * it as "oauth2".
     */
    @XmlElement(name = "oauth2")
    private boolean oAuth2;

    /**
     * A no-argument constructor for JAXB; the flag is then false until it is unmarshalled.
     */
    public LinkAndAuthProviderEntity() {
    }

    public LinkAndAuthProviderEntity(final ApplicationLinkEntity application, final boolean oAuth2) {
        this.application = application;
        this.oAuth2 = oAuth2;
    }

    public ApplicationLinkEntity getApplication() {
        return application;
    }

    public boolean isOAuth2() {
        return oAuth2;
    }
}
