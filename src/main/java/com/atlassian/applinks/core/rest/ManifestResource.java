/*
 * Serves a linked application's manifest only to administrators or system administrators. It first
 * checks the remote user through UserManager. It then asks ManifestRetriever for the manifest at
 * the link's RPC URL for the link's type. A ManifestNotFoundException becomes a 404 whose message
 * names the id.
 */
package com.atlassian.applinks.core.rest;

import com.atlassian.applinks.api.ApplicationId;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkService;
import com.atlassian.applinks.core.AppLinkPluginUtil;
import com.atlassian.applinks.host.spi.InternalHostApplication;
import com.atlassian.applinks.spi.manifest.ManifestNotFoundException;
import com.atlassian.applinks.spi.manifest.ManifestRetriever;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.user.UserKey;
import com.atlassian.sal.api.user.UserManager;

import javax.ws.rs.core.Response;

/**
 * Gives the manifest of a linked application to administrators.
 */
public class ManifestResource {
    private final ManifestRetriever manifestRetriever;
    private final UserManager userManager;

    public ManifestResource(final InternalHostApplication internalHostApplication,
                            final ManifestRetriever manifestRetriever,
                            final ApplicationLinkService applicationLinkService,
                            final ApplicationProperties applicationProperties,
                            final AppLinkPluginUtil pluginUtil,
                            final UserManager userManager) {
        this.manifestRetriever = manifestRetriever;
        this.userManager = userManager;
    }

    /**
     * 401 unless the remote user is an administrator or system administrator; else the manifest
     * read from the link's RPC URL, or 404 when there is none.
     */
    public Response fetchManifest(final ApplicationLink link, final ApplicationId id) {
        final UserKey userKey = userManager.getRemoteUserKey();
        // Passing either check is enough; the request is refused only when the user is neither an
        // administrator nor a system administrator.
        if (!userManager.isAdmin(userKey) && !userManager.isSystemAdmin(userKey)) {
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        try {
            // The Manifest object itself is the response entity; link must not be null, since both
            // its RPC URL and type are read.
            return Response.ok(manifestRetriever.getManifest(link.getRpcUrl(), link.getType())).build();
        } catch (ManifestNotFoundException e) {
            // The id goes into the message through its toString, which is the plain id string.
            return Response.status(Response.Status.NOT_FOUND)
                    .entity("No manifest found for application link " + id).build();
        }
    }
}
