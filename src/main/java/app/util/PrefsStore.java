/*
 * Reads and writes strings in one private SharedPreferences file named by prefsName, with optional
 * decryption through TextCrypto on read.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import crypto.TextCrypto;

public class PrefsStore {
    /**
     * Resolved once when the class loads, through AppContext; assigning it later sends every
     * following read and write to a different file.
     */
    public static String prefsName = AppContext.getInstance().getPackageName();

    public final String getString(String key) {
        return getStringWithDefault(key, null);
    }

    public final String getStringWithDefault(String key, String defValue) {
        return getStringMaybeDecrypted(key, defValue, false);
    }

    /**
     * Decryption applies to whatever getString returned, including defVal when the key is missing.
     */
    public final String getStringMaybeDecrypted(String key, String defVal, boolean decrypt) {
        SharedPreferences pref = AppContext.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String str = pref.getString(key, defVal);
        if (decrypt) {
            return TextCrypto.decrypt(str);
        }
        return str;
    }

    public final void putString(String key, String value) {
        SharedPreferences pref = AppContext.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        editor.apply();
    }

    private PrefsStore() {
    }

    private static abstract class PrefsStoreHolder {
        private static final PrefsStore instance = new PrefsStore();
    }

    public static final PrefsStore getInstance() {
        return PrefsStoreHolder.instance;
    }
}
