/*
 * Renders take-task search results from a DeliverySearchViewModel. It shows an empty-state view
 * when the view model's takeList is empty, and otherwise a scrolling column with a count header,
 * one card per TakeDetail and a footer. Each card is built by searchTaskCompose, which stacks the
 * manager row composables and wires two buttons. One button pushes a DeliveryDetailsScreen onto
 * the Voyager navigator, and the other submits the card's selected orders through the view model
 * and then reloads it.
 */
package app.delivery.search

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.data.remote.dto.manager.TakeDetail
import com.rt.b2b.delivery.presentation.components.EmptyStateContent
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerAddressAndDistance
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerDistanceAndVerify
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerDistanceViews
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerOrderNoPhoneView
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerStationNameCount
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerTakeBottomView
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerTaskSpacerView
import com.rt.b2b.delivery.presentation.screens.manager.screen.DeliveryDetailsScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliverySearchViewModel
import app.strings.Res
import app.strings.deliveryManageListToastTakeSuccess
import theme.ThemeColors
import org.jetbrains.compose.resources.stringResource
import app.telvoza.compose.DetailFooterCompose
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger

/**
 * Reads two view-model values: vm.takeList decides between the empty state and the cards, while
 * vm.response supplies the count text and the footer condition. A null response or count becomes
 * an empty count string.
 */
@Composable
fun SearchTakeListCompose(
    modifier: Modifier = Modifier,
    vm: DeliverySearchViewModel
) {
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .fillMaxHeight(1f)
            .background(ThemeColors.background(MaterialTheme.colors)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (vm.takeList.isEmpty()) {
            EmptyStateContent()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                //cardcount
                SearchCount(vm.response?.takeOrdCount ?: "")

                // Every card is composed up front, because this is a plain Column with
                // verticalScroll rather than a lazy list. Cards appear in takeList order.
                for (detailDTO in vm.takeList) {
                    searchTaskCompose(
                        vm = vm,
                        takeDetail = detailDTO
                    )
                }

                // footer is hidden only when the loaded take list is empty
                if (vm.response?.takeList?.size != 0) {
                    // With a null response the check becomes null != 0, which is true, so the
                    // footer still shows. The condition reads response.takeList, not vm.takeList.
                    DetailFooterCompose()
                }
            }
        }
    }
}

/**
 * Builds one card for a single TakeDetail. Missing orderCounts, stationNo and
 * allSelectedOrderString each fall back to an empty string before they are passed on.
 */
@Composable
fun searchTaskCompose(
    vm: DeliverySearchViewModel,
    takeDetail: TakeDetail,
) {
    // The string is resolved during composition because stringResource is composable and cannot be
    // called later from the submit callback.
    val toastTakeString = stringResource(Res.string.deliveryManageListToastTakeSuccess)
    // Throws if no Voyager Navigator is provided above this composable.
    val navController = LocalNavigator.currentOrThrow

    Surface(
        shape = RoundedCornerShape(4.dp),
        color = ThemeColors.surface(MaterialTheme.colors),
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dp(10f), 0.dp, Dp(10f), Dp(10f)),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dp(10f), Dp(11f), Dp(10f), Dp(15f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //stationInfo
                managerStationNameCount(takeDetail.stationName, takeDetail.orderCounts ?: "")

                // The row's dialog action hands the detail it receives to vm.loadOrderNeedAudit.
                managerOrderNoPhoneView(
                    takeDetail = takeDetail,
                    onDialogAction = { detail ->
                        vm.loadOrderNeedAudit(detail)
                    })

                managerDistanceAndVerify(takeDetail)

                managerDistanceViews(takeDetail)

                managerAddressAndDistance(takeDetail)

                managerTaskSpacerView()

                //buttons
                managerTakeBottomView(
                    onLookAction = {
                        navController.push(
                            DeliveryDetailsScreen(
                                pageFrom = "1",
                                stationNo = takeDetail.stationNo ?: "",
                                orderNo = takeDetail.allSelectedOrderString ?: ""
                            )
                        )
                    },
                    onTakeAction = {
                        vm.submitTakeOrders(takeDetail.allSelectedOrderString ?: "") { response ->
                            if (response != null) {
                                // The success snackbar is shown only when the submit callback gets
                                // a non-null response.
                                SnackbarMessenger.showMessage(toastTakeString)
                            }
                            // Reload runs after every submit, whether or not a response arrived,
                            // so the list is refreshed after each attempt.
                            vm.reload()
                        }
                    }
                )

            }
        }
    )
}
