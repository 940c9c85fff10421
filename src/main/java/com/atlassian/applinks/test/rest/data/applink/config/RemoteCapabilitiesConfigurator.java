/*
 * Applink configurator that, for a given side, asks that side's product to fetch the remote
 * capabilities of the applink identified by side.id(). The call goes as admin with a max age of
 * zero. The response is discarded, so only the side effect on the product matters.
 */
package com.atlassian.applinks.test.rest.data.applink.config;

import com.atlassian.applinks.test.authentication.TestAuthentication;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.data.applink.config.AbstractTestApplinkConfigurator;
import com.atlassian.applinks.test.rest.capabilities.ApplinksCapabilitiesRestTester;
import com.atlassian.applinks.test.rest.capabilities.ApplinksRemoteCapilitiesRequest;

import jakarta.annotation.Nonnull;

public class RemoteCapabilitiesConfigurator extends AbstractTestApplinkConfigurator {

    @Nonnull
    public static RemoteCapabilitiesConfigurator refreshRemoteCapabilities() {
        return new RemoteCapabilitiesConfigurator();
    }

    public void configureSide(@Nonnull final TestApplink.Side side) {
        // The response is ignored and no expected status is set on the request here.
        new ApplinksCapabilitiesRestTester(side.product())
                .getRemote(
                        new ApplinksRemoteCapilitiesRequest.Builder(side.id())
                        .authentication(TestAuthentication.admin())
                        .maxAge(0L)
                        .build()
                );
    }
}
