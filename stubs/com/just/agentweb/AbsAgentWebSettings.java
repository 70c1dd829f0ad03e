// Stand-in for AgentWeb's AbsAgentWebSettings, which the Maven registry does not serve: the base of a settings
// object; AgentWeb binds itself to it, then calls toSetting and setDownloader with its WebView.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings>, WebListenerManager {

    protected AgentWeb mAgentWeb;
    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings<?> toSetting(WebView webView) {
        if (webView != null) {
            webSettings = webView.getSettings();
        }
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        if (webView != null) {
            webView.setDownloadListener(downloadListener);
        }
        return this;
    }
}
