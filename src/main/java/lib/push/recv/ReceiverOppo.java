/*
 * Implements the Oppo push callback only to forward registration tokens through ReceiverHelper
 * under platform code 5; errors, status queries, push-time and unregister results are ignored.
 */
package lib.push.recv;

import v6.OppoPushCallback;

public class ReceiverOppo implements OppoPushCallback {
    private ReceiverHelper helper;

    public ReceiverOppo() {
        helper = new ReceiverHelper(5);
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {

    }

    @Override
    public void onGetPushStatus(int i, int i1) {

    }

    @Override
    public void onRegister(int code, String token) {
        // Only a non-empty token is forwarded.
        if (token == null || token.isEmpty()) {
            // The result code is not consulted; only the token decides whether anything is
            // forwarded.
            return;
        }
        helper.onReceiveToken(token);
    }

    @Override
    public void onSetPushTime(int i, String s) {

    }

    @Override
    public void onUnRegister(int i) {

    }
}
