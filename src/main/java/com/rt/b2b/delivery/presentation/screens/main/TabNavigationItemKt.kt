/*
 * Renders one bottom-navigation entry for a tab, showing its icon and title at fixed sizes in the
 * theme's selected and unselected colors. The entry counts as selected when the model's
 * selectedTab equals its index. Clicking writes that index back to the model's state, so the items
 * reading it recompose. The tab at index 1 is gated: if the menu function is disabled, a snackbar
 * shows the update-time message and the selection stays unchanged.
 */
package com.rt.b2b.delivery.presentation.screens.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.tab.Tab
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.mainHomeUpdateTime
import theme.tabSelectedColor
import theme.tabUnselectedColor

//导航
@Composable
internal fun RowScope.TabNavigationItem(
  tab: Tab,
  index: Int,
  model: MainScreenViewModel,
) {
  // Resolved during composition, because stringResource is composable and cannot be called inside
  // onClick.
  val warningMessage = stringResource(Res.string.mainHomeUpdateTime)
  val selectedColor = MaterialTheme.colors.tabSelectedColor
  val unselectedColor = MaterialTheme.colors.tabUnselectedColor
  val selected = model.selectedTab == index
  BottomNavigationItem(
    selected = selected,
    onClick = {
      if (index == 1 && !model.isMenuFunctionEnabled()) {
        SnackbarMessenger.showMessage(warningMessage)
      } else {
        model.selectedTab = index //导航索引
      }
    },
    icon = {
      Icon(
        painter = tab.options.icon!!,
        contentDescription = tab.options.title,
        modifier = Modifier
          .size(22.5.dp)
          .padding(start = 4.dp, end = 3.dp),
      )
    },
    modifier = Modifier,
    label = {
      Text(
        text = tab.options.title,
        fontSize = 10.sp,
      )
    },
    alwaysShowLabel = true,
    selectedContentColor = selectedColor,
    unselectedContentColor = unselectedColor,
  )
}
