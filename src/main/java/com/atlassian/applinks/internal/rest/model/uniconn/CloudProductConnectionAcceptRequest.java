/*
 * Request body holding the cloud product connection id and the product type id, bound by field.
 */
package com.atlassian.applinks.internal.rest.model.uniconn;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Accepts a connection offered by a cloud product, which an applink is then created for.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CloudProductConnectionAcceptRequest {
    private String cloudProductConnectionId;
    private String cloudProductTypeId;

    /**
     * A no-argument constructor for JAXB unmarshalling; both ids stay null until they are set.
     */
    public CloudProductConnectionAcceptRequest() {
    }

    public CloudProductConnectionAcceptRequest(final String cloudProductConnectionId, final String cloudProductTypeId) {
        this.cloudProductConnectionId = cloudProductConnectionId;
        this.cloudProductTypeId = cloudProductTypeId;
    }

    public String getCloudProductConnectionId() {
        return cloudProductConnectionId;
    }

    public String getCloudProductTypeId() {
        return cloudProductTypeId;
    }
}
