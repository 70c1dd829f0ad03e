// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions), which the Maven registry does not serve.
// Permissions already granted (ContextCompat.checkSelfPermission) are answered at once; the others are asked of
// Android through a fragment without a view, and answered when Android replies. m and n are the short names the
// app calls request and requestEach by.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    public Observable<Boolean> m(String... permissions) {
        return request(permissions);
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            final Permission[] answers = new Permission[permissions.length];
            List<String> ask = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    answers[i] = new Permission(permissions[i], true, false);
                } else {
                    ask.add(permissions[i]);
                }
            }
            if (ask.isEmpty()) {
                for (Permission answer : answers) emitter.onNext(answer);
                emitter.onComplete();
                return;
            }
            Runnable asking = () -> {
                try {
                    fragment().request(ask.toArray(new String[0]), (names, granted, showRationale) -> {
                        for (int j = 0; j < names.length; j++) {
                            for (int i = 0; i < permissions.length; i++) {
                                if (answers[i] == null && permissions[i].equals(names[j])) {
                                    answers[i] = new Permission(names[j], granted[j], showRationale[j]);
                                }
                            }
                        }
                        for (int i = 0; i < permissions.length; i++) {
                            if (answers[i] == null) answers[i] = new Permission(permissions[i], false, false);
                            emitter.onNext(answers[i]);
                        }
                        emitter.onComplete();
                    });
                } catch (RuntimeException e) {
                    emitter.onError(e);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                asking.run();
            } else {
                new Handler(Looper.getMainLooper()).post(asking);
            }
        });
    }

    public Observable<Permission> n(String... permissions) {
        return requestEach(permissions);
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
