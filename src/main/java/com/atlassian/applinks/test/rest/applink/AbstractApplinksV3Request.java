/*
 * Adds no state of its own: the constructor passes the builder up to the parent, and the nested
 * builder only narrows the request type it may build to this family.
 */
package com.atlassian.applinks.test.rest.applink;

import com.atlassian.applinks.test.rest.AbstractApplinksRestRequest;

/**
 * Base for requests to the v3 applinks resource.
 */
public abstract class AbstractApplinksV3Request extends AbstractApplinksRestRequest {
    protected AbstractApplinksV3Request(final AbstractApplinksV3Builder<?, ?> builder) {
        super(builder);
    }

    protected abstract static class AbstractApplinksV3Builder<B extends AbstractApplinksV3Builder<B, R>,
            R extends AbstractApplinksV3Request> extends AbstractApplinksBuilder<B, R> {
    }
}
