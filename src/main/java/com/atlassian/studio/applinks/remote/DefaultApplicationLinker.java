/*
 * Deprecated class that declares no fields, methods or constructors of its own.
 */
package com.atlassian.studio.applinks.remote;

@Deprecated
public class DefaultApplicationLinker
{
}
