// Stand-in for LoadSir's LoadService, which the Maven registry does not serve: switches a registered target's
// LoadLayout between its content (SuccessCallback) and the state pages.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public final class LoadService<T> {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showSuccess() {
        loadLayout.show(com.kingja.loadsir.callback.SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.show(callback);
    }

    /** Hands the state page's view to the transport, e.g. to set listeners on its children. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.order(callback, transport);
        return this;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }
}
