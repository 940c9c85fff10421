/*
 * Checks that JsonParser writes a link-and-provider entity with its annotated names, reads it back
 * unchanged and rejects malformed text.
 */
package com.atlassian.applinks.core.json;

import com.atlassian.applinks.core.rest.model.ApplicationLinkEntity;
import com.atlassian.applinks.core.rest.model.LinkAndAuthProviderEntity;

import java.io.IOException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class JsonParserTest {
    @Test
    public void writesAnnotatedNamesLeavesOutNullsAndReadsBack() throws Exception {
        final String json = JsonParser.toJson(new LinkAndAuthProviderEntity(
                new ApplicationLinkEntity(new ApplicationLinkEntity.Details(null)), true));

        // The null client configuration id is omitted, leaving details as an empty object, and the
        // boolean is written under oauth2.
        assertEquals("{\"application\":{\"details\":{}},\"oauth2\":true}", json);
        final LinkAndAuthProviderEntity parsed = JsonParser.parse(json, LinkAndAuthProviderEntity.class);
        assertTrue(parsed.isOAuth2());
        // The omitted field reads back as null.
        assertNull(parsed.getApplication().getDetails().getClientCredentialsClientConfigurationId());
        // Malformed JSON must surface as an IOException.
        assertThrows(IOException.class, () -> JsonParser.parse("{bad", LinkAndAuthProviderEntity.class));
    }
}
