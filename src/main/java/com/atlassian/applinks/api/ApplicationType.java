package com.atlassian.applinks.api;

/**
 * The kind of application at the other end of a link.
 */
public interface ApplicationType {
}
