// Stand-in for Matisse's Filter, which the Maven registry does not serve: turns down picked items of its media types.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** The media types this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null to accept the item, or why it is turned down. */
    public abstract IncapableCause filter(Context context, Item item);

    /** True when the item is of one of this filter's media types. */
    protected boolean needFiltering(Context context, Item item) {
        if (item == null) return false;
        for (MimeType type : constraintTypes()) {
            if (type.matches(item.mimeType)) return true;
        }
        return false;
    }
}
