package app.push.manager;

import android.app.Application;

import app.push.callback.PushMessageCallback;
import lib.push.recv.ReceiverThird;

/**
 * Holds the app's push callback, which the receivers look up when a push event arrives.
 * Platform 6 (third party) gets its receiver registered with PushCallbackManager.
 */
public final class PushListenerHolder {
    public static final int PLATFORM_THIRD = 6;

    private static final PushListenerHolder instance = new PushListenerHolder();

    private volatile PushMessageCallback callback;

    public static PushListenerHolder getInstance() {
        return instance;
    }

    public PushMessageCallback getCallback() {
        return callback;
    }

    public void addListener(Application application, PushMessageCallback callback, int platformType) {
        this.callback = callback;
        if (platformType == PLATFORM_THIRD) {
            PushCallbackManager.getInstance().setListener(new ReceiverThird());
        }
        callback.onPlatformChecked(platformType);
    }
}
