/*
 * Shows the result of a product configuration. On creation, with no network it shows a short
 * toast. Otherwise it builds a ProductSummaryMobileFragment from the intent's "product_cid" string
 * and caller id and puts it in the layout container. "product_cid" is the same key
 * ConfigureWebViewActivity uses for its result.
 */
package com.selvovel.rokcatalog.products;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.products.configurator.ProductSummaryMobileFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

public class ConfigureResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_web);
        // Without a connection nothing is placed in the container and the activity is not
        // finished.
        if (!Utils.isConnectionAvailable(this)) {
            Toast.makeText(this, R.string.error_no_network, Toast.LENGTH_SHORT).show();
        } else {
            // A missing caller_id extra becomes -1; a missing product_cid arrives as null.
            ProductSummaryMobileFragment fragment = ProductSummaryMobileFragment.newInstance(getIntent().getStringExtra("product_cid"),
                    getIntent().getIntExtra("caller_id", -1));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContainer, fragment);
            fragmentTransaction.commit();
            // Forces the pending replace to run immediately instead of after onCreate.
            getSupportFragmentManager().executePendingTransactions();
        }
    }
}
