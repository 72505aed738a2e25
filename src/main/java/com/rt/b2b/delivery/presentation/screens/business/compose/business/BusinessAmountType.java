/*
 * Three amount kinds, exposed in declaration order through a list built once when the enum class
 * initializes.
 */
package com.rt.b2b.delivery.presentation.screens.business.compose.business;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BusinessAmountType {
    DELIVERY,
    CLIENT,
    DIFFER_ORDER;

    public static EnumEntries<BusinessAmountType> getEntries() {
        return allEntries;
    }

    private static final EnumEntries<BusinessAmountType> allEntries = EnumEntriesKt.enumEntries(values());
}
