package com.rt.b2b.delivery.presentation.components.date

import androidx.compose.foundation.lazy.LazyListState

class ValueSelectorState {
    var listStateOrNull: LazyListState? = null

    /**
     * listStateOrNull must be assigned before this is read.
     */
    val listState: LazyListState
        get() = listStateOrNull!!

    var itemCount: Int = 0
    var isInfinite: Boolean = false
    var offset: Int = 0

    // Index of the value at the first visible position; an infinite list is shifted by the offset
    val currentIndex: Int
        get() {
            // Modulo runs before plus, so index 25 with itemCount 12 and offset 3 gives 4.
            // itemCount must not be zero.
            return listState.firstVisibleItemIndex % itemCount + when(isInfinite) {
                true -> offset
                else -> 0
            }
        }
}
