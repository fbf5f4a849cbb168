/*
 * Drives the tablet primary-products screen. It uses a stored distributor count, or one fetched
 * through DistributorCountPresenter.loadCountries and delivered to fillCountryList, to choose
 * between pushing a distributor picker and showing the category list with a country or distributor
 * label. The state it shares lives in ROKPreference keys: the user country code and name, the
 * cached count, and the selected distributor id and name. Distributor changes arrive through
 * onActivityResult (request code 1) or onUpdateDistributor, and both reload or create the category
 * list. That list calls setResult to turn the proceed button on or off.
 */
package com.selvovel.rokcatalog.primaryproducts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentPrimaryProductsBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.model.Locale;
import com.selvovel.rokcatalog.model.PrimaryProductMapping;
import com.selvovel.rokcatalog.model.Region;
import com.selvovel.rokcatalog.primaryproducts.browselist.PPCategoryListFragment;
import com.selvovel.rokcatalog.primaryproducts.browselist.adapter.PPCategoryListAdapter;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorContract;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorDialog;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorTabletFragment;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Tooltip;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.HashMap;

public class PrimaryProductsTabletFragment extends BaseFragment implements View.OnClickListener, DistributorContract.DistributorUpdateListener, DistributorContract.OnStateChange, DistributorCounterView {

    /**
     * Filled by fillCountryList and keyed by locale name, so a later locale with the same name
     * replaces an earlier one.
     */
    HashMap<String, Locale> locales = new HashMap<>();
    DistributorCountPresenter mPresenter;
    /**
     * Raw count string, taken from preferences or the server, that is parsed into distCount.
     */
    String distribitorsCount;

    FragmentPrimaryProductsBinding mBinding;
    private PPCategoryListFragment mCategoryfragment;
    int distCount;
    /**
     * Set true only when distCount is above zero, and onClick checks it before opening the
     * distributor dialog.
     */
    boolean isClick = false;

    public static PrimaryProductsTabletFragment getInstance() {
        return new PrimaryProductsTabletFragment();
    }

    /**
     * No base presenter is used; the count presenter is built by hand in onCreateView.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is not attached here because the fragment manager adds the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_primary_products, container, false);
        mBinding.setClickHandler(this);

        // Proceed button is disabled until products are selected
        mBinding.tvProject.setEnabled(false);
        setDeSelectedCaretImage(mBinding.tvProject);
        // Created before the count lookup, because loadCountries below needs it.
        mPresenter = new DistributorCountPresenter(this);
        // Without a selected user country there is nothing to show
        if (ROKPreference.getInstance(getActivity()).getString("user_contry").isEmpty()) {
            getActivity().finish();
        }
        // Use the stored distributor count, or load it from the server when it is missing
        distribitorsCount = ROKPreference.getInstance(getActivity()).getString("primary_products_distributorcount");
        // When the count is empty and the device is offline, nothing loads here, distCount stays 0
        // and neither the picker nor the list is shown.
        if (distribitorsCount.isEmpty()) {
            if (Utils.isConnectionAvailable(getActivity()))
                mPresenter.loadCountries();
        } else {
            // The stored value must be a decimal integer string for parseInt to succeed.
            distCount = Integer.parseInt(distribitorsCount);
            displayCountryDistributor();
        }
        // The callback is bound to this fragment's lifecycle and created enabled, so it takes
        // every back press; with no stored distributor id a back press does nothing.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                // Go back only once a distributor has been selected
                String distributortId = ROKPreference.getInstance(getActivity()).getString("distributor_selected_id");
                if (!distributortId.isEmpty()) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Picks the layout from two facts, whether a distributor name is stored and whether distCount
     * > 0. With no name and a count of 3 it pushes the picker. With no name and a count of 0 it
     * switches to country mode, stores the country code as the distributor id and shows the list.
     * With a stored name it labels the distributor (count > 0) or the country (count 0), then
     * shows the list.
     */
    private void displayCountryDistributor() {
        // Get Selected Distributor Name from User preference
        String distributortName = ROKPreference.getInstance(getActivity()).getString("distributor_selected_name");
        // No distributor selected yet
        if (distributortName.isEmpty()) {
            if (distCount > 0) {
                // Taps are enabled even before any distributor is chosen, so the row can reopen
                // the dialog later.
                isClick = true;
                showDistributors();
            } else {
                //No Distributors
                isClick = false;
                mBinding.distHeader.setText(R.string.lbl_countryorregion);
                mBinding.imgDistInfo.setVisibility(View.VISIBLE);
                mBinding.tvSelectedDistributor.setClickable(false);
                mBinding.imgDistInfo.setOnClickListener(vw -> {
                    // A fresh tooltip is built on every tap of the info icon.
                    final Tooltip.Builder builder = new Tooltip.Builder(102);
                    builder.anchor(mBinding.imgDistInfo, Tooltip.Gravity.BOTTOM);
                    builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000);
                    builder.activateDelay(700);
                    builder.showDelay(200);
                    builder.text(getContext().getString(R.string.lbl_tooltipcontent));
                    builder.maxWidth(570);
                    builder.withStyleId(R.style.ToolTipLayoutDefaultStyle);
                    builder.withArrow(true);
                    builder.changeBackground(ContextCompat.getColor(getContext(), R.color.color_2a79c4));
                    builder.withOverlay(true);
                    builder.build();
                    Tooltip.make(getContext(), builder).show();
                });
                String countyName = ROKPreference.getInstance(getActivity()).getString("user_contry_name");
                mBinding.tvSelectedDistributor.setText(countyName);
                mBinding.imgDistributor.setVisibility(View.GONE);
                // Storing the country code as the distributor id lets the back handler pop the
                // stack even though no distributor exists.
                ROKPreference.getInstance(getActivity()).setString("distributor_selected_id", ROKPreference.getInstance(getActivity()).getString("user_contry"));
                showCategoryList();
            }

        } else {
            //Have distributor to show
            if (distCount > 0) {
                isClick = true;
                mBinding.distHeader.setText(R.string.lbl_distributor);
                mBinding.tvSelectedDistributor.setClickable(true);
                mBinding.imgDistInfo.setVisibility(View.GONE);
                mBinding.tvSelectedDistributor.setText(ROKPreference.getInstance(getActivity()).getString("distributor_selected_name"));
                mBinding.imgDistributor.setVisibility(View.VISIBLE);

            } else {
                //No Distributors
                isClick = false;
                mBinding.distHeader.setText(R.string.lbl_countryorregion);
                mBinding.tvSelectedDistributor.setClickable(false);
                mBinding.imgDistInfo.setVisibility(View.VISIBLE);
                mBinding.imgDistInfo.setOnClickListener(vw -> {
                    final Tooltip.Builder builder = new Tooltip.Builder(102);
                    builder.anchor(mBinding.imgDistInfo, Tooltip.Gravity.BOTTOM);
                    builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000);
                    builder.activateDelay(700);
                    builder.showDelay(200);
                    builder.text(getContext().getString(R.string.lbl_tooltipcontent));
                    builder.maxWidth(570);
                    builder.withStyleId(R.style.ToolTipLayoutDefaultStyle);
                    builder.withArrow(true);
                    builder.withOverlay(true);
                    builder.build();
                    Tooltip.make(getContext(), builder).show();
                });

                String countyName = ROKPreference.getInstance(getActivity()).getString("user_contry_name");
                mBinding.tvSelectedDistributor.setText(countyName);
                mBinding.imgDistributor.setVisibility(View.GONE);
            }
            // Runs for both counts whenever a distributor name is already stored.
            showCategoryList();
        }
    }

    /**
     * Replaces whatever is in layoutDistributor and adds the change to the back stack so that back
     * can pop it. This fragment is registered as the listener so the picker's choice reaches
     * onUpdateDistributor.
     */
    private void showDistributors() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        DistributorTabletFragment distributorDialog = DistributorTabletFragment.getInstance();
        distributorDialog.setUpdateListener(this);
        // Add/Replace the fragment
        fragmentTransaction.replace(R.id.layoutDistributor, distributorDialog, "layoutDistributor");
        fragmentTransaction.addToBackStack("layoutDistributor");
        fragmentTransaction.commit();
    }


    @Override
    public void onClick(View view) {
        // imgDistributor falls through to tvSelectedDistributor, so both views open the same
        // dialog.
        switch (view.getId()) {
            // Update Distributor
            case R.id.imgDistributor:
            case R.id.tvSelectedDistributor:
                if (isClick) {
                    DistributorDialog mDistributorDialog = new DistributorDialog();
                    // Request code 1 is the value onActivityResult checks for.
                    mDistributorDialog.setTargetFragment(PrimaryProductsTabletFragment.this, 1);
                    mDistributorDialog.show(getFragmentManager(), "distributor_dialog");
                }
                break;
            case R.id.tvProject:
                // If the category list was never shown, tapping proceed does nothing.
                if (this.mCategoryfragment != null)
                    this.mCategoryfragment.getSelectedProductIDs();
                break;

        }
    }


    /**
     * Navigate to the list of category fragment
     */
    private void showCategoryList() {
        // Not added to the back stack. Each call makes a new instance that replaces the one
        // before, and mCategoryfragment tracks the newest.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mCategoryfragment = PPCategoryListFragment.getInstance();
        mCategoryfragment.setOnStateChangeListener(this);
        fragmentTransaction.replace(R.id.layoutCategoryList, mCategoryfragment, "layoutCategory");
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the distributor dialog's request code with RESULT_OK; other results are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Disable proceed button after selecting other distributor
            mBinding.tvProject.setEnabled(false);
            setDeSelectedCaretImage(mBinding.tvProject);
            // Id and name are read from preferences, so the dialog must store them before it
            // returns OK.
            onUpdateDistributor(ROKPreference.getInstance(getActivity()).getString("distributor_selected_id"), ROKPreference.getInstance(getActivity()).getString("distributor_selected_name"));
        }
    }


    @Override
    public void onUpdateDistributor(String distributorId, String distributorName) {
        mBinding.tvSelectedDistributor.setText(distributorName);
        // An existing list reloads its data in place; otherwise a list is created.
        if (mCategoryfragment != null)
            this.mCategoryfragment.getCategoryListFromServer();
        else
            showCategoryList();
    }


    @Override
    public void setResult(int rowsCount, PPCategoryListAdapter adaptor) {
        if (rowsCount == 0) {
            mBinding.tvProject.setEnabled(false);
            setDeSelectedCaretImage(mBinding.tvProject);
        } else {
            mBinding.tvProject.setEnabled(true);
            setSelectedCaretImage(mBinding.tvProject);
        }
        adaptor.notifyDataSetChanged();

    }

    /**
     * Change the carret image to deselected state (with transparent color)
     *
     * @param textView Text view
     */
    private void setDeSelectedCaretImage(TextView textView) {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // caret.
        Drawable drawableRight = textView.getCompoundDrawables()[2];
        if (drawableRight == null)
            return;
        // Mutating first keeps the tint from spreading to other views that share the same drawable
        // state.
        drawableRight = drawableRight.mutate();
        drawableRight.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_cc0033_blur), PorterDuff.Mode.SRC_ATOP);
        // Set as the relative end drawable, which is the right side in left-to-right layouts.
        textView.setCompoundDrawablesRelative(null, null, drawableRight, null);
    }

    /**
     * Change the carret image to selected state (with normal dark color)
     *
     * @param textView Text view
     */
    private void setSelectedCaretImage(TextView textView) {
        // Same index-2 caret lookup as setDeSelectedCaretImage, tinted with the full color.
        Drawable drawableRight = textView.getCompoundDrawables()[2];

        if (drawableRight == null)
            return;
        drawableRight = drawableRight.mutate();
        drawableRight.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_cc0033), PorterDuff.Mode.SRC_ATOP);
        textView.setCompoundDrawablesRelative(null, null, drawableRight, null);
    }


    @Override
    public void showLoading() {
        mBinding.layoutLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoading() {
        mBinding.layoutLoading.setVisibility(View.GONE);

    }

    /**
     * Intentionally empty; such requests cause no action here.
     */
    @Override
    public void startPendingProcess(int requestCode, int result) {
    }

    /**
     * Flattens every region's locales into the map, then looks up the user's country by name. Only
     * a locale with an enabled primary-products mapping gives a count. That count is cached in
     * preferences and drives displayCountryDistributor; otherwise nothing is displayed.
     */
    @Override
    public void fillCountryList(Configuration config) {
        for (Region region : config.Region) {
            for (Locale locale : region.Locales.Locale) {
                locales.put(locale.name, locale);
            }
        }
        if (locales != null) {
            String countyName = ROKPreference.getInstance(getActivity()).getString("user_contry_name");
            Locale loc = locales.get(countyName);
            PrimaryProductMapping primaryProductMapping = loc != null ? loc.PrimaryProductMapping : null;
            if (primaryProductMapping != null) {
                if (primaryProductMapping.primaryProductsEnabled) {
                    distribitorsCount = primaryProductMapping.PrimaryProducts_UniqueDistributors;
                    // Caching the count lets the next onCreateView skip the server call.
                    ROKPreference.getInstance(getActivity()).setString("primary_products_distributorcount", distribitorsCount);
                    distCount = Integer.parseInt(distribitorsCount);
                    displayCountryDistributor();
                }
            }
        }
    }
}
