/*
 * A picker dialog for region, country and state that switches between three lists in one layout,
 * sliding each one in from the side. Taps go from regions to countries to states. The back image
 * steps up one level by checking which list is visible, and the select click reports the chosen
 * state to mListener. Cancel, the back key or a tap outside reports onCancelled. A country with no
 * states is reported at once and closes the dialog.
 */
package com.selvovel.rokcatalog.rLocations.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.rLocations.adapter.CountryStateAdapter;
import com.selvovel.rokcatalog.rLocations.adapter.RegionCountryAdapter;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;

public class RegionDialogStateFragment extends RegionBaseFragment implements RegionCountryAdapter.CountrySelectListener,
        CountryStateAdapter.StateSelectListener {

    /**
     * The tab_id argument is read back in RegionBaseFragment.onCreate.
     */
    public static RegionDialogStateFragment newInstance(int tabId) {
        RegionDialogStateFragment frag = new RegionDialogStateFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass call inflates mBinding, so the click listeners can only be attached after
        // it.
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding.txtCancel.setOnClickListener(cancelListener);
        mBinding.txtSelect.setOnClickListener(selectListener);
        mBinding.imgBack.setOnClickListener(backListener);
        return mBinding.getRoot();
    }

    /**
     * Back or a tap outside closes the dialog as its cancel click does.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        mListener.onCancelled();
    }

    /**
     * Forward to the countries: the reverse of backListener's step from countries to regions.
     */
    @Override
    public void showCountriesForSelectedRegion() {
        setCountryList(this);
        mBinding.txtTitle.setText(R.string.label_countries);
        mBinding.recyclerViewRegion.setVisibility(View.GONE);
        // The transition must begin before the visibility change that it animates.
        TransitionManager.beginDelayedTransition(mBinding.layoutRecyclerview, new Slide(Gravity.RIGHT));
        mBinding.recyclerViewCountries.setVisibility(View.VISIBLE);
        mBinding.imgBack.setVisibility(View.VISIBLE);
    }

    /**
     * A country without states is reported at once by setStateList, and the dialog closes; the
     * others open their states.
     */
    @Override
    public void countrySelectListener(String countryName) {
        this.countryName = countryName;
        // setStateList either fills the state list or reports the country itself to mListener; the
        // check below then closes the dialog.
        setStateList(this);
        if (selectedModel.states.get(countryName).isEmpty()) {
            dismiss();
            return;
        }
        mBinding.txtTitle.setText(R.string.label_states);
        mBinding.recyclerViewCountries.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(mBinding.layoutRecyclerview, new Slide(Gravity.RIGHT));
        mBinding.recyclerViewStates.setVisibility(View.VISIBLE);
    }

    /**
     * The picked state waits for the select click.
     */
    @Override
    public void onStateSelected(String state) {
        stateName = state;
        // Marking the select button shows that a state is ready to be reported.
        mBinding.txtSelect.setSelected(true);
    }

    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mListener.onCancelled();
            dismiss();
        }
    };

    View.OnClickListener selectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            //Report the selected state
            mListener.onRegionClicked(stateName);
            dismiss();
        }
    };

    View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // At the region level there is nowhere to go back to; only the select mark is cleared.
            if(mBinding.recyclerViewRegion.getVisibility() == View.VISIBLE){
                mBinding.txtSelect.setSelected(false);
            }else if(mBinding.recyclerViewCountries.getVisibility() == View.VISIBLE){
                mBinding.txtTitle.setText(R.string.label_regions);
                mBinding.recyclerViewCountries.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(mBinding.layoutRecyclerview, new Slide(Gravity.LEFT));
                mBinding.recyclerViewRegion.setVisibility(View.VISIBLE);
                // The back image is hidden at the top level, matching
                // showCountriesForSelectedRegion, which shows it.
                mBinding.imgBack.setVisibility(View.GONE);
                mBinding.txtSelect.setSelected(false);
            }else if(mBinding.recyclerViewStates.getVisibility() == View.VISIBLE){
                // Going from states to countries keeps the back image visible, since one more
                // level remains above.
                mBinding.txtTitle.setText(R.string.label_countries);
                mBinding.recyclerViewStates.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(mBinding.layoutRecyclerview, new Slide(Gravity.LEFT));
                mBinding.recyclerViewCountries.setVisibility(View.VISIBLE);
                mBinding.txtSelect.setSelected(false);
            }
        }
    };
}
