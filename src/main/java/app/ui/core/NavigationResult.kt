/*
 * Gives composables their navigator's result holder, kept in Voyager's lifecycle store and
 * remembered so recomposition skips the store lookup.
 */
package app.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.lifecycle.NavigatorLifecycleStore

// navigator마다 하나의 결과 보관 객체를 가져오거나 생성
val Navigator.navigationResult: NavigationResultHolder
    @Composable
    get() = remember {
        NavigatorLifecycleStore.get(this) {
            NavigationResultHolder(this)
        } as NavigationResultHolder
    }
