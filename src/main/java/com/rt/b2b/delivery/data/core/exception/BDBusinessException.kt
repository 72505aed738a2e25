/*
 * Business error with a message and server code (default -1), buildable from a response.
 */
package com.rt.b2b.delivery.data.core.exception

import com.rt.b2b.delivery.data.remote.dto.BDResponse

open class BDBusinessException(
    message: String, val code: Int = -1
) : Exception(message) {

    /**
     * A null errorDesc becomes an empty message.
     */
    constructor(response: BDResponse<*>) : this(
        response.errorDesc.orEmpty(), response.errorCode
    )

}
