/*
 * Opens the page passed in the intent extras "page_url" and "page_title" in a full-screen WebView,
 * with a back button and a progress bar. The screen is locked to portrait on phone layouts and to
 * landscape otherwise. The page is scaled to fit the screen width and can be zoomed. PDF links are
 * routed before the WebView loads anything.
 */
package com.selvovel.rokcatalog.followus;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ActivityWebViewBinding;
import com.selvovel.rokcatalog.rokUtil.Utils;

public class WebViewActivity extends AppCompatActivity {
    ActivityWebViewBinding mBinding;

    @SuppressLint({"SetJavaScriptEnabled", "ResourceType"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        // Uses the same portrait_only flag as the fragments, so phones stay in portrait and other
        // devices stay in landscape.
        setRequestedOrientation((getResources().getBoolean(R.bool.portrait_only)) ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Called right after setContentView, so these animations replace the default transition
        // when the activity opens.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
        // Uses hardware layers from KitKat on and software layers on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBinding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mBinding.webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mBinding.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mBinding.webview.getSettings().setLoadsImagesAutomatically(true);
        mBinding.webview.getSettings().setSupportZoom(true);
        mBinding.webview.getSettings().setDisplayZoomControls(true);
        mBinding.webview.getSettings().setBuiltInZoomControls(true);
        mBinding.webview.getSettings().setAllowFileAccess(true);
        // Initial scale 1, together with overview mode and a wide viewport, zooms the page out
        // until its full width fits the screen.
        mBinding.webview.setInitialScale(1);
        mBinding.webview.getSettings().setLoadWithOverviewMode(true);
        mBinding.webview.getSettings().setUseWideViewPort(true);

        mBinding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to the screen that started it.
                finish();
            }
        });

        mBinding.txtTitle.setText(getIntent().getStringExtra("page_title"));

        // Only warns; the load below still runs.
        if (!Utils.isConnectionAvailable(this)) {
            Toast.makeText(this, R.string.error_no_network, Toast.LENGTH_SHORT).show();
        }


        String url = getIntent().getStringExtra("page_url");

        // Any URL containing ".pdf" is first handed to an external PDF app, and on success this
        // activity finishes. If no app handles it, the encoded URL is appended to the online
        // viewer prefix and loaded here.
        if (url.contains(".pdf")) {
            Uri path = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(intent);
                finish();
                return;
            } catch (ActivityNotFoundException e) {
                String googleViewer = "https://docs.google.com/viewer?url=";
                url = googleViewer + Uri.encode(url);
            }

        }
        // Links load inside this WebView; the client only shows the progress bar while a page
        // loads and hides it when loading finishes.
        mBinding.webview.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The base class returns false, so the WebView follows the link itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mBinding.progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        // Loads either the original URL or, after a failed PDF hand-off, the viewer URL.
        mBinding.webview.loadUrl(url);

    }


}
