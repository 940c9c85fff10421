/*
 * Creates orphaned OAuth and Trusted Apps trust records on a tested instance through test-only
 * REST calls, and reads back their ids. Two REST testers are built once in the constructor: one
 * for the test module's orphan resource, used by both setup methods and by the Trusted Apps id
 * lookup, and one for the OAuth consumer-info servlet, used only for the OAuth id. The setup
 * methods send the remote id as a query parameter on a plain GET and expect an empty 204 reply.
 */
package com.atlassian.applinks.test.backdoor;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.CustomizableRestRequest;
import com.atlassian.applinks.test.rest.SimpleRestRequest;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;
import com.google.common.base.Strings;

import java.util.Objects;

import javax.annotation.Nonnull;
import jakarta.ws.rs.core.Response;

/**
 * Provides means to create OAuth, TrustedApps credentials, persist them and remove their links (leaving them
 * as orphaned records).
 */
public class OrphanedTrustBackdoor {
    /**
     * Appended to the test REST module root, so every call from the orphaned tester goes to that
     * resource or a sub-path of it.
     */
    private static final RestUrl ORPHAN_BACKDOOR_RESOURCE_PATH = RestUrl.forPath("orphan-test");

    private final BaseRestTester orphanedTester;
    private final BaseRestTester consumerInformationTester;

    public OrphanedTrustBackdoor(@Nonnull final TestedInstance instance) {
        orphanedTester = createOrphanedTester(instance);
        consumerInformationTester = createConsumerInformationTester(instance);
    }

    @Nonnull
    public String getOrphanedOAuthId() {
        // Reads the consumer key from the XML body of the consumer-info page; this request sets no
        // expected status of its own.
        final String id = consumerInformationTester.get(SimpleRestRequest.DEFAULT_INSTANCE)
                .xmlPath()
                .getString("consumer.key");
        // Fails with NullPointerException when the response holds no consumer.key value, which
        // xmlPath gives as an empty string.
        return Objects.requireNonNull(Strings.emptyToNull(id), "id");
    }

    @Nonnull
    public String getOrphanedTrustedAppsId() {
        // Fetches the trust sub-path of the orphan resource and takes the id field from its JSON
        // body, asserting a 200 reply first.
        final String id = orphanedTester.get(new CustomizableRestRequest.Builder()
                .addPath("trust")
                .expectStatus(Response.Status.OK)
                .build())
                .jsonPath()
                .getString("id");
        // Only a null id fails here; an empty string is returned as is.
        return Objects.requireNonNull(id, "id");
    }

    public void setUpOrphanedOAuth(@Nonnull final String remoteId) {
        Objects.requireNonNull(remoteId, "remoteId");

        // The remote id goes out as the refappOaId query parameter, and the call asserts a 204 No
        // Content reply.
        orphanedTester.get(new CustomizableRestRequest.Builder()
                .queryParam("refappOaId", remoteId)
                .expectStatus(Response.Status.NO_CONTENT)
                .build());
    }

    public void setUpOrphanedTrustedApps(@Nonnull final String remoteId) {
        Objects.requireNonNull(remoteId, "remoteId");

        // Same request as the OAuth setup, except that the remote id goes out as refappTaId.
        orphanedTester.get(new CustomizableRestRequest.Builder()
                .queryParam("refappTaId", remoteId)
                .expectStatus(Response.Status.NO_CONTENT)
                .build());
    }


    private static BaseRestTester createOrphanedTester(final TestedInstance instance) {
        return new BaseRestTester(ApplinksRestUrlsFactory
                .forTestRestModule(instance)
                .root()
                .add(ORPHAN_BACKDOOR_RESOURCE_PATH));
    }

    private static BaseRestTester createConsumerInformationTester(final TestedInstance instance) {
        // Built from the instance base URL rather than the REST module, giving base URL plus
        // plugins/servlet/oauth/consumer-info.
        return new BaseRestTester(RestUrl.forPath(instance.getBaseUrl())
                .add("plugins")
                .add("servlet")
                .add("oauth")
                .add("consumer-info"));
    }
}
