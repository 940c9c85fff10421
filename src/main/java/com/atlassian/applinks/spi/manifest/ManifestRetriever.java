package com.atlassian.applinks.spi.manifest;

import com.atlassian.applinks.api.ApplicationType;
import com.atlassian.applinks.spi.Manifest;

import java.net.URI;

/**
 * Fetches the manifest of the application at a URL.
 */
public interface ManifestRetriever {
    Manifest getManifest(URI uri, ApplicationType type) throws ManifestNotFoundException;
}
