/*
 * Package-private single-method contract that returns a ResourceBundle for a base name, locale and
 * class loader, so lookup can be swapped per implementation.
 */
package com.atlassian.sal.refimpl.message;

import java.util.Locale;
import java.util.ResourceBundle;

interface ResourceBundleResolver {
    ResourceBundle getBundle(String baseName, Locale locale, ClassLoader loader);
}
