/*
 * Hosts DistributorTabletFragment full screen and returns the saved distributor to its caller.
 * Back presses are swallowed, so the screen closes only through the fragment's update callback or
 * immediately when offline. When that callback arrives, the id and name are read from
 * ROKPreference and sent back as extras with RESULT_OK.
 */
package com.selvovel.rokcatalog.primaryproducts.choosedistributor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.rokUtil.Utils;

public class DistributorMobileActivity extends AppCompatActivity implements DistributorContract.DistributorUpdateListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_web);
        // Enabled from creation and registered with the activity as lifecycle owner, so it is
        // removed when the activity is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back press is ignored
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // When offline, a toast is shown and the screen closes, since no fragment is added.
        if (!Utils.isConnectionAvailable(this)) {
            Toast.makeText(this, R.string.error_no_network, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            DistributorTabletFragment distributorFragment = DistributorTabletFragment.getInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The listener is set before the commit, so the fragment has it once it is attached.
            distributorFragment.setUpdateListener(this);
            transaction.replace(R.id.layoutContainer, distributorFragment);
            transaction.commit();
            // Applies the replace right away instead of waiting for the transaction to run later.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onUpdateDistributor(String distributorId, String distributorName) {
        // The extras come from ROKPreference, so they carry whatever the fragment last saved
        // there, not the method's arguments.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selected_distributor_id", ROKPreference.getInstance(DistributorMobileActivity.this).getString("distributor_selected_id"));
        returnIntent.putExtra("selected_distributor_name", ROKPreference.getInstance(DistributorMobileActivity.this).getString("distributor_selected_name"));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }
}
