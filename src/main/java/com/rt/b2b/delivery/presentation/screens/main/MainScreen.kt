/*
 * Builds the main tabbed screen: it sets a status bar color, then shows a bottom bar with three
 * tabs and renders whichever tab MainScreenViewModel.selectedTab points to. The view model and a
 * ChannelEventBus come from Koin. IndexEvents on the bus switch tabs only while menu functions are
 * enabled; otherwise a snackbar shows a string. Alongside the scaffold it shows a version update
 * dialog and starts a location manager on permission grant or on a LocationEvent. Each location
 * fix goes to the view model and is cached in prefs.
 */
package com.rt.b2b.delivery.presentation.screens.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomNavigation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.koin.koinScreenModel

import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.AppBootstrap
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.common.createLocationManager
import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.di.getPrefs
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.dialog.versionupdate.VersionUpdateDialog
import com.rt.b2b.delivery.presentation.screens.main.tabs.CenterTab
import com.rt.b2b.delivery.presentation.screens.main.tabs.HomeTab
import com.rt.b2b.delivery.presentation.screens.main.tabs.ManagerTab

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.location.LOCATION

import app.ui.core.IndexEvent
import events.LocationEvent

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import app.strings.Res
import app.strings.mainHomeUpdateTime

import theme.barBackground
import theme.statusBarBackground

/**
 * tabIndex is handed to initSelectedTab on entry; the content slot renders nothing when
 * selectedTab is outside 0 to 2.
 */
class MainScreen(private val tabIndex: Int = 0) : BDAppScreen() {
    @Composable
    override fun Content() {
        if (AppBootstrap.isSpecialChannel()) {
            ChangeStatusBarColors(MaterialTheme.colors.barBackground)
        } else {
            ChangeStatusBarColors(MaterialTheme.colors.statusBarBackground)
        }

        contentView()
    }


    @Composable
    fun contentView() {
        val vm: MainScreenViewModel = koinScreenModel()
        val bus: ChannelEventBus = koinInject()
        // Resolved here in composable scope because stringResource cannot be called inside the
        // coroutine collector below.
        val permissionTip = stringResource(Res.string.mainHomeUpdateTime)

        // Runs once when the screen enters composition. Events are subscribed only on first launch
        // outside the special channel, but the initial tab is applied every time.
        LaunchedEffect(Unit) {
            if (vm.isFirstLaunch()) {
                if (!AppBootstrap.isSpecialChannel()) {
                    vm.subscribeEvents(bus)
                }
            }
            vm.initSelectedTab(tabIndex)
        }
        // The constant key keeps one collector alive while the screen stays composed, and it is
        // cancelled when the screen leaves composition. For example, an IndexEvent with index 2
        // shows CenterTab when menu functions are enabled, and only a snackbar when they are not.
        LaunchedEffect("EventTabIndex") {
            bus.receiveAsFlow(IndexEvent).collect {
                if (vm.isMenuFunctionEnabled()) {
                    vm.selectedTab = it.index
                } else {
                    SnackbarMessenger.showMessage(permissionTip)
                }
            }
        }

        Scaffold(modifier = Modifier, scaffoldState = rememberScaffoldState(), bottomBar = {
            BottomNavigation(modifier = Modifier.fillMaxWidth().height(49.5.dp),
                backgroundColor = MaterialTheme.colors.barBackground,
                contentColor = MaterialTheme.colors.barBackground) {
                // These indices must match the when branches in the content slot; index 1 is
                // ManagerTab in both places.
                TabNavigationItem(HomeTab, 0, vm)
                TabNavigationItem(ManagerTab, 1, vm)
                TabNavigationItem(CenterTab, 2, vm)
            }
        }, content = {
            when (vm.selectedTab) {
                0 -> HomeTab.Content()
                1 -> ManagerTab.Content()
                2 -> CenterTab.Content()
                else -> {
                }
            }
        })


        // Both helpers emit composables in the same scope as the scaffold, so the dialog and
        // location handling live and die with this screen.
        onUpdateVersion(vm, bus)
        checkLocationManagerPermission(vm, bus)
    }

    @Composable
    private fun onUpdateVersion(vm: MainScreenViewModel, bus: ChannelEventBus) {
        //升级提醒
        VersionUpdateDialog(vm.versionUpdateDialogViewModel)
    }

    @Composable
    private fun checkLocationManagerPermission(
        vm: MainScreenViewModel, bus: ChannelEventBus
    ) {
        val scope = rememberCoroutineScope()
        // remember keeps a single manager across recompositions, so start, the lifecycle destroy
        // and the LocationEvent collector all act on the same instance.
        val locationManager = remember {
            createLocationManager(scope) { lat, lng ->
                vm.getUploadPositions(lat, lng)
                // 缓存最新位置坐标
                getPrefs().putString(
                    "KV_LOCATION_MANAGER_LAT",
                    lat.toString()
                )
                // Both coordinates are stored as strings through toString, so readers must parse
                // them back into numbers.
                getPrefs().putString(
                    "KV_LOCATION_MANAGER_LNG",
                    lng.toString()
                )
            }
        }


        // Denial is ignored here; location can still start later through a LocationEvent.
        requestPermission(Permission.LOCATION, onGrant = {
            locationManager.start()
        }, onDenied = {

        })

        // The modal flag is cleared while the screen is started and set again on disposal, when
        // the manager is also destroyed.
        LifecycleEffect(onStarted = {
            vm.modalVisible = false
        }, onDisposed = {
            // 手动释放控制器
            vm.modalVisible = true
            locationManager.destroy()
        })

        // Every LocationEvent on the bus calls start on the same remembered manager for as long as
        // this composable stays composed.
        LaunchedEffect(Unit) {
            bus.receiveAsFlow(LocationEvent).collect {
                locationManager.start()
            }
        }
    }
}
