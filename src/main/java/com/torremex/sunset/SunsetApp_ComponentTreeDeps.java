/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.torremex.sunset;

public final class SunsetApp_ComponentTreeDeps {}
