package com.atlassian.applinks.core.rest.model;

import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * What this application tells OAuth 2 clients about itself as a provider.
 */
@XmlRootElement
public class ProviderInfoModel {
}
