/*
 * Declares Compose-observable state for a signature upload screen: flags for uploading, signed,
 * submit, failure, dialog and enabled, plus signature and signer name strings and a 10000 ms
 * delayMillis. onDispose defers to the ScreenModel default.
 */
package com.rt.b2b.delivery.presentation.screens.manager.viewmodel

import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel

import com.rt.b2b.delivery.domain.usecase.manager.ManagerSourceHolder

class UploadSignUpViewModel(
    private val getUploadSignUpSource: ManagerSourceHolder,
) : ScreenModel {

    private val uploading = mutableStateOf(false)
    private val signed = mutableStateOf(false)
    /**
     * canSubmit and enabled start true, while the other flags start false.
     */
    private val canSubmit = mutableStateOf(true)
    private val failed = mutableStateOf(false)
    private val dialogShown = mutableStateOf(false)
    private var firstLoad = true
    private val enabled = mutableStateOf(true)
    private val signature = mutableStateOf("")
    private val signerName = mutableStateOf("")
    private val delayMillis = 10000L

    override fun onDispose() {
        super.onDispose()
    }
}
