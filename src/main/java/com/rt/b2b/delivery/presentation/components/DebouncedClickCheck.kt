package com.rt.b2b.delivery.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.rt.b2b.delivery.presentation.di.getAppLogger

import kotlinx.datetime.Clock

/**
 * 记住一个带防抖功能的点击处理器
 *
 * @param debounceTime 防抖时间（毫秒），默认500毫秒
 * @param onClick 点击事件回调
 * @return 防抖后的点击事件处理器
 */
@Composable
fun rememberDebouncedClick(
    debounceTime: Long = 500,
    onClick: () -> Unit
): () -> Unit {
    // 使用remember保持lastClickTime状态，初始化为0
    val lastClickTime = remember { mutableStateOf(0L) }

    // 使用remember缓存点击处理器，当debounceTime或onClick改变时重新创建
    return remember(debounceTime, onClick) {
        {
            // 日志监测
            getAppLogger().d { "防重监测：有点击事件触发" }
            // 获取当前时间戳（毫秒）
            val currentTime = Clock.System.now().toEpochMilliseconds()
            // 检查是否超过防抖时间
            if (currentTime - lastClickTime.value > debounceTime) {
                // 更新上一次点击时间
                lastClickTime.value = currentTime
                // 日志监测
                getAppLogger().d { "防重监测：执行真实点击逻辑" }
                // 执行真实的点击回调
                onClick()
            }
        }
    }
}
