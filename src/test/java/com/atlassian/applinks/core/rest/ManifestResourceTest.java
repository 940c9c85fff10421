/*
 * Checks that ManifestResource.fetchManifest answers according to whether the current user is an
 * administrator. Setup builds a real resource from Mockito mocks. Each test stubs the user manager
 * and the manifest retriever, then asserts only on the HTTP status: 401 for a non-admin, 200 for
 * an admin.
 */
package com.atlassian.applinks.core.rest;

import com.atlassian.applinks.api.ApplicationId;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ApplicationLinkService;
import com.atlassian.applinks.api.ApplicationType;
import com.atlassian.applinks.api.TypeNotInstalledException;
import com.atlassian.applinks.core.AppLinkPluginUtil;
import com.atlassian.applinks.host.spi.InternalHostApplication;
import com.atlassian.applinks.spi.Manifest;
import com.atlassian.applinks.spi.manifest.ManifestNotFoundException;
import com.atlassian.applinks.spi.manifest.ManifestRetriever;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.user.UserKey;
import com.atlassian.sal.api.user.UserManager;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.junit.MockitoJUnitRunner;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.is;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;

/**
 * The silent runner lets a test pass even if it never uses some of the stubs made in setup.
 */
@RunWith(MockitoJUnitRunner.Silent.class)
public class ManifestResourceTest {

    @Mock
    InternalHostApplication     internalHostApplication;
    @Mock
    ManifestRetriever           manifestRetriever;
    @Mock
    ApplicationLinkService      applicationLinkService;
    @Mock
    AppLinkPluginUtil           pluginUtil;
    @Mock
    ApplicationProperties       applicationProperties;
    @Mock
    UserManager                 userManager;
    @Mock
    ApplicationLink             applicationLink;
    @Mock
    Manifest                    manifest;
    @Mock
    ApplicationType              applicationType;
    /**
     * Setup replaces this mock with a real instance wired to the other mocks, so the tests run the
     * real fetchManifest.
     */
    @Mock
    ManifestResource             manifestResource;

    /**
     * A new random id is made for each test instance, and setup makes the link service return the
     * mocked link for exactly this id.
     */
    UUID                 uuid = UUID.randomUUID();
    ApplicationId        applicationId = new ApplicationId(uuid.toString());

    @Before
    public void setup() throws TypeNotInstalledException {

        manifestResource = new ManifestResource(internalHostApplication, manifestRetriever, applicationLinkService, applicationProperties, pluginUtil, userManager);

        ApplicationLinkService mock = Mockito.mock(ApplicationLinkService.class);

        // These stubs use the String overloads and make every user an admin by default.
        when(userManager.isSystemAdmin(any(String.class))).thenReturn(true);
        when(userManager.getRemoteUserKey()).thenReturn(new UserKey("userKey"));
        when(userManager.isAdmin(any(String.class))).thenReturn(true);
        when(userManager.isSystemAdmin(any(String.class))).thenReturn(true);
        when(applicationLinkService.getApplicationLink(applicationId)).thenReturn(applicationLink);
    }

    @Test
    public void getManifestForApplIdAsNonAdminUser() throws TypeNotInstalledException, ManifestNotFoundException {
        // Mockito compares stub arguments with equals, so this targets a key equal to the one
        // getRemoteUserKey returns from setup.
        when(userManager.isAdmin(new UserKey("userKey"))).thenReturn(false);
        when(userManager.isSystemAdmin(new UserKey("userKey"))).thenReturn(false);
        // getRpcUrl is not stubbed, so the mock returns null and this stub matches a null URL with
        // no manifest.
        when(manifestRetriever.getManifest(applicationLink.getRpcUrl(), applicationType)).thenReturn(null);
        assertThat(manifestResource.fetchManifest(applicationLink, applicationId).getStatus(), is(equalTo(401)));
    }

    @Test
    public void getManifestForApplIdAsAdminUser() throws TypeNotInstalledException, ManifestNotFoundException {

        when(userManager.isAdmin(new UserKey("userKey"))).thenReturn(true);
        when(userManager.isSystemAdmin(new UserKey("userKey"))).thenReturn(true);
        // Neither getRpcUrl nor getType is stubbed, so this answers getManifest(null, null) with
        // the mocked manifest.
        when(manifestRetriever.getManifest(applicationLink.getRpcUrl(), applicationLink.getType())).thenReturn(manifest);
        assertThat(manifestResource.fetchManifest(applicationLink, applicationId).getStatus(), is(equalTo(200)));

    }

}
