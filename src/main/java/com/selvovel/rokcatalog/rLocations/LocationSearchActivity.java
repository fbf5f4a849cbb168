/*
 * Hosts LocationSearchFragment, opening it on the tab given by the "selected_tab_id" extra (0 when
 * absent), and returns the chosen address to the caller as a LatLng under "location_item" with
 * RESULT_OK.
 */
package com.selvovel.rokcatalog.rLocations;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.LocationDetail;
import com.selvovel.rokcatalog.rLocations.fragment.LocationSearchFragment;

// host activity for location search fragment
public class LocationSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int selectedTabFirst = getIntent().getIntExtra("selected_tab_id", 0);
        LocationSearchFragment locationSearchFragment = LocationSearchFragment.newInstance(selectedTabFirst);
        ROKApplication app = (ROKApplication) getApplication();
        // The listener is set before the transaction commits, so the fragment already holds it
        // when it is attached.
        locationSearchFragment.setOnAddressSelectListener(new LocationSearchFragment.OnAddressSelectListener() {
            @Override
            public void onAddressSelected(LocationDetail adrs) {
                // A null address closes the screen without calling setResult, so the caller
                // receives the default cancelled result.
                if (adrs == null) {
                    LocationSearchActivity.this.finish();
                    return;
                }
                Intent i = new Intent();
                i.putExtra("location_item", new LatLng(adrs.getLocation().latitude, adrs.getLocation().longitude));
                setResult(RESULT_OK, i);
                LocationSearchActivity.this.finish();

            }

            // Cancelling the search leaves the activity open; only onAddressSelected finishes it.
            @Override
            public void onSearchCancelled() {

            }
        });

        fragmentTransaction.replace(R.id.layoutRelative, locationSearchFragment);

        fragmentTransaction.commit();
        // Runs the replace at once, so the fragment is added before onCreate returns.
        getSupportFragmentManager().executePendingTransactions();
    }


}
