/*
 * Holds the center screen's state (a loading flag, the my-page data and the pay report) in Compose
 * state objects. Two fetch methods fill that state by collecting use-case flows on the IO
 * dispatcher inside screenModelScope, so the work is cancelled when the screen model is disposed.
 * Only getMyReportPage changes the loading flag. The getters read the state, so composables that
 * call them recompose when a fetch stores new data.
 */
package com.rt.b2b.delivery.presentation.screens.center

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.center.GetMyPageSource
import com.rt.b2b.delivery.domain.usecase.center.GetPayReportSource
import model.center.MyPageBeanDomainModel
import model.center.PayReportBeanDomainModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CenterScreenViewModel(
    private val getMyPageSource: GetMyPageSource,
    private val payReportSource: GetPayReportSource
) : ScreenModel {


    /**
     * The three mutableStateOf fields are private, so callers read them only through the getters
     * and write them only through the setters.
     */
    private val loading = mutableStateOf(false)
    private val myReport = mutableStateOf<MyPageBeanDomainModel?>(null)
    private val payReport = mutableStateOf<PayReportBeanDomainModel?>(null)

    override fun onDispose() {
        println("CenterScreenViewModel: dispose details")
    }

    fun getMyReportPage(){
        screenModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the handling of an earlier emission as soon as a newer one
            // arrives.
            getMyPageSource.getMyPage().asResult().collectLatest {
                when(it){
                    is UiResult.SuccessResult -> {
                        setLoading(false)
                        // A success with a non-zero errorCode still clears loading but keeps the
                        // previous report.
                        if (it.data.errorCode ==0){
                            setMyReport(it.data.body)
                        }
                    }
                    is UiResult.LoadingResult -> setLoading(true)
                    is UiResult.ErrorResult -> {
                        // An error clears the flag and leaves myReport as it was.
                        setLoading(false)
                    }
                }
            }
        }
    }

    fun getPayReport(){
        screenModelScope.launch(Dispatchers.IO) {
            // Loading and error emissions are ignored, so isLoading reflects only the my-page
            // fetch.
            payReportSource.getPayReport().asResult().collectLatest {
                when(it){
                    is UiResult.LoadingResult -> { }
                    is UiResult.SuccessResult -> {
                        if (it.data.errorCode == 0){
                            setPayReport(it.data.body)
                        }
                    }
                    is UiResult.ErrorResult -> { }
                }
            }
        }
    }

    fun getMyReport() = myReport.value
    fun getPayReportData() = payReport.value
    fun isLoading() = loading.value

    fun setMyReport(report:MyPageBeanDomainModel?){
        this.myReport.value = report
    }

    fun setPayReport(report: PayReportBeanDomainModel?){
        this.payReport.value = report
    }

    fun setLoading(isLoading:Boolean){
        this.loading.value = isLoading
    }

    /**
     * Returns "0" for null or "" and the string itself otherwise, for example "12" stays "12".
     */
    fun defaultZero(s:String?): String {
        return if (s.isNullOrEmpty()){
            "0"
        }else{
            s
        }
    }

    /**
     * Examples: null or -3 give "", 5 gives "5", and both 99 and 150 give "99+".
     */
    fun formatBadgeCount(count:Int?): String {
        return if (count == null || count <= 0){
            ""
        }else{
            if (count >= 99){
                "99+"
            }else{
                "$count"
            }
        }
    }
}
