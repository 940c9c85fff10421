/*
 * Checks that MockApplinksRule stubs the applink fields of the test instance: fields marked
 * @MockApplink, Mockito @Mock fields, and annotated fields inherited from a superclass. Under
 * MockitoJUnitRunner, the @Mock field is already a mock when the rule runs. The second test shows
 * the rule refusing an annotated field whose type is a class rather than an interface.
 */
package com.atlassian.applinks.test.rule;

import com.atlassian.applinks.api.ApplicationId;
import com.atlassian.applinks.api.ApplicationLink;
import com.atlassian.applinks.api.ReadOnlyApplicationLink;
import com.atlassian.applinks.test.mock.MockApplink;

import java.net.URI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

/**
 * Under the runner that the rule's Javadoc names, which must inject the @Mock fields before the rule starts.
 */
@RunWith(MockitoJUnitRunner.class)
public class MockApplinksRuleTest extends MockApplinksRuleTestBase {
    @Rule
    public final MockApplinksRule rule = new MockApplinksRule(this);

    /**
     * Given an id, a name and a URL; the URL serves as both the display and the RPC URL, and a
     * type is stubbed as well.
     */
    @MockApplink(id = MockApplink.Id.SECOND, name = "Charlie", url = "http://charlie.example.com")
    private ApplicationLink named;
    @MockApplink
    private ReadOnlyApplicationLink bare;
    @Mock
    private ReadOnlyApplicationLink mocked;

    @Test
    public void stubsAnnotatedAndMockitoFields() {
        assertEquals(new ApplicationId(MockApplink.Id.SECOND.id()), named.getId());
        assertEquals("Charlie", named.getName());
        assertEquals(URI.create("http://charlie.example.com"), named.getDisplayUrl());
        assertEquals(URI.create("http://charlie.example.com"), named.getRpcUrl());
        assertNotNull(named.getType());

        final String bareId = MockApplink.Id.FIRST.id();
        assertEquals(new ApplicationId(bareId), bare.getId());
        assertEquals("Test applink " + bareId, bare.getName());
        assertEquals(URI.create("http://" + bareId), bare.getRpcUrl());

        // The @Mock field follows the same name and URL pattern, built from whatever id it was
        // given.
        final String mockedId = mocked.getId().toString();
        assertEquals("Test applink " + mockedId, mocked.getName());
        assertEquals(URI.create("http://" + mockedId), mocked.getDisplayUrl());

        // The inherited field is stubbed too, and it also gets the FIRST id.
        assertEquals(new ApplicationId(bareId), inherited.getId());
    }

    @Test
    public void refusesAnnotatedFieldOfClassType() {
        final Object test = new Object() {
            @MockApplink
            private AbstractLink link;
        };
        // Applying the rule doesn't fail; the IllegalStateException comes only when the statement
        // is evaluated.
        final Statement statement = new MockApplinksRule(test).apply(new Statement() {
            @Override
            public void evaluate() {
            }
        }, Description.EMPTY);

        assertThrows(IllegalStateException.class, statement::evaluate);
    }

    abstract static class AbstractLink implements ReadOnlyApplicationLink {
    }
}

abstract class MockApplinksRuleTestBase {
    @MockApplink
    ReadOnlyApplicationLink inherited;
}
