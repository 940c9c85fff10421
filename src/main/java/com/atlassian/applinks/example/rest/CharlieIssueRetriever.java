/*
 * Serves a GET endpoint that returns an issue either from the local issue manager or, when a
 * serverId query parameter is given, by forwarding the same path to the application link with that
 * id. handleRequest picks the branch, and both helpers return null when nothing is found (no local
 * issue, or no link for the id), which handleRequest turns into 404. Proxied replies pass through
 * the remote status code and the body, read as a string, without reinterpreting them.
 */
package com.atlassian.applinks.example.rest;

import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkService;
import com.atlassian.applinks.example.refapp.CharlieIssue;
import com.atlassian.applinks.example.refapp.CharlieIssueManager;
import com.atlassian.plugins.rest.common.sal.RestRequest;
import com.atlassian.plugins.rest.common.security.AnonymousAllowed;
import com.atlassian.sal.api.net.Request;
import com.atlassian.sal.api.net.ResponseException;
import com.atlassian.sal.api.net.ResponseHandler;

import java.util.concurrent.atomic.AtomicReference;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.lang.StringUtils;

/**
 * REST resource for retrieving {@link CharlieIssue}s from a linked application or locally
 */
@Path ("charlieIssues")
@AnonymousAllowed
public class CharlieIssueRetriever {

    // Path segment shared by the resource path and the proxied URL, so the remote request reaches
    // the same resource in the linked application.
    public static final String CONTEXT = "charlieIssues";

    private final ApplicationLinkService applicationLinkService;
    private final CharlieIssueManager issueManager;


    public CharlieIssueRetriever(ApplicationLinkService applicationLinkService, CharlieIssueManager issueManager) {
        this.applicationLinkService = applicationLinkService;
        this.issueManager = issueManager;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("{entityType}/{permId}")
    public Response handleRequest(@PathParam("entityType") String entityType, @PathParam("permId") String permId,
                                  @QueryParam("serverId") String serverId) throws ResponseException {
        final Response result;
        // isEmpty sends both an absent and an empty serverId to the local lookup.
        if (StringUtils.isEmpty(serverId)) {
            result = getLocalIssue(permId);
        } else {
            result = proxyRequest(serverId, entityType, permId);
        }
        // A null from either helper is the single signal for "not found", mapped here to 404.
        return result == null ? Response.status(Response.Status.NOT_FOUND).build() : result;
    }

    private Response getLocalIssue(String permId)
    {
        final CharlieIssue issue = issueManager.getIssue(permId);
        if (issue != null)
        {
            return Response.ok(issue).build();
        }
        return null;
    }

    private Response proxyRequest(String serverId, String entityType, String permId) throws ResponseException
    {
        final ApplicationLink appLink = applicationLinkService.getApplicationLink(serverId);
        if (appLink != null)
        {
            // With entityType "issue" and permId "C-1" the remote path is
            // "/rest/example/1.0/charlieIssues/issue/C-1"; the request is authenticated through
            // the link and cast to RestRequest.
            final RestRequest request = (RestRequest)appLink.createAuthenticatedRequestFactory()
            .createRequest(Request.MethodType.GET, String.format("/rest/example/1.0/%s/%s/%s", CONTEXT, entityType, permId));

            // The anonymous handler can only capture effectively final locals, so these holders
            // carry its results back out to this method.
            final AtomicReference<String> responseBody = new AtomicReference<String>();
            final AtomicReference<Integer> statusCode = new AtomicReference<Integer>();
            request.execute(new ResponseHandler()
            {
                @Override
                public void handle(com.atlassian.sal.api.net.Response response) throws ResponseException
                {
                    statusCode.set(response.getStatusCode());
                    responseBody.set(response.getResponseBodyAsString());
                }
            });

            // Reads the values the handler stored during execute, so a remote 404 or 500 is
            // returned as is rather than remapped.
            return Response.status(statusCode.get()).entity(responseBody.get()).build();
        }
        // An unknown serverId ends up as 404 in handleRequest.
        return null;
    }
}
