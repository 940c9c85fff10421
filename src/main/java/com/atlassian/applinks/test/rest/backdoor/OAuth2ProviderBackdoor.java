/*
 * Manages OAuth 2 provider client registrations over REST Assured, against the provider's client
 * resource. Every call builds a fresh admin-authenticated JSON request. getAllClients,
 * createClient and deleteClient return the response unchecked. deleteAllClients lists the clients,
 * requires a 200, then deletes each one by its "id" in order. The nested builder produces the
 * name, redirects and scope body for createClient.
 */
package com.atlassian.applinks.test.rest.backdoor;

import io.restassured.RestAssured;
import io.restassured.response.ValidatableResponse;
import io.restassured.specification.RequestSpecification;

import jakarta.annotation.Nonnull;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.http.entity.ContentType;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OAuth2ProviderBackdoor {

    /**
     * The API version is fixed in the path; deleteClient appends "/{id}".
     */
    private static final String RESOURCE_PATH = "rest/oauth2/1.0/client";

    private final String baseUrl;

    public OAuth2ProviderBackdoor(@Nonnull final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Nonnull
    public ValidatableResponse getAllClients() {
        return givenAuthorizedAsAdmin().get().then();
    }

    @Nonnull
    public ValidatableResponse createClient(@Nonnull final JSONObject requestBody) {
        return givenAuthorizedAsAdmin().body(requestBody.toString()).post().then();
    }

    @Nonnull
    public ValidatableResponse deleteClient(final String id) {
        return givenAuthorizedAsAdmin().delete("/{id}", id).then();
    }

    @Nonnull
    public List<ValidatableResponse> deleteAllClients() throws Exception {
        // Listing must answer 200, or an assertion error stops the method before any delete.
        final ValidatableResponse allClientsResponse = getAllClients().assertThat().statusCode(200);
        // Expects a JSON array of objects, each holding a string "id"; any other shape throws here
        // or during extraction.
        final JSONArray allClientsJson = new JSONArray(allClientsResponse.extract().body().asString());
        // An empty array gives no deletes and an empty list. The status of each delete is left for
        // the caller to check.
        return IntStream.range(0, allClientsJson.length()).boxed()
                .map(i -> extractIdFromClient(allClientsJson, i))
                .map(this::deleteClient)
                .collect(Collectors.toList());
    }

    private RequestSpecification givenAuthorizedAsAdmin() {
        return RestAssured.given().baseUri(baseUrl).basePath(RESOURCE_PATH).auth().preemptive()
                .basic("admin", "admin").contentType(ContentType.APPLICATION_JSON.getMimeType()).log()
                .ifValidationFails();
    }

    private String extractIdFromClient(final JSONArray allClients, final int index) {
        try {
            return allClients.getJSONObject(index).getString("id");
        } catch (JSONException e) {
            // Wraps the checked JSONException so this method can run inside the stream lambda.
            throw new RuntimeException(e);
        }
    }

    public static class CreateClientRequestBuilder {

        private String name = "";
        /**
         * Unlike name and scope, redirects has no default. It stays null unless redirects(...) is
         * called, and org.json's put drops a key whose value is null, so the body then has no
         * "redirects" key.
         */
        private String[] redirects;
        private String scope = "";

        public CreateClientRequestBuilder name(final String name) {
            this.name = name;
            return this;
        }

        public CreateClientRequestBuilder redirects(final String[] redirects) {
            this.redirects = redirects;
            return this;
        }

        public CreateClientRequestBuilder scope(final String scope) {
            this.scope = scope;
            return this;
        }

        public JSONObject build() throws JSONException {
            return new JSONObject()
                    .put("name", name)
                    .put("redirects", redirects)
                    .put("scope", scope);
        }
    }
}
