/*
 * Request for a single feature's REST resource, whose path is the name of an ApplinksFeatures
 * constant. forFeature builds one with builder defaults. disableFeature also sets 204 No Content
 * as the expected status. The HTTP method is left to whichever tester sends the request. Both
 * factories go through Builder, which rejects a null feature.
 */
package com.atlassian.applinks.test.rest.feature;

import com.atlassian.applinks.internal.feature.ApplinksFeatures;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;
import jakarta.ws.rs.core.Response;

import java.util.Objects;

public class ApplinksFeatureRequest extends AbstractRestRequest {

    /**
     * Never null, because the only way to construct this class is through Builder, whose
     * constructor rejects null.
     */
    private final ApplinksFeatures feature;

    @Nonnull
    public static ApplinksFeatureRequest forFeature(@Nonnull ApplinksFeatures feature) {
        return new ApplinksFeatureRequest.Builder(feature).build();
    }

    @Nonnull
    public static ApplinksFeatureRequest disableFeature(@Nonnull ApplinksFeatures feature) {
        // Only the expected status differs from forFeature; the request path stays the feature
        // name.
        return new ApplinksFeatureRequest.Builder(feature).expectStatus(Response.Status.NO_CONTENT).build();
    }
    
    private ApplinksFeatureRequest(ApplinksFeatureRequest.Builder builder) {
        super(builder);
        this.feature = builder.feature;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // The enum constant name becomes the path, e.g. a constant FOO maps to the path FOO.
        return RestUrl.forPath(feature.name());
    }

    public static final class Builder extends AbstractBuilder<ApplinksFeatureRequest.Builder, ApplinksFeatureRequest> {

        private final ApplinksFeatures feature;

        public Builder(@Nonnull final ApplinksFeatures feature) {
            this.feature = Objects.requireNonNull(feature, "feature");
        }

        @Nonnull
        @Override
        public ApplinksFeatureRequest build() {
            return new ApplinksFeatureRequest(this);
        }

        @Nonnull
        @Override
        protected ApplinksFeatureRequest.Builder self() {
            return this;
        }
    }
}
