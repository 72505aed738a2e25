/*
 * Shows toasts from any thread and drops a repeat of the same text within one second. On the main
 * thread a toast is built and shown at once; on other threads the work is posted to
 * BackgroundExecutor. Below API 30 toasts use a custom layout. Below API 26 the Toast's internal
 * handler, reached through fields found by reflection at class load, is swapped for a wrapper that
 * swallows BadTokenException.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

import lib.utils.R;
import executor.BackgroundExecutor;

public abstract class ToastUtils {
    /**
     * Looked up once in the static block and only below API 26; otherwise they stay null.
     */
    private static Field toastTnField;
    private static Field toastHandlerField;
    private static CharSequence lastToastText = "";
    private static long lastToastTime;

    /**
     * Records every call's text and time, even for suppressed toasts, so steady repeats stay
     * suppressed: "A" at 0 ms is shown, at 600 ms dropped, and at 1500 ms dropped again, since
     * only 900 ms passed since the previous attempt.
     */
    private static boolean isDuplicateToast(CharSequence text) {
        final long delta = 1000;
        long nowTime = System.currentTimeMillis();
        boolean isShow = false;
        if (nowTime - lastToastTime < delta) {
            isShow = lastToastText.equals(text);
        }
        lastToastTime = nowTime;
        lastToastText = text;
        return isShow;
    }

    static {
        // If the lookup fails, the fields stay null. hookToastHandler then throws inside its own
        // try, and the toast is shown without the wrapper.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                toastHandlerField.setAccessible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void hookToastHandler(Toast toast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        try {
            // Replaces the handler held by the Toast's mTN object with a wrapper around the
            // original.
            Object tn = toastTnField.get(toast);
            Handler originHandler = (Handler) toastHandlerField.get(tn);
            toastHandlerField.set(tn, new SafeToastHandler(originHandler));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler's no-argument constructor binds the wrapper to the Looper of the thread that builds
     * the toast.
     */
    private static class SafeToastHandler extends Handler {
        private Handler delegate;

        SafeToastHandler(Handler delegate) {
            this.delegate = delegate;
        }

        /**
         * super.dispatchMessage runs handleMessage below, which forwards to the original handler;
         * only BadTokenException is caught.
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            delegate.handleMessage(msg);
        }
    }


    private static final Toast makeToastFromRes(Context context, int resId, int duration) {
        CharSequence response = context.getResources().getText(resId);
        return makeToast(context, response, duration);
    }

    private static final Toast makeToast(Context context, CharSequence text, int duration) {
        // A null return means the text was suppressed as a duplicate, so every caller must check
        // for null.
        if (isDuplicateToast(text))
            return null;
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            return Toast.makeText(context, text, duration);
        } else {
            Toast toast = new Toast(context);
            hookToastHandler(toast);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vw_toast = inflater.inflate(R.layout.transient_notification, null);
            TextView tv = vw_toast.findViewById(R.id.message);
            tv.setText(text);
            // Places the custom view with a 100-pixel vertical offset.
            toast.setGravity(80, 0, 100);
            toast.setDuration(duration);
            toast.setView(vw_toast);
            return toast;
        }
    }

    /**
     * make a short toast with resId.
     */
    public static final void showShortRes(int resId) {
        showToastWithRes(resId, Toast.LENGTH_SHORT);
    }

    public static final void showToastWithRes(final int resId, final int duration) {
        try {
            // The main-thread check compares the current thread with the main Looper's thread
            // through AppContext.
            if (AppContext.getInstance().isMainThread()) {
                Toast toast = makeToastFromRes(AppContext.getContext(), resId, duration);
                if (toast != null) {
                    toast.show();
                }
            } else {
                // Off the main thread, the toast is built and shown inside the posted task, which
                // has its own catch.
                BackgroundExecutor.getInstance().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast toast = makeToastFromRes(AppContext.getContext(), resId, duration);
                                    if (toast != null) {
                                        toast.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * make a long toast with text.
     */
    public static final void showLongText(CharSequence text) {
        showToastWithText(text, Toast.LENGTH_LONG);
    }

    /**
     * make a short toast with text.
     */
    public static final void showShortText(CharSequence text) {
        showToastWithText(text, Toast.LENGTH_SHORT);
    }

    public static final void showToastWithText(final CharSequence text, final int duration) {
        // Empty text returns before the duplicate check, so it does not reset the last text or
        // time.
        if (EmptyUtils.isCharSequenceEmpty(text)) {
            return;
        }
        try {
            if (AppContext.getInstance().isMainThread()) {
                Toast toast = makeToast(AppContext.getContext(), text, duration);
                if (toast != null) {
                    toast.show();
                }

            } else {
                BackgroundExecutor.getInstance().post(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast toast = makeToast(AppContext.getContext(), text, duration);
                                    if (toast != null) {
                                        toast.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
