/*
 * Six menu kinds, listed by getEntries in declaration order.
 */
package com.rt.b2b.delivery.presentation.screens.business.compose.business;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BusinessMenuType {
    PERFORM,
    PAYMENT,
    DIFFER_ORDER,
    SIGN_ORDER,
    RETURN_GOODS,
    NO;

    public static EnumEntries<BusinessMenuType> getEntries() {
        return allEntries;
    }

    /**
     * It is built once, after the constants exist, so every getEntries call returns this same
     * list.
     */
    private static final EnumEntries<BusinessMenuType> allEntries = EnumEntriesKt.enumEntries(values());
}
