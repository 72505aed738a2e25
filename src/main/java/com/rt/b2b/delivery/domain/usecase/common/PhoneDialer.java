/*
 * Opens the system dialer with the number already filled in, using the app-wide context; the user
 * still has to place the call.
 */
package com.rt.b2b.delivery.domain.usecase.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.AppContext;

public abstract class PhoneDialer {
    
    
    public static final void dialPhone(String phoneNumber) {
        Context context = AppContext.getContext();
        // A null context or a null or empty number does nothing. Any failure to start the activity
        // is printed and swallowed.
        if (context != null && phoneNumber != null && phoneNumber.length() != 0) {
            try {
                Uri uri = Uri.parse("tel:" + phoneNumber);
                Intent intent = new Intent("android.intent.action.DIAL", uri);
                if (context instanceof Application) {
                    // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
                    intent.setFlags(268435456);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
