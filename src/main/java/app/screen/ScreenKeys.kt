package app.screen

import cafe.adriel.voyager.core.screen.Screen

/**
 * 为[Screen]创建唯一的 key
 */
public fun Screen.createKey(): String = "Screen#${randomUuid()}"
