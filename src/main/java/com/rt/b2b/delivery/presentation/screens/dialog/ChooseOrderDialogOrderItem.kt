/*
 * A serializable order entry with an id and an optional extra payload. Its selection is
 * Compose-observable state that starts true and is left out of serialization, so every new, copied
 * or deserialized item begins selected.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChooseOrderDialogOrderItem<T>(
    val orderId: String?,
    val extraData: T? = null
) {
    // UI-only selection state, not part of the serialized form
    @Transient
    private val selectedState = mutableStateOf<Boolean>(true)

    fun isSelected(): Boolean{
        return selectedState.value
    }

    fun setSelected(selected: Boolean){
        this.selectedState.value = selected
    }
}
