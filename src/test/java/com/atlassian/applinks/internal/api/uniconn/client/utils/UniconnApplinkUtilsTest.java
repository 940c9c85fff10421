/*
 * Checks the helpers that read uniconn settings from an applink's properties, using a mocked link
 * whose getProperty answers are stubbed per test.
 */
package com.atlassian.applinks.internal.api.uniconn.client.utils;

import com.atlassian.applinks.api.ApplicationLink;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class UniconnApplinkUtilsTest {
    private final ApplicationLink link = mock(ApplicationLink.class);

    @Test
    public void readsCustomPropertiesAndGivesNoneForBadJson() {
        // The surrounding spaces show the JSON is still read with leading and trailing whitespace.
        when(link.getProperty("uniconnCustomClientProperties")).thenReturn(" {\"a\":\"1\"} ");
        assertEquals(Map.of("a", "1"), UniconnApplinkUtils.getCloudProductConnectionCustomProperties(link));

        when(link.getProperty("uniconnCustomClientProperties")).thenReturn("{not json");
        // Malformed JSON gives an empty map, not an exception.
        assertEquals(Map.of(), UniconnApplinkUtils.getCloudProductConnectionCustomProperties(link));
    }

    @Test
    public void tellsUniconnLinksByTheirFlag() {
        // An unstubbed property on the mock is null, which counts as not a uniconn link.
        assertFalse(UniconnApplinkUtils.isUniconnApplink(link));
        // The flag value TRUE in upper case counts as set.
        when(link.getProperty("uniconn")).thenReturn("TRUE");
        assertTrue(UniconnApplinkUtils.isUniconnApplink(link));
    }

    @Test
    public void readsEntitlementsFromListOrSetKeepingStringsOnly() {
        when(link.getProperty("uniconnDataExportEntitlements")).thenReturn(List.of("b", 1, "a", "b"));
        // The number is dropped and the second b is dropped as a duplicate, while first-seen order
        // b, a is kept.
        assertEquals(List.of("b", "a"), List.copyOf(UniconnApplinkUtils.getDataExportEntitlements(link)));

        when(link.getProperty("uniconnDataExportEntitlements")).thenReturn(Set.of("c", 2));
        // A set input is filtered the same way, keeping only the string c.
        assertEquals(Set.of("c"), UniconnApplinkUtils.getDataExportEntitlements(link));

        when(link.getProperty("uniconnDataExportEntitlements")).thenReturn("c");
        // A bare string, neither a list nor a set, gives an empty set.
        assertEquals(Set.of(), UniconnApplinkUtils.getDataExportEntitlements(link));
    }

    @Test
    public void matchesCloudProductTypeIdExactly() {
        when(link.getProperty("uniconnCloudProductTypeId")).thenReturn("jira");
        assertTrue(UniconnApplinkUtils.hasCloudProductTypeId(link, "jira"));
        // A null expected id does not match, even though a type id is stored.
        assertFalse(UniconnApplinkUtils.hasCloudProductTypeId(link, null));
    }
}
