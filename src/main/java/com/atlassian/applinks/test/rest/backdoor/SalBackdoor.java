/*
 * Calls SAL endpoints of the applinks-tests REST module on a product instance. Both constructors
 * resolve the same "sal" path under that module and wrap it in a BaseRestTester.
 * cleanUpUserSettings sends a DELETE to user/settings under the given authentication and expects
 * 204. getBaseUrl sends a GET to app/baseUrl, expects 200 and returns the body text.
 */
package com.atlassian.applinks.test.rest.backdoor;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.authentication.TestAuthentication;
import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.SimpleRestRequest;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrls;

import jakarta.annotation.Nonnull;
import jakarta.ws.rs.core.Response;

import java.util.Objects;

/**
 * Client for the SAL backdoor.
 */
public class SalBackdoor {

    /**
     * Appended by getRestPath after the applinks-tests module URL.
     */
    public static final String RESOURCE_PATH = "sal";
    private final BaseRestTester salRestTester;

    public SalBackdoor(@Nonnull String baseUrl) {
        salRestTester = new BaseRestTester(getRestPath(baseUrl));
    }

    public SalBackdoor(final TestedInstance productInstance) {
        // Same result as the String constructor called with the instance's base URL.
        salRestTester = new BaseRestTester(getRestPath(productInstance.getBaseUrl()));
    }

    public void cleanUpUserSettings(@Nonnull TestAuthentication authentication) {
        Objects.requireNonNull(authentication, "authentication");

        // Sent under the caller's authentication; a status other than 204 No Content is not what
        // the request expects.
        salRestTester.delete(new UserSettingsRequest(authentication));
    }

    public String getBaseUrl() {
        // print() writes the body to standard output and also returns it as a string.
        return salRestTester.get(new BaseUrlRequest()).body().print();
    }

    private static RestUrl getRestPath(@Nonnull String baseUrl) {
        return ApplinksRestUrls.forRestModule(baseUrl, ApplinksRestUrls.RestModules.APPLINKS_TESTS).path(RESOURCE_PATH);
    }

    private static class UserSettingsRequest extends SimpleRestRequest {
        UserSettingsRequest(final TestAuthentication authentication) {
            super(new SimpleRestRequest.Builder().expectStatus(Response.Status.NO_CONTENT).authentication(authentication));
        }

        @Override
        @Nonnull
        protected RestUrl getPath() {
            // Relative to the sal path, so the full target ends in sal/user/settings.
            return RestUrl.forPath("user").add("settings");
        }
    }

    private static class BaseUrlRequest extends SimpleRestRequest {
        BaseUrlRequest() {
            super(new SimpleRestRequest.Builder().expectStatus(Response.Status.OK));
        }

        @Override
        @Nonnull
        protected RestUrl getPath() {
            // Relative to the sal path, so the full target ends in sal/app/baseUrl.
            return RestUrl.forPath("app").add("baseUrl");
        }
    }
}
