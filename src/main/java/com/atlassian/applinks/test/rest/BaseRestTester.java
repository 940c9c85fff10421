/*
 * Turns one request object into one HTTP call. Each verb method hands its HTTP method to send,
 * which copies the request's query parameters, picks the credentials, attaches a JSON body when
 * there is one, appends the request's relative path to this tester's URL and sends it. The
 * Response is returned after at most a status check, so callers can add their own assertions on
 * it.
 */
package com.atlassian.applinks.test.rest;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.authentication.TestAuthentication;

import io.restassured.RestAssured;
import io.restassured.http.ContentType;
import io.restassured.http.Method;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

/**
 * Sends {@link AbstractRestRequest}s to the resource at one URL with REST Assured, and checks the
 * status each one expects.
 */
public class BaseRestTester {
    private final RestUrl url;
    /**
     * Used for any request that carries no authentication of its own; when both are null, the
     * request is sent without credentials.
     */
    private final TestAuthentication defaultAuthentication;

    public BaseRestTester(@Nonnull final RestUrl url) {
        this(url, null);
    }

    public BaseRestTester(@Nonnull final RestUrl url, @Nullable final TestAuthentication defaultAuthentication) {
        this.url = url;
        this.defaultAuthentication = defaultAuthentication;
    }

    @Nonnull
    public Response get(@Nonnull final AbstractRestRequest request) {
        return send(Method.GET, request);
    }

    @Nonnull
    public Response put(@Nonnull final AbstractRestRequest request) {
        return send(Method.PUT, request);
    }

    @Nonnull
    public Response post(@Nonnull final AbstractRestRequest request) {
        return send(Method.POST, request);
    }

    @Nonnull
    public Response delete(@Nonnull final AbstractRestRequest request) {
        return send(Method.DELETE, request);
    }

    private Response send(final Method method, final AbstractRestRequest request) {
        final RequestSpecification specification = RestAssured.given().queryParams(request.queryParams);
        final TestAuthentication authentication =
                request.authentication != null ? request.authentication : defaultAuthentication;
        if (authentication != null) {
            // Preemptive basic auth puts the Authorization header on the first request instead of
            // waiting for a 401 challenge.
            specification.auth().preemptive().basic(authentication.getUsername(), authentication.getPassword());
        }
        final Object body = request.getBody();
        // Only requests with a body get the JSON content type, so GET and bodiless DELETE calls
        // send no Content-Type.
        if (body != null) {
            specification.contentType(ContentType.JSON).body(body);
        }
        // The request's path is added after this tester's URL, e.g. a status tester URL plus an
        // OAuth status request's path gives .../status/{id}/oauth.
        final Response response = specification.request(method, url.add(request.getPath()).toString());
        if (request.expectedStatus != null) {
            // A mismatch makes REST Assured throw an AssertionError; with no expected status, any
            // status is returned unchecked.
            response.then().statusCode(request.expectedStatus.getStatusCode());
        }
        return response;
    }
}
