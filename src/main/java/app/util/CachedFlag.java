/*
 * Reports true only when the static Boolean flag holds true; null and false both give false.
 */
package app.util;

public abstract class CachedFlag {
    private static Boolean flag;

    public static boolean isEnabled() {
        Boolean bool = flag;
        if (bool == null || !bool) {
            return false;
        }
        return true;
    }
}
