package com.atlassian.applinks.test.data.applink.config;

import com.atlassian.applinks.test.data.applink.TestApplink;

import jakarta.annotation.Nonnull;

/**
 * Sets up one side of a test applink.
 */
public abstract class AbstractTestApplinkConfigurator {
    public abstract void configureSide(@Nonnull TestApplink.Side side);
}
