/*
 * Checks that fetching a manifest answers 404 with a message naming the application id when the
 * retriever reports that no manifest exists.
 */
package com.atlassian.applinks.core.rest;

import com.atlassian.applinks.api.ApplicationId;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.spi.manifest.ManifestNotFoundException;
import com.atlassian.applinks.spi.manifest.ManifestRetriever;
import com.atlassian.sal.api.user.UserKey;
import com.atlassian.sal.api.user.UserManager;

import javax.ws.rs.core.Response;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class ManifestResourceNotFoundTest {
    @Test
    public void answersNotFoundNamingTheIdWhenThereIsNoManifest() throws Exception {
        final UserManager userManager = mock(UserManager.class);
        final UserKey admin = new UserKey("admin");
        // The calling user is stubbed as a system administrator, so an admin check on the caller
        // passes and the call reaches the retriever.
        when(userManager.getRemoteUserKey()).thenReturn(admin);
        when(userManager.isSystemAdmin(admin)).thenReturn(true);
        final ManifestRetriever retriever = mock(ManifestRetriever.class);
        // Any arguments make the retriever throw, so no application has a manifest in this test.
        when(retriever.getManifest(any(), any())).thenThrow(new ManifestNotFoundException());

        // Only the retriever and the user manager are supplied; the other four constructor
        // arguments are null.
        final Response response = new ManifestResource(null, retriever, null, null, null, userManager)
                .fetchManifest(mock(ApplicationLink.class), new ApplicationId("abc"));

        assertEquals(404, response.getStatus());
        // The message must carry the id passed in, here abc.
        assertEquals("No manifest found for application link abc", response.getEntity());
    }
}
