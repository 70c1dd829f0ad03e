// Stand-in for CallbackLoadingDefault (com.rent.house.features.view.stateview), a LoadSir state page from a library
// that the Maven registry does not serve: the loading page, a plain spinning ProgressBar in the middle.
package com.rent.house.features.view.stateview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.kingja.loadsir.callback.Callback;

public class CallbackLoadingDefault extends Callback {

    /** Built in code (onBuildView), so there is no layout resource. */
    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return progressBar;
    }
}
