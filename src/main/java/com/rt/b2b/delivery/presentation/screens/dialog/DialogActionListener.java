/*
 * Callbacks for a dialog: a toggle's new state, a confirm and a dismiss.
 */
package com.rt.b2b.delivery.presentation.screens.dialog;

public interface DialogActionListener {
    void onToggle(boolean toggle);
    void onConfirm();
    void onDismiss();
}
