/*
 * Finishes the activity tied to a failed ActivityThread message. It reads the activity's token by
 * reflection and calls finishActivity on the activity manager. Subclasses override activityManager
 * for newer releases. handleA, handleB and handleD read arg1, while handleC reads token. Each
 * failure is caught and printed, so a message without the expected field leaves the activity
 * running.
 */
package compat;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android 7: the activity manager is ActivityManagerNative.getDefault(). A launch message carries
 * an ActivityClientRecord (field token); pause, stop and resume carry SomeArgs (arg1 the token).
 */
public class LegacyStrategy implements CrashStrategy {

    protected Object activityManager() throws Exception {
        return Class.forName("android.app.ActivityManagerNative").getDeclaredMethod("getDefault").invoke(null);
    }

    protected static Object field(Object target, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    protected void finish(Object token) {
        try {
            Object manager = activityManager();
            Method finish = manager.getClass().getDeclaredMethod("finishActivity", IBinder.class, int.class, Intent.class, int.class);
            finish.setAccessible(true);
            // The token is passed as the IBinder, with RESULT_CANCELED, no result intent and 0.
            finish.invoke(manager, (IBinder) token, Activity.RESULT_CANCELED, null, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishFromArgs(Message message) {
        try {
            finish(field(message.obj, "arg1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleA(Message message) {
        finishFromArgs(message);
    }

    @Override
    public void handleB(Message message) {
        finishFromArgs(message);
    }

    @Override
    public void handleC(Message message) {
        try {
            finish(field(message.obj, "token"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleD(Message message) {
        finishFromArgs(message);
    }
}
