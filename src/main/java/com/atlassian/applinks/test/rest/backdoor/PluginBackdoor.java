/*
 * Reads and updates plugin state through the applinks test plugin's REST resource, using
 * admin-authenticated JSON requests. getPlugin fetches a plugin by key as a RestPlugin.
 * updatePlugin sends such a model back with a PUT to the resource root. Both calls log the full
 * response and assert a 200.
 */
package com.atlassian.applinks.test.rest.backdoor;

import com.atlassian.applinks.test.rest.model.RestPlugin;

import io.restassured.RestAssured;
import io.restassured.response.ValidatableResponse;
import io.restassured.specification.RequestSpecification;

import org.apache.http.entity.ContentType;

public class PluginBackdoor {

    private static final String RESOURCE_PATH = "rest/applinks-tests/latest/plugin";

    private final String baseUrl;

    public PluginBackdoor(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public RestPlugin getPlugin(final String pluginKey) {
        // The plugin key is appended as a path segment under the resource path. A non-200 answer
        // fails the assertion before the body is mapped to RestPlugin.
        return givenAuthorizedAsAdmin().when().get(pluginKey)
                .then().log().all().statusCode(200)
                .extract().as(RestPlugin.class);
    }

    public ValidatableResponse updatePlugin(final RestPlugin restPlugin) {
        // The PUT goes to the resource root with no key in the URL, so the plugin is identified
        // only by what the serialized RestPlugin carries.
        return givenAuthorizedAsAdmin().when().body(restPlugin).put().then().log().all()
                .statusCode(200);
    }

    private RequestSpecification givenAuthorizedAsAdmin() {
        return RestAssured.given().baseUri(baseUrl).basePath(RESOURCE_PATH).auth().preemptive()
                .basic("admin", "admin").contentType(ContentType.APPLICATION_JSON.getMimeType()).log()
                .ifValidationFails();
    }
}
