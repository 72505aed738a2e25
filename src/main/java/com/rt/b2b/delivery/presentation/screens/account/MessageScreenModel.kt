/*
 * Keeps a message list and a loading flag as Compose state for a screen, and fills them from the
 * flow returned by getMessageSource. getMessage collects that flow on the IO dispatcher inside
 * screenModelScope. Each state from asResult sets isLoading, and then either replaces the list or
 * passes the exception to SnackbarMessenger. formatTimestamp works on its own and turns epoch
 * milliseconds into date-time text at a fixed +08:00 offset.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.rt.b2b.delivery.data.paging.UiResult
import com.rt.b2b.delivery.data.paging.asResult
import com.rt.b2b.delivery.data.remote.dto.BDResponse
import com.rt.b2b.delivery.data.remote.dto.account.MessageDTO
import com.rt.b2b.delivery.data.remote.dto.account.MessageInfo
import com.rt.b2b.delivery.domain.usecase.account.GetMessageSource
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char

class MessageScreenModel(
    private val getMessageSource: GetMessageSource
): ScreenModel {

    private val loading = mutableStateOf(false)

    /**
     * Reads and writes the backing Compose state, so readers of isLoading recompose when it
     * changes.
     */
    var isLoading: Boolean
        get() = loading.value
        set(value) { loading.value = value }

    /**
     * The private setter keeps this one list instance, so only this class replaces its contents.
     */
    var messages = mutableStateListOf<MessageInfo>()
        private set

    override fun onDispose() {
        super.onDispose()
    }

    fun getMessage() {
        screenModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the handling of an older state when a newer one arrives, and
            // each call to getMessage starts a further collection.
            getMessageSource.invoke().asResult().collectLatest { state ->
                when (state) {
                    is UiResult.LoadingResult -> {
                        isLoading = true
                    }
                    is UiResult.SuccessResult -> {
                        isLoading = false
                        // The list is cleared before the add, so a success whose msgList is null
                        // or empty leaves an empty list instead of the earlier messages.
                        messages.clear()
                        (state.data as BDResponse<MessageDTO>).body?.msgList?.takeIf {
                            it.isNotEmpty()
                        }?.let(messages::addAll)
                    }
                    is UiResult.ErrorResult -> {
                        isLoading = false
                        SnackbarMessenger.showMessage(state.exception)
                    }
                }
            }
        }
    }

    fun formatTimestamp(timestamp: Long?): String {
        if (timestamp == null) {
            // A null timestamp gives an empty string, not a placeholder.
            return ""
        }
        // With this fixed +8 hour offset, timestamp 0 formats as "1970-01-01 08:00:00".
        val offsetHours = 8
        val instant = Instant.fromEpochMilliseconds(timestamp)
        val localDateTime = instant.format(
            DateTimeComponents.Format {
                // 日期
                year()
                char('-')
                monthNumber()
                char('-')
                dayOfMonth()

                // 空格
                char(' ')

                // 时间
                hour()
                char(':')
                minute()
                char(':')
                second()
            },
            offset = UtcOffset(hours = offsetHours)
        )
        return localDateTime
    }

}
