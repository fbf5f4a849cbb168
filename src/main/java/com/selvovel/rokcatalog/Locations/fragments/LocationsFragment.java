/*
 * Runs the phone version of the locations tab. It uses mBinding, mapMobileFragment,
 * currentLocation and isSelected, all inherited through LocationBaseFragment. newInstance chooses
 * between this class and the tablet fragment by screen width. onCreateView makes the layout's
 * toolbar the action bar and turns on the options menu, whose search item opens the search
 * activity. The coordinates that activity returns arrive in onActivityResult and are passed to the
 * map. The two dialog methods give their dialog the selected tab position, send a pick to the map
 * or to onRegionSelected, and clear isSelected on cancel.
 */
package com.selvovel.rokcatalog.Locations.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.model.LocationDetail;
import com.selvovel.rokcatalog.rLocations.LocationSearchActivity;
import com.selvovel.rokcatalog.rLocations.fragment.LocationBaseFragment;
import com.selvovel.rokcatalog.rLocations.fragment.LocationTabletFragment;
import com.selvovel.rokcatalog.rLocations.fragment.RegionDialogStateFragment;
import com.selvovel.rokcatalog.rLocations.fragment.VisibleRegionDialogFragment;
import com.selvovel.rokcatalog.rLocations.listeners.OnRegionClickListener;

/**
 * The locations tab. On a phone it is this screen: the offices in view and the region filter open
 * as dialogs, and the toolbar's search opens LocationSearchActivity. A tablet (sw600dp, where
 * portrait_only is false) gets LocationTabletFragment.
 */
public class LocationsFragment extends LocationBaseFragment {

    /**
     * Reads the system configuration, so no Context is needed. A 411dp phone gets a
     * LocationsFragment and an 800dp tablet gets a LocationTabletFragment; exactly 600 also goes
     * to the tablet.
     */
    public static LocationBaseFragment newInstance() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                ? new LocationTabletFragment() : new LocationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call's return value is dropped, but the call must come first because it leaves
        // mBinding set, and both the toolbar lookup and the returned root read it.
        super.onCreateView(inflater, container, savedInstanceState);
        // Without this, the fragment's options menu callbacks are not called. The host must be an
        // AppCompatActivity, or the cast on the next statement throws ClassCastException.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) mBinding.getRoot().findViewById(R.id.toolbar));
        return mBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_location, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search_location) {
            Intent intent = new Intent(getActivity(), LocationSearchActivity.class);
            // Tells the search screen which tab is showing, as the tab layout's 0-based position
            // under "selected_tab_id".
            intent.putExtra("selected_tab_id", mBinding.tabs.getSelectedTabPosition());
            // Request code 399 is matched in onActivityResult.
            startActivityForResult(intent, 399);
            // Returning true marks the item as handled, so it does not reach the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The search gives back only the chosen office's coordinates, under "location_item".
        if (requestCode == 399 && resultCode == Activity.RESULT_OK) {
            // Only the location is set on this new LocationDetail, so zoomToSelectedLocation
            // receives no other office data on this path.
            LocationDetail detail = new LocationDetail();
            detail.setLocation((LatLng) data.getParcelableExtra("location_item"));
            mapMobileFragment.zoomToSelectedLocation(detail);
        }
        // The superclass call runs for every result, including 399, so the base class still sees
        // it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void showVisibleLocationsWithDistance() {
        // The dialog gets the selected tab, the map's visible bounds and the current location as
        // they are when it opens.
        VisibleRegionDialogFragment dialog = VisibleRegionDialogFragment.newInstance(mBinding.tabs.getSelectedTabPosition(),
                mapMobileFragment.getVisibleLatLngBounds(), currentLocation);
        dialog.setLocationSelectListener(new VisibleRegionDialogFragment.LocationSelectListener() {
            @Override
            public void onLocationSelected(LocationDetail location) {
                // A pick zooms the map but does not change isSelected; in this listener only
                // onCancelled resets it.
                mapMobileFragment.zoomToSelectedLocation(location);
            }

            // Also called when the dialog closes, so isSelected is reset on every path.
            @Override
            public void onCancelled() {
                isSelected = false;
            }
        });
        // Shown on the child fragment manager, so the dialog belongs to this fragment and can be
        // found there by its tag.
        dialog.show(getChildFragmentManager(), "visible_region_dialog");
    }

    @Override
    protected void showRegionList() {
        RegionDialogStateFragment dialog = RegionDialogStateFragment.newInstance(mBinding.tabs.getSelectedTabPosition());
        dialog.setRegionSelectListener(new OnRegionClickListener() {
            @Override
            public void onRegionClicked(String region) {
                // Region picks go to the inherited onRegionSelected, not straight to the map.
                onRegionSelected(region);
            }

            @Override
            public void onCancelled() {
                isSelected = false;
            }
        });
        dialog.show(getChildFragmentManager(), "region_dialog");
    }

    @Override
    public void onSearchCancelled() {

    }

    @Override
    public void onMarkerSetup() {

    }

    @Override
    public void startPendingProcess(int requestCode, int result) {

    }
}
