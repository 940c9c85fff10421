package com.atlassian.applinks.spi.manifest;

/**
 * Thrown when no manifest can be had from a URL.
 */
public class ManifestNotFoundException extends Exception {
}
