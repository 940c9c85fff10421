package com.atlassian.applinks.test.rule;

import com.atlassian.applinks.api.ReadOnlyApplicationLink;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

import static org.junit.Assert.assertEquals;

/**
 * Under the strict runner, which fails a class on stubs that none of its tests reads.
 */
@RunWith(MockitoJUnitRunner.class)
public class MockApplinksRuleStrictTest {
    @Rule
    public final MockApplinksRule rule = new MockApplinksRule(this);

    @Mock
    private ReadOnlyApplicationLink link;

    @Test
    public void passesWhenTheTestReadsOnlySomeOfTheStubs() {
        assertEquals("Test applink " + link.getId(), link.getName());
    }
}
