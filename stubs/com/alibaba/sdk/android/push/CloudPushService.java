// Stand-in for Aliyun push's CloudPushService, which the Maven registry does not serve. There is no push server here:
// registration never completes, so there is no device id, and no call is answered.
package com.alibaba.sdk.android.push;

import android.content.Context;

public final class CloudPushService {

    /** Nothing here logs. */
    public void setLogLevel(int logLevel) {
    }

    /** Never answered: there is no push server to register with. */
    public void register(Context context, CommonCallback callback) {
    }

    /** Null: the device was never registered. */
    public String getDeviceId() {
        return null;
    }

    /** Never answered: there is no push server. */
    public void bindAccount(String account, CommonCallback callback) {
    }

    /** Never answered: there is no push server. */
    public void unbindAccount(CommonCallback callback) {
    }
}
