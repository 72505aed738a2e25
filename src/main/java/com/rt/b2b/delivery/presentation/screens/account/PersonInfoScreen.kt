package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import co.touchlab.kermit.Severity
import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.data.remote.dto.account.UserInfoDTO
import com.rt.b2b.delivery.isIosPlatform
import com.rt.b2b.delivery.presentation.components.AsyncImage
import com.rt.b2b.delivery.presentation.components.ChangeStatusBar
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarView
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.dialog.CustomAlertDialog
import com.rt.b2b.delivery.toUrl
import app.ui.core.UrlEvent
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import app.strings.AppStrings
import app.strings.DrawableAccessor
import resources.authorized_list_of_peripheral_capabilities_provided_by_third_party
import resources.autocar_user_agreement
import resources.avatar
import resources.confirmSignOut
import resources.ic_arrow_next
import resources.ios_specific_statement
import resources.mine_password
import resources.mine_phone_number
import resources.personal_center
import resources.signOut
import resources.software_version_information
import resources.user_privacy_policy
import theme.bg
import theme.buttonBackground
import theme.divider
import theme.itemBackground
import theme.onBg
import theme.onSurfaceVariant

class PersonInfoScreen : BDAppScreen() {

    @Composable
    override fun Content() {

        ChangeStatusBar(Color.Transparent)
        val viewModel = koinScreenModel<PersonInfoViewModel>()
        val pageState by viewModel.uiState.collectAsState()
        val logger: o3.j_2 = koinInject()
        val navigator = LocalNavigator.currentOrThrow


        // Keyed on the screen instance, so the load runs again only if Content leaves and
        // re-enters composition.
        LaunchedEffect(this) {
            viewModel.loadUserInfo()
        }

        var name by remember { mutableStateOf("") }
        var imgUrl by remember { mutableStateOf("") }
        var phone by remember { mutableStateOf("") }
        var version by remember { mutableStateOf("") }

        var isAvatarEditRequested by remember { mutableStateOf(false) }
        var isBackPending by remember { mutableStateOf(false) }
        var userInfo by remember { mutableStateOf(UserInfoDTO()) }

        // Nothing reads this flag. It is cleared on the first recomposition after index 1 sets it.
        if(isAvatarEditRequested){
            isAvatarEditRequested = false
        }

        // This runs during composition. Index 0 from the title bar only sets the flag, and the
        // next recomposition performs the call and clears it.
        if(isBackPending){
            navigator.n()
            isBackPending = false
        }

        val eventBus = koinInject<ChannelEventBus>()
        // The collector lives as long as Content stays in composition. Whichever arrives last,
        // this event or a Success state, decides imgUrl.
        LaunchedEffect(Unit) {
            eventBus.receiveAsFlow(UrlEvent.UrlChanged).collect { event ->
                imgUrl = event.url
                val tag = logger.d()
                // The message string is built only when this severity check passes.
                if (logger.a().a() <= Severity.Error) {
                    logger.c(Severity.Error, tag, null, "收到链接：$imgUrl")
                }
            }
        }

        // LocalBottomSheetNavigator.current has to be read inside this content lambda to get this
        // bottom sheet navigator.
        BottomSheetNavigator {
            val bottomSheetNavigator = LocalBottomSheetNavigator.current
            // Each index here must match the onClickJump(n) calls in ComposeBody. 0 is the title
            // bar, 1 to 3 are the avatar, phone and password rows, 4 to 6 are the links, and 7 is
            // the iOS-only row.
            ComposeBody(imgUrl = imgUrl, phone = phone, versionString = version, onClickJump = {

                when(it){
                    0 ->{
                        isBackPending = true
                    }
                    1 ->{
                        isAvatarEditRequested = true
                        bottomSheetNavigator.f(AvatarEditScreen())
                    }
                    2 ->{
                        navigator.s(NewPhoneScreen(name))
                    }
                    3 ->{
                        navigator.s(NewPwdScreen(name))
                    }
                    4 ->{
                        // Until Success arrives, userInfo is the default UserInfoDTO(). A null
                        // field skips the call, so the tap does nothing.
                        userInfo.userContract?.toUrl()
                    }
                    5 ->{
                        userInfo.privacy?.toUrl()
                    }
                    6 ->{
                        userInfo.thirdPartyExplain?.toUrl()
                    }
                    7 ->{
                        navigator.s(IOSSpecialStatementScreen())
                    }
                }
            }, onClickLogout = {
                viewModel.logout()
            })

        }

        when (pageState) {
            PersonInfoViewModel.PageState.Loading -> {
                LoadingView()
            }
            PersonInfoViewModel.PageState.LogoutSuccess -> {
                navigator.u(LoginScreen())
            }
            is PersonInfoViewModel.PageState.Success -> {
                // pageState is a delegated property, so the `is` check does not smart-cast it and
                // the explicit cast is needed.
                val success = (pageState as PersonInfoViewModel.PageState.Success)
                val userSession = success.data
                userInfo = userSession.userInfo
                // Null fields from the DTO become empty strings, so the rows always get a non-null
                // value.
                name = userSession.userInfo.uname ?: ""
                imgUrl = userSession.userInfo.picLink ?: ""
                phone = userSession.userInfo.telphone ?: ""
                version = userSession.version
                // These writes happen during composition and trigger another recomposition.
                // Resetting the state keeps this branch from copying the same data again on every
                // pass.
                viewModel.resetState()
            }
            else -> {
                val tag = logger.d()
                if (logger.a().a() <= Severity.Error) {
                    logger.c(Severity.Error, tag, null, pageState.toString())
                }
            }
        }


    }

    @Composable
    fun ComposeBody(
        imgUrl: String
        , phone: String
        , versionString: String
        , onClickJump: (Int) -> Unit,
        onClickLogout: () -> Unit
    ) {

        // onConfirm leaves this flag true, so the dialog stays up after confirming until the
        // screen changes.
        var isLogoutDialogShow by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.bg)
        ) {
            // 标题栏
            TitleBarView(
                title = stringResource(AppStrings.personal_center),
                height = 50.dp,
                onClickLeft = {
                    onClickJump(0)
                }
            )


            // subtitle is never null here, so the avatar image is always placed, even while imgUrl
            // is still empty.
            CustomInfoRow(
                title = stringResource(AppStrings.avatar),
                subtitle = imgUrl,
                modifier = Modifier.height(70.dp),
                onClick = {
                    onClickJump(1)
                }
            )

            // 分割线
            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(AppStrings.mine_phone_number),
                value = phone,
                onClick = {
                    onClickJump(2)
                }
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(AppStrings.mine_password),
                onClick = {
                    onClickJump(3)
                }
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            // With no onClick this row is not clickable and shows no arrow, so it has no jump
            // index.
            CustomInfoRow(
                title = stringResource(AppStrings.software_version_information),
                value = versionString
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(AppStrings.autocar_user_agreement),
                onClick = {
                    onClickJump(4)
                }
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(AppStrings.user_privacy_policy),
                onClick = {
                    onClickJump(5)
                }
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(AppStrings.authorized_list_of_peripheral_capabilities_provided_by_third_party),
                onClick = {
                    onClickJump(6)
                }
            )

            // Index 7 can only be sent on iOS, because the row exists only there.
            if (isIosPlatform()){
                Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

                CustomInfoRow(
                    title = stringResource(AppStrings.ios_specific_statement),
                    onClick = {
                        onClickJump(7)
                    }
                )
            }


            Spacer(modifier = Modifier.height(34.5.dp))

            // 退出按钮
            Button(
                onClick = {
                    isLogoutDialogShow = true
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.buttonBackground),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
            ) {
                Text(
                    text = stringResource(AppStrings.signOut),
                    fontSize = 18.sp,
                    color = Color.White // 白色文字
                )
            }

            // 确认退出对话框
            if (isLogoutDialogShow) {
                CustomAlertDialog(
                    title = stringResource(AppStrings.confirmSignOut),
                    onDismiss = {
                        isLogoutDialogShow = false
                    },
                    onConfirm = {
                        onClickLogout()
                    }
                )
            }
        }
    }

    /**
     * Passing a modifier replaces the default, so the caller must set the height itself (the
     * avatar row uses 70.dp instead of 54.5.dp).
     */
    @Composable
    fun CustomInfoRow(
        title: String,
        subtitle:String? = null,
        value:String? = null,
        modifier: Modifier = Modifier.height(54.5.dp),
        onClick: (() -> Unit)? = null,
    ) {
        // clickable is added before fillMaxWidth and padding, so the whole row, padding included,
        // responds to taps.
        Row(
            modifier = (if (onClick != null) modifier.clickable { onClick() } else modifier)
                .fillMaxWidth()  // 关键点1：设置行容器占满宽度
                .background(color = MaterialTheme.colors.itemBackground)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) makes the title take the leftover width, which pushes the image, value
            // and arrow to the end of the row.
            Text(
                text = title,
                fontSize = 16.sp,
                color = MaterialTheme.colors.onBg,
                modifier =  Modifier.weight(1f)
            )

            subtitle?.let {
                AsyncImage(
                    model = it,
                    contentScale = ContentScale.Crop,   // 按比例裁剪填满
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                ) {}
            }

            value?.let {
                Text(
                    text = it,
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.onSurfaceVariant,
                    modifier = Modifier.wrapContentWidth(Alignment.End),
                )
            }

            // The arrow appears exactly when the row is clickable, so it always matches whether
            // tapping does something.
            onClick?.let{
                Icon(
                    painter = painterResource(DrawableAccessor.ic_arrow_next),
                    contentDescription = "Next",
                    modifier = Modifier.padding(start = 14.dp)
                )
            }
        }
    }
}
