// Stand-in for LitePal (org.litepal.LitePal), which the Maven registry does not serve. It keeps no database:
// nothing in the app stores into LitePal any more; the app only initializes it.
package org.litepal;

import android.content.Context;

public final class LitePal {

    private LitePal() {
    }

    /** There is no database to open. */
    public static void initialize(Context context) {
    }
}
