/*
 * Thin static helpers over the shared preference store and app logger; each call fetches the store
 * again through getPrefs() and passes the key and default straight through.
 */
package app.debug

import com.rt.b2b.delivery.presentation.di.getAppLogger
import com.rt.b2b.delivery.presentation.di.getPrefs

object AppPrefs {
    fun getLong(key: String, default: Long = 0L): Long {
        return getPrefs().getLong(key, default)
    }

    fun getString(key: String, default: String = ""): String {
        return getPrefs().getString(key, default)
    }

    /**
     * Logs at error level as tag, colon, message, so EnvLogger's tag "EnvLog=" with message "x"
     * becomes "EnvLog=:x".
     */
    fun logError(enabled: Boolean, tag:String, msg:String){
        getAppLogger().e { "$tag:$msg" }

    }

    fun putLong(key: String, value: Long) {
        getPrefs().putLong(key, value)
    }

    fun putString(key: String, value: String) {
        getPrefs().putString(key, value)
    }
}
