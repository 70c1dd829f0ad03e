// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which the Maven registry does not serve.
// It hands everything on to android.webkit.WebView: the builder puts the WebView (the given one, or a new one)
// into the given parent, applies the settings object, the clients and the JavaScript interfaces.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentWeb {

    private final Activity activity;
    private final FrameLayout container;
    private final WebView webView;
    private final View errorView;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(Builder builder) {
        this.activity = builder.activity;
        this.webView = builder.webView != null ? builder.webView : new WebView(builder.activity);
        this.errorView = builder.errorView;
        this.container = new FrameLayout(builder.activity);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (errorView != null) {
            if (errorView.getParent() instanceof ViewGroup) {
                ((ViewGroup) errorView.getParent()).removeView(errorView);
            }
            errorView.setVisibility(View.GONE);
            container.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        if (builder.parent != null) {
            if (builder.layoutParams != null) {
                builder.parent.addView(container, builder.layoutParams);
            } else {
                builder.parent.addView(container);
            }
        }
        this.webCreator = new WebCreator(webView);
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** No interceptor can be given to this builder, so there is none. */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    /** Goes back in the WebView's history when it can; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        container.removeView(webView);
        webView.stopLoading();
        webView.destroy();
    }

    /** Shows the main-frame error view over the page (called by WebViewClient on a main-frame error). */
    void showErrorView(boolean show) {
        if (errorView == null) return;
        activity.runOnUiThread(() -> errorView.setVisibility(show ? View.VISIBLE : View.GONE));
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private WebView webView;
        private View errorView;
        private IAgentWebSettings<?> settings;
        private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** This stand-in draws no progress indicator, so there is nothing to close. */
        public Builder closeIndicator() {
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setMainFrameErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
            this.settings = settings;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        /** Creates the WebView inside the parent; ready() then sets it up. */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this, new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final Builder builder;
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(Builder builder, AgentWeb agentWeb) {
            this.builder = builder;
            this.agentWeb = agentWeb;
        }

        /** Applies the settings object, the downloader, the clients and the JavaScript interfaces. */
        public PreAgentWeb ready() {
            if (ready) return this;
            ready = true;
            WebView webView = agentWeb.webView;
            if (builder.settings instanceof AbsAgentWebSettings) {
                AbsAgentWebSettings abs = (AbsAgentWebSettings) builder.settings;
                abs.bindAgentWebSupport(agentWeb);
                abs.toSetting(webView);
                abs.setDownloader(webView, null);
            } else if (builder.settings != null) {
                builder.settings.toSetting(webView);
            }
            if (builder.webViewClient != null) {
                builder.webViewClient.agentWeb = agentWeb;
                webView.setWebViewClient(builder.webViewClient);
            }
            if (builder.webChromeClient != null) {
                webView.setWebChromeClient(builder.webChromeClient);
            }
            for (Map.Entry<String, Object> e : builder.jsInterfaces.entrySet()) {
                webView.addJavascriptInterface(e.getValue(), e.getKey());
            }
            return this;
        }

        public AgentWeb get() {
            ready();
            return agentWeb;
        }
    }

    public static final class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }
    }
}
