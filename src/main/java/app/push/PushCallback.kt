/*
 * Handles push callbacks as a singleton. It logs platform, message and arrival events, hands each
 * new token to the identity provider, and opens MainActivity when a notification with a non-empty
 * message is clicked. Call register with the Application first so the holder delivers events here.
 */
package app.push

import android.app.Application
import android.content.Context
import android.content.Intent
import app.push.callback.PushMessageCallback
import app.push.manager.PushListenerHolder
import app.util.AppContext
import app.util.EmptyUtils
import app.util.Logger
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.MainActivity
import com.rt.b2b.delivery.presentation.di.getAppLogger

object PushCallback : PushMessageCallback {
    override fun createLaunchIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }

    override fun onPlatformChecked(code: Int) {
        Logger.logDebug("PushCallback", "onPlatformChecked: $code")
    }

    override fun onReceiveMessage(msg: String) {
        Logger.logDebug("PushCallback", "onReceiveMessage: $msg")
    }

    override fun onGetToken(code: Int, token: String) {
        Logger.logDebug("PushCallback", "onGetToken: $token")
        // The token is bound with an empty string as the second argument.
        AppUtils.getIdentityProvider().bindCid(token,"")
    }

    /**
     * Adds this same object as the listener, with the value 6 as given.
     */
    fun register(application: Application) {
        PushListenerHolder.getInstance()
            .addListener(application, this, 6)
    }

    override fun onNotificationArrived(s: String) {
        Logger.logDebug("PushCallback", "onNotificationArrived: $s")
    }

    override fun onNotificationClicked(msg: String) {
        // Empty messages are ignored, and the message text is only logged, never put into the
        // intent.
        if (!EmptyUtils.isEmptyString(msg)) {
            val intent = Intent(AppContext.getContext(), MainActivity::class.java)
            // Starting an activity from a context that is not an Activity requires this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppContext.getContext().startActivity(intent)
            getAppLogger().e { "msg: $msg" }
        }
    }
}
