/*
 * Administers OAuth 2 client configurations on a product through its REST resource, using REST
 * Assured. Each call starts from a fresh admin-authenticated JSON request spec rooted at the base
 * URL and config path. Listing, creating and deleting return the response without checking its
 * status. deleteAllClients lists the clients, asserts a 200, then sends one delete per id it
 * finds. The nested builder assembles the JSON body that createClient sends.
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

public class OAuth2ClientBackdoor {

    /**
     * Path relative to baseUrl; deleteClient appends "/{id}" to it.
     */
    private static final String RESOURCE_PATH = "rest/oauth2-client/latest/config";

    /**
     * Stored as given and set as the base URI of every request.
     */
    private final String baseUrl;

    public OAuth2ClientBackdoor(@Nonnull final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Nonnull
    public ValidatableResponse getAllClients() {
        // No status assertion is made here; deleteAllClients adds its own check on top.
        return givenAuthorizedAsAdmin().get().then();
    }

    @Nonnull
    public ValidatableResponse createClient(@Nonnull final JSONObject requestBody) {
        return givenAuthorizedAsAdmin().body(requestBody.toString()).post().then();
    }

    @Nonnull
    public ValidatableResponse deleteClient(final String id) {
        // The id fills the {id} path template, so REST Assured encodes it as a single path
        // segment.
        return givenAuthorizedAsAdmin().delete("/{id}", id).then();
    }

    @Nonnull
    public List<ValidatableResponse> deleteAllClients() throws Exception {
        // Stops with an assertion error if listing does not return 200, before any delete is sent.
        final ValidatableResponse allClientsResponse = getAllClients().assertThat().statusCode(200);
        // The body must parse as a JSON array of client objects, each with a string "id";
        // otherwise parsing throws, and the throws clause passes that on.
        final JSONArray allClientsJson = new JSONArray(allClientsResponse.extract().body().asString());
        // Ids are extracted and deletes issued in list order, one request per client. The returned
        // list holds each delete response unchecked. An empty array yields an empty list and no
        // deletes.
        return IntStream.range(0, allClientsJson.length()).boxed()
                .map(i -> extractIdFromClient(allClientsJson, i))
                .map(this::deleteClient)
                .collect(Collectors.toList());
    }

    private RequestSpecification givenAuthorizedAsAdmin() {
        // Preemptive basic auth sends the credentials on the first request instead of waiting for
        // a challenge. Request and response are logged only if a validation on the response fails.
        return RestAssured.given().baseUri(baseUrl).basePath(RESOURCE_PATH).auth().preemptive()
                .basic("admin", "admin").contentType(ContentType.APPLICATION_JSON.getMimeType()).log()
                .ifValidationFails();
    }

    private String extractIdFromClient(final JSONArray allClients, final int index) {
        try {
            return allClients.getJSONObject(index).getString("id");
        } catch (JSONException e) {
            // Rethrown unchecked because the stream lambda that calls this method cannot throw the
            // checked JSONException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Fields start as empty strings and an empty scopes array, so a field whose setter was never
     * called is still sent, with an empty value.
     */
    public static class CreateClientRequestBuilder {

        private String name = "";
        private String description = "";
        private String type = "";
        private String clientId = "";
        private String clientSecret = "";
        private String authorizationEndpoint = "";
        private String tokenEndpoint = "";
        private String[] scopes = new String[0];
        private String redirectUriSuffix = "";

        public CreateClientRequestBuilder name(final String name) {
            this.name = name;
            return this;
        }

        public CreateClientRequestBuilder description(final String description) {
            this.description = description;
            return this;
        }

        public CreateClientRequestBuilder type(final String type) {
            this.type = type;
            return this;
        }

        public CreateClientRequestBuilder clientId(final String clientId) {
            this.clientId = clientId;
            return this;
        }

        public CreateClientRequestBuilder clientSecret(final String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public CreateClientRequestBuilder authorizationEndpoint(final String authorizationEndpoint) {
            this.authorizationEndpoint = authorizationEndpoint;
            return this;
        }

        public CreateClientRequestBuilder tokenEndpoint(final String tokenEndpoint) {
            this.tokenEndpoint = tokenEndpoint;
            return this;
        }

        public CreateClientRequestBuilder scopes(final String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public CreateClientRequestBuilder redirectUriSuffix(final String redirectUriSuffix) {
            this.redirectUriSuffix = redirectUriSuffix;
            return this;
        }

        public JSONObject build() throws JSONException {
            return new JSONObject()
                    .put("name", name)
                    .put("description", description)
                    .put("type", type)
                    .put("clientId", clientId)
                    .put("clientSecret", clientSecret)
                    .put("authorizationEndpoint", authorizationEndpoint)
                    .put("tokenEndpoint", tokenEndpoint)
                    .put("scopes", scopes)
                    .put("redirectUriSuffix", redirectUriSuffix);
        }
    }
}
