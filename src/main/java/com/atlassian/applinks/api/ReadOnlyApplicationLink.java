package com.atlassian.applinks.api;

import java.net.URI;

/**
 * A link to a remote application, as far as it can be read.
 */
public interface ReadOnlyApplicationLink {
    ApplicationId getId();

    String getName();

    URI getDisplayUrl();

    URI getRpcUrl();

    ApplicationType getType();
}
