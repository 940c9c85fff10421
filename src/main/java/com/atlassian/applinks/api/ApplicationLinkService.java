package com.atlassian.applinks.api;

/**
 * Looks up the application links of this application.
 */
public interface ApplicationLinkService {
    ApplicationLink getApplicationLink(ApplicationId id) throws TypeNotInstalledException;

    /**
     * @return the link whose id has this string form, or null
     */
    ApplicationLink getApplicationLink(String id);
}
