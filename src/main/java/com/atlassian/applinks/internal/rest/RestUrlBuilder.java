package com.atlassian.applinks.internal.rest;

/**
 * Parts of the URLs of the REST resources.
 */
public final class RestUrlBuilder {
    /**
     * The path under the base URL where REST modules live.
     */
    public static final RestUrl REST_CONTEXT = RestUrl.forPath("rest");

    private RestUrlBuilder() {
    }
}
