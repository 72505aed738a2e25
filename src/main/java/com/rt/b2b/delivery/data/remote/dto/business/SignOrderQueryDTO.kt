/*
 * Serializable holder for a total and a mutable list of ResultsBean entries.
 */
package com.rt.b2b.delivery.data.remote.dto.business

@kotlinx.serialization.Serializable
open class SignOrderQueryDTO {
    /**
     * Both fields have defaults, so either key may be missing: total then stays null and results
     * stays an empty list.
     */
    @kotlinx.serialization.SerialName("total")
    var total: String? = null
    @kotlinx.serialization.SerialName("results")
    var results: MutableList<ResultsBean> = mutableListOf<ResultsBean>()
}
