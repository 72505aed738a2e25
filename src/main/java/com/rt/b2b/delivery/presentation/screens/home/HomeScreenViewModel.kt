/*
 * Loads the home page through GetHomePageSource, exposes the loading flag and the result as
 * Compose state, and saves the page's menu function string to preferences. loadMainPage must
 * succeed before getMenuFunctions returns anything, since both read the shared mainPage.
 */
package com.rt.b2b.delivery.presentation.screens.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.home.HomeBeanDTO
import com.rt.b2b.delivery.domain.usecase.home.GetHomePageSource
import com.rt.b2b.delivery.presentation.di.getPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeScreenViewModel(private val getHomePageSource: GetHomePageSource) : ScreenModel {
    var loading by mutableStateOf(false)

    var mainPage by mutableStateOf<HomeBeanDTO?>(null)

    override fun onDispose() {
        println("HomeScreenViewModel: dispose details")
    }

    fun formatBadgeCount(count: Int?): String {
        return if (count != null && count > 0) {
            // Null, zero and negative counts give an empty string; 99 and above give "99+", so 5
            // gives "5" and 120 gives "99+".
            if (count >= 99) "99+" else count.toString()
        } else {
            ""
        }
    }

    fun loadMainPage() {
        screenModelScope.launch(Dispatchers.IO) {
            // Each emission only sets state, so the loading flag stays true until an error or
            // success result arrives.
            getHomePageSource.fetchHomePage().asResult().collectLatest { result ->
                when (result) {
                    is UiResult.LoadingResult -> {
                        loading = true
                    }
                    is UiResult.ErrorResult -> {
                        loading = false
                    }
                    is UiResult.SuccessResult -> {
                        loading = false
                        val body = result.data
                        // Only errorCode 0 keeps the body; any other code clears mainPage.
                        if (body.errorCode == 0) {
                            mainPage = body.body
                            // A missing function string is stored as an empty string.
                            getPrefs().putString("KV_MENU_FUNCTIONS", mainPage?.functions?:"")
                        } else {
                            mainPage = null
                        }
                    }
                }
            }
        }
    }

    // Pads an odd number of menu entries with "99" so the list is always even
    fun getMenuFunctions(): String {
        // For example, "a,b,c" splits into 3 entries, which is odd, so the result is "a,b,c,99".
        // Null or empty functions count as 0.
        if((mainPage?.functions?.takeIf { it.isNotEmpty() }?.split(",")?.size?:0) % 2 == 1){
            return "${mainPage?.functions},99"
        }
        return mainPage?.functions?:""
    }
}
