/*
 * Names the properties that mark and describe a Uniconn application link, pairing each constant
 * with the exact string key it is stored under; callers pass key() to ApplicationLink.getProperty
 * to read a value.
 */
package com.atlassian.applinks.internal.api.uniconn.client.utils;

public enum UniconnApplinkProperties {

    /**
     * Its value marks a Uniconn link only when its text parses as true, ignoring case.
     */
    UNICONN("uniconn"),
    CLOUD_PRODUCT_TYPE_ID("uniconnCloudProductTypeId"),
    CLOUD_PRODUCT_CONNECTION_ID("uniconnCloudProductConnectionId"),
    DATA_EXPORT_ENTITLEMENTS("uniconnDataExportEntitlements"),
    INCOMING_SCOPES("uniconnIncomingScopes"),
    CLOUD_PRODUCT_ICON_ID("uniconnCloudProductIconId"),
    CLOUD_PRODUCT_NAME("uniconnCloudProductName"),
    CLOUD_PRODUCT_CONTAINER_NAME("uniconnCloudProductContainerName"),
    CURRENT_ROTATION_ID("uniconnCurrentRotationId"),
    PRODUCT_CREDENTIALS_REVOKED("uniconnProductCredentialsRevoked"),
    /**
     * These five keys and CREDENTIALS_EXPIRY spell "uniConn" with a capital C. Lookups use each
     * string exactly as written.
     */
    ORG_ID("uniConnOrgId"),
    LINK_ID("uniConnLinkId"),
    ORG_NAME("uniConnOrgName"),
    CREATED_BY("uniConnCreatedBy"),
    CONNECTION_STATUS("uniConnConnectionStatus"),
    CREDENTIALS_EXPIRY("uniConnClientExpiryTime"),
    /**
     * Its value is read as a JSON object of string pairs; text that fails to parse yields an empty
     * map.
     */
    CUSTOM_CLIENT_PROPERTIES("uniconnCustomClientProperties");

    private final String key;

    UniconnApplinkProperties(final String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
