/*
 * Stand-in for the host's part in serving the example REST resources (not a rebuild of it):
 * Jersey 1 with CharlieIssueRetriever and ProjectNameResource, built from the stand-in's stored
 * applinks, its seeded Charlie issues and its stored plugin settings.
 */
package com.atlassian.applinks.standin;

import com.atlassian.applinks.api.ApplicationId;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkRequestFactory;
import com.atlassian.applinks.api.ApplicationLinkService;
import com.atlassian.applinks.api.ApplicationType;
import com.atlassian.applinks.example.refapp.CharlieIssue;
import com.atlassian.applinks.example.refapp.CharlieIssueManager;
import com.atlassian.applinks.example.rest.CharlieIssueRetriever;
import com.atlassian.applinks.example.rest.ProjectNameResource;
import com.atlassian.plugins.rest.common.sal.RestRequest;
import com.atlassian.sal.api.net.Response;
import com.atlassian.sal.api.net.ResponseException;
import com.atlassian.sal.api.pluginsettings.PluginSettings;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import com.sun.jersey.api.container.ContainerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.jersey.api.core.ResourceConfig;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Properties;

final class ExampleHost {
    static final String CONTEXT = "/rest/example/1.0";
    private static final String APPLINKS_PATH = "rest/applinks-tests/latest/applink";
    private static final String ISSUES_PATH = "example/charlie-issues";
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private ExampleHost() {
    }

    static HttpHandler handler(final ProductStandIn standIn) {
        final CharlieIssueManager issues = new CharlieIssueManager(standIn.documentsUnder(ISSUES_PATH).stream()
                .map(issue -> ProductStandIn.MAPPER.convertValue(issue, CharlieIssue.class))
                .toList());
        final PluginSettingsFactory settings = key -> name -> {
            final JsonNode value = standIn.document("pluginsettings/" + key).path(name);
            return value.isMissingNode() ? null : value.asText();
        };
        final DefaultResourceConfig config = new DefaultResourceConfig();
        config.getFeatures().put(ResourceConfig.FEATURE_DISABLE_WADL, true);
        config.getSingletons().add(new CharlieIssueRetriever(new StoredApplicationLinkService(standIn), issues));
        config.getSingletons().add(new ProjectNameResource(settings));
        config.getSingletons().add(new JacksonJsonProvider());
        return ContainerFactory.createContainer(HttpHandler.class, config);
    }

    /**
     * The applinks stored under the test module's applink path.
     */
    private static final class StoredApplicationLinkService implements ApplicationLinkService {
        private final ProductStandIn standIn;

        StoredApplicationLinkService(final ProductStandIn standIn) {
            this.standIn = standIn;
        }

        @Override
        public ApplicationLink getApplicationLink(final ApplicationId id) {
            return getApplicationLink(id.toString());
        }

        @Override
        public ApplicationLink getApplicationLink(final String id) {
            final JsonNode link = standIn.document(APPLINKS_PATH + "/" + id);
            return link.isMissingNode() ? null : new StoredApplicationLink(link);
        }
    }

    /**
     * An applink from its stored document; its requests go over HTTP to its base URL.
     */
    @SuppressWarnings("deprecation")
    private static final class StoredApplicationLink implements ApplicationLink {
        private final JsonNode link;

        StoredApplicationLink(final JsonNode link) {
            this.link = link;
        }

        @Override
        public ApplicationId getId() {
            return new ApplicationId(link.path("id").asText());
        }

        @Override
        public String getName() {
            return link.path("name").asText();
        }

        @Override
        public String getRemoteKey() {
            return getId().toString();
        }

        @Override
        public String getUrl() {
            return link.path("baseUrl").asText();
        }

        @Override
        public URI getDisplayUrl() {
            return URI.create(getUrl());
        }

        @Override
        public URI getRpcUrl() {
            // Both the RPC and display URLs come from the stored baseUrl here, while a real
            // application link keeps them as separate values.
            return URI.create(getUrl());
        }

        @Override
        public ApplicationType getType() {
            return null;
        }

        @Override
        public Properties getProperties() {
            // Always empty here, and getProperty always gives null, unlike a real link, which
            // returns the properties stored for it.
            return new Properties();
        }

        @Override
        public Object getProperty(final String key) {
            return null;
        }

        @Override
        public ApplicationLinkRequestFactory createAuthenticatedRequestFactory() {
            // Requests from this factory carry no authentication and always send an empty body,
            // unlike the real factory, which authenticates each request through the link's
            // configured provider.
            return (methodType, url) -> (RestRequest) handler -> {
                final HttpResponse<String> response;
                try {
                    response = CLIENT.send(HttpRequest.newBuilder(URI.create(getUrl() + url))
                            .method(methodType.name(), HttpRequest.BodyPublishers.noBody()).build(),
                            HttpResponse.BodyHandlers.ofString());
                } catch (IOException e) {
                    throw new ResponseException(e);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new ResponseException(e);
                }
                handler.handle(new Response() {
                    @Override
                    public int getStatusCode() {
                        return response.statusCode();
                    }

                    @Override
                    public String getResponseBodyAsString() {
                        return response.body();
                    }
                });
            };
        }
    }
}
