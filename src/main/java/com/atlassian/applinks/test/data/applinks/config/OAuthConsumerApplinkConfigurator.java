/*
 * Adds one OAuth consumer to a single side of a test applink by sending an admin-authenticated
 * request through the OAuth REST tester that expects 201 Created. Instances come only from the
 * static factories, and the plain factory leaves auto-configuration off.
 */
package com.atlassian.applinks.test.data.applinks.config;

import com.atlassian.applinks.internal.rest.model.oauth.RestConsumer;
import com.atlassian.applinks.test.authentication.TestAuthentication;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.data.applink.config.AbstractTestApplinkConfigurator;
import com.atlassian.applinks.test.rest.oauth.OAuthApplicationLinkRestTester;
import com.atlassian.applinks.test.rest.oauth.OAuthConsumerRequest;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.ws.rs.core.Response;

/**
 * Configurator that adds the given OAuth consumer to a side of the applink.
 */
public class OAuthConsumerApplinkConfigurator extends AbstractTestApplinkConfigurator {

    private final RestConsumer consumer;
    /**
     * Passed unchanged into the request's autoConfigure setting on every configureSide call.
     */
    private final boolean autoConfigure;

    public static @Nonnull OAuthConsumerApplinkConfigurator addOAuthConsumer(@Nonnull RestConsumer consumer, boolean autoConfigure) {
        return new OAuthConsumerApplinkConfigurator(consumer, autoConfigure);
    }

    public static @Nonnull OAuthConsumerApplinkConfigurator addOAuthConsumer(@Nonnull RestConsumer consumer) {
        return addOAuthConsumer(consumer, false);
    }

    private OAuthConsumerApplinkConfigurator(RestConsumer consumer, boolean autoConfigure) {
        // A null consumer fails here, when the configurator is created, rather than later in
        // configureSide.
        this.consumer = Preconditions.checkNotNull(consumer, "consumer");
        this.autoConfigure = autoConfigure;
    }

    @Override
    public void configureSide(@Nonnull TestApplink.Side side) {
        // The tester is created per call from the given side's product, so each side's request
        // goes to that side's product.
        final OAuthApplicationLinkRestTester oAuthApplicationLinkRestTester = new OAuthApplicationLinkRestTester(side.product());
        // The consumer request is built for the given side and declares CREATED as the expected
        // response status.
        oAuthApplicationLinkRestTester.putConsumer(
                new OAuthConsumerRequest.Builder(side)
                        .consumer(consumer)
                        .autoConfigure(autoConfigure)
                        .authentication(TestAuthentication.admin())
                        .expectStatus(Response.Status.CREATED).build());
    }
}
