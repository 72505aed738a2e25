/*
 * Turns a plain string or a string resource into a short-duration toast event and sends it to the
 * app event bus, dropping repeats. Both public entry points go through show, which checks the
 * shared last-time and last-message state first.
 */
package com.rt.b2b.delivery.domain.usecase.common

import androidx.compose.material.SnackbarDuration
import com.rt.b2b.delivery.presentation.di.getEventBus
import app.ui.core.ShowToastEvent
import kotlinx.datetime.Clock
import org.jetbrains.compose.resources.StringResource

object SnackbarMessenger {
  private var lastShownTime: Long = 0
  private var lastMessage: ShowToastEvent? = null

  // An event equal to the previous one within one second counts as a duplicate.
  private fun isDuplicate(e: ShowToastEvent): Boolean {
    val now = Clock.System.now().toEpochMilliseconds()
    val duplicate =
      now > lastShownTime &&
        now - lastShownTime < 1000 &&
        lastMessage != null &&
        lastMessage?.message == e.message &&
        lastMessage?.messageResource == e.messageResource

    // This runs even for a suppressed event, so the window slides: the same message at t, t+600
    // and t+1400 ms is sent only at t.
    lastShownTime = now
    lastMessage = e
    return duplicate
  }

  private fun show(e: ShowToastEvent) {
    if (isDuplicate(e)) return
    getEventBus().send(e)
  }

  fun showMessage(message: String) {
    show(ShowToastEvent(message, null, SnackbarDuration.Short))
  }

  fun showResource(messageResource: StringResource) {
    show(ShowToastEvent(null, messageResource, SnackbarDuration.Short))
  }
}
