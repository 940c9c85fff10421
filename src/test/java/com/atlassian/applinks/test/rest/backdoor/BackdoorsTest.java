package com.atlassian.applinks.test.rest.backdoor;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.spi.auth.AuthenticationScenario;
import com.atlassian.applinks.test.authentication.TestAuthentication;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.StandInResource;
import com.atlassian.applinks.test.rest.model.RestAuthenticationConfiguration;
import com.atlassian.applinks.test.rest.model.RestPlugin;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;

import io.restassured.RestAssured;

import org.junit.Rule;
import org.junit.Test;

import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.mock;

public class BackdoorsTest {
    @Rule
    public final StandInResource standIn = new StandInResource();

    @Test
    public void oAuth2ClientsAreCreatedListedAndAllDeleted() throws Exception {
        final OAuth2ClientBackdoor clients = new OAuth2ClientBackdoor(standIn.instance().getBaseUrl());
        clients.createClient(new OAuth2ClientBackdoor.CreateClientRequestBuilder().name("one").build()).statusCode(201);
        clients.createClient(new OAuth2ClientBackdoor.CreateClientRequestBuilder().name("two").build()).statusCode(201);
        clients.getAllClients().statusCode(200).body("name", hasItems("one", "two"));
        // deleteAllClients yields one response per delete, and each must be 204; the list then has
        // size 0.
        clients.deleteAllClients().forEach(response -> response.statusCode(204));
        clients.getAllClients().statusCode(200).body("size()", is(0));

        final OAuth2ProviderBackdoor provider = new OAuth2ProviderBackdoor(standIn.instance().getBaseUrl());
        provider.createClient(new OAuth2ProviderBackdoor.CreateClientRequestBuilder().name("one").build()).statusCode(201);
        // This client sets only a scope and the first sets none, so the listing must show "" for
        // the first client and "READ" for this one.
        provider.createClient(new OAuth2ProviderBackdoor.CreateClientRequestBuilder().scope("READ").build()).statusCode(201);
        provider.getAllClients().statusCode(200).body("scope", hasItems("", "READ"));
        provider.deleteAllClients().forEach(response -> response.statusCode(204));
        provider.getAllClients().statusCode(200).body("size()", is(0));
    }

    @Test
    public void pluginIsUpdatedAndReadBack() {
        final PluginBackdoor plugins = new PluginBackdoor(standIn.instance().getBaseUrl());
        final String key = "com.atlassian.applinks.example";
        // The plugin must read as enabled before any change, so it is the update below that turns
        // it off.
        assertEquals(new RestPlugin(key, true), plugins.getPlugin(key));
        plugins.updatePlugin(new RestPlugin(key, false));
        assertFalse(plugins.getPlugin(key).isEnabled());
    }

    @Test
    public void salGivesTheBaseUrlAndCleansUpUserSettings() {
        final SalBackdoor sal = new SalBackdoor(standIn.instance());
        assertEquals(standIn.instance().getBaseUrl(), sal.getBaseUrl());
        // This call is only checked not to throw; no state is read back.
        sal.cleanUpUserSettings(TestAuthentication.admin());
    }

    @Test
    public void authenticationIsConfiguredAndDisabled() {
        final AuthenticationConfigurationBackdoor backdoor = new AuthenticationConfigurationBackdoor(standIn.instance());
        // The mocked scenario answers false to isTrusted, which is Mockito's default for a
        // boolean, and that is why the stored config reads trusted false.
        final BackdoorConfigureAuthenticationRequest request = new BackdoorConfigureAuthenticationRequest.Builder(
                standIn.seededSide(),
                new RestAuthenticationConfiguration(mock(AuthenticationScenario.class), "fred", "secret")).build();
        // The stored config lives under the test module's auth-config path, keyed by the seeded
        // applink id that seededSide uses.
        final String configUrl = ApplinksRestUrlsFactory.forTestRestModule(standIn.instance()).path("auth-config")
                .add(StandInResource.SEEDED_APPLINK_ID).toString();

        backdoor.configureAuthentication(request).then().statusCode(201);
        RestAssured.get(configUrl).then().body("username", is("fred")).body("trusted", is(false));
        // Disabling with the same request removes the config, so its URL then gives 404.
        backdoor.disableAuthentication(request).then().statusCode(204);
        RestAssured.get(configUrl).then().statusCode(404);
    }

    @Test
    public void createdSideApplinkIsListed() {
        final String applinksUrl = ApplinksRestUrlsFactory.forTestRestModule(standIn.instance()).path("applink").toString();
        // RestUrl.forPath wraps the full URL string, so the tester posts straight to the listing's
        // address.
        new BaseRestTester(RestUrl.forPath(applinksUrl)).post(
                new BackdoorCreateSideApplinkRequest.Builder("http://remote.invalid").name("Remote").build())
                .then().statusCode(201);
        // hasItems needs only these names and this base URL among the entries, so other stored
        // links don't make it fail.
        RestAssured.get(applinksUrl)
                .then().body("name", hasItems("Remote", "Remote refapp")).body("baseUrl", hasItems("http://remote.invalid"));
    }
}
