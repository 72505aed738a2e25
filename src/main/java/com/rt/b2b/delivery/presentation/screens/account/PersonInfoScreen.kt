/*
 * Shows the signed-in user's account page: it asks PersonInfoViewModel to load user info, copies
 * each Success state into local Compose state, then resets the model and renders that state
 * through ComposeBody and CustomInfoRow. Row taps come back to Content as integer codes, and
 * Content turns each code into navigation, a bottom sheet or an opened URL. Logout goes through a
 * confirm dialog to viewModel.logout(), and the LogoutSuccess state replaces the whole navigation
 * stack with LoginScreen. A new avatar URL can also arrive on the channel event bus and replace
 * the picture shown.
 */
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
import androidx.compose.material.ExperimentalMaterialApi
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
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.data.remote.dto.account.UserInfoDTO
import com.rt.b2b.delivery.AppBootstrap
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.presentation.components.BDAsyncImage
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.dialog.showCommonDialog
import app.ui.core.UrlEvent
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import app.strings.DrawableAccessor
import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.nextpage1
import app.strings.person_info_logout
import app.strings.person_info_logout_dlg
import app.strings.person_info_phone
import app.strings.person_info_pic
import app.strings.person_info_privacy
import app.strings.person_info_pwd
import app.strings.person_info_service
import app.strings.person_info_special
import app.strings.person_info_third_sdk
import app.strings.person_info_title
import app.strings.person_info_version
import theme.bg
import theme.buttonBackground
import theme.divider
import theme.itemBackground
import theme.onBg
import theme.onSurfaceVariant

class PersonInfoScreen : BDAppScreen() {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {

        // The status bar is made transparent each time Content composes, so the title bar colours
        // show behind it.
        ChangeStatusBarColors(Color.Transparent)
        val viewModel = koinScreenModel<PersonInfoViewModel>()
        val pageState by viewModel.state.collectAsState()
        val logger: Logger = koinInject()
        val navigator = LocalNavigator.currentOrThrow


        // Keyed on the screen instance, so the load runs once when the screen enters composition
        // and again only if that key changes, not on every recomposition.
        LaunchedEffect(this) {
            viewModel.userinfo()
        }

        // These hold a copy of the last Success payload. They start empty, so before the first
        // load the avatar row gets an empty URL and NewPhoneScreen or NewPwdScreen would receive
        // an empty name.
        var name by remember { mutableStateOf("") }
        var imgUrl by remember { mutableStateOf("") }
        var phone by remember { mutableStateOf("") }
        var version by remember { mutableStateOf("") }

        var isAvatarEditRequested by remember { mutableStateOf(false) }
        // Set by the back action (code 0). The next recomposition pops the navigator and clears
        // the flag, so one back tap pops one screen.
        var isBackPending by remember { mutableStateOf(false) }
        // Starts as a default UserInfoDTO, so codes 4 to 6 open nothing until a Success has filled
        // in the contract, privacy and third-party URLs.
        var userInfo by remember { mutableStateOf(UserInfoDTO()) }

        if(isAvatarEditRequested){
            isAvatarEditRequested = false
        }

        if(isBackPending){
            navigator.pop()
            isBackPending = false
        }

        val eventBus = koinInject<ChannelEventBus>()
        // The collector lives as long as this composition. Each UrlEvent overwrites imgUrl, so the
        // avatar row switches to the new picture without a reload. A later Success state sets
        // imgUrl back to picLink.
        LaunchedEffect(Unit) {
            eventBus.receiveAsFlow(UrlEvent.UrlEventKey).collect { event ->
                imgUrl = event.url
                val tag = logger.tag
                // Checks the configured minimum severity before calling processLog directly, so
                // the message is built and sent only when Error-level output is enabled.
                if (logger.config.minSeverity <= Severity.Error) {
                    logger.processLog(Severity.Error, tag, null, "收到链接：$imgUrl")
                }
            }
        }

        // The body is wrapped in a BottomSheetNavigator so that code 1 can present
        // AvatarEditScreen as a sheet over this page rather than push it onto the main stack.
        BottomSheetNavigator {
            val bottomSheetNavigator = LocalBottomSheetNavigator.current
            ComposeBody(imgUrl = imgUrl, phone = phone, versionString = version, onClickJump = {

                when(it){
                    0 ->{
                        isBackPending = true
                    }
                    1 ->{
                        isAvatarEditRequested = true
                        bottomSheetNavigator.show(AvatarEditScreen())
                    }
                    2 ->{
                        navigator.push(NewPhoneScreen(name))
                    }
                    3 ->{
                        navigator.push(NewPwdScreen(name))
                    }
                    4 ->{
                        // Codes 4 to 6 open a URL only when the loaded DTO has that field, so a
                        // null link makes the tap a no-op.
                        userInfo.userContract?.let { AppUtils.openUrl(it) }
                    }
                    5 ->{
                        userInfo.privacy?.let { AppUtils.openUrl(it) }
                    }
                    6 ->{
                        userInfo.thirdPartyExplain?.let { AppUtils.openUrl(it) }
                    }
                    7 ->{
                        navigator.push(IOSSpecialStatementScreen())
                    }
                }
            }, onClickLogout = {
                viewModel.logout()
            })

        }

        // This runs after the body is emitted, so the loading view and the side effects below sit
        // on top of the already-built page.
        when (pageState) {
            PersonInfoViewModel.UiState.Loading -> {
                LoadingView()
            }
            // Replacing all entries with LoginScreen stops back navigation from returning to the
            // account page. Resetting afterwards keeps this branch from firing again if the screen
            // recomposes.
            PersonInfoViewModel.UiState.LogoutSuccess -> {
                LaunchedEffect(Unit) {
                    navigator.replaceAll(LoginScreen())
                    viewModel.reset()
                }
            }
            is PersonInfoViewModel.UiState.Success -> {
                // The cast is needed because pageState is a delegated property, so Kotlin cannot
                // smart-cast it inside the is branch.
                val success = (pageState as PersonInfoViewModel.UiState.Success)
                val userSession = success.userinfoModel
                // These writes run during composition and copy the payload into local state. Null
                // uname, picLink or telphone become empty strings, so the rows never receive null.
                userInfo = userSession.userInfoDTO
                name = userSession.userInfoDTO.uname ?: ""
                imgUrl = userSession.userInfoDTO.picLink ?: ""
                phone = userSession.userInfoDTO.telphone ?: ""
                version = userSession.appVersionString
                // Resetting right after copying makes the copy happen once per Success. The local
                // variables, not the view model state, then keep the data on screen.
                viewModel.reset()
            }
            else -> {
                // Any state not handled above is only logged at Error level, using its toString(),
                // and nothing is shown on screen.
                val tag = logger.tag
                if (logger.config.minSeverity <= Severity.Error) {
                    logger.processLog(Severity.Error, tag, null, pageState.toString())
                }
            }
        }


    }

    /**
     * Stateless apart from the dialog flag. It gets all data as parameters and reports every tap
     * through onClickJump with a fixed code, or through onClickLogout, so Content decides what
     * each action does.
     */
    @Composable
    fun ComposeBody(
        imgUrl: String
        , phone: String
        , versionString: String
        , onClickJump: (Int) -> Unit,
        onClickLogout: () -> Unit
    ) {

        // The confirm action leaves this flag true, so the dialog stays up after confirming until
        // the screen changes.
        var isLogoutDialogShow by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.bg)
        ) {
            // 标题栏
            TitleBarContent(
                title = stringResource(Res.string.person_info_title),
                height = 50.dp,
                onBack = {
                    onClickJump(0)
                }
            )


            // Passing the URL as subtitle makes CustomInfoRow draw it as a round avatar, and the
            // 70dp height leaves room for the 40dp image.
            CustomInfoRow(
                title = stringResource(Res.string.person_info_pic),
                subtitle = imgUrl,
                modifier = Modifier.height(70.dp),
                onClick = {
                    onClickJump(1)
                }
            )

            // 分割线
            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(Res.string.person_info_phone),
                value = phone,
                onClick = {
                    onClickJump(2)
                }
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(Res.string.person_info_pwd),
                onClick = {
                    onClickJump(3)
                }
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            // With no onClick, this row is neither clickable nor shows the arrow icon, so the
            // version is shown as read-only.
            CustomInfoRow(
                title = stringResource(Res.string.person_info_version),
                value = versionString
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(Res.string.person_info_service),
                onClick = {
                    onClickJump(4)
                }
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(Res.string.person_info_privacy),
                onClick = {
                    onClickJump(5)
                }
            )

            Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

            CustomInfoRow(
                title = stringResource(Res.string.person_info_third_sdk),
                onClick = {
                    onClickJump(6)
                }
            )

            // The special statement row and the divider above it appear only when
            // AppBootstrap.isSpecialChannel() returns true. Otherwise code 7 can never be sent.
            if (AppBootstrap.isSpecialChannel()){
                Divider(modifier = Modifier.padding(start = 12.dp),color = MaterialTheme.colors.divider, thickness = 0.5.dp)

                CustomInfoRow(
                    title = stringResource(Res.string.person_info_special),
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
                    text = stringResource(Res.string.person_info_logout),
                    fontSize = 18.sp,
                    color = Color.White // 白色文字
                )
            }

            // 确认退出对话框
            if (isLogoutDialogShow) {
                // Cancel and an outside dismiss both clear the flag. Confirm only calls
                // onClickLogout.
                showCommonDialog(
                    title = stringResource(Res.string.person_info_logout_dlg),
                    onDismissRequest = {
                        isLogoutDialogShow = false
                    },
                    firstText = stringResource(Res.string.cancel),
                    firstAction = {
                        isLogoutDialogShow = false
                    },
                    secondText = stringResource(Res.string.confirm),
                    secondAction = {
                        onClickLogout()
                    }
                )
            }
        }
    }

    /**
     * The trailing parts appear only when given: subtitle as a round image, value as grey text,
     * and an arrow only when onClick is set. The arrow is the only sign that a row can be tapped.
     */
    @Composable
    fun CustomInfoRow(
        title: String,
        subtitle:String? = null,
        value:String? = null,
        modifier: Modifier = Modifier.height(54.5.dp),
        onClick: (() -> Unit)? = null,
    ) {
        // clickable comes first in the chain, so the tap area covers the full width, background
        // and padding. A caller's modifier replaces the default, so one without a height loses the
        // 54.5dp default.
        Row(
            modifier = (if (onClick != null) modifier.clickable { onClick() } else modifier)
                .fillMaxWidth()  // 关键点1：设置行容器占满宽度
                .background(color = MaterialTheme.colors.itemBackground)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1f lets the title take all free width, which pushes the image, value and
            // arrow to the end of the row.
            Text(
                text = title,
                fontSize = 16.sp,
                color = MaterialTheme.colors.onBg,
                modifier =  Modifier.weight(1f)
            )

            // Only null hides the image. An empty URL string still places a 40dp image slot.
            subtitle?.let {
                BDAsyncImage(
                    url = it,
                    contentScale = ContentScale.Crop,   // 按比例裁剪填满
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                ) {}
            }

            // The value text wraps to its own width and is laid out after the weighted title, so
            // long values take space from the title, not from the arrow.
            value?.let {
                Text(
                    text = it,
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.onSurfaceVariant,
                    modifier = Modifier.wrapContentWidth(Alignment.End),
                )
            }

            // The onClick value is not used here. Its presence only decides whether the next-page
            // arrow is drawn, 14dp after the previous item.
            onClick?.let{
                Icon(
                    painter = painterResource(DrawableAccessor.nextpage1),
                    contentDescription = "Next",
                    modifier = Modifier.padding(start = 14.dp)
                )
            }
        }
    }
}
