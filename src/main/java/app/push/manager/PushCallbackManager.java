package app.push.manager;

/**
 * Holds the receiver the third-party push service reports to; the service finds it here.
 */
public final class PushCallbackManager {
    private static final PushCallbackManager instance = new PushCallbackManager();

    private volatile PushTokenListener listener;

    public static PushCallbackManager getInstance() {
        return instance;
    }

    public PushTokenListener getListener() {
        return listener;
    }

    public void setListener(PushTokenListener listener) {
        this.listener = listener;
    }
}
