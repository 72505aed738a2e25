package api.facade

import account.AccountStorage
import com.rt.b2b.delivery.data.remote.net.account.AccountApi
import com.rt.b2b.delivery.data.remote.net.business.BusinessApi
import com.rt.b2b.delivery.data.remote.net.main.MainApi
import com.rt.b2b.delivery.data.remote.net.manager.ManagerApi
import com.rt.b2b.delivery.data.remote.net.payment.PaymentApi
import com.rt.b2b.delivery.data.remote.net.sendback.SendBackApi

/**
 * All server calls and the account storage under one type; ApiFacade implements it.
 */
interface DeliveryRepository : AccountStorage, BusinessApi, MainApi, PaymentApi, ManagerApi, AccountApi, SendBackApi
