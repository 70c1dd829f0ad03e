// Stand-in for LoadSir's SuccessCallback, which the Maven registry does not serve: the state in which the
// registered content itself is shown. It has no page of its own.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
