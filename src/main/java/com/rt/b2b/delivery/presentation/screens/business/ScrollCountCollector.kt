/*
 * Turns each value it collects into a request for the page after the model's current one.
 */
package com.rt.b2b.delivery.presentation.screens.business

import kotlinx.coroutines.flow.FlowCollector

//滚动加载
internal class ScrollCountCollector(
    private val model: DifferDetailViewModel
) : FlowCollector<Boolean> {
    /**
     * The value is ignored.
     */
    override suspend fun emit(value: Boolean) {
        loadNextPage()
    }
    
    
    private suspend fun loadNextPage() {
        model.loadNextPage(page = model.page + 1)
    }
    
}
