/*
 * Round-trips each REST model and the mock-response request through JSON with a plain Jackson
 * ObjectMapper and checks that the fields survive. It then checks that models missing required
 * values throw when those values are read. A pass means each model's serialised form carries
 * everything its map-based reading needs.
 */
package com.atlassian.applinks.test.rest.model;

import com.atlassian.applinks.internal.common.permission.PermissionLevel;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.internal.rest.model.IllegalRestRepresentationStateException;
import com.atlassian.applinks.spi.auth.AuthenticationScenario;
import com.atlassian.applinks.test.response.MockResponseDefinition;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Each model through JSON and back, with Jackson 2 as REST Assured maps them.
 */
public class RestModelsTest {
    /**
     * Writes the entity to a JSON string and reads it back as the given type with a new mapper, so
     * only the JSON carries over between the two objects.
     */
    private static <T> T roundTrip(final Object entity, final Class<T> type) throws Exception {
        final ObjectMapper mapper = new ObjectMapper();
        return mapper.readValue(mapper.writeValueAsString(entity), type);
    }

    @Test
    public void authenticationConfigurationKeepsScenarioAndCredentials() throws Exception {
        // An anonymous scenario with fixed flags; after the trip, the read side must rebuild a
        // scenario that gives the same true and false.
        final AuthenticationScenario scenario = new AuthenticationScenario() {
            public boolean isCommonUserBase() {
                return true;
            }

            public boolean isTrusted() {
                return false;
            }
        };

        final RestAuthenticationConfiguration read = roundTrip(
                new RestAuthenticationConfiguration(scenario, "fred", "secret"), RestAuthenticationConfiguration.class);

        assertTrue(read.getAuthenticationScenario().isCommonUserBase());
        assertFalse(read.getAuthenticationScenario().isTrusted());
        assertEquals("fred", read.getUsername());
        assertEquals("secret", read.getPassword());
    }

    @Test
    public void mockResponseRequestKeepsPredicateAndDefinition() throws Exception {
        // Status 201, a JSON body with its content type, and a header with two values, so the
        // round trip must keep a multi-valued list.
        final MockResponseDefinition definition = new MockResponseDefinition.Builder(201)
                .body("{}", "application/json")
                .headers(Map.of("X-Test", List.of("1", "2")))
                .build();

        // The predicate is built for the REST path applinks/1.0; the trip must keep both it and
        // the nested response definition.
        final RestMockResponseRequest read = roundTrip(new RestMockResponseRequest(
                RestRequestPredicate.restRequestTo(RestUrl.forPath("applinks").add("1.0")).build(), definition),
                RestMockResponseRequest.class);

        final RestRequestPredicate predicate = read.getRequestPredicate();
        // As the asserts show, the predicate splits the URL into the /rest servlet path and an
        // /applinks/1.0 path-info pattern. It also records false for the OAuth header flag, since
        // none was asked for.
        assertEquals("/rest", predicate.get(RestRequestPredicate.SERVLET_PATH));
        assertEquals("/applinks/1.0", predicate.get(RestRequestPredicate.PATH_INFO_PATTERN));
        assertEquals(false, predicate.get(RestRequestPredicate.HAS_OAUTH_HEADER));
        final MockResponseDefinition domain = read.getResponseDefinition().asDomain();
        assertEquals(201, domain.getStatusCode());
        assertEquals("{}", domain.getBody());
        assertEquals("application/json", domain.getContentType());
        assertEquals(List.of("1", "2"), domain.getHeaders().get("X-Test"));

        // A 204 definition with no body: after the trip, hasBody is false and the domain body is
        // null.
        final RestMockResponseDefinition noBody = roundTrip(
                new RestMockResponseDefinition(new MockResponseDefinition.Builder(204).build()), RestMockResponseDefinition.class);
        assertFalse(noBody.hasBody());
        assertNull(noBody.asDomain().getBody());
    }

    @Test
    public void pluginPropertyAndUserKeepTheirValues() throws Exception {
        final RestPlugin plugin = roundTrip(new RestPlugin("com.example.plugin", false), RestPlugin.class);
        assertEquals("com.example.plugin", plugin.getKey());
        assertFalse(plugin.isEnabled());

        assertEquals(42, roundTrip(new RestProperty(42), RestProperty.class).getValue());

        // email(null) must leave the EMAIL key out entirely, as containsKey shows after the trip.
        final RestUser user = roundTrip(new RestUser.Builder().name("fred").fullName("Fred Smith").email(null)
                .permissionLevel(PermissionLevel.ADMIN).build(), RestUser.class);
        assertEquals("fred", user.getName());
        assertEquals("Fred Smith", user.getFullName());
        assertFalse(user.containsKey(RestUser.EMAIL));
        assertEquals(PermissionLevel.ADMIN, user.getPermissionLevel());
    }

    @Test
    public void missingRequiredValuesFail() {
        // Each model throws only when a required value is read, not when it is built: a missing
        // key, a missing enabled flag, an empty definition map, and a request without a response
        // definition.
        assertThrows(IllegalRestRepresentationStateException.class, () -> new RestPlugin().getKey());
        assertThrows(IllegalRestRepresentationStateException.class, () -> new RestPlugin(Map.of("key", "k")).isEnabled());
        assertThrows(IllegalRestRepresentationStateException.class, () -> new RestMockResponseDefinition(Map.of()).asDomain());
        assertThrows(IllegalRestRepresentationStateException.class, () -> new RestMockResponseRequest().getResponseDefinition());
    }
}
