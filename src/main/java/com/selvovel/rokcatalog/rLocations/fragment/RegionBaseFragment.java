/*
 * Base for dialogs that let the user drill down from world region to country to state, built from
 * the same office JSON the map uses and picked by the tab_id argument. onCreateView starts
 * prepareTask on a worker thread. That task groups the offices into the regions list, sorts it,
 * and then installs a region adapter on the UI thread and hides the progress bar. Picking a region
 * stores selectedModel and calls the subclass's showCountriesForSelectedRegion. Subclasses then
 * call setCountryList and setStateList, which read selectedModel and countryName, so these must be
 * set first.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentRegionBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.RegionModel;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;
import com.selvovel.rokcatalog.rLocations.adapter.CountryStateAdapter;
import com.selvovel.rokcatalog.rLocations.adapter.RegionAdapter;
import com.selvovel.rokcatalog.rLocations.adapter.RegionCountryAdapter;
import com.selvovel.rokcatalog.rLocations.listeners.OnRegionClickListener;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RegionBaseFragment extends BaseDialogFragment {

    /**
     * Null until a region is tapped; setCountryList, getHasStatesList and setStateList all
     * dereference it.
     */
    protected RegionModel selectedModel;

    /**
     * Filled by prepareLists on the worker thread and read on the UI thread only after it has been
     * posted.
     */
    protected List<RegionModel> regions = new ArrayList<>();
    protected FragmentRegionBinding mBinding;
    protected int tabId = 0;

    protected OnRegionClickListener mListener;

    protected String countryName = "";
    protected String stateName = "";
    /**
     * Read from the portrait_only resource; when false, tapping the region that is already
     * selected is ignored.
     */
    boolean mIsPortrait = false;

    /**
     * Implement this method to show countries in the selected region.
     */
    public abstract void showCountriesForSelectedRegion();

    /**
     * Will update the data on the screen according to selected tab fragment position.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null; RegionDialogStateFragment.newInstance supplies tab_id.
        tabId = getArguments().getInt("tab_id", 0);
    }

    public void setRegionSelectListener(OnRegionClickListener listener) {

        this.mListener = listener;
    }

    /**
     * Will setup the layout for dialog fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_region, container, false);


        LinearLayoutManager regionLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerViewRegion.setLayoutManager(regionLayoutManager);

        LinearLayoutManager countryLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerViewCountries.setLayoutManager(countryLayoutManager);

        LinearLayoutManager stateLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerViewStates.setLayoutManager(stateLayoutManager);

        mBinding.progressBar.setVisibility(View.VISIBLE);
        mIsPortrait = getResources().getBoolean(R.bool.portrait_only);

        // Lists are built off the UI thread; the progress bar stays visible until the adapter is
        // set.
        new Thread(prepareTask).start();

        return mBinding.getRoot();
    }

    Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            prepareLists();
            // Sorting relies on RegionModel's natural ordering.
            Collections.sort(regions);

            Activity activity = getActivity();
            // If the fragment was detached meanwhile, the adapter is never installed.
            if (activity == null)
                return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RegionAdapter regionAdapter = new RegionAdapter(regions, new RegionAdapter.RegionClickListener() {
                        @Override
                        public void onRegionSelected(RegionModel model, int position) {


                            //Checks if the selected region is already selected
                            if (selectedModel != null && !mIsPortrait)
                                if (selectedModel.regionName.equalsIgnoreCase(model.regionName))
                                    return;
                            selectedModel = model;

                            showCountriesForSelectedRegion();
                        }

                    });

                    mBinding.recyclerViewRegion.setAdapter(regionAdapter);

                    mBinding.progressBar.setVisibility(View.GONE);
                }
            });

        }
    };


    /**
     * Prepares region,country,state list for show on the screen.
     */
    protected void prepareLists() {
        Type listType = new TypeToken<List<DistributorItem>>() {
        }.getType();

        String jsonString = ROKPreference
                .getInstance(getActivity())
                .getString(tabId == 0 ? "json_distributor_offices" :
                        "json_sales_offices");

        // With nothing stored, regions stays empty and the region list shows nothing.
        if (jsonString.isEmpty())
            return;

        List<DistributorItem> list = new Gson().fromJson(jsonString, listType);

        for (DistributorItem item : list) {

            // Offices without an address are left out, as the map leaves them out.
            if (item.getAddress() == null)
                continue;
            String region = item.getAddress().getRegionOfWorld();
            String country = item.getAddress().getCountry();
            String state = item.getAddress().getRegionStateProvince();


            // The model doubles as a lookup key: contains and indexOf use RegionModel's equals.
            RegionModel model = new RegionModel();
            model.regionName = region;
            // Offices with an empty region name are left out entirely.
            if (!TextUtils.isEmpty(region)) {
                if (regions.contains(model)) {
                    RegionModel selectedModel = regions.get(regions.indexOf(model));
                    if (!TextUtils.isEmpty(country)) {
                        // Example: offices (Europe, France, none), (Europe, France, Normandy) and
                        // (Europe, France, Normandy) give Europe countries [France] and states
                        // {France: [Normandy]}; duplicates are not added.
                        if (selectedModel.countries.contains(country)) {
                            List<String> statesList = selectedModel.states.get(country);
                            if (!TextUtils.isEmpty(state) && !selectedModel.states.get(country)
                                    .contains(state)) {
                                statesList.add(state);
                            }
                        } else {

                            selectedModel.countries.add(country);
                            List<String> statesList = new ArrayList<>();

                            if (!TextUtils.isEmpty(state)) {
                                statesList.add(state);
                            }
                            selectedModel.states.put(country, statesList);
                        }
                    }
                } else {
                    // A new region is added even when the country is empty, in which case it has
                    // no countries.
                    if (!TextUtils.isEmpty(country)) {

                        model.countries.add(country);
                        List<String> statesList = new ArrayList<>();

                        if (!TextUtils.isEmpty(state)) {
                            statesList.add(state);
                        }
                        model.states.put(country, statesList);
                    }

                    regions.add(model);
                }
            }
        }

        // Countries are sorted here; each state list is sorted later in setStateList.
        for (RegionModel model : regions) {
            Collections.sort(model.countries);
        }
    }

    /**
     * Will show all the countries in the selected region.
     *
     * @param listener   country select listner
     */
    protected void setCountryList(RegionCountryAdapter.CountrySelectListener listener) {

        // The flags follow the order of selectedModel.countries, so each index matches the
        // adapter's country position.
        boolean[] statesArray = getHasStatesList();

        RegionCountryAdapter countryListAdapter = new RegionCountryAdapter(
                selectedModel.countries, listener, selectedModel.regionName, statesArray);

        mBinding.recyclerViewCountries.setAdapter(countryListAdapter);
    }

    /**
     * Tells for each country of the selected region whether it has any states.
     *
     * @return one flag per country, in the order of the countries list
     */
    protected boolean[] getHasStatesList() {
        int i = 0;
        boolean[] hasStates = new boolean[selectedModel.countries.size()];
        for (String countryName : selectedModel.countries) {
            List<String> states = selectedModel.states.get(countryName);
            // Every country added in prepareLists gets a state list, so get returns a list here.
            hasStates[i] = states.size() != 0;

            i++;
        }
        return hasStates;
    }

    /**
     * Will show states that are present in the selected country.
     *
     * @param listener state select listener
     */
    protected void setStateList(CountryStateAdapter.StateSelectListener listener) {
        // countryName must be set before the call. An empty state list reports the country
        // straight to mListener and leaves the states list unchanged.
        List<String> states = selectedModel.states.get(countryName);
        if (states.size() == 0) {
            mListener.onRegionClicked(countryName);

            return;
        }


        // Sorts the stored list in place, so later reads of this country's states see it sorted.
        Collections.sort(states);
        CountryStateAdapter stateAdapter = new CountryStateAdapter(states, listener);
        mBinding.recyclerViewStates.setAdapter(stateAdapter);
    }
}
