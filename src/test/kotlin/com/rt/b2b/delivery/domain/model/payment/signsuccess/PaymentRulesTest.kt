/*
 * Tests the sign-success payment rules without a server: which pay process each pay-type key
 * selects, how a wiped tail changes the amount shown to collect, and how selected order amounts
 * add up. One domain model is built over a repository proxy that throws on every call. Each test
 * therefore passes only while the rule it checks makes no request.
 */
package com.rt.b2b.delivery.domain.model.payment.signsuccess

import api.facade.DeliveryRepository
import app.order.OrderUtils
import com.rt.b2b.delivery.data.remote.dto.manager.OrderSum
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailDTO
import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import com.rt.b2b.delivery.domain.model.payment.signsuccess.pay.AliPayProcess
import com.rt.b2b.delivery.domain.model.payment.signsuccess.pay.NormalPayProcess
import com.rt.b2b.delivery.domain.model.payment.signsuccess.pay.PayLaterPayProcess
import com.rt.b2b.delivery.domain.model.payment.signsuccess.pay.PayProcess
import com.rt.b2b.delivery.domain.model.payment.signsuccess.pay.PayScanProcess
import com.rt.b2b.delivery.domain.usecase.payment.*
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialogViewModel
import com.rt.b2b.delivery.presentation.screens.payment.SignSuccessViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The rules the sign-success payment rests on: which process a pay key runs, the amount to collect, the selected amount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentRulesTest {
    // No request is made by these rules, so the repository answers nothing.
    private val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeliveryRepository::class.java)) { _, _, _ -> error("no server") } as DeliveryRepository
    /**
     * Every source shares the throwing repository. The model is kept as a field so that processFor
     * and the view model see the same selected pay type and wipe tail.
     */
    private val model = SignSuccessDomainModel(GetSignUpListConfigSource(repo), GetSignPageSource(GetPayTypeListStaticDataSource(repo)),
        GetUploadPaySource(repo), GetPayScanSource(repo), GetPayStateSource(repo), GetPayWipeTailSource(repo),
        PayLaterDialogViewModel(GetPayLaterAuditSource(repo), GetQueryPayLaterAuditResultSource(repo), GetPayLaterSigningSource(repo)),
        GetOrderIsCheckSource(repo))

    /**
     * Wraps the key in StaticItemData, or leaves the selection null, then returns the class of the
     * process created for it. It returns null when no process is created.
     */
    private fun processFor(key: Int?): Class<*>? {
        model.selectedPayType = key?.let { StaticItemData(it) }
        return PayProcess.create(model)?.javaClass
    }

    @Test
    fun eachPayKeyRunsItsProcess() {
        // Key 8 selects pay-later, 2 selects Alipay, 3 selects scan, and 1, 4, 5, 6 and 7 select
        // the normal process. Key 9 and a null selection create no process.
        assertEquals(PayLaterPayProcess::class.java, processFor(8))
        assertEquals(AliPayProcess::class.java, processFor(2))
        assertEquals(PayScanProcess::class.java, processFor(3))
        listOf(1, 4, 5, 6, 7).forEach { assertEquals(NormalPayProcess::class.java, processFor(it)) }
        assertEquals(null, processFor(9))
        assertEquals(null, processFor(null))
    }

    @Test
    fun aWipedTailReplacesTheAmountToCollect() {
        // The view model reads the wipe tail from the shared model, so setting it on the model
        // changes what formatCashReceipts returns.
        val vm = SignSuccessViewModel(model)
        assertEquals("239.70", vm.formatCashReceipts("239.70"))
        // A tail of 239.00 replaces the 239.70 due. A tail of 0.00 falls back to the amount passed
        // in.
        model.setPayWipeTail(PayWipeTailDTO("239.00"))
        assertEquals("239.00", vm.formatCashReceipts("239.70"))
        model.setPayWipeTail(PayWipeTailDTO("0.00"))
        assertEquals("239.70", vm.formatCashReceipts("239.70"))
    }

    @Test
    fun selectedAmountAddsTheSelectedOrdersToTheCent() {
        val details = listOf(OrderSum().apply { orderNo = "DO1003"; amount = "165.60" }, OrderSum().apply { orderNo = "DO1004"; amount = "74.10" })
        // Orders are picked by their numbers in the comma-separated string. 165.60 plus 74.10
        // gives exactly 239.70, and an empty selection gives "0.0".
        assertEquals("239.70", OrderUtils.calculateSelectedAmount(details, "DO1003,DO1004"))
        assertEquals("74.10", OrderUtils.calculateSelectedAmount(details, "DO1004"))
        assertEquals("0.0", OrderUtils.calculateSelectedAmount(details, ""))
    }
}
