/*
 * Handles callbacks from the Getui push SDK. A transparent message's payload bytes are decoded
 * with the platform default charset, parsed as JSON into PushData, and its url is handed to
 * MainActivity as the "PAYLOAD" extra. The client id the SDK reports is logged and stored in
 * UserSession; the other callbacks do nothing.
 */
package com.rt.b2b.delivery.common.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.rt.b2b.delivery.MainActivity;
import com.rt.b2b.delivery.application.UserSession;
import com.rt.b2b.delivery.common.bean.PushData;

import lib.core.utils.ContextHolder;
import lib.core.utils.Logger;

public class GetuiIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Both a null message and a null or empty payload are ignored.
        if (msg == null) {
            return;
        }
        byte[] payload = msg.getPayload();
        if (payload != null && payload.length > 0) {
            // The payload must parse to a JSON object, since entity.url is read without a null
            // check.
            PushData entity = JSON.parseObject(new String(payload), PushData.class);
            Intent intent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
            // non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PAYLOAD", entity.url);
            ContextHolder.getContext().startActivity(intent);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.d("GetUI", "onReceiveClientId:" + clientid);    // cid
        // 注册client
        UserSession.getInstance().setClientId(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }
}
