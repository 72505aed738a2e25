/*
 * Loads a paged difference list for one differenceNo, ten rows per page, and keeps the rows, the
 * last response, the loading flag and whether more pages may follow as Compose state. load stores
 * the difference number and fetches, but only until its first answer arrives. loadNextPage reuses
 * the stored differenceNo, so load must have run first. Both go through fetchDifferences, which
 * maps each UiResult to the loading flag and hands the body on errorCode 0, or null otherwise.
 * appendItems then clears the rows on page 1, appends otherwise, and sets isHasMore from the
 * page's row count.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.business.DifferItem
import com.rt.b2b.delivery.domain.usecase.business.GetDifferDetailSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import delivery.model.business.DifferDetailModel

class DifferDetailViewModel(
    private val getDifferDetailSource: GetDifferDetailSource
) : ScreenModel {

    var isLoading by mutableStateOf(false)

    var isHasMore by mutableStateOf(false)

    var response by mutableStateOf<DifferDetailModel?>(null)

    var items = mutableStateListOf<DifferItem>()
        private set

    private var differenceNo = ""
    private var firstLoadPending = true

    var page = 1
        private set

    fun load(page: Int = 1, differenceNo: String) {
        // Once any answer has come back, including an error that passes null, later calls return
        // without fetching, even with a different differenceNo.
        if (!firstLoadPending) return
        this.page = page
        this.differenceNo = differenceNo
        fetchDifferences(page.toString(), "10") { differDetail ->
            firstLoadPending = false
            response = differDetail
            appendItems(page, differDetail)
        }
    }

    fun loadNextPage(page: Int) {
        this.page = page
        fetchDifferences(page.toString(), "10") { differDetail ->
            response = differDetail
            appendItems(page, differDetail)
        }
    }

    private fun fetchDifferences(
        pageNo: String,
        pageSize: String,
        onSuccess: (DifferDetailModel?) -> Unit
    ) {
        screenModelScope.launch(Dispatchers.IO) {
            getDifferDetailSource.fetchDifferDetail(differenceNo, pageNo, pageSize)
                .asResult()
                .collectLatest { uiResult ->
                    when (uiResult) {
                        is UiResult.LoadingResult -> isLoading = true
                        is UiResult.ErrorResult -> {
                            isLoading = false
                            onSuccess(null)
                        }
                        is UiResult.SuccessResult -> {
                            isLoading = false
                            val bd = uiResult.data
                            if (bd.errorCode == 0) {
                                onSuccess(bd.body)
                            } else {
                                onSuccess(null)
                            }
                        }
                    }
                }
        }
    }

    private fun appendItems(page: Int, model: DifferDetailModel?) {
        if (page == 1) items.clear()
        // A null model from an error or a nonzero errorCode adds no rows and sets isHasMore to
        // false. On page 1 the rows are still cleared first, so the list ends up empty.
        val results = model?.results ?: mutableListOf()
        items.addAll(results)
        // A full page of 10 means more pages may follow
        isHasMore = results.size >= 10
    }
}
