/*
 * Bundles the chosen items with two strings of selected order numbers.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

data class ChooseOrderDialogConfirmResult<T : Any>(
    val chooseOrderList: List<T>,
    val selectedOrderNos: String,
    val selectedOrderNosForShow: String,
)
