// Part of the stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which the Maven registry does not serve:
// a fragment without a view, added to the activity, that asks Android for permissions and receives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    interface ResultListener {
        void onResult(String[] permissions, boolean[] granted, boolean[] showRationale);
    }

    private final Map<Integer, ResultListener> pending = new HashMap<>();
    private int nextRequestCode = 1;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, ResultListener listener) {
        int requestCode = nextRequestCode++;
        if (nextRequestCode > 0xff) nextRequestCode = 1;
        pending.put(requestCode, listener);
        requestPermissions(permissions, requestCode);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultListener listener = pending.remove(requestCode);
        if (listener == null) return;
        boolean[] granted = new boolean[permissions.length];
        boolean[] showRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            granted[i] = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            showRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        listener.onResult(permissions, granted, showRationale);
    }
}
