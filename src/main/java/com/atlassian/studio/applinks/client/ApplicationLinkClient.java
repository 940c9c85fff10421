/*
 * Deprecated lookup returning an ApplicationLink for a named application and optional URL.
 */
package com.atlassian.studio.applinks.client;

@Deprecated
public interface ApplicationLinkClient
{
    public ApplicationLink getLinkedApplication(String applicationName, String optionalUrl);
}
