/*
 * Relays Xiaomi MiPush events through ReceiverHelper under platform code 2. For arrivals,
 * pass-through messages and clicks, the message content is preferred and the PUSH_DATA extra is
 * the fallback. A click with content goes to the helper's click callback, while a click without
 * content launches the app and attaches the PUSH_DATA extra when present. Tokens are taken only
 * from successful register command results.
 */
package lib.push.recv;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import app.util.EmptyUtils;

public class ReceiverXiaomi extends PushMessageReceiver {
    private ReceiverHelper helper;

    public ReceiverXiaomi() {
        super();
        helper = new ReceiverHelper(2);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);

        // Example: empty content with extras holding PUSH_DATA forwards that extra; if both are
        // missing, nothing is reported.
        String content = miPushMessage.getContent();
        if (!EmptyUtils.isEmptyString(content)) {
            helper.onNotificationArrived(content);
        } else {
            Map<String, String> extra = miPushMessage.getExtra();
            String data = helper.parseDataFromMap(extra);
            if (data != null) {
                helper.onNotificationArrived(data);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);

        String content = message.getContent();
        if (!EmptyUtils.isEmptyString(content)) {
            helper.onNotificationClicked(content);
        } else {
            // This branch does not check foreground state as the Meizu receiver does; it launches
            // the app whenever content is empty, resolving the launch intent in a background
            // executor task.
            helper.getLauncherIntent(context, intent -> {
                if (intent == null) {
                    return;
                }
                String data = null;
                Map<String, String> extra = message.getExtra();
                if (extra != null) {
                    if (extra.containsKey("PUSH_DATA")) {
                        data = extra.get("PUSH_DATA");
                    }
                }

                // setFlags replaces existing flags with FLAG_ACTIVITY_NEW_TASK, which
                // startActivity from a non-Activity context requires.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (data != null) {
                    intent.putExtra("PUSH_DATA", data);
                }

                context.startActivity(intent);
            });
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        String message1 = message.getContent();
        if (!EmptyUtils.isEmptyString(message1)) {
            helper.onReceiveMessage(message1);
        } else {
            Map<String, String> extra = message.getExtra();
            String data = helper.parseDataFromMap(extra);
            if (data != null) {
                helper.onReceiveMessage(data);
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        if (miPushCommandMessage == null) {
            return;
        }
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String token = null;
        // The token is the first command argument; a null or empty argument list leaves it null.
        if (arguments != null && arguments.size() > 0) {
            token = arguments.get(0);
        }
        if ("register".equals(command)) {
            // Any command other than register, a non-zero result code, or an empty token ends the
            // handling without a report.
            if (miPushCommandMessage.getResultCode() == 0L) {
                if (!EmptyUtils.isEmptyString(token)) {
                    helper.onReceiveToken(token);
                }
            }
        }
    }
}
