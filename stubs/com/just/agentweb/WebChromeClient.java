// Stand-in for AgentWeb's WebChromeClient, which the Maven registry does not serve: an android.webkit.WebChromeClient
// with the file-chooser callbacks that older WebViews call.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
    }

    public void openFileChooser(ValueCallback<?> valueCallback, String acceptType) {
    }
}
