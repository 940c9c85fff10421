/*
 * Chooses a REST module for a tested instance and returns its URLs, each one built from the
 * instance's base URL.
 */
package com.atlassian.applinks.test.rest.url;

import com.atlassian.applinks.test.product.TestedInstance;

import jakarta.annotation.Nonnull;

/**
 * The REST module URLs of a tested instance.
 */
public final class ApplinksRestUrlsFactory {
    private ApplinksRestUrlsFactory() {
    }

    @Nonnull
    public static ApplinksRestUrls forProduct(@Nonnull final TestedInstance instance) {
        // forProduct targets the applinks module and forTestRestModule the applinks-tests module;
        // both differ only in the enum constant.
        return ApplinksRestUrls.forRestModule(instance.getBaseUrl(), ApplinksRestUrls.RestModules.APPLINKS);
    }

    @Nonnull
    public static ApplinksRestUrls forTestRestModule(@Nonnull final TestedInstance instance) {
        return ApplinksRestUrls.forRestModule(instance.getBaseUrl(), ApplinksRestUrls.RestModules.APPLINKS_TESTS);
    }

    @Nonnull
    public static ApplinksRestUrls forExternalRestModule(@Nonnull final TestedInstance instance,
                                                         @Nonnull final String module) {
        // Takes any module name as given, calling the package-private constructor directly because
        // no enum constant covers it.
        return new ApplinksRestUrls(instance.getBaseUrl(), module);
    }
}
