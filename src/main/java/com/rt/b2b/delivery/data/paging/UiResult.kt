package com.rt.b2b.delivery.data.paging

sealed interface UiResult<out T> {
    data object LoadingResult : UiResult<Nothing> {
        override fun toString(): String = "Loading"
    }

    /**
     * T is the type of the flow that asResult wrapped, so data keeps that type.
     */
    data class SuccessResult<T>(val data: T) : UiResult<T> {
        override fun toString(): String = "Success(data=$data)"
    }

    data class ErrorResult(val exception: String, val code: Int = -1) : UiResult<Nothing> {
        override fun toString(): String = "Error(exception=$exception, code=$code)"
    }
}
