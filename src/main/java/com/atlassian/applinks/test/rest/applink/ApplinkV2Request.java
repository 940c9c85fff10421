/*
 * Builds requests for one applink, identified by its ID, on top of ApplinksV1Request. The Builder
 * passes either a raw ID or a test applink side up to BaseBuilder. forApplink is a shortcut for
 * the common case.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.test.data.applink.TestApplink;

import jakarta.annotation.Nonnull;

/**
 * Request targeting a single applink by its ID.
 */
public class ApplinkV2Request extends ApplinksV1Request {
    @Nonnull
    public static ApplinkV2Request forApplink(@Nonnull TestApplink.Side applinkSide) {
        // Same as new Builder(applinkSide).build(), so no builder options beyond the side itself
        // are applied.
        return new ApplinkV2Request.Builder(applinkSide).build();
    }

    private ApplinkV2Request(final Builder builder) {
        super(builder);
    }

    public static final class Builder extends BaseBuilder<Builder, ApplinkV2Request> {

        public Builder(@Nonnull String applinkId) {
            super(applinkId);
        }

        public Builder(@Nonnull TestApplink.Side side) {
            super(side);
        }

        @Nonnull
        @Override
        public ApplinkV2Request build() {
            return new ApplinkV2Request(this);
        }

        @Nonnull
        @Override
        protected Builder self() {
            // Returning this lets the inherited fluent setters return this concrete Builder type.
            return this;
        }
    }
}
