package com.rt.b2b.delivery.presentation.screens.business.compose.business;

import kotlin.enums.EnumEntriesKt;

import ua.a_2;

public enum BusinessAmountType {
    DELIVERY,
    CLIENT,
    DIFFER_ORDER;

    public static a_2 getEntries() {
        return allEntries;
    }

    /**
     * Built once from values(), so the entries follow declaration order; reordering constants
     * changes it.
     */
    private static final a_2 allEntries = EnumEntriesKt.enumEntries(values());
}
