/*
 * Opens the product configurator through Utils.onConfigureProductClick, using the intent's page
 * URL, title and caller id (default 0), with itself as the accept listener. When the configuration
 * is accepted, it returns the content as "product_cid" with RESULT_OK and closes.
 */
package com.selvovel.rokcatalog.products;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.followus.WebViewFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

public class ConfigureWebViewActivity extends AppCompatActivity implements WebViewFragment.AcceptClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_web);

        Utils.onConfigureProductClick(this, getIntent().getStringExtra("page_url"),
                getIntent().getStringExtra("page_title"), this, getIntent().getIntExtra("caller_id", 0));

    }

    @Override
    public void onAcceptClick(String confContent) {
        // setResult and finish are posted to the UI thread, so they run there whichever thread
        // delivers the accept callback.
        runOnUiThread(new Runnable() {
            public void run() {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("product_cid", confContent);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }
}
