/*
 * Builds a request on the "/" path for OAuth2 provider info. getBody is not overridden, so the
 * body is whatever AbstractRestRequest supplies by default.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.core.rest.model.ProviderInfoModel;
import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.rest.AbstractRestRequest;

import jakarta.annotation.Nonnull;

/**
 * Request for OAuth2 provider info.
 */
public class OAuth2ProviderInfoRequest extends AbstractRestRequest {
    /**
     * Protected rather than private, so a subclass can reuse this constructor with this Builder
     * type.
     */
    protected OAuth2ProviderInfoRequest(final Builder builder) {
        super(builder);
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        return RestUrl.forPath("/");
    }

    public static class Builder extends AbstractBuilder<Builder, OAuth2ProviderInfoRequest> {
        private ProviderInfoModel providerInfoModel;

        @Nonnull
        @Override
        public OAuth2ProviderInfoRequest build() {
            // Builds with only the inherited builder state, such as query parameters.
            return new OAuth2ProviderInfoRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
