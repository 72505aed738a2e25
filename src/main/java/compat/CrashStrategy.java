package compat;

import android.os.Message;

/**
 * Finishes the activity whose ActivityThread message failed: A after a pause, B after a stop, C
 * after a launch (on P and later, a transaction), D after a resume.
 */
public interface CrashStrategy {
    void handleA(Message message);

    void handleB(Message message);

    void handleC(Message message);

    void handleD(Message message);
}
