package compat;

import android.os.Message;

/**
 * Android 9 and later: only the transaction message (159) is intercepted; its ClientTransaction
 * names the activity in mActivityToken.
 */
public class ModernStrategy extends AndroidOStrategy {

    @Override
    public void handleC(Message message) {
        try {
            finish(field(message.obj, "mActivityToken"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
