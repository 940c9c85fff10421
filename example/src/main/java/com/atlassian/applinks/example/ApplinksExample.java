/*
 * Takes a product's base URL as its only argument and prints the result of each step against that
 * one instance. The steps run in a fixed order. First it creates the user "charlie". Next it sets
 * and then reads the Trusted Apps status, and reads the OAuth status, of the applink side with the
 * fixed id. Last it creates an applink side through the test REST module and passes the returned
 * id as the "serverId" query parameter of the issue request.
 */
package com.atlassian.applinks.example;

import com.atlassian.applinks.internal.common.permission.PermissionLevel;
import com.atlassian.applinks.internal.status.oauth.ApplinkOAuthStatus;
import com.atlassian.applinks.test.backdoor.RefappUserManagementBackdoor;
import com.atlassian.applinks.test.backdoor.TrustedAppsBackdoor;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.product.SupportedProducts;
import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.backdoor.BackdoorCreateSideApplinkRequest;
import com.atlassian.applinks.test.rest.client.ApplinkOAuthStatusClient;
import com.atlassian.applinks.test.rest.model.RestUser;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;

import io.restassured.RestAssured;

/**
 * Drives a product, given its base URL, through the test framework: creates a user, sets and reads
 * the Trusted Apps status and reads the OAuth status of its applink, and fetches a Charlie issue
 * through an applink to itself.
 */
public final class ApplinksExample {
    /**
     * The id that the Trusted Apps and OAuth status calls address; the applink created later gets
     * its own id from the server, not this one.
     */
    private static final String APPLINK_ID = "6f1a2b3c-4d5e-4f60-8a7b-9c0d1e2f3a4b";

    private ApplinksExample() {
    }

    /**
     * args[0] must be present; without it the first line throws ArrayIndexOutOfBoundsException
     * before any request is sent.
     */
    public static void main(final String[] args) {
        final TestedInstance product = new TestedInstance("example", args[0], SupportedProducts.REFAPP);
        final TestApplink.Side applink = new TestApplink.Side(APPLINK_ID, product);

        System.out.println("Created user: " + new RefappUserManagementBackdoor(product).createUser("charlie",
                new RestUser.Builder().fullName("Charlie").permissionLevel(PermissionLevel.USER).build()).asString());

        final TrustedAppsBackdoor trustedApps = new TrustedAppsBackdoor();
        System.out.println("Trusted Apps status set: " + trustedApps.setStatus(applink, true, false));
        // Read after the set call, so what is printed is the state left by that call.
        System.out.println("Trusted Apps status read: " + trustedApps.getStatus(applink));

        final ApplinkOAuthStatus oAuthStatus = new ApplinkOAuthStatusClient().getOAuthStatus(applink);
        System.out.println("OAuth status: incoming enabled " + oAuthStatus.getIncoming().isEnabled()
                + ", outgoing enabled " + oAuthStatus.getOutgoing().isEnabled());

        // The new side's id is taken from the "id" field of the JSON that the POST answers with.
        final String serverId = new BaseRestTester(ApplinksRestUrlsFactory.forTestRestModule(product).path("applink"))
                .post(new BackdoorCreateSideApplinkRequest.Builder(product).build()).jsonPath().getString("id");
        // The URL is joined by plain concatenation, so a base URL ending in "/" gives "//rest/..."
        // in the request path.
        System.out.println("Charlie issue through applink " + serverId + ": " + RestAssured.given()
                .queryParam("serverId", serverId).get(args[0] + "/rest/example/1.0/charlieIssues/issue/CHARLIE-1").asString());
    }
}
