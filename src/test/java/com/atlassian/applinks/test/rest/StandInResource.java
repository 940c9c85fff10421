/*
 * Starts a ProductStandIn on a free port when the rule begins, stops it when the rule ends, and
 * exposes it as a REFAPP TestedInstance and as one applink side with a fixed id; instance() and
 * seededSide() depend on before() having run.
 */
package com.atlassian.applinks.test.rest;

import com.atlassian.applinks.standin.ProductStandIn;
import com.atlassian.applinks.test.data.applink.TestApplink;
import com.atlassian.applinks.test.product.SupportedProducts;
import com.atlassian.applinks.test.product.TestedInstance;

import java.io.IOException;

import org.junit.rules.ExternalResource;

/**
 * A product stand-in on a free port for each test.
 */
public class StandInResource extends ExternalResource {
    public static final String SEEDED_APPLINK_ID = "6f1a2b3c-4d5e-4f60-8a7b-9c0d1e2f3a4b";

    private ProductStandIn standIn;
    private TestedInstance instance;

    @Override
    protected void before() throws IOException {
        // Port 0 takes any free port, so the base URL exists only after start; that is why the
        // instance is built from getBaseUrl() afterwards.
        standIn = ProductStandIn.start(0);
        instance = new TestedInstance("standin", standIn.getBaseUrl(), SupportedProducts.REFAPP);
    }

    @Override
    protected void after() {
        standIn.stop();
    }

    public TestedInstance instance() {
        return instance;
    }

    public TestApplink.Side seededSide() {
        // A new Side on every call; before before() runs, instance is null and the Side
        // constructor throws.
        return new TestApplink.Side(SEEDED_APPLINK_ID, instance);
    }
}
