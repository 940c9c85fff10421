package com.atlassian.applinks.test.backdoor;

import com.atlassian.applinks.internal.common.permission.PermissionLevel;
import com.atlassian.applinks.test.rest.StandInResource;
import com.atlassian.applinks.test.rest.model.RestTrustedAppsStatus;
import com.atlassian.applinks.test.rest.model.RestUser;

import io.restassured.RestAssured;

import org.junit.Rule;
import org.junit.Test;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class BackdoorsTest {
    @Rule
    public final StandInResource standIn = new StandInResource();

    @Test
    public void orphanedTrustIdsAndSetUps() {
        final OrphanedTrustBackdoor backdoor = new OrphanedTrustBackdoor(standIn.instance());
        assertEquals("standin:oauth-consumer", backdoor.getOrphanedOAuthId());
        assertEquals("standin:trusted-apps", backdoor.getOrphanedTrustedAppsId());

        backdoor.setUpOrphanedOAuth("remote-oauth");
        backdoor.setUpOrphanedTrustedApps("remote-ta");
        // Each set-up must appear in the orphan-test listing under its own key, refappOaId for
        // OAuth and refappTaId for Trusted Apps.
        RestAssured.get(standIn.instance().getBaseUrl() + "/rest/applinks-tests/latest/orphan-test").then()
                .body("refappOaId", hasItem("remote-oauth")).body("refappTaId", hasItem("remote-ta"));

        // Replaces the consumer info with XML holding only a name, after which reading the
        // orphaned OAuth id fails with a NullPointerException.
        RestAssured.given().contentType("application/json").body("\"<consumer><name>Stand-in</name></consumer>\"")
                .put(standIn.instance().getBaseUrl() + "/plugins/servlet/oauth/consumer-info");
        assertThrows(NullPointerException.class, backdoor::getOrphanedOAuthId);
    }

    @Test
    public void refappUsersAreCreatedAndDeleted() {
        final RefappUserManagementBackdoor backdoor = new RefappUserManagementBackdoor(standIn.instance());
        final String userUrl = standIn.instance().getBaseUrl() + "/rest/auth/latest/users/fred";

        backdoor.createUser("fred", new RestUser.Builder().fullName("Fred").permissionLevel(PermissionLevel.ADMIN).build());
        // The ADMIN level given at creation is read back from the users resource of the auth
        // module.
        RestAssured.get(userUrl).then().body("permissionLevel", is("ADMIN"));
        backdoor.deleteUser("fred");
        // After deletion the same URL answers 404.
        RestAssured.get(userUrl).then().statusCode(404);
        // A null username is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> backdoor.createUser(null, new RestUser()));
    }

    @Test
    public void trustedAppsStatusIsSetAndReadBack() {
        // Unlike the other two backdoors this one takes no instance; each call is addressed by the
        // side passed in.
        final TrustedAppsBackdoor backdoor = new TrustedAppsBackdoor();
        // The seeded side starts with both incoming and outgoing off.
        assertEquals(new RestTrustedAppsStatus(false, false), backdoor.getStatus(standIn.seededSide()));
        // setStatus returns the resulting status, checked here directly, and the get below
        // confirms the change was kept.
        assertEquals(new RestTrustedAppsStatus(true, false), backdoor.setStatus(standIn.seededSide(), true, false));
        assertEquals(new RestTrustedAppsStatus(true, false), backdoor.getStatus(standIn.seededSide()));
    }
}
