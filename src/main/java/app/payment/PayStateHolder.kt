/*
 * Wraps a nullable PayStateDTO; the empty companion allows companion extensions.
 */
package app.payment

import com.rt.b2b.delivery.data.remote.dto.payment.PayStateDTO

class PayStateHolder(val payState: PayStateDTO?) {
    companion object
}
