/*
 * Static factories of REST Assured expectations for a remote capabilities response. The top-level
 * applinksVersion, applicationVersion and capabilities fields are each checked against a matcher
 * from the caller. An optional top-level error object is either checked through
 * ApplinkErrorExpectations or required to be absent. Each factory returns a separate spec, so
 * tests combine only those they need.
 */
package com.atlassian.applinks.test.rest.specification;

import com.atlassian.applinks.internal.status.error.ApplinkErrorType;

import io.restassured.RestAssured;
import io.restassured.specification.ResponseSpecification;

import jakarta.annotation.Nonnull;

import org.hamcrest.Matcher;
import org.hamcrest.Matchers;

public class ApplinksRemoteCapabilitiesExpectations {

    private ApplinksRemoteCapabilitiesExpectations() {
        // Throwing makes any attempt to instantiate fail; only the static factories are meant to
        // be used.
        throw new AssertionError("Do not instantiate " + ApplinksRemoteCapabilitiesExpectations.class.getSimpleName());
    }

    @Nonnull
    public static ResponseSpecification applinksVersion(@Nonnull final Matcher<?> versionMatcher) {
        return RestAssured.expect()
                .body("applinksVersion", versionMatcher);
    }

    @Nonnull
    public static ResponseSpecification applicationVersion(@Nonnull final Matcher<?> versionMatcher) {
        return RestAssured.expect()
                .body("applicationVersion", versionMatcher);
    }

    @Nonnull
    public static ResponseSpecification capabilities(@Nonnull final Matcher<?> capabilitiesMatcher) {
        return RestAssured.expect()
                .body("capabilities", capabilitiesMatcher);
    }

    @Nonnull
    public static ResponseSpecification expectError(@Nonnull final ApplinkErrorType applinkErrorType) {
        // Error fields are read under the "error" key, the same key expectNoError requires to be
        // null, so a test can expect either outcome from the same response shape.
        return ApplinkErrorExpectations.expectErrorType("error", applinkErrorType);
    }

    @Nonnull
    public static ResponseSpecification expectErrorDetails(@Nonnull final Matcher<?> detailsMatcher) {
        return ApplinkErrorExpectations.expectErrorDetails("error", detailsMatcher);
    }

    @Nonnull
    public static ResponseSpecification expectNoError() {
        // A nullValue matcher passes when error is JSON null and also when the key is missing,
        // since a JSON path lookup yields null for an absent key.
        return RestAssured.expect()
                .body("error", Matchers.nullValue());
    }
}
