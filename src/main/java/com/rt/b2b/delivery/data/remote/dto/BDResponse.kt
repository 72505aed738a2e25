/*
 * Serializable generic wrapper for a remote reply: status code, optional message, optional payload
 * and a time value.
 */
package com.rt.b2b.delivery.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BDResponse<T>(
    val errorCode : Int = -1,
    val errorDesc : String? = "",
    val body : T? = null,
    val currentTime : Long = 0
) {
    /**
     * Because errorCode defaults to -1, a reply missing that field never counts as success.
     */
    fun isSuccess(): Boolean = errorCode == 0
    fun isErrorSign(): Boolean = errorCode == 2005
}
