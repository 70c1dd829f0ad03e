// Stand-in for VasDolly's ChannelReaderUtil, which the Maven registry does not serve: reads the channel written into
// the APK by the packaging tool. This build writes none, so the channel is empty.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
