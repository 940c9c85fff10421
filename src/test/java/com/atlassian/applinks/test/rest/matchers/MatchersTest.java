/*
 * Checks the status-code and REST error matchers on plain values, with no server. Status matchers
 * are run against bare integers, and error matchers against maps shaped like a parsed error
 * response with an errors list.
 */
package com.atlassian.applinks.test.rest.matchers;

import jakarta.ws.rs.core.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.Test;

import static com.atlassian.applinks.test.rest.matchers.JaxRsToStatusCodeMatcher.withStatus;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MatchersTest {
    @Test
    public void statusCodesMatchByStatusAndFamily() {
        assertTrue(withStatus(StatusMatchers.ok()).matches(200));
        // ok() accepts 200 alone, so 299 fails even though it is in the same success family.
        assertFalse(withStatus(StatusMatchers.ok()).matches(299));
        assertTrue(withStatus(StatusMatchers.okOrNotFound()).matches(404));
        // okOrNotFound takes exactly 200 or 404, so 204 is refused.
        assertFalse(withStatus(StatusMatchers.okOrNotFound()).matches(204));
        assertTrue(withStatus(StatusMatchers.successful()).matches(201));
        assertFalse(withStatus(StatusMatchers.clientError()).matches(500));
        assertTrue(withStatus(Response.Status.NO_CONTENT).matches(204));
        assertFalse(withStatus(Response.Status.NO_CONTENT).matches(200));
    }

    @Test
    public void errorsMatchByContextSummaryAndDetails() {
        final Map<String, Object> error = new HashMap<>();
        error.put("context", "name");
        error.put("summary", "Name is taken");
        final Map<String, Object> oneError = Map.of("errors", List.of(error));

        assertTrue(RestErrorsMatchers.singleError("name", "Name is taken").matches(oneError));
        assertFalse(RestErrorsMatchers.singleError("url", "Name is taken").matches(oneError));
        // singleError needs exactly one entry, so two copies of the same matching error fail, as
        // does a map with no errors key.
        assertFalse(RestErrorsMatchers.singleError("Name is taken").matches(Map.of("errors", List.of(error, error))));
        assertFalse(RestErrorsMatchers.singleError("Name is taken").matches(Map.of()));

        // testError matches an error whose summary is the exception class name and whose details
        // satisfy the given matcher; a different class fails on the summary.
        final Map<String, Object> thrown = Map.of("summary", IllegalStateException.class.getName(), "details", "boom here");
        assertTrue(RestErrorsMatchers.withErrors(RestErrorsMatchers.testError(IllegalStateException.class,
                Matchers.containsString("boom"))).matches(Map.of("errors", List.of(thrown))));
        assertFalse(RestErrorsMatchers.testError(IllegalArgumentException.class, Matchers.containsString("boom"))
                .matches(thrown));
    }
}
