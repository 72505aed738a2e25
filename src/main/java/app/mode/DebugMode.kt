package app.mode

import android.content.pm.ApplicationInfo
import app.util.AppContext

object DebugMode {
    /** True when the app is built debuggable. */
    fun isEnabled(): Boolean =
        (AppContext.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
