// Stand-in for Aliyun push's CloudPushService, which the Maven registry does not serve. There is no push server here:
// registering gives the device an id of its own, made on the device and kept in the app's preferences, and binding an
// account to it is taken at once; no message ever arrives through it.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class CloudPushService {

    private String deviceId;

    /** Nothing here logs. */
    public void setLogLevel(int logLevel) {
    }

    /** Registers this device: it gets its id (the same one on each start) and the callback is told. */
    public void register(Context context, CommonCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("cloud_push_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        synchronized (this) {
            deviceId = id;
        }
        if (callback != null) callback.onSuccess(id);
    }

    /** Null until the device has registered. */
    public synchronized String getDeviceId() {
        return deviceId;
    }

    /** Taken at once once the device has registered. */
    public void bindAccount(String account, CommonCallback callback) {
        if (callback == null) return;
        if (getDeviceId() == null) callback.onFailed("not_registered", "the device has not registered");
        else callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        if (callback != null) callback.onSuccess(null);
    }
}
