/*
 * Checks asResult, which turns a flow into UI results. A loading result comes first, then one
 * success per emitted value, and any exception becomes a single error that ends the flow.
 */
package com.rt.b2b.delivery.data.paging

import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How a request flow reaches the view models: loading first, then its pages or one error.
 */
class ResultTest {
    @Test
    fun eachPageFollowsTheLoadingState() = runBlocking {
        // Two emitted pages give three results, because the loading state comes before them.
        val results = flowOf("page1", "page2").asResult().toList()
        assertEquals(
            listOf(UiResult.LoadingResult, UiResult.SuccessResult("page1"), UiResult.SuccessResult("page2")),
            results
        )
    }

    @Test
    fun aServerErrorKeepsItsCodeAndEndsTheFlow() = runBlocking {
        // A business exception keeps both its message and its code, 2012 here, in the error
        // result.
        val results = flow<String> { throw BDBusinessException("请登录", 2012) }.asResult().toList()
        assertEquals(listOf(UiResult.LoadingResult, UiResult.ErrorResult("请登录", 2012)), results)
    }

    @Test
    fun otherFailuresHaveNoCode() = runBlocking {
        // The page emitted before the failure is still delivered. A plain exception carries no
        // code, so the error gets -1.
        val results = flow<String> { emit("page1"); error("socket closed") }.asResult().toList()
        assertEquals(
            listOf(UiResult.LoadingResult, UiResult.SuccessResult("page1"), UiResult.ErrorResult("socket closed", -1)),
            results
        )
    }
}
