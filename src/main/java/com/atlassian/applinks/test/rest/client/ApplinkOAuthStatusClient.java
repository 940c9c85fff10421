/*
 * Reads the OAuth status of one applink over REST and returns it as the domain type. The request
 * is sent as admin with HTTP 200 set as the expected status. The JSON body is mapped onto the REST
 * model and converted with asDomain. The side overload only pulls the product and applink id from
 * a TestApplink side and delegates.
 */
package com.atlassian.applinks.test.rest.client;

import com.atlassian.applinks.internal.rest.model.status.RestApplinkOAuthStatus;
import com.atlassian.applinks.internal.status.oauth.ApplinkOAuthStatus;
import com.atlassian.applinks.test.authentication.TestAuthentication;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.status.ApplinkOAuthStatusRequest;
import com.atlassian.applinks.test.rest.status.ApplinkStatusRestTester;

import io.restassured.response.Response;

import jakarta.annotation.Nonnull;

import java.util.Objects;

public class ApplinkOAuthStatusClient {

    @Nonnull
    public ApplinkOAuthStatus getOAuthStatus(@Nonnull TestedInstance instance, @Nonnull String applinkId) {
        // Only applinkId is checked here; instance goes straight into the ApplinkStatusRestTester
        // constructor.
        Objects.requireNonNull(applinkId, "applinkId");
        final Response response = new ApplinkStatusRestTester(instance)
                .getOAuth(new ApplinkOAuthStatusRequest.Builder(applinkId)
                        .authentication(TestAuthentication.admin())
                        .expectStatus(jakarta.ws.rs.core.Response.Status.OK)
                        .build());

        // REST Assured's as deserializes the response body into RestApplinkOAuthStatus, and
        // asDomain then converts it to ApplinkOAuthStatus.
        return response.as(RestApplinkOAuthStatus.class).asDomain();
    }

    @Nonnull
    public ApplinkOAuthStatus getOAuthStatus(@Nonnull TestApplink.Side side) {
        Objects.requireNonNull(side, "side");
        // side.product() supplies the instance to call and side.id() the applink id on that
        // instance.
        return getOAuthStatus(side.product(), side.id());
    }
}
