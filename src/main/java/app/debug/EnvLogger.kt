/*
 * Gates environment logging and deliberate exceptions on both a compile-time switch and
 * DebugMode.isEnabled(); every public call routes its action through whenEnabled, which does
 * nothing unless both are true.
 */
package app.debug

import app.mode.DebugMode

object EnvLogger {
    // ---------------- region 配置开关区（修改此处控制行为） ----------------
    private const val enabled = true
    // ---------------- endregion ----------------

    @PublishedApi
    internal fun whenEnabled(consumer: (Boolean) -> Unit) {
        if (enabled && DebugMode.isEnabled())
            consumer(enabled)
    }

    fun throwMessage(s: String){
        throw Exception(s)
    }

    fun logEnv(s: String){
        whenEnabled { AppPrefs.logError(enabled, "EnvLog=", s) }
    }

    /**
     * Throws only while debug mode is on; otherwise it returns normally, so callers cannot rely on
     * it to stop execution.
     */
    fun throwEnvLog(s: String){
        whenEnabled { throwMessage(s) }
    }


}
