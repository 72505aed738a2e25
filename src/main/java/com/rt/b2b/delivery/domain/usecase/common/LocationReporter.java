/*
 * Checks a coordinate pair given as strings and opens navigation to it. It shows a snackbar tip
 * instead when the navigation app is missing or the coordinates cannot be used.
 */
package com.rt.b2b.delivery.domain.usecase.common;

import app.strings.DeliveryStringsKt;
import app.strings.Res;

public final class LocationReporter {
    public static final LocationReporter INSTANCE = new LocationReporter();

    private LocationReporter() {
    }
    public final void reportLocation(String lat, String lng) {
      if (!AmapNavigationKt.isAmapInstalled()) {
          SnackbarMessenger.INSTANCE.showResource(DeliveryStringsKt.getDeliveryMangeNavigationInstallTip(Res.string.INSTANCE));
          return;
      }
        // -1 marks a missing or unparsable value. A parse failure is only logged and leaves -1 in
        // place, so the check below catches it.
        double latitude = -1.0d;
        double longitude = -1.0d;
        try {
            if (lat != null) {
                latitude = Double.parseDouble(lat);
            }
            if (lng != null) {
                longitude = Double.parseDouble(lng);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero and negative values are rejected too. For example, lat "31.2" with lng null keeps
        // longitude at -1 and shows the position error.
        if (latitude <= 0.0d || longitude <= 0.0d) {
            SnackbarMessenger.INSTANCE.showResource(DeliveryStringsKt.getDeliveryMangePositionError(Res.string.INSTANCE));
        } else {
            AmapNavigationKt.navigateToLocation(latitude, longitude);
        }
    }
}
