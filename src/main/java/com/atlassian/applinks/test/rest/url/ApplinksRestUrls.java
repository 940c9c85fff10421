/*
 * Builds RestUrl values for one REST module: the root is computed once at construction and every
 * other URL adds segments to it. The constructor is package-private, so code outside the package
 * gets instances from forRestModule or the factory class.
 */
package com.atlassian.applinks.test.rest.url;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.internal.rest.RestUrlBuilder;

import jakarta.annotation.Nonnull;

/**
 * URLs of one REST module of an instance: {@code {baseUrl}/rest/{module}/latest}.
 */
public class ApplinksRestUrls {
    private final RestUrl root;

    ApplinksRestUrls(@Nonnull final String baseUrl, @Nonnull final String module) {
        // Segments go in the order base URL, REST context, module name, latest; with the applinks
        // module this is the root that every method here builds on.
        root = RestUrl.forPath(baseUrl).add(RestUrlBuilder.REST_CONTEXT).add(module).add("latest");
    }

    @Nonnull
    public static ApplinksRestUrls forRestModule(@Nonnull final String baseUrl, @Nonnull final RestModules module) {
        return new ApplinksRestUrls(baseUrl, module.moduleName);
    }

    @Nonnull
    public RestUrl root() {
        return root;
    }

    @Nonnull
    public RestUrl path(@Nonnull final String path) {
        // capabilities and migration are this method with fixed names, e.g. capabilities() is
        // {root}/capabilities.
        return root.add(path);
    }

    @Nonnull
    public RestUrl capabilities() {
        return path("capabilities");
    }

    @Nonnull
    public RestUrl migration() {
        return path("migration");
    }

    public enum RestModules {
        APPLINKS("applinks"),
        APPLINKS_TESTS("applinks-tests");

        /**
         * The path segment written into the URL, which differs from the constant's name, e.g.
         * APPLINKS_TESTS gives applinks-tests.
         */
        private final String moduleName;

        RestModules(final String moduleName) {
            this.moduleName = moduleName;
        }
    }
}
