/*
 * Defines three constants, each holding an integer exposed by getV$qrose_oned_release, and caches
 * their entry list built by enumEntries.
 */
package io.github.alexzhirkevich.qrose.oned;

import entries.EntryList;
import kotlin.enums.EnumEntriesKt;

public enum Code128Type {
    A(101),
    B(100),
    C(99);

    private static final EntryList entries = EnumEntriesKt.enumEntries(values());

    private final int v;

    public static EntryList getEntries() {
        return entries;
    }

    private Code128Type(int v) {
        this.v = v;
    }

    public final int getV$qrose_oned_release() {
        return this.v;
    }
}
