package app.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.lifecycle.NavigatorDisposable

class NavigationResultHolder(private val navigator: Navigator): NavigatorDisposable {

    private val results = mutableStateMapOf<String, Any?>()

    override fun onDispose(navigator: Navigator) {
        // 해제할 것이 없음
    }

    /**
     * Returns the captured result even though the entry is removed.
     */
    private fun removeEntry(screenKey: String, result: Any?): Any? {
        results.remove(screenKey)
        return result
    }

    private fun formatEntry(key: String): CharSequence {
        return "$key:${results[key]}"
    }

    @Composable
    // 결과 기록에서 화면으로부터 결과를 반환하는 메소드
    fun getResult(screenKey: String): State<Any?> {
        results.keys.joinToString(
            separator = ", ",
            transform = ::formatEntry,
        )

        val result = results[screenKey]

        // Keyed on result, so a newly set value produces a fresh derived state.
        return remember(screenKey, result) {
            // 값을 읽으면 결과 기록에서 해당 화면의 결과를 삭제
            derivedStateOf { removeEntry(screenKey, result) }
        }
    }

    /**
     * The key comes from lastItem before pop() is called, which fixes the screen that owns the value.
     */
    fun setResult(value: Any?) {
        val screen = navigator.lastItem
        results[screen.key] = value
        navigator.pop()
    }
}
