/*
 * Fixes the base URL to the status resource of one instance and adds a typed OAuth status call.
 */
package com.atlassian.applinks.test.rest.status;

import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;

import io.restassured.response.Response;

import jakarta.annotation.Nonnull;

/**
 * Sends requests to the applink status resource of one instance.
 */
public class ApplinkStatusRestTester extends BaseRestTester {
    public ApplinkStatusRestTester(@Nonnull final TestedInstance instance) {
        // The base URL is the instance's applinks module root plus status, e.g.
        // {baseUrl}/rest/applinks/latest/status, and each request's path goes after it.
        super(ApplinksRestUrlsFactory.forProduct(instance).path("status"));
    }

    @Nonnull
    public Response getOAuth(@Nonnull final ApplinkOAuthStatusRequest request) {
        // Same as get, but typed to accept only OAuth status requests.
        return get(request);
    }
}
