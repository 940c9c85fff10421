/*
 * Looks up the service account tied to an application link's authentication setup. The link entity
 * is wrapped in a private adapter that presents it as a service-account auth method. That adapter
 * is passed to the injected ServiceAccountAuthService's findByAuthMethod, and the Optional result
 * comes back unchanged.
 */
package com.atlassian.applinks.helper;

import com.atlassian.applinks.core.rest.model.ApplicationLinkEntity;
import com.atlassian.applinks.core.rest.model.LinkAndAuthProviderEntity;
import com.atlassian.crowd.embedded.api.OAuth2Method;
import com.atlassian.crowd.embedded.api.authentication.AuthMethod;
import com.atlassian.crowd.embedded.api.service.ServiceAccount;
import com.atlassian.crowd.embedded.api.service.ServiceAccountAuthMethod;
import com.atlassian.crowd.embedded.api.service.ServiceAccountAuthService;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ServiceAccountByAuthMethodProvider {

    private final ServiceAccountAuthService serviceAccountAuthService;

    @Autowired
    public ServiceAccountByAuthMethodProvider(ServiceAccountAuthService serviceAccountAuthService) {
        this.serviceAccountAuthService = serviceAccountAuthService;
    }

    /**
     * Builds a new adapter on each call and returns whatever findByAuthMethod yields.
     */
    public Optional<ServiceAccount> getByAuthMethod(LinkAndAuthProviderEntity linkAndAuthProviderEntity) {
        ServiceAccountAuthMethod authMethod = new HelperServiceAccountAuthMethod(linkAndAuthProviderEntity);
        return serviceAccountAuthService.findByAuthMethod(authMethod);
    }

    /**
     * Reads the wrapped entity on every getter call, so the link's OAuth2 state is checked each
     * time rather than captured once.
     */
    private static class HelperServiceAccountAuthMethod implements ServiceAccountAuthMethod {

        private final LinkAndAuthProviderEntity linkAndAuthProviderEntity;

        public HelperServiceAccountAuthMethod(LinkAndAuthProviderEntity linkAndAuthProviderEntity) {
            this.linkAndAuthProviderEntity = linkAndAuthProviderEntity;
        }

        @Nonnull
        @Override
        public String getAuthId() {
            // For OAuth2 links the id is the client-credentials configuration id from the link's
            // details; for any other link it is an empty string.
            if (linkAndAuthProviderEntity.isOAuth2()) {
                ApplicationLinkEntity application = linkAndAuthProviderEntity.getApplication();
                return application.getDetails().getClientCredentialsClientConfigurationId();
            }
            return "";
        }

        @Nonnull
        @Override
        public AuthMethod getAuthType() {
            if (linkAndAuthProviderEntity.isOAuth2()) {
                return new OAuth2Method();
            }
            // Non-OAuth2 links get an anonymous AuthMethod that declares no members of its own.
            return new AuthMethod() {
                // Not OAuth2
            };
        }
    }
}
