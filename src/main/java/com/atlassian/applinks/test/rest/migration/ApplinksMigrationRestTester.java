/*
 * Sends migration requests: the constructor binds the tester to the migration URLs from
 * ApplinksRestUrls, and post narrows the inherited POST so it accepts only
 * ApplinksMigrationRequest.
 */
package com.atlassian.applinks.test.rest.migration;

import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrls;

import io.restassured.response.Response;

import jakarta.annotation.Nonnull;

public class ApplinksMigrationRestTester extends BaseRestTester {

    public ApplinksMigrationRestTester(@Nonnull final ApplinksRestUrls restUrls) {
        super(restUrls.migration());
    }

    @Nonnull
    public Response post(@Nonnull ApplinksMigrationRequest request) {
        return super.post(request);
    }
}
