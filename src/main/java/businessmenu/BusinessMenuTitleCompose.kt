/*
 * Passes the menu type and title unchanged to DateTipCompose, which draws the whole title bar.
 */
package businessmenu

import androidx.compose.runtime.Composable

import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessMenuType

import datehead.DateTipCompose

/**
 * 业务查询菜单页的标题栏：与日期提示栏同样的 33dp 横条，按菜单类型决定能否关闭。
 */
@Composable
fun BusinessMenuTitleCompose(type: BusinessMenuType, title: String) {
    DateTipCompose(type, title)
}
