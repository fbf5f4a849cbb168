package com.selvovel.rokcatalog.rLocations.fragment;

import android.view.Gravity;
import android.view.View;

import com.selvovel.rokcatalog.R;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;

/**
 * Back click moves up one level: states return to countries, and countries return to regions. On
 * the region level, only the select label is reset.
 */
class RegionDialogStateFragment$3 implements View.OnClickListener {
    RegionDialogStateFragment dialog;

    @Override
    public void onClick(View v) {

        if(dialog.mBinding.recyclerViewRegion.getVisibility() == View.VISIBLE){
            dialog.mBinding.txtSelect.setSelected(false);
        }else if(dialog.mBinding.recyclerViewCountries.getVisibility() == View.VISIBLE){
            dialog.mBinding.txtTitle.setText(R.string.label_regions);
            dialog.mBinding.recyclerViewCountries.setVisibility(View.GONE);
            // The outgoing list is hidden first, so the incoming list slides in from the left.
            TransitionManager.beginDelayedTransition(dialog.mBinding.layoutRecyclerview, new Slide(Gravity.LEFT));
            dialog.mBinding.recyclerViewRegion.setVisibility(View.VISIBLE);
            // The back arrow is hidden only on the region level. Going back from states to
            // countries leaves it visible.
            dialog.mBinding.imgBack.setVisibility(View.GONE);
            dialog.mBinding.txtSelect.setSelected(false);
        }else if(dialog.mBinding.recyclerViewStates.getVisibility() == View.VISIBLE){
            dialog.mBinding.txtTitle.setText(R.string.label_countries);
            dialog.mBinding.recyclerViewStates.setVisibility(View.GONE);
            TransitionManager.beginDelayedTransition(dialog.mBinding.layoutRecyclerview, new Slide(Gravity.LEFT));
            dialog.mBinding.recyclerViewCountries.setVisibility(View.VISIBLE);
            dialog.mBinding.txtSelect.setSelected(false);
        }
    }
}
