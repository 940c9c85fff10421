/*
 * Builds REST Assured expectations for an applink error object found at an optional JSON path.
 * Both factories turn a null path into an empty one and first require the object at that path to
 * be present. They then match fields under it: either the error type and its category, compared by
 * enum name, or a details field checked against a matcher the caller supplies.
 */
package com.atlassian.applinks.test.rest.specification;

import com.atlassian.applinks.internal.status.error.ApplinkErrorType;
import com.google.common.base.Strings;

import io.restassured.RestAssured;
import io.restassured.specification.ResponseSpecification;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

import org.hamcrest.Matcher;
import org.hamcrest.Matchers;

public final class ApplinkErrorExpectations {
    @Nonnull
    public static ResponseSpecification expectErrorType(@Nullable final String path,
                                                        @Nonnull final ApplinkErrorType errorType) {
        Objects.requireNonNull(errorType, "errorType");

        // Converting null to an empty string means jsonPath and the presence check always get a
        // string.
        final String source = Strings.nullToEmpty(path);
        return RestAssured.expect()
                .body(source, Matchers.notNullValue())
                .body(RestExpectations.jsonPath(source, "type"), Matchers.is(errorType.name()))
                .body(RestExpectations.jsonPath(source, "category"), Matchers.is(errorType.getCategory().name()));
    }

    @Nonnull
    public static ResponseSpecification expectErrorDetails(@Nullable final String path,
                                                           @Nonnull final Matcher<?> detailsMatcher) {
        Objects.requireNonNull(detailsMatcher, "detailsMatcher");

        final String source = Strings.nullToEmpty(path);
        return RestAssured.expect()
                .body(source, Matchers.notNullValue())
                .body(RestExpectations.jsonPath(source, "details"), detailsMatcher);
    }
}
