/*
 * Bundles seven dependencies into one DeliveryRepository through Kotlin interface delegation. Each
 * interface member call is forwarded to the constructor argument of that type, and the class body
 * declares nothing, so every result comes from the delegate.
 */
package api.facade

import account.AccountStorage
import com.rt.b2b.delivery.data.remote.net.account.AccountApi
import com.rt.b2b.delivery.data.remote.net.business.BusinessApi
import com.rt.b2b.delivery.data.remote.net.main.MainApi
import com.rt.b2b.delivery.data.remote.net.manager.ManagerApi
import com.rt.b2b.delivery.data.remote.net.payment.PaymentApi
import com.rt.b2b.delivery.data.remote.net.sendback.SendBackApi

/**
 * Parameter names do not always match their interfaces: deliveryDetailsService is the delegate for
 * ManagerApi and accountKVS for AccountStorage. When you swap an implementation, pass it in the
 * slot of its interface.
 */
class ApiFacade(
    private val sendbackNetService: SendBackApi,
    private val businessService: BusinessApi,
    private val mainNetService: MainApi,
    private val paymentNetService: PaymentApi,
    private val deliveryDetailsService: ManagerApi,
    private val accountService: AccountApi,
    private val accountKVS: AccountStorage
):DeliveryRepository,AccountStorage by accountKVS,BusinessApi by businessService,MainApi by mainNetService,
PaymentApi by paymentNetService,ManagerApi by deliveryDetailsService,AccountApi by accountService,SendBackApi by sendbackNetService {

}
