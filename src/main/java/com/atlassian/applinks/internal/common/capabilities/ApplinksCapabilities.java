package com.atlassian.applinks.internal.common.capabilities;

/**
 * What an applinks installation can do.
 */
public enum ApplinksCapabilities {
    STATUS_API,
    MIGRATION_API
}
