/*
 * Bridges a WebView page to Java: a script calling showHTML(text) hands that string straight to
 * the listener given at construction.
 */
package com.selvovel.rokcatalog.rokUtil;

import android.webkit.JavascriptInterface;

public class MyJavaScriptInterface {

        ResponseListener listener;

        public interface ResponseListener {
            public void onGotResponse(String response);
        }


        public MyJavaScriptInterface(ResponseListener listener) {

            this.listener = listener;

        }


        /**
         * The WebView runs this on its own background thread, not the UI thread.
         */
        @JavascriptInterface
        public void showHTML(String html) {
            listener.onGotResponse(html);
        }

    }
