/*
 * Captures a fixed set of twelve selector arguments and, when invoked with a Composer and an
 * Integer, forwards all of them unchanged to ValueSelectorKt.valueSelectorEntry and returns
 * whatever that call returns.
 */
package com.rt.b2b.delivery.presentation.components.date;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cb.p_2;

import java.util.ArrayList;

public final class ValueSelectorLambda implements p_2 {
    public final ArrayList items;
    public final ValueSelectorState state;
    public final Modifier modifier;
    public final int selectedIndex;
    public final boolean enabled;
    public final int maxCount;
    public final ArrayList subtitles;
    public final long selectedColor;
    public final ArrayList colors;
    public final long backgroundColor;
    public final int startIndex;
    public final int pageSize;
    /**
     * Each field is final and set only here, so every invocation passes the same captured values,
     * and only the Composer and the Integer change from call to call.
     */
    public ValueSelectorLambda(ArrayList items, ValueSelectorState state, Modifier modifier, int selectedIndex, boolean enabled, int maxCount, ArrayList subtitles, long selectedColor, ArrayList colors, long backgroundColor, int startIndex, int pageSize) {
        this.items = items;
        this.state = state;
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.maxCount = maxCount;
        this.subtitles = subtitles;
        this.selectedColor = selectedColor;
        this.colors = colors;
        this.backgroundColor = backgroundColor;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The argument order must match the parameter list of valueSelectorEntry, and a p2 that is
        // not an Integer fails the cast with a ClassCastException.
        return ValueSelectorKt.valueSelectorEntry(items, state, modifier, selectedIndex, enabled, maxCount, subtitles, selectedColor, colors, backgroundColor, startIndex, pageSize, (Composer) p1, (Integer) p2);
    }
}
