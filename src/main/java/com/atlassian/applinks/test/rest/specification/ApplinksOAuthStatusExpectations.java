/*
 * Builds REST Assured expectations that a JSON OAuth status matches an ApplinkOAuthStatus. The
 * status is split into its incoming and outgoing OAuthConfig, and each is checked under its own
 * child path. The two specs are then merged with RestExpectations.allOf. Overloads without a path
 * pass an empty string, and every route ends in expectConfig, which checks that the block is
 * present and compares its three boolean flags.
 */
package com.atlassian.applinks.test.rest.specification;

import com.atlassian.applinks.internal.common.status.oauth.OAuthConfig;
import com.atlassian.applinks.internal.status.oauth.ApplinkOAuthStatus;

import io.restassured.RestAssured;
import io.restassured.specification.ResponseSpecification;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

import org.hamcrest.Matchers;

public final class ApplinksOAuthStatusExpectations {
    private ApplinksOAuthStatusExpectations() {
        // Throwing makes even reflective instantiation fail; the class only offers static
        // factories.
        throw new AssertionError("Do not instantiate " + getClass().getSimpleName());
    }

    @Nonnull
    public static ResponseSpecification expectOAuthStatus(@Nonnull ApplinkOAuthStatus expectedStatus) {
        // Both directions must match, so a response whose incoming block is right but whose
        // outgoing block is wrong fails the combined spec.
        return RestExpectations.allOf(
                expectIncomingOAuthStatus(expectedStatus.getIncoming()),
                expectOutgoingOAuthStatus(expectedStatus.getOutgoing())
        );
    }

    @Nonnull
    public static ResponseSpecification expectOAuthStatus(@Nullable String path,
                                                          @Nonnull ApplinkOAuthStatus expectedStatus) {
        return RestExpectations.allOf(
                expectIncomingOAuthStatus(path, expectedStatus.getIncoming()),
                expectOutgoingOAuthStatus(path, expectedStatus.getOutgoing())
        );
    }

    @Nonnull
    public static ResponseSpecification expectIncomingOAuthStatus(@Nonnull OAuthConfig expectedConfig) {
        // The empty string stands for no enclosing path, the same as calling the path overload
        // with "".
        return expectIncomingOAuthStatus("", expectedConfig);
    }

    @Nonnull
    public static ResponseSpecification expectIncomingOAuthStatus(@Nullable String path,
                                                                  @Nonnull OAuthConfig expectedConfig) {
        // For example, with path "localAuthentication" the incoming config is read under the path
        // jsonPath builds from that name and "incoming".
        String innerPath = RestExpectations.jsonPath(path, "incoming");

        return expectConfig(innerPath, expectedConfig);
    }

    @Nonnull
    public static ResponseSpecification expectOutgoingOAuthStatus(@Nonnull OAuthConfig expectedConfig) {
        return expectOutgoingOAuthStatus("", expectedConfig);
    }

    @Nonnull
    public static ResponseSpecification expectOutgoingOAuthStatus(@Nullable String path,
                                                                  @Nonnull OAuthConfig expectedConfig) {
        String innerPath = RestExpectations.jsonPath(path, "outgoing");

        return expectConfig(innerPath, expectedConfig);
    }

    private static ResponseSpecification expectConfig(String prefix, OAuthConfig expectedConfig) {
        // The null check lives here, shared by both directions, so a null config fails while the
        // spec is being built, before any request is sent.
        Objects.requireNonNull(expectedConfig, "expectedConfig");

        return RestAssured.expect()
                .body(prefix, Matchers.notNullValue())
                .body(prefix + ".enabled", Matchers.is(expectedConfig.isEnabled()))
                .body(prefix + ".twoLoEnabled", Matchers.is(expectedConfig.isTwoLoEnabled()))
                .body(prefix + ".twoLoImpersonationEnabled", Matchers.is(expectedConfig.isTwoLoImpersonationEnabled()));
    }

}
