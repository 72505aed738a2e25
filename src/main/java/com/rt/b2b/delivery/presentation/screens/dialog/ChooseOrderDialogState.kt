/*
 * Holds the order-choosing dialog's Compose state: a snapshot list of items plus loaded,
 * all-selected and indeterminate flags. updateItems copies incoming items, keeps their selection
 * and marks the state loaded. The toggle methods change item selection and then recompute
 * allSelected. confirmSelection hands the items and their joined ids to a callback and clears
 * loaded, or shows a snackbar when nothing is selected.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import app.strings.Res
import app.strings.chooseOrderDialogSelectOneToast

/**
 * Items carry their order number as String, the type of the DTOs' chooseOrderList fields, so a
 * confirmed list can be written back to them.
 */
class ChooseOrderDialogState {
    private val loaded = mutableStateOf(false)
    private var orderItems = mutableStateListOf<ChooseOrderDialogOrderItem<String>>()
    private val allSelected = mutableStateOf(false)
    private val indeterminate = mutableStateOf(false)


    private fun updateAllSelected(){
        // An empty list yields true here, since all() over no items is true.
        this.allSelected.value = orderItems.all { it.isSelected() }
    }

    fun isAllSelected():Boolean{
        return allSelected.value
    }
    fun isIndeterminate():Boolean{
        return indeterminate.value
    }

    fun isLoaded():Boolean{
        return loaded.value
    }

    fun confirmSelection(onConfirmCallback: (ChooseOrderDialogConfirmResult<ChooseOrderDialogOrderItem<String>>) -> Unit){
        for (item in orderItems){
            if (item.isSelected()){//只要找到一个选中的，就通过
                val orders: List<ChooseOrderDialogOrderItem<String>> = orderItems.toList()
                val selectedOrderIdList = orders.filter { it.isSelected() }
                    .map { it.orderId }
                val fullSelectedOrderId = selectedOrderIdList.joinToString(",")//拼接id
                // Example: selected ids A, B and C give the full string "A,B,C" and the short
                // string "A,B"; with two or fewer ids both strings are equal.
                val selectedOrderId = if (selectedOrderIdList.size > 2) {
                    selectedOrderIdList.subList(0, 2).joinToString(",")
                } else {
                    fullSelectedOrderId
                }
                // orders holds every item, selected or not; only the id strings are filtered to
                // the selected ones.
                onConfirmCallback.invoke(ChooseOrderDialogConfirmResult(orders,fullSelectedOrderId, selectedOrderId))
                this.setLoaded(false)
                return
            }
        }
        //如果没有选中的
        SnackbarMessenger.showResource(Res.string.chooseOrderDialogSelectOneToast)
    }

    fun toggleItem(orderItem: ChooseOrderDialogOrderItem<String>){
        orderItem.setSelected(!orderItem.isSelected())
        updateAllSelected()
    }

    fun toggleAll(){
        if (orderItems.size == 0){
            return
        }
        orderItems.forEach {
            it.setSelected(!it.isSelected())
        }
        updateAllSelected()
        // Each item is inverted on its own. With A selected and B not, the result is A off and B
        // on, so allSelected stays false while indeterminate still flips.
        setIndeterminate(!isIndeterminate())

    }

    fun selectAll(){
        if (orderItems.size == 0){
            return
        }
        orderItems.forEach {
            // isAllSelected() is read inside the loop, but allSelected is recomputed only after
            // it, so every item gets the same value. All items turn on unless all were already on,
            // in which case all turn off.
            it.setSelected(!isAllSelected())
        }
        updateAllSelected()
    }

    fun getOrderItems(): SnapshotStateList<ChooseOrderDialogOrderItem<String>>{
        return this.orderItems
    }

    fun setAllSelected(v_allSelected: Boolean){
        this.allSelected.value = v_allSelected
    }

    fun setIndeterminate(v_indeterminate: Boolean){
        indeterminate.value = v_indeterminate
    }

    fun setLoaded(v_loaded: Boolean){
        loaded.value = v_loaded
    }

    fun updateItems(chooseOrderList: List<ChooseOrderDialogOrderItem<String>>){
        var list = chooseOrderList.map {
            // copy() builds a new item whose selection starts true, so the source's selection is
            // copied over explicitly. The dialog's items never share selection state with the
            // caller's list.
            val copy = it.copy().also { newCopy ->
                newCopy.setSelected(it.isSelected())
            }
            copy
        }
        orderItems.clear()
        orderItems.addAll(list)
        updateAllSelected()
        setIndeterminate(false)
        setLoaded(true)
    }

}
