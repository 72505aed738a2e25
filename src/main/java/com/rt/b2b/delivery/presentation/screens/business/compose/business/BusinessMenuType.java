package com.rt.b2b.delivery.presentation.screens.business.compose.business;

import kotlin.enums.EnumEntriesKt;

import ua.a_2;

public enum BusinessMenuType {
    PERFORM,
    PAYMENT,
    DIFFER_ORDER,
    SIGN_ORDER,
    RETURN_GOODS,
    NO;

    public static a_2 getEntries() {
        return allEntries;
    }

    /**
     * Built once from values() in declaration order; NO stays last unless constants are reordered.
     */
    private static final a_2 allEntries = EnumEntriesKt.enumEntries(values());
}
