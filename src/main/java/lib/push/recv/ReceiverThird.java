/*
 * Adapts PushTokenListener calls to ReceiverHelper under platform code 6, passing each value
 * straight through with no empty-string filtering, unlike the vendor receivers, so empty values
 * reach the app callback.
 */
package lib.push.recv;

import app.push.manager.PushTokenListener;

public class ReceiverThird implements PushTokenListener {
    private ReceiverHelper helper;

    public ReceiverThird() {
        helper = new ReceiverHelper(6);
    }

    @Override
    public void onNotificationArrived(String message) {
        helper.onNotificationArrived(message);
    }

    @Override
    public void onNotificationClicked(String message) {
        helper.onNotificationClicked(message);
    }

    public void onReceiveMessage(String message) {
        helper.onReceiveMessage(message);
    }

    @Override
    public void onReceiveToken(String token) {
        helper.onReceiveToken(token);
    }
}
