/*
 * Base screen for browsing distributor and sales office locations on a map, leaving the
 * visible-locations and region-list panels to subclasses. On resume it starts a fused location
 * client when location permission is held. Once per map child, it asks the presenter for the
 * distributor and sales office lists, but only if their JSON is not yet cached in preferences.
 * Non-empty responses are cached as JSON, while empty responses or an error fall back to JSON read
 * from bundled assets; each path ends by telling the MapMobileFragment child to redraw markers for
 * the selected tab. Floating buttons, tabs, address search and presenter callbacks all forward
 * their results to that child.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentLocationBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.LocationDetail;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;
import com.selvovel.rokcatalog.rLocations.LocationPresenter;
import com.selvovel.rokcatalog.rLocations.LocationView;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;
import com.selvovel.rokcatalog.rokUtil.FusedLocationManager;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.List;

public abstract class LocationBaseFragment extends BaseFragment<LocationPresenter> implements View.OnClickListener,
        LocationView, LocationListener, MapMobileFragment.OnCompleteLoadingMarkers, LocationSearchFragment.OnAddressSelectListener {
    protected FragmentLocationBinding mBinding;
    protected MapMobileFragment mapMobileFragment;
    /**
     * Last fix from the location client; stays null until onLocationChanged first runs.
     */
    protected Location currentLocation;
    protected FusedLocationManager manager;
    /**
     * View id of the floating button pressed last, kept so its icon can be reset on the next
     * press; -1 before any press.
     */
    protected int mPreIndex = -1;
    /**
     * True while a visible-regions or region-list panel has been opened, so a second press of
     * either button is ignored; tab changes and onRegionSelected set it back to false.
     */
    protected boolean isSelected = false;
    private static final LatLngBounds BOUNDS_MOUNTAIN_VIEW = new LatLngBounds(
            new LatLng(37.398160, -122.180831), new LatLng(37.430610, -121.972090));


    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        application = (ROKApplication) getActivity().getApplication();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_location, container, false);
        mBinding.setClickHandler(this);
        setUpTab();
        return mBinding.getRoot();
    }

    /**
     * Adds the distributors tab at index 0, already selected, and the office tab at index 1. The
     * listener is attached after both are added, so that initial selection does not call
     * showFragment. plotItems and updateLocations rely on this index order.
     */
    private void setUpTab() {
        TabLayout.Tab tabDistributers = mBinding.tabs.newTab();
        tabDistributers.setText(getString(R.string.tab_title_distributors));
        mBinding.tabs.addTab(tabDistributers, true);
        tabDistributers = mBinding.tabs.newTab();
        tabDistributers.setText(getString(R.string.tab_title_office));
        mBinding.tabs.addTab(tabDistributers);
        mBinding.tabs.addOnTabSelectedListener(tabSelectedListener);
        BindingUtils.changeTabsFont(mBinding.tabs, getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.view.requestFocus();
        // The location client is built once per fragment instance, and a null context skips the
        // rest of resume, including the map setup. Without permission, checkLocationPermission
        // starts a request, and connect then waits for onRequestPermissionsResult.
        if (manager == null) {
            if (getContext() == null) {
                return;
            }
            manager = new FusedLocationManager(getActivity(), this);
            if (checkLocationPermission()) {
                manager.connect();
            }
        }
        if (mapMobileFragment == null) {
            // An empty cached string means nothing has been stored yet, so the presenter fetches
            // from the network; a cached list is reused and no request is made.
            String json = ROKPreference.getInstance(getContext()).getString("json_distributor_offices");
            if (json.isEmpty()) {
                mPresenter.getDestributors();
            }
            json = ROKPreference.getInstance(getContext()).getString("json_sales_offices");
            if (json.isEmpty()) {
                mPresenter.getSalesOffices();
            }
            // The map child is created here once; plotItems also creates it if it is still null
            // when a presenter callback runs.
            mapMobileFragment = MapMobileFragment.newInstance();
            if (getActivity() != null) {
                Utils.showFragment(getActivity(), mapMobileFragment, R.id.layoutChildContainer, false);
            }
        }
    }


    /**
     * Switching tabs resets the panel guard and asks the map to show the locations for the new tab
     * index.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            isSelected = false;
            showFragment(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public void showFragment(int position) {
        if (mapMobileFragment != null) {
            mapMobileFragment.updateLocations(position);
        }
    }

    /**
     * Returns true when either fine or coarse location is granted. Only when both are missing does
     * it request both with code 99 and return false.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    99);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Code 99 matches the request in checkLocationPermission; only the first result, fine
            // location, is checked before connecting.
            case 99:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted.
                    manager.connect();
                }
        }
    }

    /**
     * Resets the panel guard and asks the presenter to resolve the named location, whose answer
     * arrives through onLatLngReceived; when offline it only shows a toast.
     */
    protected void onRegionSelected(String location) {
        isSelected = false;
        if (Utils.isConnectionAvailable(getActivity())) {
            mPresenter.getLatLng(location);
        } else {
            Toast.makeText(getActivity(), R.string.error_no_network, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        // The icon update and mPreIndex change run before the guards below, so a press that is
        // ignored because a panel is open still moves the highlight to that button.
        setSelectedImage(mPreIndex, view.getId());
        mPreIndex = view.getId();
        switch (view.getId()) {
            case R.id.fabVisibleRegions:
                if (isSelected) {
                    return;
                }
                isSelected = true;
                showVisibleLocationsWithDistance();
                break;
            case R.id.fabRegions:
                if (isSelected) {
                    return;
                }
                isSelected = true;
                showRegionList();
                break;
            case R.id.fabMyLocation:
                if (Utils.isConnectionAvailable(getActivity())) {
                    if (checkLocationPermission()) {
                        // Places the marker at the last known fix, which is null until the first
                        // onLocationChanged, then connects the client again; onLocationChanged
                        // disconnects it after the next fix.
                        mapMobileFragment.setupCurrentLocationMarker(currentLocation, true);
                        manager.connect();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.error_no_network, Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    protected abstract void showVisibleLocationsWithDistance();

    protected abstract void showRegionList();

    /**
     * Restores the default icon of the previous button and tints the current one with
     * color_307dbd; ids that match no button, such as the initial -1, are skipped. Nothing changes
     * while imgSearch is hidden.
     */
    private void setSelectedImage(int previousId, int currentId) {
        if (mBinding.imgSearch != null && mBinding.imgSearch.getVisibility() == View.GONE) {
            return;
        }
        switch (previousId) {
            case R.id.fabMyLocation:
                mBinding.fabMyLocation.setImageResource(R.drawable.ic_my_mlocation);
                break;
            case R.id.fabVisibleRegions:
                mBinding.fabVisibleRegions.setImageResource(R.drawable.ic_loc_menu);
                break;
            case R.id.fabRegions:
                mBinding.fabRegions.setImageResource(R.drawable.ic_mpublic);
                break;

        }
        switch (currentId) {
            case R.id.fabMyLocation:
                Drawable myLocation = mBinding.fabMyLocation.getDrawable();
                // mutate gives this view its own drawable state, so the color filter does not
                // spread to other views using the same resource.
                myLocation.mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_307dbd), PorterDuff.Mode.SRC_ATOP);
                mBinding.fabMyLocation.setImageDrawable(myLocation);
                break;
            case R.id.fabVisibleRegions:
                Drawable visibleRegions = mBinding.fabVisibleRegions.getDrawable();
                visibleRegions.mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_307dbd), PorterDuff.Mode.SRC_ATOP);
                mBinding.fabVisibleRegions.setImageDrawable(visibleRegions);
                break;
            case R.id.fabRegions:
                Drawable regions = mBinding.fabRegions.getDrawable();
                regions.mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_307dbd), PorterDuff.Mode.SRC_ATOP);
                mBinding.fabRegions.setImageDrawable(regions);
                break;
        }

    }

    /**
     * Returns without caching or plotting when the fragment is detached. A null or empty list
     * loads the bundled asset instead; otherwise the list is stored as JSON under the key that
     * onResume checks.
     */
    @Override
    public void onDestributorSuccess(List<DistributorItem> locationResponse) {
        if (getContext() == null) {
            return;
        }
        if (locationResponse == null || locationResponse.size() == 0) {
            getDistributorLocations();
        } else {
            ROKPreference.getInstance(getActivity()).setString("json_distributor_offices",
                    new Gson().toJson(locationResponse));
        }
        plotItems();
    }

    @Override
    public void onSalesSuccess(List<DistributorItem> location) {
        if (getContext() == null) {
            return;
        }
        if (location == null || location.size() == 0) {
            getSalesLocation();
        } else {
            ROKPreference.getInstance(getActivity()).setString("json_sales_offices", new Gson().toJson(location));
        }
        plotItems();
    }

    @Override
    public void onLatLngReceived(double lat, double lang) {
        mapMobileFragment.updateMapWithSelectedState(lat, lang);
    }

    @Override
    public void onLatLngReceived(LatLngBounds bounds) {
        mapMobileFragment.updateBounds(bounds);
    }

    /**
     * Any presenter error replaces both cached lists with the bundled asset JSON, then redraws the
     * markers.
     */
    @Override
    public void onError(String error) {
        hideLoading();
        getDistributorLocations();
        getSalesLocation();
        plotItems();
    }

    /**
     * Redraws only for tab index 0 or 1; when no tab is selected, the position is -1 and nothing
     * is updated.
     */
    private void plotItems() {
        if (mapMobileFragment == null) {
            mapMobileFragment = MapMobileFragment.newInstance();
            Utils.showFragment(getActivity(), mapMobileFragment, R.id.layoutChildContainer, false);
        }
        if (mBinding.tabs.getSelectedTabPosition() == 0) {
            mapMobileFragment.updateLocations(0);
        } else if (mBinding.tabs.getSelectedTabPosition() == 1) {
            mapMobileFragment.updateLocations(1);
        }
    }

    @Override
    public void showLoading() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Once the map child exists, the client is disconnected after the fix it delivers; before
     * that, fixes only update currentLocation.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
        if (manager != null && mapMobileFragment != null) {
            mapMobileFragment.setCurrentLocation(location);
            manager.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the presenter's network work before super.onDestroy runs.
        if (mPresenter != null) {
            mPresenter.cancelNetWorkCall();
        }
        super.onDestroy();
    }

    /**
     * An exception while reading the asset is printed and swallowed, and setString is skipped, so
     * the cached value stays as it was.
     */
    private void getDistributorLocations() {
        try {
            //read from file and set to shared preference
            String json = Utils.loadJSONFromAsset(getActivity(), "distributors_locations.json");
            ROKPreference.getInstance(getActivity()).setString("json_distributor_offices", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSalesLocation() {
        try {
            //read from file and set to shared preference
            String json = Utils.loadJSONFromAsset(getActivity(), "sales_locations.json");
            ROKPreference.getInstance(getActivity()).setString("json_sales_offices", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddressSelected(LocationDetail detailAddress) {
        // Showing the search icon again also re-enables the button icon updates in
        // setSelectedImage; the map zooms only when an address was actually chosen.
        mBinding.imgSearch.setVisibility(View.VISIBLE);
        if (detailAddress != null) {
            mapMobileFragment.zoomToSelectedLocation(detailAddress);
        }
    }
}
