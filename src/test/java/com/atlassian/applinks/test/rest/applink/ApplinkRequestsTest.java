package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.api.ApplicationId;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.core.rest.model.IncomingApplinkInputEntity;
import com.atlassian.applinks.core.rest.model.IncomingClientUpdateEntity;
import com.atlassian.applinks.core.rest.model.OutgoingApplinkInputEntity;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.StandInResource;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;

import io.restassured.RestAssured;

import java.net.URI;

import org.junit.Rule;
import org.junit.Test;

import static jakarta.ws.rs.core.Response.Status.CREATED;
import static jakarta.ws.rs.core.Response.Status.NO_CONTENT;
import static jakarta.ws.rs.core.Response.Status.OK;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class ApplinkRequestsTest {
    @Rule
    public final StandInResource standIn = new StandInResource();

    private RestUrl url(final String path) {
        return ApplinksRestUrlsFactory.forProduct(standIn.instance()).path(path);
    }

    @Test
    public void applinkRequestsSendTheirPathQueryAndBody() {
        final TestApplink.Side side = new TestApplink.Side("link-1", standIn.instance());
        // The tester is rooted at the applink path, and each request builder appends its own
        // segments and query to it.
        final BaseRestTester v1 = new BaseRestTester(url("applink"));
        v1.get(new ApplinksV1Request.Builder(side).reciprocalDelete(true).expectStatus(NO_CONTENT).build());
        v1.get(ApplinksV1Request.forApplinkId("link-1")).then().body("reciprocate", contains("true"));
        v1.delete(ApplinksV1Request.forApplink(side));
        // A 404 at applink/link-1 shows that the delete addressed the link's own path.
        RestAssured.get(url("applink").add("link-1").toString()).then().statusCode(404);

        // The v2 request goes through the same v1 tester, so only its builder decides the path;
        // the 200 afterwards shows that it stored link-2 under applink/link-2.
        v1.put(ApplinkV2Request.forApplink(new TestApplink.Side("link-2", standIn.instance())));
        RestAssured.get(url("applink").add("link-2").toString()).then().statusCode(200);
        // Built from a bare id rather than a Side, with the reciprocal flag and a 204 expectation;
        // the 404 that follows shows the link is gone.
        v1.delete(new ApplinkV2Request.Builder("link-2").reciprocalDelete(true).expectStatus(NO_CONTENT).build());
        RestAssured.get(url("applink").add("link-2").toString()).then().statusCode(404);

        // Stubs the id, name, and display and RPC URLs; any other getter of the mock returns
        // Mockito's default of null.
        final ApplicationLink link = mock(ApplicationLink.class);
        when(link.getId()).thenReturn(new ApplicationId("link-3"));
        when(link.getName()).thenReturn("Remote");
        when(link.getDisplayUrl()).thenReturn(URI.create("http://remote.invalid"));
        when(link.getRpcUrl()).thenReturn(URI.create("http://rpc.remote.invalid"));
        final BaseRestTester v3 = new BaseRestTester(url("applinks"));
        v3.put(new ApplinkV3Request.Builder("link-3").applicationLink(link).expectStatus(CREATED).build());
        v3.get(new GetApplinkV3Request.Builder("link-3").expectStatus(OK).build()).then()
                .body("name", is("Remote")).body("rpcUrl", is("http://rpc.remote.invalid"));
        // contains demands that the v3 listing hold exactly one entry, with id link-3, so links
        // made through the v1 and v2 paths must not show here.
        v3.get(new GetApplinksV3Request.Builder().build()).then().body("id", contains("link-3"));
        v3.get(new ApplinksV3Request.Builder().authorisationCallback(URI.create("http://back.invalid"))
                .expectStatus(NO_CONTENT).build());
        RestAssured.get(url("applinks").toString()).then().body("authorisationCallback", hasItem("http://back.invalid"));
    }

    @Test
    public void oAuth2ApplinkRequestsSendTheirPathAndBody() {
        final BaseRestTester tester = new BaseRestTester(url("oauth2"));
        // The creating POST must answer 201, and the id in its JSON names the link for every later
        // request in this test.
        final String id = tester.post(new IncomingOAuth2ApplinkRequest.Builder()
                .incomingApplinkInputEntity(new IncomingApplinkInputEntity("Remote", "http://remote.invalid"))
                .expectStatus(CREATED).build()).jsonPath().getString("id");
        tester.put(new OutgoingOAuth2ApplinkRequest.Builder(id)
                .outgoingApplinkInputEntity(new OutgoingApplinkInputEntity("client", "secret")).expectStatus(CREATED).build());
        tester.put(new UpdateIncomingOAuth2ApplinkRequest.Builder(id)
                .incomingClientUpdateEntity(new IncomingClientUpdateEntity("Renamed")).expectStatus(CREATED).build());

        // Each GET reads back one stored part: the incoming URL, the outgoing client secret, and
        // the incoming name after the update replaced "Remote" with "Renamed".
        RestAssured.get(url("oauth2").add(id).toString()).then().body("url", is("http://remote.invalid"));
        RestAssured.get(url("oauth2").add(id).add("outgoing").toString()).then().body("clientSecret", is("secret"));
        RestAssured.get(url("oauth2").add(id).add("incoming").toString()).then().body("name", is("Renamed"));
        tester.delete(new DeleteOAuth2ApplinkRequest.Builder(id).expectStatus(NO_CONTENT).build());
        // After the delete, the outgoing part answers 404.
        RestAssured.get(url("oauth2").add(id).add("outgoing").toString()).then().statusCode(404);

        // Seeds the provider info with a raw, unchecked PUT, so the request builder below has a
        // known issuer to read.
        RestAssured.given().contentType("application/json").body("{\"issuer\":\"standin\"}")
                .put(url("oauth2-provider").toString());
        new BaseRestTester(url("oauth2-provider")).get(new OAuth2ProviderInfoRequest.Builder().expectStatus(OK).build())
                .then().body("issuer", is("standin"));
    }
}
