package app.push.callback;

import android.content.Context;
import android.content.Intent;

/**
 * What the app hears from the push platform: the platform chosen, tokens, messages and
 * notifications, and the intent a clicked notification opens.
 */
public interface PushMessageCallback {
    Intent createLaunchIntent(Context context);

    void onPlatformChecked(int code);

    void onReceiveMessage(String msg);

    void onGetToken(int code, String token);

    void onNotificationArrived(String msg);

    void onNotificationClicked(String msg);
}
