/*
 * The builder takes an applink side and a configuration up front, rejecting null for either, and
 * build() hands both to the private constructor, which is the only way to create the request. The
 * id becomes the request's relative path and the configuration becomes its body, so whoever sends
 * it posts the configuration to that id.
 */
package com.atlassian.applinks.test.rest.backdoor;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.rest.model.RestAuthenticationConfiguration;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Carries the authentication configuration of one applink side: {@code {id}} with the
 * configuration as its body.
 */
public class BackdoorConfigureAuthenticationRequest extends AbstractBackdoorRestRequest {
    private final String applinkId;
    private final RestAuthenticationConfiguration configuration;

    private BackdoorConfigureAuthenticationRequest(final Builder builder) {
        super(builder);
        this.applinkId = builder.applinkId;
        this.configuration = builder.configuration;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        // The id alone is the relative path, added after whatever base URL the sending tester has.
        return RestUrl.forPath(applinkId);
    }

    @Nonnull
    @Override
    protected Object getBody() {
        // A non-null body makes BaseRestTester mark the request as JSON and serialise this object
        // as the payload.
        return configuration;
    }

    public static class Builder extends AbstractBackdoorBuilder<Builder, BackdoorConfigureAuthenticationRequest> {
        private final String applinkId;
        private final RestAuthenticationConfiguration configuration;

        public Builder(@Nonnull final TestApplink.Side side, @Nonnull final RestAuthenticationConfiguration configuration) {
            // Only the side's id is kept; a null side fails here with a NullPointerException
            // naming side before id() is called.
            this.applinkId = Objects.requireNonNull(side, "side").id();
            this.configuration = Objects.requireNonNull(configuration, "configuration");
        }

        @Nonnull
        @Override
        public BackdoorConfigureAuthenticationRequest build() {
            return new BackdoorConfigureAuthenticationRequest(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            return this;
        }
    }
}
