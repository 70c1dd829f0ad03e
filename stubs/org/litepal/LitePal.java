// Stand-in for LitePal (org.litepal.LitePal), which the Maven registry does not serve. It keeps no database:
// nothing in the app stores into LitePal any more, so every table reads as empty.
package org.litepal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LitePal {

    private LitePal() {
    }

    /** There is no database to open. */
    public static void initialize(Context context) {
    }

    /** No rows are stored, so the answer is an empty list. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return new ArrayList<>();
    }
}
