package com.atlassian.applinks.core;

/**
 * Facts about the applinks plugin itself.
 */
public class AppLinkPluginUtil {
}
