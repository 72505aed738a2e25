/*
 * A BDBusinessException subtype, so asResult keeps its code; it is built from a response the same
 * way.
 */
package com.rt.b2b.delivery.data.core.exception

import com.rt.b2b.delivery.data.remote.dto.BDResponse

class LoginDisconnectionErrorException(message: String, code: Int = -1) : BDBusinessException(message, code) {

    constructor(bdResponse: BDResponse<*>) : this(
        bdResponse.errorDesc.orEmpty(), bdResponse.errorCode
    )

}
