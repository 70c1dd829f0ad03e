// Stand-in for the Aliyun player's AliPlayerFactory, which the Maven registry does not serve.
package com.aliyun.player;

import android.content.Context;

public final class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context.getApplicationContext());
    }
}
