/*
 * Six log severity levels, Verbose through Assert, with a cached entries collection.
 */
package lib.location.location.util;

import kotlin.enums.a_2;

public enum KLogSeverity {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert;

    private static final ua.a_2 entries = a_2.a(values());

    public static ua.a_2 getEntries() {
        return entries;
    }
}
