/*
 * Gives REST test requests aimed at one applink a path made only from that applink's ID. A
 * subclass builder calls one of the two protected constructors with either a raw ID or a
 * TestApplink.Side, and both reject null. The request constructor then copies the ID from the
 * builder, and getPath turns it into a single-segment RestUrl. Authorisation callback parameters
 * come from the inherited builder.
 */
package com.atlassian.applinks.test.rest;

import com.atlassian.applinks.internal.rest.RestUrl;
import com.atlassian.applinks.test.data.applink.TestApplink;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Base for REST requests that target a specific applink and can have
 * authorisation parameters.
 */
public abstract class AbstractApplinkRequest extends AbstractApplinksRestRequest {
    protected final String applinkId;

    public AbstractApplinkRequest(@Nonnull AbstractApplinkRequestBuilder<?, ?> builder) {
        super(builder);
        // The request can read the builder's private field directly because the builder is nested
        // in this class.
        this.applinkId = builder.applinkId;
    }

    @Nonnull
    @Override
    protected RestUrl getPath() {
        return RestUrl.forPath(applinkId);
    }

    protected static abstract class AbstractApplinkRequestBuilder<B extends AbstractApplinkRequestBuilder<B, R>,
            R extends AbstractApplinkRequest> extends AbstractApplinksBuilder<B, R> {
        private final String applinkId;

        protected AbstractApplinkRequestBuilder(@Nonnull String applinkId) {
            this.applinkId = Objects.requireNonNull(applinkId, "applinkId");
        }

        protected AbstractApplinkRequestBuilder(@Nonnull TestApplink.Side applink) {
            //noinspection ConstantConditions
            this.applinkId = Objects.requireNonNull(applink, "applink").id();
        }
    }
}
