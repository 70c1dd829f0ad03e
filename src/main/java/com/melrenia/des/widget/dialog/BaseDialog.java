package com.melrenia.des.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog made from one layout: getLayout gives it, initView binds it once it is inflated, and
 * setWindows shapes the window each time the dialog starts.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayout();

    public abstract void initView(View view);

    /** Called when the dialog starts, once its window exists; by default the window stays as it is. */
    public void setWindows() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindows();
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
