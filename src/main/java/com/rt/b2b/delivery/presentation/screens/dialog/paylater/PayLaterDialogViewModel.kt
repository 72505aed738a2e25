/*
 * Backs a pay-later registration dialog whose progress is held in Compose state for the UI to
 * observe. prepare records the request number and DifferComplete and sets the status to 0, and
 * bind must run first to supply the coroutine scope and the callback, since every request is
 * launched in that scope. startAudit submits the audit, keeps the returned batch number and starts
 * polling the audit result. signPayLater submits the signing and reports the outcome through
 * onPaymentResult. Each request calls onAgreementChanged with true while loading and false once it
 * succeeds or fails.
 */
package com.rt.b2b.delivery.presentation.screens.dialog.paylater

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.payment.PayLaterAuditHolder
import cafe.adriel.voyager.navigator.Navigator
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.payment.DifferComplete
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterAuditDTO
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.payment.GetPayLaterAuditSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayLaterSigningSource
import com.rt.b2b.delivery.domain.usecase.payment.GetQueryPayLaterAuditResultSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 欠款登记ViewModel
 */
 class PayLaterDialogViewModel(private val getPayLaterAuditSource: GetPayLaterAuditSource,private val getQueryPayLaterAuditResultSource: GetQueryPayLaterAuditResultSource,private val getPayLaterSigningSource: GetPayLaterSigningSource){
    /**
     * -1 means no audit in progress, 0 means prepared, 1 means submitted or still pending, and 2
     * or 3 are copied from the status the query returns.
     */
    var auditStatus by mutableStateOf( -1)

    var auditor by mutableStateOf<String?>(null)

    var auditorPhone by mutableStateOf<String?>(null)

    var requestNo:String?=null
     private set
    var batchNo:String?=null
    /**
     * Stays null until bind, so any launch before then is silently skipped.
     */
    private var scope: CoroutineScope?=null
    private var dialogListener: PayLaterCallback?=null
    var differComplete: DifferComplete?=null
     private set
    /**
     * Never set back to true, so only the first initialize call on this instance starts a query.
     */
    private var needQueryAuditResult = true

    fun prepare( no:String?,complete : DifferComplete?){
        requestNo = no
        differComplete=complete
        auditStatus = 0
    }

    fun bind(scope: CoroutineScope, dialogListener: PayLaterCallback) {
        this.scope = scope
        this.dialogListener = dialogListener
    }

    fun startAudit(navigator: Navigator) {
        scope?.launch(Dispatchers.Main) {
            getPayLaterAuditSource.observeAudit(requestNo,differComplete).asResult().collect {
                when (it) {
                    is UiResult.LoadingResult -> {
                        dialogListener?.onAgreementChanged(true)
                    }
                    is UiResult.SuccessResult<*> -> {
                        dialogListener?.onAgreementChanged(false)
                        // A body that is null leaves batchNo null. The polling below then queries
                        // with that null value.
                        val source=it.data as BDResponse<*>
                        val auditDTO=(source.body as PayLaterAuditDTO?)
                        batchNo=auditDTO?.batchNo
                        auditStatus=1
                        // Polling needs the batchNo stored just above, so this call must follow
                        // that assignment.
                        queryAuditResult()
                    }
                    is UiResult.ErrorResult -> {
                        dialogListener?.onAgreementChanged(false)
                        SnackbarMessenger.showMessage(it.exception)
                        // A failed submission clears the status to -1 and hands control back
                        // through onConfirmPayLater.
                        resetAuditStatus()
                        dialogListener?.onConfirmPayLater(navigator)
                    }
                }
            }
        }
    }

    fun initialize(requestNo: String?, batchNo: String?) {
        this.requestNo = requestNo
        this.batchNo = batchNo
        // Later calls only replace requestNo and batchNo, which the next query or signing will
        // use.
        if (needQueryAuditResult) {
            needQueryAuditResult = false
            queryAuditResult()
        }
    }

    fun resetAuditStatus(){
        auditStatus = -1
    }

    /**
     * True for any of 0 to 3, including after prepare and before any request is sent.
     */
    fun hasAuditStatus():Boolean{
        return auditStatus!=-1
    }
    /**
     * 取消欠款登记
     */
    fun onDismiss(navigator: Navigator) {
        resetAuditStatus()
        dialogListener?.onOpenPayLater(navigator)
    }
    /**
     * 欠款登记审核成功
     */
    fun onConfirm(navigator: Navigator) {
        resetAuditStatus()
        dialogListener?.onClosePayLater(navigator)
    }

    fun onOpenDetail(navigator: Navigator) {
        dialogListener?.onDismissPayLater(navigator)
    }

    fun signPayLater(navigator: Navigator) {
        scope?.launch (Dispatchers.Main){
            getPayLaterSigningSource.observeSigning(requestNo,batchNo).asResult().collect {
                when (it) {
                    is UiResult.LoadingResult -> {
                        dialogListener?.onAgreementChanged(true)
                    }
                    is UiResult.SuccessResult<*> -> {
                        dialogListener?.onAgreementChanged(false)
                        // On success the message is empty. finishAudit resets the status only on
                        // success, so after a failed signing auditStatus keeps its value, for
                        // example 2.
                        finishAudit(true,navigator,"")
                    }
                    is UiResult.ErrorResult -> {
                        dialogListener?.onAgreementChanged(false)
                        finishAudit(false,navigator,it.exception)
                    }
                }
            }
        }
    }

    private fun finishAudit(status: Boolean, navigator: Navigator, message:String) {
        if (status)
            resetAuditStatus()
        dialogListener?.onPaymentResult(status,navigator,message)
    }
    /**
     * 欠款登记状态查询
     */
    private fun queryAuditResult() {
        scope?.launch(Dispatchers.Main) {
            getQueryPayLaterAuditResultSource(requestNo,batchNo).asResult().collect {
                when (it) {
                    is UiResult.LoadingResult -> {
                        dialogListener?.onAgreementChanged(true)
                    }
                    is UiResult.SuccessResult<*> -> {
                        dialogListener?.onAgreementChanged(false)
                        val auditResult = (it.data as PayLaterAuditHolder).auditResult
                        if (auditResult != null) {
                            // Only status 1 keeps polling. Statuses 2 and 3 are stored and end the
                            // chain. Any other value, or a null auditResult, leaves auditStatus as
                            // it was and also stops polling.
                            when (auditResult.status) {
                                1 -> {
                                    auditor=auditResult.auditor
                                    auditorPhone=auditResult.auditorPhone
                                    auditStatus=1
                                    // After 10 000 ms a new query is launched from inside this
                                    // collect. A run of three pending replies therefore waits
                                    // about 30 s before the fourth query is sent.
                                    delay(10000)// 10s回询一次
                                    queryAuditResult()

                                }
                                2 ->{
                                    auditStatus=2
                                }
                                3->{
                                    auditStatus=3
                                }

                                else ->{
                                }
                            }
                        }
                    }
                    is UiResult.ErrorResult -> {
                        dialogListener?.onAgreementChanged(false)
                        // A failed query only shows the message. It changes no status and
                        // schedules no further query.
                        SnackbarMessenger.showMessage(it.exception)
                    }
                }
            }
        }
    }

    companion object
}
