/*
 * Checks that the provider, built by a Spring context around an in-memory service account store,
 * finds the account registered under an OAuth 2 auth method whose id equals the link's client
 * configuration id. It also checks that the same link yields no account when its OAuth 2 flag is
 * false.
 */
package com.atlassian.applinks.helper;

import com.atlassian.applinks.core.rest.model.ApplicationLinkEntity;
import com.atlassian.applinks.core.rest.model.LinkAndAuthProviderEntity;
import com.atlassian.crowd.embedded.api.OAuth2Method;
import com.atlassian.crowd.embedded.api.authentication.AuthMethod;
import com.atlassian.crowd.embedded.api.service.InMemoryServiceAccountAuthService;
import com.atlassian.crowd.embedded.api.service.ServiceAccount;
import com.atlassian.crowd.embedded.api.service.ServiceAccountAuthMethod;

import java.util.Optional;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.Assert.assertEquals;

public class ServiceAccountByAuthMethodProviderTest {
    @Test
    public void findsTheAccountOfAnOAuth2LinkByItsClientConfigurationId() {
        // An empty anonymous account; with no equals override, the lookup must return this very
        // instance.
        final ServiceAccount account = new ServiceAccount() {
        };
        final InMemoryServiceAccountAuthService accounts = new InMemoryServiceAccountAuthService();
        // Registers the account under auth id config-1 with an OAuth 2 method type, the pair the
        // lookup is meant to find.
        accounts.add(new ServiceAccountAuthMethod() {
            public String getAuthId() {
                return "config-1";
            }

            public AuthMethod getAuthType() {
                return new OAuth2Method();
            }
        }, account);
        // The link's client configuration id, config-1, equals the registered auth id.
        final ApplicationLinkEntity application = new ApplicationLinkEntity(new ApplicationLinkEntity.Details("config-1"));

        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            // Registered through a supplier so the provider receives this populated store, not a
            // new empty one; refresh must follow both registrations before getBean can return the
            // provider.
            context.registerBean(InMemoryServiceAccountAuthService.class, () -> accounts);
            context.register(ServiceAccountByAuthMethodProvider.class);
            context.refresh();
            final ServiceAccountByAuthMethodProvider provider = context.getBean(ServiceAccountByAuthMethodProvider.class);

            assertEquals(Optional.of(account), provider.getByAuthMethod(new LinkAndAuthProviderEntity(application, true)));
            // Same link with the flag false: the store still holds a match, yet the result is
            // empty.
            assertEquals(Optional.empty(), provider.getByAuthMethod(new LinkAndAuthProviderEntity(application, false)));
        }
    }
}
