/*
 * Tablet form of the locations screen: search, the list of locations in the visible map area, and
 * the region list appear as child fragments in panels of the same layout. layoutDummyClickable is
 * shown with each panel and acts as a tap-outside area. In onClick, a tap on it closes the search
 * if that is showing; otherwise it hides both list panels and removes their fragments. Each panel
 * fragment is created with the currently selected tab position.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLngBounds;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.model.LocationDetail;
import com.selvovel.rokcatalog.rLocations.listeners.OnRegionClickListener;
import com.selvovel.rokcatalog.rokUtil.Utils;

public class LocationTabletFragment extends LocationBaseFragment {

    LocationSearchFragment searchFragment;
    private VisibleRegionDialogFragment visibleRegionDialogFragment;
    private RegionDialogTabletFragment regionDialogTabletFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Lists the locations inside the map's current visible bounds and passes currentLocation for
     * distances. The panel and overlay are made visible before the fragment is placed in
     * linLayVisibleLocationList.
     */
    @Override
    public void showVisibleLocationsWithDistance() {
        final LatLngBounds bounds = mapMobileFragment.getVisibleLatLngBounds();
        visibleRegionDialogFragment = VisibleRegionDialogFragment.newInstance(mBinding.tabs.getSelectedTabPosition(), bounds, currentLocation);
        visibleRegionDialogFragment.setLocationSelectListener(new VisibleRegionDialogFragment.LocationSelectListener() {
            @Override
            public void onLocationSelected(LocationDetail location) {
                // On a selection, the panel fragment is removed and both views are hidden before
                // the map zooms to the chosen location. The base class's isSelected flag is
                // cleared on both selection and cancel.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(visibleRegionDialogFragment);
                transaction.commit();
                mBinding.linLayVisibleLocationList.setVisibility(View.GONE);
                mBinding.layoutDummyClickable.setVisibility(View.GONE);
                mapMobileFragment.zoomToSelectedLocation(location);
                isSelected = false;
            }

            @Override
            public void onCancelled() {
                isSelected = false;
            }
        });
        mBinding.linLayVisibleLocationList.setVisibility(View.VISIBLE);
        mBinding.layoutDummyClickable.setVisibility(View.VISIBLE);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.linLayVisibleLocationList, visibleRegionDialogFragment);
        transaction.commit();
    }

    @Override
    public void showRegionList() {
        mBinding.linearRegionList.setVisibility(View.VISIBLE);
        mBinding.layoutDummyClickable.setVisibility(View.VISIBLE);
        regionDialogTabletFragment = RegionDialogTabletFragment.newInstance(mBinding.tabs.getSelectedTabPosition());
        regionDialogTabletFragment.setRegionSelectListener(new OnRegionClickListener() {
            @Override
            public void onRegionClicked(String region) {
                // The base class handles the region choice first, and then the panel fragment is
                // removed; the panel views keep their visibility here.
                onRegionSelected(region);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(regionDialogTabletFragment);
                transaction.commit();
            }

            @Override
            public void onCancelled() {

            }
        });
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.linearRegionList, regionDialogTabletFragment);
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        // Only the overlay is handled here; every other view goes to the base class handler.
        if (v.getId() == R.id.layoutDummyClickable) {
            isSelected = false;
            Utils.hide_keyboard(getActivity());
            // While the search is showing, an overlay tap closes only the search and brings back
            // the search icon, leaving the list panels as they are.
            if (searchFragment != null && searchFragment.isVisible()) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(searchFragment);
                transaction.commit();
                searchFragment = null;
                mBinding.imgSearch.setVisibility(View.VISIBLE);
            } else {
                mBinding.linLayVisibleLocationList.setVisibility(View.GONE);
                mBinding.linearRegionList.setVisibility(View.GONE);
                mBinding.layoutDummyClickable.setVisibility(View.GONE);
                if (visibleRegionDialogFragment != null) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.remove(visibleRegionDialogFragment);
                    transaction.commit();
                }
                if (regionDialogTabletFragment != null) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.remove(regionDialogTabletFragment);
                    transaction.commit();
                }
                // Pending removals run immediately, so the fragments are gone before their
                // references are cleared.
                getActivity().getSupportFragmentManager().executePendingTransactions();
                visibleRegionDialogFragment = null;
                regionDialogTabletFragment = null;
                return;
            }

        } else {
            super.onClick(v);
        }
    }

    public void onSearchClick() {
        mBinding.imgSearch.setVisibility(View.GONE);
        mBinding.layoutDummyClickable.setVisibility(View.VISIBLE);
        // The tag search_loc_fragment is the name LocationSearchFragment.closeNow looks up to
        // remove itself, and this fragment receives its selection and cancel callbacks.
        searchFragment = LocationSearchFragment.newInstance(mBinding.tabs.getSelectedTabPosition());
        searchFragment.setOnAddressSelectListener(this);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.searchFragmentContainer, searchFragment, "search_loc_fragment");
        transaction.commit();
    }

    @Override
    public void onSearchCancelled() {
        Utils.hide_keyboard(getActivity());
        mBinding.imgSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerSetup() {

    }

    @Override
    public void startPendingProcess(int requestCode, int result) {

    }
}
