/*
 * Hosts the mobile primary-product summary screen. On creation, with no network it shows a short
 * toast. Otherwise it places a PrimaryProductSummaryMFragment, built from the intent's caller id
 * and accessory list, into the layout container.
 */
package com.selvovel.rokcatalog.primaryproducts.summary;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rokUtil.Utils;

public class PrimaryProductsSummaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_web);
        // Without a connection the container stays empty and the activity stays open.
        if (!Utils.isConnectionAvailable(this)) {
            Toast.makeText(this, R.string.error_no_network, Toast.LENGTH_SHORT).show();
        } else {
            // caller_id defaults to -1 when the extra is absent.
            PrimaryProductSummaryMFragment fragment = PrimaryProductSummaryMFragment.newInstance(
                    getIntent().getIntExtra("caller_id", -1), getIntent().getStringExtra("accessories_list"));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContainer, fragment);
            fragmentTransaction.commit();
            // Runs the commit at once, so the fragment is attached before onCreate returns.
            getSupportFragmentManager().executePendingTransactions();
        }
    }
}
