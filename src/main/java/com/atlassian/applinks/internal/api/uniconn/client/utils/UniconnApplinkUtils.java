package com.atlassian.applinks.internal.api.uniconn.client.utils;

import com.atlassian.applinks.api.ApplicationLink;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import tools.jackson.core.JacksonException;
import tools.jackson.core.json.JsonFactory;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.ObjectMapper;
import tools.jackson.databind.json.JsonMapper;

public class UniconnApplinkUtils {

    private static final ObjectMapper MAPPER = JsonMapper.builder(
            JsonFactory.builderWithJackson2Defaults().build()
    ).configureForJackson2().build();

    /**
     * Reads the custom client properties as a JSON object of string values. Returns an empty map
     * for a null link, a missing property or JSON that Jackson rejects.
     */
    public static Map<String, String> getCloudProductConnectionCustomProperties(final ApplicationLink applicationLink) {
        if (applicationLink == null) {
            return Collections.emptyMap();
        }

        final Object property =
                applicationLink.getProperty(UniconnApplinkProperties.CUSTOM_CLIENT_PROPERTIES.key());
        if (property == null) {
            return Collections.emptyMap();
        }

        final String json = property.toString().trim();
        try {
            // The diamond TypeReference takes Map<String, String> from the return type.
            return MAPPER.readValue(json, new TypeReference<>() {
            });
        } catch (JacksonException ignored) {
            return Collections.emptyMap();
        }
    }

    /**
     * <p>Check whether the provided {@link ApplicationLink} has the property that marks it as a Uniconn applink.
     *
     * @param link {@code ApplicationLink} to be checked
     * @return {@code true} if provided {@code ApplicationLink} has the Uniconn property set to {@code true},
     * {@code false} otherwise
     */
    public static boolean isUniconnApplink(final ApplicationLink link) {
        if (link == null) {
            return false;
        }
        final Object value = link.getProperty(UniconnApplinkProperties.UNICONN.key());
        // Parsed from its string form, so Boolean.TRUE and "TRUE" both count, while "yes" or "1"
        // give false.
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * <p>Retrieve all data export entitlements stored on the given uniconn applink
     *
     * @param link {@code ApplicationLink} to be checked
     * @return a {@code Set<String>} of data export entitlements or an empty set
     */
    public static Set<String> getDataExportEntitlements(final ApplicationLink link) {
        final Object entitlementsProperty =
                link.getProperty(UniconnApplinkProperties.DATA_EXPORT_ENTITLEMENTS.key());
        return extractStringSetFromProperty(entitlementsProperty);
    }

    /**
     * Only a List or a Set is read, and non-String elements are dropped. LinkedHashSet removes
     * duplicates but keeps first-seen order, so [b, a, b] gives [b, a]. Any other type, including
     * a single String, gives an empty set.
     */
    private static Set<String> extractStringSetFromProperty(final Object property) {
        if (property == null) {
            return Collections.emptySet();
        }

        if (property instanceof List) {
            @SuppressWarnings("unchecked")
            final List<Object> listProperty = (List<Object>) property;
            return listProperty.stream()
                    .filter(String.class::isInstance)
                    .map(String.class::cast)
                    .collect(Collectors.toCollection(LinkedHashSet::new));
        }
        if (property instanceof Set<?>) {
            @SuppressWarnings("unchecked")
            final Set<Object> setProperty = (Set<Object>) property;
            return setProperty.stream()
                    .filter(String.class::isInstance)
                    .map(String.class::cast)
                    .collect(Collectors.toCollection(LinkedHashSet::new));
        }
        return Collections.emptySet();
    }

	/**
	 * Matches only when the stored value equals the argument, so a null argument never matches.
	 */
	public static boolean hasCloudProductTypeId(ApplicationLink link, String cloudProductTypeId) {
		final Object value = link.getProperty(UniconnApplinkProperties.CLOUD_PRODUCT_TYPE_ID.key());
		return value != null && value.equals(cloudProductTypeId);
	}
}
