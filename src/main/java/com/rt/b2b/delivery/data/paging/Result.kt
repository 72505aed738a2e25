/*
 * Turns a flow into UiResult: LoadingResult first, each value as SuccessResult, and a failure as
 * ErrorResult.
 */
package com.rt.b2b.delivery.data.paging

import com.rt.b2b.delivery.data.core.exception.BDBusinessException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.asResult(): Flow<UiResult<T>> = map<T, UiResult<T>> {
    UiResult.SuccessResult(it)
}.onStart { emit(UiResult.LoadingResult) }.catch {
    // Business errors keep their code; others get -1 and a fallback message if none.
    if (it is BDBusinessException) {
        emit(UiResult.ErrorResult(it.message ?: "", it.code))
    } else {
        emit(UiResult.ErrorResult(it.message ?: "Something went wrong, please try again."))
    }
}
