/*
 * Builds REST Assured expectations for an applink status response. The response holds a link whose
 * id names the applink, a working flag, an error object when the link is not working, local and
 * remote authentication blocks, and an optional authorisationUri inside the error. Simple specs
 * check one part each; composite specs merge them with RestExpectations.allOf. For example,
 * expectStatusError(id, type) joins the link-id check with working false and the error type and
 * category. Authentication checks are passed to ApplinksOAuthStatusExpectations under their block
 * names, and error checks to ApplinkErrorExpectations under "error".
 */
package com.atlassian.applinks.test.rest.specification;

import com.atlassian.applinks.internal.status.error.ApplinkErrorType;
import com.atlassian.applinks.internal.status.oauth.ApplinkOAuthStatus;
import com.atlassian.applinks.test.rest.matchers.RestMatchers;

import io.restassured.RestAssured;
import io.restassured.specification.ResponseSpecification;

import jakarta.annotation.Nonnull;

import java.util.Objects;

import org.hamcrest.Matcher;
import org.hamcrest.Matchers;

public class ApplinksStatusExpectations {
    private ApplinksStatusExpectations() {
        // Throwing blocks instantiation; every member is a static factory.
        throw new AssertionError("Do not instantiate " + getClass().getSimpleName());
    }

    @Nonnull
    public static ResponseSpecification expectStatusWithApplink(@Nonnull String applinkId) {
        // A null id fails here with an exception naming the argument, instead of quietly producing
        // a matcher for null.
        Objects.requireNonNull(applinkId, "applinkId");

        return RestAssured.expect()
                .body("link", Matchers.notNullValue())
                .body(RestExpectations.jsonPath("link", "id"), Matchers.is(applinkId));
    }

    @Nonnull
    public static ResponseSpecification expectStatusWorking(@Nonnull String applinkId) {
        return RestExpectations.allOf(
                expectStatusWithApplink(applinkId),
                expectStatusWorking()
        );
    }

    @Nonnull
    public static ResponseSpecification expectStatusError(@Nonnull String applinkId, @Nonnull ApplinkErrorType type) {
        return RestExpectations.allOf(
                expectStatusWithApplink(applinkId),
                expectStatusError(type)
        );
    }

    @Nonnull
    public static ResponseSpecification expectStatusWorking() {
        // Working requires both working true and a null error, so a response flagged as working
        // that still carries an error fails.
        return RestAssured.expect()
                .body("working", Matchers.is(true))
                .body("error", Matchers.nullValue());
    }

    @Nonnull
    public static ResponseSpecification expectStatusError(@Nonnull ApplinkErrorType errorType) {
        Objects.requireNonNull(errorType, "errorType");

        // Only working false is asserted here; the error's presence, type name and category come
        // from expectErrorType, so a non-working status with no error object fails.
        return RestExpectations.allOf(
                RestExpectations.expectBody("working", Matchers.is(false)),
                ApplinkErrorExpectations.expectErrorType("error", errorType)
        );
    }

    @Nonnull
    public static ResponseSpecification expectErrorDetails(@Nonnull Matcher<?> detailsMatcher) {
        return ApplinkErrorExpectations.expectErrorDetails("error", detailsMatcher);
    }

    // local and remote authentication
    @Nonnull
    public static ResponseSpecification expectLocalAuthentication() {
        // This overload only requires the block to be non-null; the overload that takes a status
        // also compares the incoming and outgoing OAuth flags.
        return RestExpectations.expectBody("localAuthentication", Matchers.notNullValue());
    }

    @Nonnull
    public static ResponseSpecification expectLocalAuthentication(@Nonnull ApplinkOAuthStatus localAuthStatus) {
        Objects.requireNonNull(localAuthStatus, "localAuthStatus");

        // The block name is passed as the path, so the incoming and outgoing configs are looked up
        // inside localAuthentication.
        return ApplinksOAuthStatusExpectations.expectOAuthStatus("localAuthentication", localAuthStatus);
    }

    @Nonnull
    public static ResponseSpecification expectRemoteAuthentication() {
        return RestExpectations.expectBody("remoteAuthentication", Matchers.notNullValue());
    }

    @Nonnull
    public static ResponseSpecification expectRemoteAuthentication(@Nonnull ApplinkOAuthStatus remoteAuthStatus) {
        Objects.requireNonNull(remoteAuthStatus, "remoteAuthStatus");

        return ApplinksOAuthStatusExpectations.expectOAuthStatus("remoteAuthentication", remoteAuthStatus);
    }

    @Nonnull
    public static ResponseSpecification expectNoRemoteAuthentication() {
        // Absence is checked by applying RestMatchers.hasNoProperty to the whole body, not by
        // reading the key's value.
        return RestExpectations.expectBody(RestMatchers.hasNoProperty("remoteAuthentication"));
    }

    // authorisation URI
    @Nonnull
    public static ResponseSpecification expectAuthorisationUri(@Nonnull Matcher<?> authorisationUriMatcher) {
        Objects.requireNonNull(authorisationUriMatcher, "authorisationUriMatcher");

        // The URI is read inside the error object, so it can only be found for non-working
        // statuses that carry an error.
        return RestAssured.expect()
                .body(RestExpectations.jsonPath("error", "authorisationUri"), authorisationUriMatcher);
    }

    @Nonnull
    public static ResponseSpecification expectNoAuthorisationUri() {
        // The matcher is applied to the error object itself, at the path jsonPath builds from
        // "error" alone.
        return RestExpectations.expectBody(RestExpectations.jsonPath("error"),
                RestMatchers.hasNoProperty("authorisationUri"));
    }
}
