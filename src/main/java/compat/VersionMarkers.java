/*
 * Holds an empty static method annotated as available since Kotlin 1.9.
 */
package compat;

import kotlin.SinceKotlin;

public final class VersionMarkers {
    @SinceKotlin(version = "1.9")
    public static void marker() {
    }
}
