/*
 * Event that delivers a SignUpListDTO together with a DifferComplete value, so a listener gets
 * both in one delivery under the shared companion key.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO

class SignUpCompleteEvent(val signBean: SignUpListDTO,val differComplete:DifferComplete): ChannelEvent<SignUpCompleteEvent> {

    companion object SignUpCompleteEventKey: ChannelEvent.Key<SignUpCompleteEvent>(SignUpCompleteEvent::class)

    override val key: SignUpCompleteEventKey
        get() = SignUpCompleteEventKey
}
