/*
 * Shared by the vendor receivers to hand push events to the app's PushMessageCallback, each event
 * being queued as a task on BackgroundExecutor. Each task looks the callback up when it runs, not
 * when it is queued, and drops the event if none is registered at that moment.
 */
package lib.push.recv;

import android.content.Context;
import android.content.Intent;

import executor.BackgroundExecutor;

import java.util.Map;

import app.push.callback.PushMessageCallback;
import app.push.manager.PushListenerHolder;

final class ReceiverHelper {
    /**
     * The platform code is passed with every token; each receiver fixes it in its constructor, for
     * example 1 for the Huawei receiver and 2 for Xiaomi.
     */
    private int platformType;

    interface OnLauncherIntentCallback {
        void launcherIntent(Intent intent);
    }

    ReceiverHelper(int platformType) {
        this.platformType = platformType;
    }

    void onNotificationArrived(String data) {
        BackgroundExecutor.getInstance().execute(() -> {
            PushMessageCallback callback = PushListenerHolder.getInstance().getCallback();
            if (callback != null) {
                callback.onNotificationArrived(data);
            }
        });
    }

    void onReceiveMessage(String data) {
        BackgroundExecutor.getInstance().execute(() -> {
            PushMessageCallback callback = PushListenerHolder.getInstance().getCallback();
            if (callback != null) {
                callback.onReceiveMessage(data);
            }
        });
    }

    void onNotificationClicked(String data) {
        BackgroundExecutor.getInstance().execute(() -> {
            PushMessageCallback callback = PushListenerHolder.getInstance().getCallback();
            if (callback != null) {
                callback.onNotificationClicked(data);
            }
        });
    }

    void onReceiveToken(String token) {
        BackgroundExecutor.getInstance().execute(() -> {
            PushMessageCallback callback = PushListenerHolder.getInstance().getCallback();
            if (callback != null) {
                callback.onGetToken(platformType, token);
            }
        });
    }

    /**
     * Returns the PUSH_DATA entry, or null when the map is null or lacks the key; a key mapped to
     * null also yields null.
     */
    String parseDataFromMap(Map<String, String> extra) {
        String data = null;
        if (extra != null && extra.containsKey("PUSH_DATA")) {
            data = extra.get("PUSH_DATA");
        }
        return data;
    }

    /**
     * 获取启动页，在显示到前台
     */
    void getLauncherIntent(Context ctx, OnLauncherIntentCallback callback) {
        BackgroundExecutor.getInstance().execute(() -> {
            PushMessageCallback pc = PushListenerHolder.getInstance().getCallback();
            // Without a caller callback the task does nothing. With one, the app callback supplies
            // the intent if registered; otherwise the package's default launch intent is used,
            // which can be null.
            if (callback != null) {
                if (pc != null) {
                    callback.launcherIntent(pc.createLaunchIntent(ctx));
                } else {
                    Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
                    callback.launcherIntent(intent);
                }
            }
        });
    }
}
