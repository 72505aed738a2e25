package app.push.manager;

/**
 * What a push service (the third-party platform, type 6) reports to its receiver.
 */
public interface PushTokenListener {
    void onNotificationArrived(String message);

    void onNotificationClicked(String message);

    void onReceiveToken(String token);
}
