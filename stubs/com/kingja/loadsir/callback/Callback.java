// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback.Callback), which the Maven registry does not serve:
// one state page (loading, error, empty ...). Its view is inflated from the layout that onCreateView() names, or is
// the view that onBuildView(Context) builds when a subclass builds it in code.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** Told when the user taps a state page, so the content can be loaded again. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** A view built in code instead of the layout; null means the layout of onCreateView() is inflated. */
    protected View onBuildView(Context context) {
        return null;
    }

    /** Builds a fresh view of this state page for the given container. */
    public final View createView(Context context, ViewGroup parent) {
        View view = onBuildView(context);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        }
        return view;
    }
}
