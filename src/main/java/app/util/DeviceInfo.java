/*
 * Collects device and process facts (Android ID, process name, screen size, network state and OS
 * release), mostly through the context from AppContext.getContext. getProcessName tries three
 * static lookups in order. The process name and screen size are cached in static fields, and the
 * Android ID in an instance field of the single instance from getInstance. Each cache is refilled
 * only while it is empty, so a failed lookup is tried again on the next call.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.List;

public class DeviceInfo {
    private String androidId;
    private static String screenSize;
    private static String processName;

    /**
     * Scans the running app processes for the entry whose pid matches this process. Returns null
     * for a null context, a missing ActivityManager, a null list or no match.
     */
    public static String getProcessNameFromAm(Context context) {
        if (context == null)
            return null;
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null)
            return null;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses == null)
            return null;
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static String getProcessNameReflect() {
        String processName = null;
        @SuppressLint("PrivateApi") Class<?> ActivityThread = null;
        try {
            // Loads the class without running its static initializer, then calls its static
            // currentProcessName; any failure or a non-String result leaves the result null.
            ActivityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method declaredMethod = ActivityThread.getDeclaredMethod("currentProcessName", new Class<?>[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return processName;
    }

    public static String getProcessNameApi() {
        // Application.getProcessName exists only from API 28, so older releases get null and
        // getProcessName moves on to the next source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName();
        else return null;
    }

    /**
     * False when the manager is missing, when there is no active network, when the active one is
     * not connected, or when any step throws.
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final String getAndroidId() {
        if (EmptyUtils.isEmptyString(androidId)) {
            androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), "android_id").toLowerCase();
        }
        return androidId;
    }

    /**
     * Tries the API, reflection and ActivityManager sources in that order and keeps the first
     * non-empty name. If all three fail, the cached value is null and the whole chain runs again
     * on the next call.
     */
    public final String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) return processName;
        processName = getProcessNameApi();
        if (!TextUtils.isEmpty(processName)) return processName;
        processName = getProcessNameReflect();
        if (!TextUtils.isEmpty(processName)) return processName;
        processName = getProcessNameFromAm(context);
        return processName;
    }

    public final String getScreenSize() {
        if (EmptyUtils.isEmptyString(screenSize)) {
            try {
                WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                // Stores width and height as text, e.g. 1080 and 1920 give "1080x1920"; if any
                // step throws, the cache stays empty and the method may return null.
                screenSize = display.getWidth() + "x" + display.getHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return screenSize;
    }

    public final String getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // Returned unchanged when there is no active network.
        String type = "offline";
        if (info != null) {
            // Mobile networks report getExtraInfo; every other type reports its type name.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                type = info.getExtraInfo();
            } else {
                type = info.getTypeName();
            }
        }
        return type;
    }

    public final String getOsVersion() {
        try {
            String versionName = Build.VERSION.RELEASE;
            // Maps a null or empty release string to "".
            return EmptyUtils.nullToEmpty(versionName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private DeviceInfo() {
    }

    /**
     * The holder class defers creating the single instance until getInstance first runs, and class
     * initialization guarantees that creation happens once.
     */
    private static abstract class DeviceInfoHolder {
        private static final DeviceInfo instance = new DeviceInfo();
    }

    public static final DeviceInfo getInstance() {
        return DeviceInfoHolder.instance;
    }
}
