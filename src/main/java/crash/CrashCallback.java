/*
 * Receives exceptions reported by CrashHandler; onUncaught also gets the failing thread.
 */
package crash;

public abstract class CrashCallback {
    public abstract void onCrash(Throwable e);

    public abstract void onUncaught(Thread t, Throwable e);
}
