package com.atlassian.applinks.test.rest;

import com.atlassian.applinks.internal.common.capabilities.ApplinksCapabilities;
import com.atlassian.applinks.internal.feature.ApplinksFeatures;
import com.atlassian.applinks.internal.rest.model.uniconn.CloudProductConnectionAcceptRequest;
import com.atlassian.applinks.internal.status.oauth.ApplinkOAuthStatus;
import com.atlassian.applinks.test.authentication.TestAuthentication;
import com.atlassian.applinks.test.rest.capabilities.ApplinksCapabilitiesRestTester;
import com.atlassian.applinks.test.rest.capabilities.ApplinksCapilitiesRequest;
import com.atlassian.applinks.test.rest.capabilities.ApplinksRemoteCapilitiesRequest;
import com.atlassian.applinks.test.rest.client.ApplinkOAuthStatusClient;
import com.atlassian.applinks.test.rest.data.applink.config.RemoteCapabilitiesConfigurator;
import com.atlassian.applinks.test.rest.feature.ApplinksFeatureRequest;
import com.atlassian.applinks.test.rest.feature.FeatureDiscoveryRequest;
import com.atlassian.applinks.test.rest.migration.ApplinksMigrationRequest;
import com.atlassian.applinks.test.rest.migration.ApplinksMigrationRestTester;
import com.atlassian.applinks.test.rest.status.ApplinkStatusRequest;
import com.atlassian.applinks.test.rest.status.ApplinkStatusRestTester;
import com.atlassian.applinks.test.rest.uniconn.CreateCloudProductConnectionApplinkRequest;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrls;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;
import com.atlassian.applinks.test.rest.version.VersionRestRequest;

import io.restassured.RestAssured;

import org.junit.Rule;
import org.junit.Test;

import static jakarta.ws.rs.core.Response.Status.CREATED;
import static jakarta.ws.rs.core.Response.Status.NO_CONTENT;
import static jakarta.ws.rs.core.Response.Status.OK;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProductResourcesTest {
    @Rule
    public final StandInResource standIn = new StandInResource();

    private ApplinksRestUrls urls() {
        return ApplinksRestUrlsFactory.forProduct(standIn.instance());
    }

    @Test
    public void statusAndOAuthStatusOfTheSeededApplink() {
        new ApplinkStatusRestTester(standIn.instance()).get(new ApplinkStatusRequest.Builder(standIn.seededSide()).build())
                .then().body("link.id", is(StandInResource.SEEDED_APPLINK_ID)).body("working", is(true));

        final ApplinkOAuthStatus status = new ApplinkOAuthStatusClient().getOAuthStatus(standIn.seededSide());
        // Incoming OAuth has 2LO on and 2LO impersonation off; outgoing OAuth is on without 2LO.
        assertTrue(status.getIncoming().isEnabled());
        assertTrue(status.getIncoming().isTwoLoEnabled());
        assertFalse(status.getIncoming().isTwoLoImpersonationEnabled());
        assertTrue(status.getOutgoing().isEnabled());
        assertFalse(status.getOutgoing().isTwoLoEnabled());
    }

    @Test
    public void localAndRemoteCapabilities() {
        // The tester is given admin credentials for its capability requests.
        final ApplinksCapabilitiesRestTester tester =
                new ApplinksCapabilitiesRestTester(standIn.instance(), TestAuthentication.admin());
        // With no capability named, every capability is listed, in any order; naming STATUS_API
        // returns just that entry.
        tester.get(new ApplinksCapilitiesRequest.Builder().expectStatus(OK).build())
                .then().body("name", containsInAnyOrder("STATUS_API", "MIGRATION_API"));
        tester.get(new ApplinksCapilitiesRequest.Builder(ApplinksCapabilities.STATUS_API).expectStatus(OK).build())
                .then().body("name", is("STATUS_API"));
        // maxAge 0 allows no cached capabilities to be used, so the version comes from a fresh
        // read of the remote side.
        tester.getRemote(new ApplinksRemoteCapilitiesRequest.Builder(StandInResource.SEEDED_APPLINK_ID).maxAge(0L)
                .expectStatus(OK).build()).then().body("applinksVersion", is("10.0.0"));

        RemoteCapabilitiesConfigurator.refreshRemoteCapabilities().configureSide(standIn.seededSide());
        // After the refresh, the plain listing at capabilities/remote holds the same version,
        // matched here as a one-item list.
        RestAssured.get(urls().capabilities().add("remote").toString()).then().body("applinksVersion", contains("10.0.0"));
    }

    @Test
    public void featuresVersionCloudConnectionAndMigrationRequests() {
        final BaseRestTester features = new BaseRestTester(urls().path("features"));
        // Enabling the feature must answer 201; once it is deleted, the same GET answers 404
        // instead of 200.
        features.put(new ApplinksFeatureRequest.Builder(ApplinksFeatures.V3_UI).expectStatus(CREATED).build());
        features.get(ApplinksFeatureRequest.forFeature(ApplinksFeatures.V3_UI)).then().statusCode(200);
        features.delete(ApplinksFeatureRequest.disableFeature(ApplinksFeatures.V3_UI));
        features.get(ApplinksFeatureRequest.forFeature(ApplinksFeatures.V3_UI)).then().statusCode(404);

        // Marks the key new.ui as discovered; the GET on feature-discovery/new.ui then answers
        // 200.
        new BaseRestTester(urls().path("feature-discovery")).put(new FeatureDiscoveryRequest.Builder("new.ui").build());
        RestAssured.get(urls().path("feature-discovery").add("new.ui").toString()).then().statusCode(200);

        // Stores version 5.0.0 for app-1 with a raw PUT, so the typed request below has a value to
        // read.
        RestAssured.given().contentType("application/json").body("{\"version\":\"5.0.0\"}")
                .put(urls().path("version").add("app-1").toString());
        new BaseRestTester(urls().path("version")).get(new VersionRestRequest.Builder("app-1").expectStatus(OK).build())
                .then().body("version", is("5.0.0"));

        // Creating the cloud product connection must answer 201, after which its id appears in the
        // uniconn listing.
        new BaseRestTester(urls().path("uniconn")).post(new CreateCloudProductConnectionApplinkRequest.Builder()
                .entity(new CloudProductConnectionAcceptRequest("connection-1", "cloud-product"))
                .expectStatus(CREATED).build());
        RestAssured.get(urls().path("uniconn").toString()).then().body("cloudProductConnectionId", contains("connection-1"));

        // Migrating the seeded side must answer 204; the expected status is the only check made.
        new ApplinksMigrationRestTester(urls())
                .post(new ApplinksMigrationRequest.Builder(standIn.seededSide()).expectStatus(NO_CONTENT).build());
    }
}
