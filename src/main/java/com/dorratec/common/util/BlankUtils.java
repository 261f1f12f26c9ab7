/*
 * Declares a final class with no members.
 */
package com.dorratec.common.util;

public final class BlankUtils {
}
