/*
 * JUnit rule that, before each test runs, finds the ReadOnlyApplicationLink fields in the test
 * object's class hierarchy and stubs their identity getters. It first reads the fields annotated
 * with Mockito's @Mock as mocks Mockito has already injected. It then fills the fields carrying
 * only @MockApplink with new Mockito mocks. Both groups go through stub, which takes the id, name,
 * URLs and type from the field's @MockApplink annotation when it has one and otherwise falls back
 * to generated values. The two groups never overlap, because the second one excludes @Mock fields.
 */
package com.atlassian.applinks.test.rule;

import com.atlassian.applinks.api.ApplicationId;
import com.atlassian.applinks.api.ApplicationType;
import com.atlassian.applinks.api.ReadOnlyApplicationLink;
import com.atlassian.applinks.test.mock.MockApplink;
import com.google.common.base.Preconditions;

import jakarta.annotation.Nonnull;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.reflections.ReflectionUtils;

/**
 * Initializes and stubs the {@link ReadOnlyApplicationLink} fields of a test.
 * <ul>
 *  <li>fields annotated with {@link MockApplink} only are mocked by this rule; their type must be an interface</li>
 *  <li>fields annotated with {@link Mock} must already have been injected by Mockito (e.g. by MockitoJUnitRunner)</li>
 * </ul>
 * In both cases the ID, name, display URL, RPC URL and application type of the mock are stubbed, using the values
 * of the {@link MockApplink} annotation where present.
 */
public class MockApplinksRule extends TestWatcher {
    private final Object test;

    public MockApplinksRule(@Nonnull Object test) {
        this.test = Objects.requireNonNull(test, "test");
    }

    /**
     * TestWatcher calls this before the test body, so the fields are ready when the test starts;
     * reflective access failures become unchecked exceptions that fail the test.
     */
    @Override
    protected void starting(final Description description) {
        try {
            processMockitoMocks();
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to initialize application link mocks", e);
        }

        try {
            processApplinkMocks();
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to initialize application link mocks", e);
        }
    }

    private void processMockitoMocks() throws IllegalAccessException {
        for (Field candidate : getMockitoInjectedApplinkFields()) {
            candidate.setAccessible(true);
            final ReadOnlyApplicationLink mockValue = (ReadOnlyApplicationLink) candidate.get(test);
            // A null value here means Mockito did not inject the field, so there is no mock to
            // stub.
            Objects.requireNonNull(mockValue,
                    String.format("'%s' field value was null, but should have been injected by Mockito. " +
                                    "Did you forget to use MockitoJUnitRunner?", candidate.getName()));

            // A field with @Mock and no @MockApplink gives a null annotation, so stub falls back
            // to generated values.
            stub(mockValue, candidate.getAnnotation(MockApplink.class));
        }
    }

    private void processApplinkMocks() throws IllegalAccessException {
        for (Field candidate : getMockApplinkOnlyFields()) {
            // The cast holds because the field filter only admits types assignable to
            // ReadOnlyApplicationLink.
            final Class<? extends ReadOnlyApplicationLink> targetType = (Class<? extends ReadOnlyApplicationLink>) candidate.getType();
            // The mock is only created for interface types; any other field type stops the test
            // with an IllegalStateException.
            Preconditions.checkState(targetType.isInterface(), String.format("Type %s of field %s is not an interface, you can only annotate interface types with @MockApplink", targetType.getName(), candidate.getName()));
            final ReadOnlyApplicationLink mockValue = Mockito.mock(targetType);

            candidate.setAccessible(true);
            // The new mock is stored on the test instance before it is stubbed, so the test sees
            // the stubbed object.
            candidate.set(test, mockValue);

            stub(mockValue, candidate.getAnnotation(MockApplink.class));
        }
    }

    private Set<Field> getMockitoInjectedApplinkFields() {
        return ReflectionUtils.getAllFields(test.getClass(), ReflectionUtils.withTypeAssignableTo(ReadOnlyApplicationLink.class), ReflectionUtils.withAnnotation(Mock.class));
    }

    private Set<Field> getMockApplinkOnlyFields() {
        return ReflectionUtils.getAllFields(test.getClass(),
                ReflectionUtils.withTypeAssignableTo(ReadOnlyApplicationLink.class),
                ReflectionUtils.withAnnotation(MockApplink.class),
                field -> !ReflectionUtils.withAnnotation(Mock.class).test(field));
    }

    private static void stub(final ReadOnlyApplicationLink mockValue, final MockApplink mockApplink) {
        final String id = getId(mockApplink);
        final ApplicationType applicationType = getType(mockApplink);

        // Lenient, so that a strict runner accepts a test that reads only some of these.
        Mockito.lenient().when(mockValue.getId()).thenReturn(new ApplicationId(id));
        Mockito.lenient().when(mockValue.getName()).thenReturn(getName(mockApplink, id));
        Mockito.lenient().when(mockValue.getDisplayUrl()).thenReturn(URI.create(getUrl(mockApplink, id)));
        Mockito.lenient().when(mockValue.getRpcUrl()).thenReturn(URI.create(getRpcUrl(mockApplink, id)));
        Mockito.lenient().when(mockValue.getType()).thenReturn(applicationType);
    }

    private static String getId(final MockApplink mockApplink) {
        // Without an annotation each mock gets a random UUID, so two unannotated links in one test
        // have different ids.
        return mockApplink != null ? mockApplink.id().id() : UUID.randomUUID().toString();
    }

    private static String getName(final MockApplink mockApplink, final String id) {
        return mockApplink != null && StringUtils.isNotEmpty(mockApplink.name()) ? mockApplink.name() : "Test applink " + id;
    }

    private static String getUrl(final MockApplink mockApplink, final String id) {
        return mockApplink != null && StringUtils.isNotBlank(mockApplink.url()) ? mockApplink.url() : "http://" + id;
    }

    private static String getRpcUrl(final MockApplink mockApplink, final String id) {
        if (mockApplink != null && StringUtils.isNotEmpty(mockApplink.rpcUrl())) {
            return mockApplink.rpcUrl();
        } else if (mockApplink != null && StringUtils.isNotEmpty(mockApplink.url())) {
            return mockApplink.url();
        } else {
            return "http://" + id;
        }
    }

    private static ApplicationType getType(final MockApplink mockApplink) {
        if (mockApplink != null) {
            // The type returned is itself a mock of the annotated ApplicationType class, so its
            // methods answer with Mockito defaults unless a test stubs them.
            return Mockito.mock(mockApplink.applicationType());
        } else {
            return Mockito.mock(ApplicationType.class);
        }
    }
}
