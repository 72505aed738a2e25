package compat;

/**
 * Android 8: the same messages as Android 7; the activity manager is ActivityManager.getService().
 */
public class AndroidOStrategy extends LegacyStrategy {

    @Override
    protected Object activityManager() throws Exception {
        return Class.forName("android.app.ActivityManager").getDeclaredMethod("getService").invoke(null);
    }
}
