package app.debug

import com.rt.b2b.delivery.presentation.di.getAppLogger
import com.rt.b2b.delivery.presentation.di.getPrefs

object AppPrefs {
    fun getLong2(key: String, default: Long = 0L): Long {
        return getPrefs().getLong(key, default)
    }

    fun getString2(key: String, default: String = ""): String {
        return getPrefs().getString(key, default)
    }

    /**
     * enabled is ignored here; callers gate the call. The message reads tag:msg, e.g.
     * EnvLog=:text.
     */
    fun logError(enabled: Boolean, tag:String, msg:String){
        getAppLogger().e { "$tag:$msg" }

    }

    fun putLong2(key: String, value: Long) {
        getPrefs().putLong(key, value)
    }

    fun putString2(key: String, value: String) {
        getPrefs().putString(key, value)
    }
}
