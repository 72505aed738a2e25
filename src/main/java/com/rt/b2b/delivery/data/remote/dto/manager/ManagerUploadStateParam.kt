/*
 * Upload request pairing an operator with order entries; the list defaults to empty.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class ManagerUploadStateParam(var operator: String, var orderList: MutableList<ManagerTakeItemParam> = mutableListOf())
