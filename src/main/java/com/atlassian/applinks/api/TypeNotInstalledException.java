package com.atlassian.applinks.api;

/**
 * Thrown when a link's application type is not installed.
 */
public class TypeNotInstalledException extends Exception {
}
