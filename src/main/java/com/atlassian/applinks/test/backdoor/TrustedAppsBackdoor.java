/*
 * Reads and sets the incoming and outgoing Trusted Apps flags of one side of a test applink
 * through the test REST module. The class holds no state: each call builds a fresh tester from the
 * side's product, addresses trustedapps/status/{side id}, asserts a 200 reply and maps the JSON
 * body to a RestTrustedAppsStatus.
 */
package com.atlassian.applinks.test.backdoor;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.CustomizableRestRequest;
import com.atlassian.applinks.test.rest.model.RestTrustedAppsStatus;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;
import io.restassured.response.Response;

import javax.annotation.Nonnull;

/**
 * Provides access to Trusted Apps admin REST resources.
 */
public class TrustedAppsBackdoor {
    private static final RestUrl TRUSTED_APPS_PATH = RestUrl.forPath("trustedapps");

    @Nonnull
    public RestTrustedAppsStatus getStatus(final TestApplink.Side side) {
        final Response response = createTrustedAppsTester(side.product()).get(new CustomizableRestRequest.Builder()
                .addPath(side.id())
                .expectStatus(jakarta.ws.rs.core.Response.Status.OK)
                .build());
        return response.as(RestTrustedAppsStatus.class);
    }

    @Nonnull
    public RestTrustedAppsStatus setStatus(final TestApplink.Side side, final boolean incomingEnabled, final boolean outgoingEnabled) {
        // A PUT that sends both flags together, so neither can be changed alone; the reply body
        // holds the status returned by the server.
        final Response response = createTrustedAppsTester(side.product()).put(new CustomizableRestRequest.Builder()
                .addPath(side.id())
                .body(new RestTrustedAppsStatus(incomingEnabled, outgoingEnabled))
                .expectStatus(jakarta.ws.rs.core.Response.Status.OK)
                .build());
        return response.as(RestTrustedAppsStatus.class);
    }

    /**
     * Package-private and static so other code in this package can build the same status URL for
     * any instance.
     */
    static BaseRestTester createTrustedAppsTester(final TestedInstance instance) {
        return new BaseRestTester(ApplinksRestUrlsFactory.forTestRestModule(instance)
                .root()
                .add(TRUSTED_APPS_PATH)
                .add("status"));
    }
}
