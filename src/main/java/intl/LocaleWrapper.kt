package intl

import java.util.Locale

/**
 * An object that provides access to information specific to a cultural or geographic region.
 *
 */
class LocaleWrapper {
    constructor(languageTag: String) : this(platformLocaleDelegate.parseLanguageTag(languageTag))

    val locale: Locale

    constructor(locale: Locale) {
        this.locale = locale
    }

    val language: String
        get() = locale.language

    val languageTag:String
        get() = LocaleHelper.languageTag(locale)
    val canonicalTag:String
        get() = LocaleHelper.canonicalTag(locale)

    /** Returns true if the canonical tag is equal to that of another [LocaleWrapper]. */
    override fun equals(other: Any?): Boolean {
        // Fast path
        if (other == null) {
            return false
        }
        if (other !is LocaleWrapper) {
            return false
        }
        if (this === other) {
            return true
        }
        // Two wrappers around different Locale objects are equal when their canonical tags match;
        // hashCode uses the same tag to stay consistent.
        return canonicalTag==other.canonicalTag

    }

    /**
     * Return a hash code for this object, such that two objects that are equal have the same
     * hash code.
     */
    override fun hashCode(): Int = canonicalTag.hashCode()

    /**
     * Returns the string representation of the [LocaleWrapper].
     */
    override fun toString(): String {
        return canonicalTag
    }

    /**
     * Factory function for getting the current [LocaleWrapper], the first of the current locales.
     */
    companion object Factory {
        /**
         * Each access asks the delegate again, so the value follows changes to the default
         * locales.
         */
        val current: LocaleWrapper
            get() = platformLocaleDelegate.getCurrentLocales().get(0)
    }
}
