// Stand-in for AgentWeb's DefaultWebClient (library not served): http(s) pages load in the WebView; a link to
// another scheme (another app) is opened as OpenOtherPageWays says, and one no app can open is dropped when
// AgentWeb intercepts unknown URLs.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    private final Activity activity;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.ways = ways;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) return false;
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(activity.getPackageManager()) == null) return interceptUnknownUrl;
        switch (ways) {
            case DERECT:
                activity.startActivity(intent);
                break;
            case ASK:
                new AlertDialog.Builder(activity)
                        .setMessage(url)
                        .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(intent))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            case DISALLOW:
                break;
        }
        return true;
    }
}
