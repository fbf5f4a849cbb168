/*
 * Runs the tablet region picker's country and state columns. Showing a region's countries first
 * clears any state list, and picking a country fills its states and slides them in. Picking a
 * state hands its name to mListener as the chosen region. The binding, list setters, countryName
 * and mListener come from RegionBaseFragment. This class passes itself to setCountryList and
 * setStateList so those lists call back into it.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.rokcatalog.rLocations.adapter.CountryStateAdapter;
import com.selvovel.rokcatalog.rLocations.adapter.RegionCountryAdapter;
import com.selvovel.rokcatalog.rokUtil.AnimationUtil;

public class RegionDialogTabletFragment extends RegionBaseFragment implements RegionCountryAdapter.CountrySelectListener, CountryStateAdapter.StateSelectListener {

	public static RegionDialogTabletFragment newInstance(int tabId) {
		RegionDialogTabletFragment frag = new RegionDialogTabletFragment();
		Bundle args = new Bundle();
		args.putInt("tab_id", tabId);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the parent's side effects are used here; the view returned is the root of the
		// inherited mBinding, so the parent call must have set mBinding up.
		super.onCreateView(inflater, container,savedInstanceState);
		return mBinding.getRoot();
	}

	@Override
	public void showCountriesForSelectedRegion() {
		resetStateList();
		setCountryList(this);
		mBinding.linLayCountryList.setVisibility(View.VISIBLE);
		mBinding.linLayCountryList.startAnimation(AnimationUtil.inFromLeftAnimation());

	}

	private void resetStateList() {
		mBinding.recyclerViewStates.setAdapter(null);
		mBinding.linLayStatesList.setVisibility(View.GONE);
		countryName = "";
	}

	public void showStatesForSelectedCountry(String countryName) {
		// Picking the current country again does nothing. The stored name is empty until a pick and
		// after a region's pick, so those picks always go through.
		if (countryName.equalsIgnoreCase(this.countryName)) {
			return;
		}
		this.countryName=countryName;
		setStateList(this);
		mBinding.linLayStatesList.setVisibility(View.VISIBLE);
		mBinding.linLayStatesList.startAnimation(AnimationUtil.inFromLeftAnimation());
	}

	@Override
	public void countrySelectListener(String countryName) {
		showStatesForSelectedCountry(countryName);
	}

	@Override
	public void onStateSelected(String stateName) {
		// A state name goes out through the same callback a region name would, so the listener
		// cannot tell the two apart.
		mListener.onRegionClicked(stateName);
	}
}
