/*
 * Static getter for the device and platform info that AppUtils builds.
 */
package com.rt.b2b.delivery.data.remote.dto;

import com.rt.b2b.delivery.AppUtils;
import com.rt.b2b.delivery.DeviceInfo;

public final class BDPublicParamsKt {
    public static final DeviceInfo getPlatformInfo() {
        return AppUtils.INSTANCE.createDeviceInfo();
    }
}
