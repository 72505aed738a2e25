/*
 * Holds welcome-screen state: a privacy-consent flag kept in preferences, flags for the consent
 * dialog and the policy page, and the consent notice as HTML. initialize runs the login check at
 * most once per instance. The check itself writes a stored marker, so it restores a saved login
 * only until that marker exists in preferences.
 */
package com.rt.b2b.delivery.presentation.screens.splash

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.domain.usecase.manager.ManagerRepositoryHolder
import com.rt.b2b.delivery.presentation.di.getPrefs
import app.di2.DeliveryModules

class WelcomeViewModel(
    private val getPrivacyRuleSource: ManagerRepositoryHolder
) : ScreenModel {
    /**
     * Cleared by initialize after its first run, so later calls skip the login check.
     */
    private var pendingLoginCheck = true
    override fun onDispose() {
        println("WelcomeViewModel: dispose details")
    }

    /**是否同意条款*/
    var privacyAccepted by mutableStateOf(loadPrivacyAccepted())

    /**是否显示浮窗*/
    var showDialog by mutableStateOf(false)

    /**是否显示协议*/
    var showWebPage by mutableStateOf(false)

    /**浮窗消息*/
    var pendingMessage: String? by mutableStateOf(null)

    /**是否正在加载*/
    var isLoading by mutableStateOf(false)

    var isRefreshing by mutableStateOf(false)


    /**
     * Static HTML consent notice that lists the data-use terms and links to the privacy policy and
     * the user agreement. trimIndent removes the common leading indentation from the text.
     */
    val privacyPolicyHtml = """
<html>
<head>
    <title>Compose WebView Multiplatform</title>
    <style>
        body {
            background-color: ffffff;
            display: flex;
            justify-content: center;
            align-items: center;
            flex-direction: column;
            margin: 0;
        }
        h1, h2 {
            text-align: center;
            color: ffffff;
        }
    </style>
</head>
<body>
<span style='color:#999999'>欢迎使用e路发配送APP！<br/>
        我们依据最新的监管要求，更新了<a
            href='https://docs.example/misc/doc/privacy.shtml'
            style='text-decoration:none; color:#007aff'>《隐私政策》</a>，
        特向您说明如下：
        <br/>1.为向您提供交易相关基本功能，我们会收集、使用必要信息；
        <br/>2.基于您的授权，我们可能会获取您的位置等信息，您有权拒绝或取消授权；
        <br/>3.我们会采取业界合理可行的安全措施保护您的信息安全；
        <br/>4.未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；
        <br/>5.您可以查询您的个人信息。
        <br/><br/>您点击“同意”，即表示您已阅读并同意<a
            href='https://docs.example/misc/doc/privacy.shtml'
            style='text-decoration:none; color:#007aff'>《隐私政策》</a>和<a
            href='https://docs.example/misc/doc/user-contract.shtml'
            style='text-decoration:none; color:#007aff'>《用户协议》</a>条款。</span>
</body>
</html>
""".trimIndent()

    /**
     * Seeds privacyAccepted. When no flag is stored, it returns true.
     */
    fun loadPrivacyAccepted(): Boolean {
        return getPrefs().getBoolean("KV_PRIVACY_TAG", true)
    }

    /**检测登录状态*/
    private fun checkLoginStatus() {
        // The branch runs only while no marker string is stored. Once it has run, "1" is saved, so
        // later launches with the same preferences skip the restore.
        val time = getPrefs().getString("KV_LOGIN_STATUS", "")
        if (time.isEmpty()) {
            val loginDto = AppUtils.getLoginDto()
            // A saved login without a token is not applied, but the marker below is still written.
            if (!loginDto.token.isNullOrEmpty()) {
                DeliveryModules.getUserUseCases().setLoginDto(loginDto)
            }
            getPrefs().putString("KV_LOGIN_STATUS", "1")
        }
    }

    fun initialize() {
        if (!pendingLoginCheck) return
        checkLoginStatus()
        pendingLoginCheck = false
    }

    /**
     * Writes only the stored flag. The privacyAccepted state on this instance keeps its current
     * value.
     */
    fun savePrivacyAccepted(accepted: Boolean) {
        getPrefs().putBoolean("KV_PRIVACY_TAG", accepted)
    }
}
