/*
 * Downloads the APK named in the view model's latest message and hands it to the system installer.
 * startVersionUpdate binds the view model's visible, progress and filePath fields to callbacks.
 * performVersionUpdate skips a null or empty path, shows the dialog, launches download in the
 * stored scope, and hides the dialog on any exception. download writes the body to a package-named
 * .apk and returns its absolute path, which openApk turns into a provider URI for an ACTION_VIEW
 * intent.
 */
package com.rt.b2b.delivery.presentation.screens.dialog.versionupdate

import android.content.Intent
import co.touchlab.kermit.Logger
import com.calmebex.update.UpdateFileProvider
import com.rt.b2b.delivery.presentation.di.getAppLogger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppContext

fun openApk(filePath: String) {
    val file = File(filePath)
    // A missing file ends the call silently, with no intent and no callback.
    if (!file.exists()) {
        return
    }
    val applicationContext = AppContext.getContext().applicationContext
    val intent = Intent(Intent.ACTION_VIEW)
    // The activity is started from the application context rather than an Activity, which requires
    // a new task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val uri = UpdateFileProvider.getUriForFile(
        applicationContext,
        AppContext.getInstance().getPackageName() + ".apkFileProvider",
        file
    )
    // The installer needs access to the shared file
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    // The MIME type comes from the content resolver for the provider URI.
    intent.setDataAndType(uri, applicationContext.contentResolver.getType(uri))
    applicationContext.startActivity(intent)
}

fun startVersionUpdate(vm: VersionUpdateDialogViewModel) {
    // This is null when no message has been fetched yet, and performVersionUpdate then returns
    // without touching any state.
    val path = vm.latestMessage?.path
    // Progress is the fraction of bytes received, so 512 of 2048 bytes gives 0.25; on success the
    // dialog is hidden, progress is pinned at 1 and the saved path is opened.
    performVersionUpdate(
        path = path,
        onStart = {
            vm.visible = true
            vm.progress = 0F
        },
        process = { bytesSentTotal, contentLength ->
            vm.progress = bytesSentTotal.toFloat() / contentLength
        },
        success = { filePath ->
            vm.visible = false
            vm.progress = 1F
            vm.filePath = filePath
            openApk(vm.filePath)
        },
        failed = { vm.visible = false },
        scope = vm.scope
    )
}


private fun performVersionUpdate(
    path: String?,
    onStart: () -> Unit,
    process: (Long, Long) -> Unit,
    success: (String) -> Unit,
    failed: () -> Unit,
    scope: CoroutineScope?
) {
    if (path.isNullOrEmpty()) return
    // onStart runs before the coroutine is launched, so the dialog shows at once with progress 0.
    onStart.invoke()
    scope?.launch(Dispatchers.Main) {
        try {
            download(path, process, success)
        } catch (e: Exception) {
            Logger.e { "download exception $e" }
            // This includes the exception thrown for a non-success status.
            failed.invoke()
        }
    }
}


private suspend fun download(path: String, onProgress: (Long, Long) -> Unit, onComplete: (String) -> Unit) {
    // A fresh client is built for each download and closed in the finally block.
    val client = HttpClient {
        install(HttpTimeout) {
            connectTimeoutMillis = 10_000L
            socketTimeoutMillis = 10_000L
        }
        // A 408 or 504 response, or a request timeout, is retried up to three times with three
        // seconds between attempts.
        install(HttpRequestRetry) {
            maxRetries = 3
            retryIf { _, response -> response.status == HttpStatusCode.RequestTimeout || response.status == HttpStatusCode.GatewayTimeout }
            retryOnExceptionIf { _, cause -> cause is HttpRequestTimeoutException }
            delayMillis { 3_000L }
        }
    }
    val context = AppContext.getContext()
    // When external storage is unavailable, the download directory falls back to internal app
    // storage.
    var downloadDir = context.getExternalFilesDir("download")
    if (downloadDir == null) {
        downloadDir = File(context.filesDir, "download")
    }
    if (!downloadDir.exists()) {
        downloadDir.mkdirs()
    }
    // The file name is fixed, so each download overwrites the previous APK.
    val apkFile = File(downloadDir, "${AppContext.getInstance().getPackageName()}.apk")

    try {
        val response = client.prepareGet {
            url(path)
            onDownload { bytesSentTotal, contentLength ->
                // Progress is reported only against a content length; without one, the logged
                // total is derived from the bytes received
                val totalLength = contentLength ?: bytesSentTotal.coerceAtLeast(1L)
                if (contentLength != null) onProgress(bytesSentTotal, totalLength)
                // This guards the division, so a content length of 0 makes the divisor 1.
                val length = if (totalLength > 0) totalLength else 1L
                // This is Long division, so 512 / 2048 logs 0 until the download completes.
                getAppLogger().e { "download progress $bytesSentTotal / $length = ${bytesSentTotal / length}" }
            }
        }.execute()
        if (!response.status.isSuccess()) {
            throw IllegalStateException("download failed with status ${response.status}")
        }
        FileOutputStream(apkFile).use { stream ->
            response.bodyAsChannel().copyTo(stream)
        }
        // The file is closed by use before this callback runs, so the installer sees the complete
        // file.
        onComplete.invoke(apkFile.absolutePath)
    } finally {
        client.close()
    }
}
