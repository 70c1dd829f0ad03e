// Stand-in for Aliyun push's AndroidPopupActivity, which the Maven registry does not serve: the activity a tapped
// vendor-channel notification opens. With no push service here there is no notification record: the title and
// summary are empty and the opening intent's string extras are the extra map.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> extMap = new HashMap<>();
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) extMap.put(key, (String) value);
            }
        }
        onSysNoticeOpened("", "", extMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
