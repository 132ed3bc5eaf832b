// Stand-in for AgentWeb (library not served): a WebView (with a thin progress bar on top when the default
// indicator is used) put into the given parent, built through AgentWeb's builder chain.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.content.res.ColorStateList;

public final class AgentWeb {

    /** How strictly JavaScript interfaces are checked; the stand-in adds none, so it only records the choice. */
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    /** Hands out the WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        int indicatorColor;
        boolean indicator;
        WebChromeClient chromeClient;
        boolean interceptUnknownUrl;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder b;

        IndicatorBuilder(AgentBuilder b) {
            this.b = b;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            b.indicator = true;
            b.indicatorColor = color;
            return new CommonBuilder(b);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder b;

        CommonBuilder(AgentBuilder b) {
            this.b = b;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            b.chromeClient = client;
            return this;
        }

        /** Links no app can open are dropped instead of loaded. */
        public CommonBuilder interceptUnkownUrl() {
            b.interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            b.openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            b.securityType = type;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(b.activity);
            WebView webView = new WebView(b.activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            WebChromeClient chrome = b.chromeClient != null ? b.chromeClient : new WebChromeClient();
            if (b.indicator) {
                ProgressBar bar = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                bar.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
                int height = (int) (2 * b.activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
                chrome.indicator = bar;
            }
            webView.setWebChromeClient(chrome);
            webView.setWebViewClient(new DefaultWebClient(b.activity, b.openOtherPageWays, b.interceptUnknownUrl));
            b.parent.addView(frame, b.layoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    /** The AgentWeb once built, before it loads its first page. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the URL; an empty one loads nothing. */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
