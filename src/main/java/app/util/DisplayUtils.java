/*
 * Converts a length in density-independent units to whole pixels through one shared instance.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {
    public final int dpToPx(Context context, float px) {
        float density;
        if (context == null) {
            density = Resources.getSystem().getDisplayMetrics().density;
        } else {
            density = context.getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10 at
        // density 2.75 gives 27.5 + 0.5 = 28. A null context falls back to the system display
        // density.
        return (int) (px * density + 0.5f);
    }

    private DisplayUtils() {
    }

    private static abstract class DisplayUtilsHolder {
        private static final DisplayUtils instance = new DisplayUtils();
    }

    public static final DisplayUtils getInstance() {
        return DisplayUtilsHolder.instance;
    }
}
