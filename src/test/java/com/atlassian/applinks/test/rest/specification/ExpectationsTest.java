package com.atlassian.applinks.test.rest.specification;

import com.atlassian.applinks.internal.common.status.oauth.OAuthConfig;
import com.atlassian.applinks.internal.status.error.ApplinkErrorType;
import com.atlassian.applinks.internal.status.oauth.ApplinkOAuthStatus;
import com.atlassian.applinks.test.rest.StandInResource;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;

import io.restassured.RestAssured;
import io.restassured.response.ValidatableResponse;
import io.restassured.specification.ResponseSpecification;

import org.junit.Rule;
import org.junit.Test;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertThrows;

public class ExpectationsTest {
    private static final String ID = StandInResource.SEEDED_APPLINK_ID;
    private static final ApplinkOAuthStatus SEEDED_OAUTH = new ApplinkOAuthStatus(
            new OAuthConfig(true, true, false), new OAuthConfig(true, false, false));
    /**
     * A non-working status for the seeded id, with a CONNECTION_REFUSED error in the NETWORK_ERROR
     * category and the details "Refused".
     */
    private static final String ERROR_STATUS = "{\"link\":{\"id\":\"" + ID + "\"},\"working\":false,"
            + "\"error\":{\"type\":\"CONNECTION_REFUSED\",\"category\":\"NETWORK_ERROR\",\"details\":\"Refused\"}}";

    @Rule
    public final StandInResource standIn = new StandInResource();

    private ValidatableResponse get(final String path) {
        return RestAssured.get(ApplinksRestUrlsFactory.forProduct(standIn.instance()).path(path).toString()).then();
    }

    /**
     * Applies each spec in turn; the first one that doesn't match throws an AssertionError and
     * ends the test.
     */
    private static void passes(final ValidatableResponse response, final ResponseSpecification... specifications) {
        for (ResponseSpecification specification : specifications) {
            response.spec(specification);
        }
    }

    /**
     * Passes only if applying the spec throws AssertionError; any other exception makes
     * assertThrows fail the test.
     */
    private static void fails(final ValidatableResponse response, final ResponseSpecification specification) {
        assertThrows(AssertionError.class, () -> response.spec(specification));
    }

    @Test
    public void statusExpectations() {
        final ValidatableResponse working = get("status/" + ID);
        passes(working, ApplinksStatusExpectations.expectStatusWorking(ID),
                ApplinksStatusExpectations.expectLocalAuthentication(SEEDED_OAUTH),
                ApplinksStatusExpectations.expectNoRemoteAuthentication());
        // The working status must be rejected for the wrong id, for the swapped OAuth configs, and
        // by a remote-authentication expectation.
        fails(working, ApplinksStatusExpectations.expectStatusWorking("other-id"));
        fails(working, ApplinksStatusExpectations.expectLocalAuthentication(
                new ApplinkOAuthStatus(SEEDED_OAUTH.getOutgoing(), SEEDED_OAUTH.getIncoming())));
        fails(working, ApplinksStatusExpectations.expectRemoteAuthentication());

        // Stores ERROR_STATUS with a raw PUT; the status/broken GET then returns it.
        RestAssured.given().contentType("application/json").body(ERROR_STATUS)
                .put(ApplinksRestUrlsFactory.forProduct(standIn.instance()).path("status/broken").toString());
        final ValidatableResponse broken = get("status/broken");
        passes(broken, ApplinksStatusExpectations.expectStatusError(ID, ApplinkErrorType.CONNECTION_REFUSED),
                ApplinksStatusExpectations.expectErrorDetails(is("Refused")),
                ApplinksStatusExpectations.expectNoAuthorisationUri());
        // The error status is refused as working, for a different error type, and for an
        // authorisation URI it lacks.
        fails(broken, ApplinksStatusExpectations.expectStatusWorking());
        fails(broken, ApplinksStatusExpectations.expectStatusError(ApplinkErrorType.AUTH_LEVEL_MISMATCH));
        fails(broken, ApplinksStatusExpectations.expectAuthorisationUri(startsWith("http")));

        // ApplinkErrorExpectations take the JSON path of the error object: under "error" the
        // stored type matches, but the details "Refused" don't match "Accepted".
        passes(broken, ApplinkErrorExpectations.expectErrorType("error", ApplinkErrorType.CONNECTION_REFUSED));
        fails(broken, ApplinkErrorExpectations.expectErrorDetails("error", is("Accepted")));
        // On the working status, a null path finds no matching error, so the spec fails.
        fails(working, ApplinkErrorExpectations.expectErrorType(null, ApplinkErrorType.CONNECTION_REFUSED));
    }

    @Test
    public void oAuthStatusExpectations() {
        final ValidatableResponse oauth = get("status/" + ID + "/oauth");
        passes(oauth, ApplinksOAuthStatusExpectations.expectOAuthStatus(SEEDED_OAUTH));
        // This fails because the seeded outgoing config is (true, false, false); (true, true,
        // false) is the incoming one.
        fails(oauth, ApplinksOAuthStatusExpectations.expectOutgoingOAuthStatus(new OAuthConfig(true, true, false)));
        // Even the seeded incoming config fails when it is looked up under the "incoming" path.
        fails(oauth, ApplinksOAuthStatusExpectations.expectIncomingOAuthStatus("incoming", SEEDED_OAUTH.getIncoming()));
    }

    @Test
    public void remoteCapabilitiesExpectations() {
        final ValidatableResponse capabilities = get("capabilities/remote/" + ID);
        passes(capabilities, ApplinksRemoteCapabilitiesExpectations.applinksVersion(is("10.0.0")),
                ApplinksRemoteCapabilitiesExpectations.applicationVersion(is("5.0.0")),
                ApplinksRemoteCapabilitiesExpectations.capabilities(hasItem("STATUS_API")),
                ApplinksRemoteCapabilitiesExpectations.expectNoError());
        fails(capabilities, ApplinksRemoteCapabilitiesExpectations.applinksVersion(is("9.0.0")));
        fails(capabilities, ApplinksRemoteCapabilitiesExpectations.expectError(ApplinkErrorType.CONNECTION_REFUSED));
        fails(capabilities, ApplinksRemoteCapabilitiesExpectations.expectErrorDetails(is("Refused")));
    }
}
