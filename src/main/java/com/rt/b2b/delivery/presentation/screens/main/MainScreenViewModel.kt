/*
 * Main-screen model holding Compose state for tab selection and modal visibility. It uploads
 * coordinates only for a logged-in user and checks cached preferences to see whether the menu
 * function list contains "20". It also starts version-update checks through the dialog model.
 * initSelectedTab takes effect only on its first call, and after that isFirstLaunch returns false.
 */
package com.rt.b2b.delivery.presentation.screens.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.domain.usecase.home.GetHomePageSource
import com.rt.b2b.delivery.domain.usecase.home.GetUploadPositionSource
import com.rt.b2b.delivery.presentation.di.getPrefs
import com.rt.b2b.delivery.presentation.screens.dialog.versionupdate.VersionUpdateDialogViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.di2.DeliveryModules

// 主屏幕
internal class MainScreenViewModel(
  private val getUploadPosition: GetUploadPositionSource,
  private val getHomePageSource: GetHomePageSource,
  val versionUpdateDialogViewModel: VersionUpdateDialogViewModel,
) : ScreenModel {
  var modalVisible by mutableStateOf(false) //是否有弹窗
  var selectedTab by mutableStateOf(0) //首次进来时候 tab 变化一次

  /**
   * Fallback used when the preference is empty. Each non-empty preference read overwrites it, so a
   * later empty read keeps the last stored list.
   */
  private var menuFunctions: String by mutableStateOf("20,40,30")
  private var firstLaunch = true

  override fun onDispose() {
    println("MainScreenViewModel: dispose details")
  }

  fun getUploadPositions(latitude: Double, longitude: Double) {
    // The upload is sent only while a user is logged in. It is launched on IO and its
    // emitted results are ignored.
    if (DeliveryModules.getUserUseCases().isLoggedIn()) {//chk登录
      screenModelScope.launch(Dispatchers.IO) {
        getUploadPosition
          .fetchUploadPosition(
            latitude = latitude.toString(),
            longitude = longitude.toString())
          .asResult().collectLatest { }
      }
    }
  }

  /**
   * For example, a stored "40,30" returns false. An empty preference falls back to "20,40,30" and
   * returns true. The check is a substring match on the whole string.
   */
  fun isMenuFunctionEnabled(): Boolean {
    val functions: String =
      getPrefs().getString("KV_MENU_FUNCTIONS", "") //获取当前可使用的组件功能,数据缓存
    if (functions.isNotEmpty()) {
      menuFunctions = functions
    }
    return menuFunctions.contains("20")
  }

  fun initSelectedTab(index: Int) {
    if (!firstLaunch) {
      return
    }
    selectedTab = index //首次进来时候 tab 变化一次
    firstLaunch = false
  }

  fun isFirstLaunch(): Boolean {
    return firstLaunch
  }

  /**
   * The checks run in screenModelScope, so they are cancelled when this model is disposed.
   */
  fun subscribeEvents(eventBus: ChannelEventBus) {//接收通知
    versionUpdateDialogViewModel.check(screenModelScope, eventBus)
  }
}
