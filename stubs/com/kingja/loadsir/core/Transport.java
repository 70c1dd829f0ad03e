// Stand-in for LoadSir's Transport, which the Maven registry does not serve: hands a state page's view to the caller.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {

    void order(Context context, View view);
}
