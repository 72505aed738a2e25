/*
 * Supplies locales from the Android platform. Language tags are parsed with Locale.forLanguageTag.
 * The current locales are wrapped from the platform default LocaleList and cached under a lock,
 * keyed by that list's identity.
 */
package intl

import android.os.LocaleList as PlatformLocaleList
import androidx.compose.ui.text.platform.SynchronizedObject
import java.util.ArrayList
import java.util.Locale

public class AndroidLocaleProvider : PlatformLocaleDelegate {
    // Guards access to the cached fields below ([lastLocaleList], [cachedLocales]).
    private val cacheLock = SynchronizedObject()

    private var lastLocaleList: PlatformLocaleList? = null

    private var cachedLocales: LocaleList? = null

    public override fun parseLanguageTag(languageTag: String): Locale {
        val l = Locale.forLanguageTag(languageTag)
        if (l.toLanguageTag() == "und") {
            // A resolved tag of "und" means the given language tag was empty or not well-formed.
            // The warning text is built but not emitted.
            PlatformLogger.initialize()
            @Suppress("UNUSED_VARIABLE")
            val warning = "The language tag $languageTag is not well-formed. " +
                    "Locale is resolved to Undetermined. Note that underscore '_' is not " +
                    "a valid subtag delimiter and must be replaced with '-'."
        }
        return l
    }

    public override fun getCurrentLocales(): LocaleList {
        // This is read outside the lock, so only the cache comparison and update are serialized.
        val currentLocaleList = PlatformLocaleList.getDefault()
        return synchronized(cacheLock) {
            val cached = cachedLocales
            // The comparison is by reference: a new platform list object causes a rebuild, even if
            // it holds equal locales.
            if (cached == null || currentLocaleList !== lastLocaleList) {
                val size = currentLocaleList.size()
                val list = ArrayList<LocaleWrapper>(size)
                for (i in 0 until size) {
                    list.add(LocaleWrapper(currentLocaleList.get(i)))
                }
                val newCache = LocaleList(list)
                // The key and the cached value are set together under the lock, so they always
                // match.
                lastLocaleList = currentLocaleList
                cachedLocales = newCache
                newCache
            } else {
                cached
            }
        }
    }
}
