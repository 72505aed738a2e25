/*
 * Relays Meizu push events through ReceiverHelper under platform code 3, forwarding only non-empty
 * self-defined content. How a click is handled depends on app state: in the foreground the
 * helper's click callback gets the data, otherwise the app is launched with the data attached as
 * PUSH_DATA. Registration reports from either register callback become tokens, and the other
 * status callbacks do nothing.
 */
package lib.push.recv;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import app.util.EmptyUtils;

import uc.AppLifecycleHelper;

public class ReceiverMeizu extends MzPushMessageReceiver {
    private final ReceiverHelper helper = new ReceiverHelper(3);

    @Override
    public void onMessage(Context context, String message) {
        if (!EmptyUtils.isEmptyString(message)) {
            helper.onReceiveMessage(message);
        }
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        super.onNotificationArrived(context, mzPushMessage);
        if (!EmptyUtils.isEmptyString(mzPushMessage.getSelfDefineContentString())) {
            helper.onNotificationArrived(mzPushMessage.getSelfDefineContentString());
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        super.onNotificationClicked(context, message);
        if (message == null) {
            return;
        }
        String data = message.getSelfDefineContentString();
        if (EmptyUtils.isEmptyString(data)) {
            return;
        }

        // When the app is in the background, the launch intent is resolved in a task on the
        // background executor, so the activity is started from that task rather than from this
        // callback.
        if (AppLifecycleHelper.isForeground()) {
            helper.onNotificationClicked(data);
        } else {
            helper.getLauncherIntent(context, intent -> {
                // A null intent, which occurs when the package has no launch activity, drops the
                // click without any report.
                if (intent == null) {
                    return;
                }
                intent.putExtra("PUSH_DATA", data);
                // startActivity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
                // setFlags also replaces any flags the launch intent already carried.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onRegister(Context context, String pushId) {
        helper.onReceiveToken(pushId);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The same push ID may arrive both here and through onRegister, so the app callback can
        // receive the token twice.
        helper.onReceiveToken(registerStatus.getPushId());
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onUnRegister(Context context, boolean b) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }
}
