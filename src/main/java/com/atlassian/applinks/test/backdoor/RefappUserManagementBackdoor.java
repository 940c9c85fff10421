/*
 * Creates and deletes users on a Refapp instance through the external auth REST module, acting as
 * the test admin user. The constructor fixes the target URL, the users path of that module, and
 * each call adds the user name as a further path segment. Both calls assert the expected status
 * and hand back the raw RestAssured response.
 */
package com.atlassian.applinks.test.backdoor;

import com.atlassian.applinks.test.authentication.TestAuthentication;
import com.atlassian.applinks.test.product.SupportedProducts;
import com.atlassian.applinks.test.product.TestedInstance;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.CustomizableRestRequest;
import com.atlassian.applinks.test.rest.model.RestUser;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;
import com.google.common.base.Preconditions;
import io.restassured.response.Response;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Provides methods to administer users in the Refapp Applink.
 */
public class RefappUserManagementBackdoor {

    private static final String REFAPP_AUTH_MODULE = "auth";
    private static final String USERS_PATH = "users";

    private final BaseRestTester usersTester;

    public RefappUserManagementBackdoor(@Nonnull final TestedInstance testedInstance) {
        Objects.requireNonNull(testedInstance, "testedInstance");
        // Any other product fails here with IllegalStateException, before any URL is built.
        Preconditions.checkState(testedInstance.getProduct() == SupportedProducts.REFAPP, "Only Refapp supported");
        // Every request made by this tester carries admin test authentication.
        usersTester = new BaseRestTester(ApplinksRestUrlsFactory.forExternalRestModule(testedInstance, REFAPP_AUTH_MODULE)
                .path(USERS_PATH), TestAuthentication.admin());
    }

    @Nonnull
    public Response createUser(@Nonnull final String name, @Nonnull final RestUser user) {
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(user, "user");
        // A PUT to users/{name} with the user as body; any status other than 201 Created fails the
        // request.
        return usersTester.put(new CustomizableRestRequest.Builder()
                .addPath(name)
                .body(user)
                .expectStatus(jakarta.ws.rs.core.Response.Status.CREATED)
                .build());
    }

    @Nonnull
    public Response deleteUser(@Nonnull final String name) {
        Objects.requireNonNull(name, "name");
        // A DELETE to users/{name} that expects 204 No Content, so deleting a user that does not
        // exist surfaces as a failed expectation rather than being ignored.
        return usersTester.delete(new CustomizableRestRequest.Builder()
                .addPath(name)
                .expectStatus(jakarta.ws.rs.core.Response.Status.NO_CONTENT)
                .build());
    }

}
