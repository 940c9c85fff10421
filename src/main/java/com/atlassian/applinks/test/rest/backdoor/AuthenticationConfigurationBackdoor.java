/*
 * Drives the authentication-configuration REST resource of a tested instance's test module. Both
 * methods send the same request object to the "auth-config" path: a PUT applies it and a DELETE
 * removes it. The raw response goes back to the caller to check.
 */
package com.atlassian.applinks.test.rest.backdoor;

import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;

import io.restassured.response.Response;

import jakarta.annotation.Nonnull;

import java.util.Objects;

public class AuthenticationConfigurationBackdoor {

    private final BaseRestTester authConfigTester;

    public AuthenticationConfigurationBackdoor(@Nonnull TestedInstance testedInstance) {
        authConfigTester = new BaseRestTester(ApplinksRestUrlsFactory.forTestRestModule(testedInstance).path("auth-config"));
    }

    public Response configureAuthentication(
            @Nonnull BackdoorConfigureAuthenticationRequest request) {
        // Fails fast with a message naming the argument, before any HTTP call is made.
        Objects.requireNonNull(request, "request");
        return authConfigTester.put(request);
    }

    public Response disableAuthentication(
        @Nonnull BackdoorConfigureAuthenticationRequest request) {
        Objects.requireNonNull(request, "request");
        return authConfigTester.delete(request);
    }
}
