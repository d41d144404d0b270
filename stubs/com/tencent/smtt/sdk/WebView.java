// Stand-in for the X5 web core's WebView (com.tencent.tbs:tbssdk:44286, refused by the registry): a
// FrameLayout holding an android.webkit.WebView that does the work; settings, clients and callbacks are
// handed on to it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            webView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Only these five callbacks reach the client, unlike X5, which also passes on its other
        // WebViewClient callbacks, such as shouldInterceptRequest or onReceivedSslError; those
        // never fire here.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(WebView.this, request(request));
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        final android.webkit.WebResourceError error) {
                client.onReceivedError(WebView.this, request(request), new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return error.getErrorCode();
                    }

                    @Override
                    public CharSequence getDescription() {
                        return error.getDescription();
                    }
                });
            }

            @Override
            public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                            android.webkit.WebResourceResponse response) {
                client.onReceivedHttpError(WebView.this, request(request), new WebResourceResponse(
                        response.getMimeType(), response.getEncoding(), response.getStatusCode(),
                        response.getReasonPhrase(), response.getResponseHeaders(), response.getData()));
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            webView.setWebChromeClient(null);
            return;
        }
        // Only progress reaches the client, unlike X5, which also passes on the other
        // WebChromeClient callbacks, such as titles and JavaScript dialogs.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public String getTitle() {
        return webView.getTitle();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public void evaluateJavascript(String script, final ValueCallback<? super String> callback) {
        webView.evaluateJavascript(script, callback == null ? null : new android.webkit.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callback.onReceiveValue(value);
            }
        });
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        webView.setBackgroundColor(color);
    }

    private static WebResourceRequest request(final android.webkit.WebResourceRequest request) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

            @Override
            public String getMethod() {
                return request.getMethod();
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return request.getRequestHeaders();
            }
        };
    }
}
