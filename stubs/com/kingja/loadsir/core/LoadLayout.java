// Stand-in for LoadSir's LoadLayout, which the Maven registry does not serve: the container that takes the place of
// a registered Activity content or View and shows either it or one state page.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public final class LoadLayout extends FrameLayout {

    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private volatile Class<? extends Callback> currentCallback = SuccessCallback.class;

    private LoadLayout(Context context, View content, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.content = content;
        this.onReloadListener = onReloadListener;
    }

    static LoadLayout wrap(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
            if (content == null) {
                throw new IllegalStateException("The activity has no content view to register");
            }
        } else if (target instanceof View) {
            content = (View) target;
            parent = content.getParent() instanceof ViewGroup ? (ViewGroup) content.getParent() : null;
        } else {
            throw new IllegalArgumentException("LoadSir registers an Activity or a View, not " + target);
        }
        LoadLayout layout = new LoadLayout(content.getContext(), content, onReloadListener);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(layout, index, params);
            } else {
                parent.addView(layout, index);
            }
        }
        layout.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    void show(Class<? extends Callback> callbackClass) {
        onMain(() -> {
            View shown = callbackClass == SuccessCallback.class ? content : page(callbackClass);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setVisibility(child == shown ? VISIBLE : GONE);
            }
            currentCallback = callbackClass;
        });
    }

    void order(Class<? extends Callback> callbackClass, Transport transport) {
        if (transport == null) return;
        onMain(() -> {
            View view = callbackClass == SuccessCallback.class ? content : page(callbackClass);
            transport.order(getContext(), view);
        });
    }

    /** The page of this state, built and added (hidden) on first use. */
    private View page(Class<? extends Callback> callbackClass) {
        View view = pages.get(callbackClass);
        if (view != null) return view;
        Callback callback = LoadSir.getDefault().findCallback(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName() + " was not added to LoadSir's builder");
        }
        view = callback.createView(getContext(), this);
        if (onReloadListener != null) {
            view.setOnClickListener(onReloadListener::onReload);
        }
        view.setVisibility(GONE);
        if (view.getLayoutParams() != null) {
            addView(view);
        } else {
            addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        pages.put(callbackClass, view);
        return view;
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
