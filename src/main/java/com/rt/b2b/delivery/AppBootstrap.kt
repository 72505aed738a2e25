package com.rt.b2b.delivery

import app.env.EnvConfigs
import app.env.EnvironmentManager
import com.rt.b2b.delivery.presentation.di.getAppLogger

object AppBootstrap {
    private var initialized = false

    /**
     * 设备类型是否为 "2"
     */
    fun isSpecialChannel(): Boolean {
        // Builds a whole new snapshot per call just to read the device type.
        return "2" == AppUtils.createDeviceInfo().getDeviceType()
    }

    /**
     * 初始化平台：按传入的环境标识初始化环境配置
     * @param env 环境标识，为空时使用 Online
     */
    fun initPlatform(env: String?) {
        getAppLogger().i { """
     传入的初始化环境是：$env
     """.trimIndent() }
        // A null env falls back to "Online". Each configUrl applies to the environment selected
        // just before it: beta, then online.
        EnvironmentManager.init(
            env ?: "Online",
            EnvConfigs.builder()
                .beta()
                .configUrl("http://api.staging.example/rs/b2bBaseApi/getIosConfig")
                .online()
                .configUrl("https://api.prod.example/rs/b2bBaseApi/getIosConfig")
                .build()
        )
        AppUtils.logPlatformInitError()
        initialized = true
    }
}
