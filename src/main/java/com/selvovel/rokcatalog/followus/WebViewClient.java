package com.selvovel.rokcatalog.followus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovel.rokcatalog.network.RockwellApi;

import java.util.Arrays;
import java.util.List;

/**
 * Only the progress bar is kept; the TextView and Activity arguments are not stored.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    ProgressBar progressBar;
    String cid = "";

    public WebViewClient(ProgressBar progressBar, TextView noNet, Activity activity) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
        // The super call receives an empty URL rather than url.
        super.onPageStarted(view, "", favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
        String currentUrl = view.getUrl();
        // A blank, data or error page has no host, and a view that loaded nothing has no URL.
        String host = currentUrl == null ? null : Uri.parse(currentUrl).getHost();
        // On summary pages of the configurator host, the path segment after "configurator" goes to
        // the page's HtmlViewer bridge. The host is the one Utils builds the configurator URLs on.
        if (host != null && RockwellApi.host("https://configurator.example").contains(host)) {
            if (currentUrl.toLowerCase().contains("/summary?")) {
                // For ".../configurator/abc1/summary?x" the id is "abc1". Without such a segment
                // cid keeps its previous value, which starts empty.
                String[] urlPart = currentUrl.split("/");
                List<String> listOfString = Arrays.asList(urlPart);
                int indexCid = listOfString.indexOf("configurator");
                if (indexCid != -1 && indexCid + 1 < listOfString.size())
                    cid = listOfString.get(indexCid + 1);
                // Escape the id for the JavaScript string literal and the javascript: URL decoding
                String safeCid = cid.replace("\\", "\\\\").replace("'", "\\'").replace("%", "%25");
                view.loadUrl("javascript:window.HtmlViewer.showHTML('" + safeCid + "');");
            }
        }
        super.onPageFinished(view, url);
    }
}
