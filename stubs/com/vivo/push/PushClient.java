// Stand-in for vivo push's PushClient, which the Maven registry does not serve. There is no vivo push service here:
// the device is reported as unsupported, and turning push on or asking for the regId is never answered.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

public final class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize(PushConfig config) {
    }

    /** Never answered: there is no push service. */
    public void turnOnPush(IPushActionListener listener) {
    }

    /** Never answered: there is no push service. */
    public void getRegId(IPushQueryActionListener listener) {
    }

    /** Nothing to check: this stand-in needs no manifest entries. */
    public void checkManifest() {
    }
}
