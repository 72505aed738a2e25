/*
 * Gives process-wide access to the Application context and a few package and thread facts.
 * getContext resolves the Application lazily through reflection, trying
 * ActivityThread.currentApplication and then AppGlobals.getInitialApplication, and caches the
 * result in a static field shared with init. The instance methods read package data through that
 * cached context and fall back to "0" or "" on failure. getInstance hands out one instance,
 * created on first use through a holder class.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.lang.reflect.Method;

public class AppContext {
    /**
     * Shared by the static getContext and the instance init; once non-null it is never replaced.
     */
    private static Context context;

    public static final Context getContext() {
        // Both lookups run again on every call while the field stays null, so a failed early call
        // does not stop later calls from resolving the context.
        if (context == null) {
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Method currentApplicationMethod = cls.getMethod("currentApplication");
                context = (Application) currentApplicationMethod.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (context == null) {
                try {
                    Class<?> cls = Class.forName("android.app.AppGlobals");
                    Method initialApplicationMethod = cls.getMethod("getInitialApplication");
                    context = (Application) initialApplicationMethod.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return context;
    }

    /**
     * Takes effect only while no context has been resolved, so a call after any successful
     * getContext is ignored.
     */
    public void init(Context ctx) {
        if (context == null) {
            context = ctx;
        }
    }


    public final String getVersionName() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_SIGNATURES).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public final boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        Thread mainThread = mainLooper.getThread();
        Thread currentThread = Thread.currentThread();
        return mainThread == currentThread;
    }

    public final String getPackageName() {
        try {
            String name = getContext().getPackageName();
            return EmptyUtils.nullToEmpty(name);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private AppContext() {

    }

    private static abstract class AppContextHolder {
        private static final AppContext instance = new AppContext();
    }

    public static final AppContext getInstance() {
        return AppContextHolder.instance;
    }
}
