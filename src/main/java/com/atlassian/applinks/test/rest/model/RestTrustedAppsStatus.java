package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.rest.model.BaseRestEntity;

/**
 * Whether Trusted Apps is on for an applink, incoming and outgoing.
 */
public class RestTrustedAppsStatus extends BaseRestEntity {
    public static final String INCOMING = "incoming";
    public static final String OUTGOING = "outgoing";

    public RestTrustedAppsStatus() {
    }

    public RestTrustedAppsStatus(final boolean incoming, final boolean outgoing) {
        put(INCOMING, incoming);
        put(OUTGOING, outgoing);
    }
}
