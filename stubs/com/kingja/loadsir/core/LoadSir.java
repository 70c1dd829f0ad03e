// Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir), which the Maven registry does not serve: holds the state
// pages given to its builder and wraps Activities or Views in a LoadLayout that switches between them.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadSir {

    private static final LoadSir DEFAULT = new LoadSir();

    private volatile List<Callback> callbacks = Collections.emptyList();

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target (an Activity's content, or a View in its parent) in a LoadLayout, which shows the
     * target until a state page is asked for. The convertor is not used: nothing here shows a state by result.
     */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        return new LoadService<>(LoadLayout.wrap(target, onReloadListener));
    }

    Callback findCallback(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) return callback;
        }
        return null;
    }

    public static final class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        Builder() {
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes these state pages the ones LoadSir.getDefault() knows. */
        public void commit() {
            DEFAULT.callbacks = Collections.unmodifiableList(new ArrayList<>(callbacks));
        }
    }
}
