package com.atlassian.applinks.api;

/**
 * Talks to the application links service
 */
public interface ApplicationLinkClient extends com.atlassian.studio.applinks.client.ApplicationLinkClient
{
    /**
     * Same name and parameters as the deprecated parent's method, so one implementation serves
     * both.
     */
    public ApplicationLink getLinkedApplication(String applicationName, String optionalUrl);
}
