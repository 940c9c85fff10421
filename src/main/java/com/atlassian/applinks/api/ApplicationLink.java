package com.atlassian.applinks.api;

/**
 * A link to a remote application. It is also the deprecated studio link, so
 * {@link ApplicationLinkClient} can return it to old callers.
 */
@SuppressWarnings("deprecation")
public interface ApplicationLink extends ReadOnlyApplicationLink, com.atlassian.studio.applinks.client.ApplicationLink {
    Object getProperty(String key);

    ApplicationLinkRequestFactory createAuthenticatedRequestFactory();
}
