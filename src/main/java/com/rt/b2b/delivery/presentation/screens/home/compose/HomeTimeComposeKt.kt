/*
 * Runs a countdown animation and reports when it ends, without drawing anything. The target starts
 * at initValue seconds, expressed in milliseconds, and is set to zero once when the composable
 * enters composition. From there it animates linearly over initValue seconds, and onTimeChanged
 * receives the final value.
 */
package com.rt.b2b.delivery.presentation.screens.home.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 *一个计时器
 * @param initValue 初始时间，默认15分钟，同时也是动画时长
 * @param onTimeChanged 时间改变回调，默认为空
 */
@Composable
internal fun HomeTimeCompose(
  initValue: Int = 15 * 60,
  onTimeChanged: ((status: Int) -> Unit)? = null,
) {
  var animateTotal by remember { mutableStateOf(initValue) } //执行动画的状态
  // The returned State is discarded, so only the finish callback is observable. With the default
  // of 900 s, the value animates from 900000 to 0 over 900000 ms.
  animateIntAsState(
    targetValue = animateTotal * 1000,
    animationSpec = tween(
      durationMillis = initValue * 1000,
      delayMillis = 0,
      easing = LinearEasing,
    ),
    finishedListener = { state -> onTimeChanged?.invoke(state) }, //最终结果不再变化时调用,如果 this 在动画中途重定向，则取消将调用该方法
  )
  DisposableEffect(Unit) {
    animateTotal = 0 //进入时开始向 0 动画
    onDispose { }
  }
}
