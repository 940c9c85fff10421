/*
 * Immutable description of a running product instance: its id, its base URL and the product kind.
 */
package com.atlassian.applinks.test.product;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * A running product instance that tests talk to over HTTP.
 */
public class TestedInstance {
    private final String instanceId;
    private final String baseUrl;
    private final SupportedProducts product;

    /**
     * Any null argument throws NullPointerException naming the field.
     */
    public TestedInstance(@Nonnull final String instanceId, @Nonnull final String baseUrl,
                          @Nonnull final SupportedProducts product) {
        this.instanceId = Objects.requireNonNull(instanceId, "instanceId");
        // Kept exactly as given, with no trailing-slash handling; ApplinksExample passes args[0]
        // here.
        this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl");
        this.product = Objects.requireNonNull(product, "product");
    }

    @Nonnull
    public String getInstanceId() {
        return instanceId;
    }

    @Nonnull
    public String getBaseUrl() {
        return baseUrl;
    }

    @Nonnull
    public SupportedProducts getProduct() {
        return product;
    }
}
