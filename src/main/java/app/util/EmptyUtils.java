/*
 * Null-or-empty checks for strings, char sequences, sparse arrays, lists and arrays, each true for
 * null as well as for zero length or size. nullToEmpty returns "" for null or empty input and the
 * input itself otherwise.
 */
package app.util;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.List;

public abstract class EmptyUtils {
    public static final boolean isCharSequenceEmpty(CharSequence param) {
        return TextUtils.isEmpty(param);
    }

    public static final boolean isSparseArrayEmpty(SparseArray param) {
        return param == null || param.size() == 0;
    }

    public static final boolean isEmptyString(String param) {
        return TextUtils.isEmpty(param);
    }

    public static final boolean isNull(Object param) {
        return param == null;
    }

    public static final String nullToEmpty(String param) {
        return isEmptyString(param) ? "" : param;
    }

    public static final boolean isListEmpty(List param) {
        return param == null || param.size() == 0;
    }

    public static final boolean isArrayEmpty(Object[] param) {
        return param == null || param.length == 0;
    }
}
