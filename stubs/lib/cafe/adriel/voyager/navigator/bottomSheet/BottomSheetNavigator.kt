// Stand-in for Voyager's BottomSheetNavigator (cafe.adriel.voyager:voyager-bottom-sheet-navigator). Maven Central
// serves it only as 1.0.0-rc03, built against an older androidx material: it calls ModalBottomSheetLayout and
// rememberModalBottomSheetState in forms material 1.7 no longer has (NoSuchMethodError). Same API, members the app
// uses: a screen shown in a modal bottom sheet over the content, with its own navigator.
package cafe.adriel.voyager.navigator.bottomSheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

val LocalBottomSheetNavigator = staticCompositionLocalOf<BottomSheetNavigator> { error("BottomSheetNavigator not initialized") }

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetNavigator internal constructor(
    private val navigator: Navigator,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) {
    fun show(screen: Screen) {
        scope.launch { navigator.replaceAll(screen); sheetState.show() }
    }

    /** Once the sheet is down (by this or by a tap on the scrim) its screen is left. */
    fun hide() {
        scope.launch { sheetState.hide() }
    }
}

/** What the sheet's navigator holds while nothing is shown. */
object HiddenBottomSheetScreen : Screen {
    @Composable
    override fun Content() = Spacer(Modifier.height(1.dp))
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetNavigator(
    modifier: Modifier = Modifier,
    content: @Composable (BottomSheetNavigator) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    Navigator(HiddenBottomSheetScreen, onBackPressed = null) { navigator ->
        val bottomSheetNavigator = remember(navigator, sheetState, scope) { BottomSheetNavigator(navigator, sheetState, scope) }
        LaunchedEffect(navigator, sheetState) {
            snapshotFlow { sheetState.isVisible }.drop(1).filter { !it }.collect { navigator.replaceAll(HiddenBottomSheetScreen) }
        }
        CompositionLocalProvider(LocalBottomSheetNavigator provides bottomSheetNavigator) {
            ModalBottomSheetLayout(
                sheetContent = { CurrentScreen() },
                modifier = modifier,
                sheetState = sheetState,
                content = { content(bottomSheetNavigator) },
            )
        }
    }
}
