/*
 * Keeps the pay-type dialog's state as Compose snapshot state, so every change recomposes the
 * dialog.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData

class ChoosePayTypeViewModel {
    val payTypes = mutableStateListOf<StaticItemData>()
    var selectedPayType:StaticItemData? by mutableStateOf(null)
    private var confirmCallback: ((StaticItemData) -> Unit)? = null
    private var visible by mutableStateOf(false)

    fun isShown() = visible

    fun dismiss() {
        visible = false
    }

    fun confirm() {
        // With nothing selected, confirm returns early: no callback runs and the dialog stays
        // visible.
        val payType = selectedPayType ?: return
        confirmCallback?.invoke(payType)
        dismiss()
    }

    /**
     * The list is replaced, not appended, so options from an earlier show never linger; the
     * callback outlives dismiss until the next show replaces it.
     */
    fun show(list:List<StaticItemData>, payType:StaticItemData?, confirmCallback:(StaticItemData)->Unit) {
        this.payTypes.clear()
        this.payTypes.addAll(list)
        selectedPayType = payType
        visible = true
        this.confirmCallback = confirmCallback
    }
}
