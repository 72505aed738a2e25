/*
 * Renders the sign-and-pay section. It shows a title row with the selected pay type, or a
 * check-price prompt, plus an optional switch button. When the selected pay type's key is 2, it
 * also shows a divider and a QR code built from the sign-up data's scan code. DrawSignPay reads
 * the view model's domain model, composes DrawTypeTitle and then, conditionally, DrawBarcode. The
 * switch button sends taps through the view model together with a request callback supplied by
 * requestPermission. No state is held here: each recomposition reads the view model again.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.payment.SignSuccessViewModel
import org.jetbrains.compose.resources.stringResource
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA
import androidx.compose.ui.layout.ContentScale
import qrgenerator.QRCodeImage
import app.strings.Res
import app.strings.permission_no_camera
import app.strings.sign_change_pay_type
import app.strings.sign_check_price
import theme.backgroundColor
import theme.gray03
import theme.gray64
import theme.gray97

@Composable
fun DrawSignPay(vm: SignSuccessViewModel) {
    Column(
        modifier = Modifier.padding(top = 10.dp).fillMaxWidth().background(color = MaterialTheme.colors.backgroundColor),
        verticalArrangement = Arrangement.Top,
        content = {
            DrawTypeTitle(vm)

            if (vm.getDomainModel().selectedPayType?.key == 2) {
                // A half-dp line in gray64 separates the 64dp title row from the QR area below it.
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(0.5.dp).background(color = MaterialTheme.colors.gray64)
                )
                DrawBarcode(model = vm)
            }
        }
    )
}

/**
 * nav defaults to LocalNavigator.currentOrThrow, so composing this outside a Voyager Navigator
 * throws unless a navigator is passed in.
 */
@Composable
private fun DrawTypeTitle(model: SignSuccessViewModel, nav: Navigator = LocalNavigator.currentOrThrow) {
    // A null or empty title selects the price-check prompt (gray97, 16sp); otherwise the pay type
    // name is shown larger (gray03, 18sp).
    val title = model.getDomainModel().selectedPayType?.value
    Row(
        modifier = Modifier.fillMaxWidth().height(64.dp).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            if (title.isNullOrEmpty()) {
                // Both texts use weight 1 to take the remaining width, which pushes the 130dp
                // switch button to the row's right end.
                Text(
                    modifier = Modifier.weight(1.0f),
                    color = MaterialTheme.colors.gray97,
                    fontSize = 16.sp,
                    text = stringResource(Res.string.sign_check_price)
                )
            } else {
                Text(modifier = Modifier.weight(1.0f), color = MaterialTheme.colors.gray03, fontSize = 18.sp, text = title)
            }

            // Switching the pay type is only offered when there is more than one pay item
            if (model.getDomainModel().payTypes.size > 1) {
                // The permission controller is remembered only while more than one pay item exists,
                // so it is dropped and rebuilt if the count falls to one and rises again.
                val permission = Permission.CAMERA
                // The two lambdas either open the scan or show the camera message in a snackbar;
                // requestPermission chooses which one runs.
                requestPermission(
                    permission,
                    { model.openWechatScan(nav) },
                    { SnackbarMessenger.showResource(Res.string.permission_no_camera) }
                ) { requestPermission ->
                    Box(
                        modifier = Modifier.width(130.dp).height(44.dp)
                            .border(1.dp, MaterialTheme.colors.gray64, shape = RoundedCornerShape(4.dp))
                            .clickableNoIndication {
                                // The tap does not open the scan itself. It hands the navigator
                                // and the request callback from requestPermission to
                                // scanWithCameraPermission.
                                model.scanWithCameraPermission(nav, requestPermission)
                            },
                        content = {
                            Text(
                                modifier = Modifier.align(Alignment.Center),
                                color = MaterialTheme.colors.gray03,
                                fontSize = 18.sp,
                                text = stringResource(Res.string.sign_change_pay_type)
                            )
                        }
                    )
                }
            }
        }
    )
}

@Composable
private fun DrawBarcode(model: SignSuccessViewModel) {
    // getSignUpData may return null; the safe call turns that into a null scanCode.
    val barcodeValue = model.getSignUpData()?.scanCode

    Box(
        modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colors.backgroundColor),
        content = {
            if (!barcodeValue.isNullOrEmpty()) {
                // The QR is a 180dp square with 20dp padding above and below, making the box 220dp
                // tall, centred horizontally; FillHeight scales the image to the square's height.
                QRCodeImage(
                    url = barcodeValue,
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 20.dp).size(180.dp).align(Alignment.Center),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    )
}
