package com.atlassian.applinks.internal.feature;

/**
 * Applinks features that can be switched on and off.
 */
public enum ApplinksFeatures {
    V3_UI
}
