/*
 * Receives Getui push SDK callbacks and relays them to the listener held by PushCallbackManager,
 * skipping each relay when no listener is set. The client ID is passed on as a token. Message-data
 * payloads are decoded as UTF-8 text and passed to the listener's click callback. Notification
 * arrivals are reported with an empty string rather than message content. The click, command,
 * online-state and service-PID callbacks do nothing.
 */
package lib.push.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.Charset;

import wc.PushCallbackManager;
import wc.PushTokenListener;

public class GetuiIntentService extends GTIntentService {
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        PushTokenListener listener = PushCallbackManager.getInstance().getListener();
        if (listener != null) {
            listener.onNotificationArrived("");
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        PushTokenListener listener = PushCallbackManager.getInstance().getListener();
        if (listener != null) {
            listener.onReceiveToken(clientId);
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A null or empty payload is dropped, so this path never hands the listener an empty
        // string.
        if (payload == null || payload.length == 0) {
            return;
        }
        String data = new String(payload, Charset.forName("UTF-8"));

        PushTokenListener listener = PushCallbackManager.getInstance().getListener();
        if (listener != null) {
            listener.onNotificationClicked(data);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }
}
