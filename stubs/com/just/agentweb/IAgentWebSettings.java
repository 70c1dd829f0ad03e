// Stand-in for AgentWeb's IAgentWebSettings, which the Maven registry does not serve: a settings object applied to a WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings<T> {

    IAgentWebSettings<?> toSetting(WebView webView);

    T getWebSettings();
}
