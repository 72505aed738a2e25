package app.screen

import cafe.adriel.voyager.core.screen.Screen
import classkey.resolveClassKey

/**
 * 根据[Screen]的类型生成默认的 key
 */
public fun Screen.defaultKey(): String =
    resolveClassKey(this::class)
        ?: throw IllegalStateException("Default ScreenKey not found, please provide your own key")
