/*
 * Activity that shows one web page whose address comes in the PAGE_URL intent extra. After the
 * layout is set, initView builds a WebView into the container and wires the back button to finish.
 * Subclasses supply the back arrow, the progress drawable and the handling of link taps. Page
 * progress drives the progress bar until loading completes.
 */
package com.welbeno.deer.foundation.basic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.welbeno.deer.foundation.basic.R;

public abstract class BaseWebViewActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the address to load.
     */
    public static String PAGE_URL = "PAGE_URL";

    private String loadUrl = "";

    @Override
    protected void beforeSetContentView() {
        // Does not call super, so the base class's transparent status bar setup is skipped here.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getStringExtra gives null when the extra is absent.
        loadUrl = intent.getStringExtra(PAGE_URL);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_activity_webview;
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        initView();
    }

    protected void initView() {
        LinearLayout llContainer = findViewById(R.id.ll_container);
        // createWebView runs here, after setContentView, so its lookup of the progress bar finds
        // the inflated view.
        llContainer.addView(createWebView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView ivBack = findViewById(R.id.iv_back);
        int arrowId = getArrowId();
        // A non-positive id keeps the layout's default back icon; the same rule applies to the
        // progress drawable below.
        if (arrowId > 0) {
            ivBack.setImageResource(arrowId);
        }
        ivBack.setOnClickListener(v -> {
            finish();
        });

        ProgressBar progressBar = findViewById(R.id.pb_load);
        int progressBackground = getProgressBackground();
        if (progressBackground > 0) {
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), progressBackground, null));
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    protected WebView createWebView() {
        ProgressBar pbLoad = findViewById(R.id.pb_load);
        WebView webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Every load goes to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl(loadUrl);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openNewPage(url);
                // Returning true stops the WebView from following the link itself, so openNewPage
                // alone decides what happens.
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbLoad.setProgress(newProgress);
                // Hides the bar once progress reaches 100.
                if (newProgress >= 100) {
                    pbLoad.setVisibility(View.INVISIBLE);
                }
            }
        });
        return webView;
    }

    protected abstract int getArrowId();

    protected abstract int getProgressBackground();

    protected abstract void openNewPage(String url);

}
