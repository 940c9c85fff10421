/*
 * Request for one entry of the feature discovery resource, addressed by a free-form key string.
 * The builder takes the key, rejecting null, and getPath uses it unchanged as the request path.
 */
package com.atlassian.applinks.test.rest.feature;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;

import java.util.Objects;

public class FeatureDiscoveryRequest extends AbstractRestRequest {

    private final String featureKey;
    
    private FeatureDiscoveryRequest(Builder builder) {
        super(builder);
        this.featureKey = builder.featureKey;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // The key goes into the path exactly as given, with no validation beyond the builder's
        // null check.
        return RestUrl.forPath(featureKey);
    }

    public static final class Builder extends AbstractBuilder<Builder, FeatureDiscoveryRequest> {

        private final String featureKey;

        public Builder(@Nonnull final String featureKey) {
            // Rejects a null key with a NullPointerException whose message is "feature".
            this.featureKey = Objects.requireNonNull(featureKey, "feature");
        }

        @Nonnull
        @Override
        public FeatureDiscoveryRequest build() {
            return new FeatureDiscoveryRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
