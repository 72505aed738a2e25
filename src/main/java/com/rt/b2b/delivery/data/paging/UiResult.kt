package com.rt.b2b.delivery.data.paging

sealed interface UiResult {
    data object LoadingResult : UiResult {
        override fun toString(): String = "Loading"
    }

    /**
     * T is not part of UiResult, so consumers must cast data back to its type.
     */
    data class SuccessResult<T>(val data: T) : UiResult {
        override fun toString(): String = "Success(data=$data)"
    }

    data class ErrorResult(val exception: String, val code: Int = -1) : UiResult {
        override fun toString(): String = "Error(exception=$exception, code=$code)"
    }
}
