package com.atlassian.applinks.example.rest;

import com.atlassian.applinks.test.rest.BaseRestTester;
import com.atlassian.applinks.test.rest.StandInResource;
import com.atlassian.applinks.test.rest.backdoor.BackdoorCreateSideApplinkRequest;
import com.atlassian.applinks.test.rest.url.ApplinksRestUrlsFactory;

import io.restassured.RestAssured;

import org.junit.Rule;
import org.junit.Test;

import static org.hamcrest.Matchers.is;

public class ExampleResourcesTest {
    @Rule
    public final StandInResource local = new StandInResource();
    @Rule
    public final StandInResource remote = new StandInResource();

    private String example(final String path) {
        // e.g. example("charliename/project") gives {baseUrl}/rest/example/1.0/charliename/project
        // on the local instance.
        return local.instance().getBaseUrl() + "/rest/example/1.0/" + path;
    }

    @Test
    public void charlieIssuesComeLocallyOrThroughAnApplink() {
        RestAssured.get(example("charlieIssues/issue/CHARLIE-1")).then().statusCode(200)
                .body("permId", is("CHARLIE-1")).body("summary", is("Link the Charlie project"));
        // Only CHARLIE-1 exists, so CHARLIE-2 must answer 404.
        RestAssured.get(example("charlieIssues/issue/CHARLIE-2")).then().statusCode(404);

        // Creates an applink from local to remote through the applinks-tests module's applink
        // resource and takes the new link's id from the response JSON.
        final String serverId = new BaseRestTester(ApplinksRestUrlsFactory.forTestRestModule(local.instance()).path("applink"))
                .post(new BackdoorCreateSideApplinkRequest.Builder(remote.instance()).build()).jsonPath().getString("id");
        RestAssured.given().queryParam("serverId", serverId).get(example("charlieIssues/issue/CHARLIE-1"))
                .then().statusCode(200).body("permId", is("CHARLIE-1"));
        RestAssured.given().queryParam("serverId", serverId).get(example("charlieIssues/issue/CHARLIE-2"))
                .then().statusCode(404);
        // An unknown serverId answers 404 just as a missing issue does.
        RestAssured.given().queryParam("serverId", "no-such-link").get(example("charlieIssues/issue/CHARLIE-1"))
                .then().statusCode(404);
    }

    @Test
    public void charlieNameComesFromPluginSettings() {
        // Stores charlie.name for the project key; the read below depends on this put having run
        // first.
        RestAssured.given().contentType("application/json").body("{\"charlie.name\":\"Charlie\"}")
                .put(local.instance().getBaseUrl() + "/pluginsettings/project");
        RestAssured.get(example("charliename/project")).then().statusCode(200).body(is("Charlie"));
        // A key with no stored name answers 404.
        RestAssured.get(example("charliename/other")).then().statusCode(404);
    }
}
