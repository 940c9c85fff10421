/*
 * Sends GET requests to the capabilities REST resource of one tested product instance. Both
 * constructors take the base URL from the product's capabilities URL in ApplinksRestUrlsFactory.
 * The two get methods hand a built request object to the inherited get, so local and remote
 * lookups share that base URL and differ only in the request passed.
 */
package com.atlassian.applinks.test.rest.capabilities;

import com.atlassian.applinks.test.authentication.TestAuthentication;
import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;

import io.restassured.response.Response;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

public class ApplinksCapabilitiesRestTester extends BaseRestTester {

    public ApplinksCapabilitiesRestTester(@Nonnull TestedInstance testedInstance) {
        super(ApplinksRestUrlsFactory.forProduct(testedInstance).capabilities());
    }

    public ApplinksCapabilitiesRestTester(@Nonnull TestedInstance testedInstance,
                                          @Nullable TestAuthentication defaultAuthentication) {
        // Same as the one-argument constructor, but also hands the base tester a default
        // authentication, which may be null.
        super(ApplinksRestUrlsFactory.forProduct(testedInstance).capabilities(), defaultAuthentication);
    }

    @Nonnull
    public Response get(@Nonnull ApplinksCapilitiesRequest request) {
        return super.get(request);
    }

    @Nonnull
    public Response getRemote(@Nonnull ApplinksRemoteCapilitiesRequest remoteCapabilitiesRequest) {
        // Uses the same capabilities base URL as get; only the remote request type differs.
        return super.get(remoteCapabilitiesRequest);
    }
}
