/*
 * Refreshes the stored primary product setting for the country already saved in preferences,
 * without asking the user anything. On creation it requests the configuration through
 * CountryRolePresenter, showing only a spinner on a transparent window. fillCountryList finds the
 * locale whose locid matches user_contry, writes primary_products and reports true to the
 * activity. Errors switch the window to white and show a retry area. Any dismissal while a
 * listener is still attached reports false and cancels the request.
 */
package com.selvovel.rokcatalog.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentCountryHeadlessBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.model.Locale;
import com.selvovel.rokcatalog.model.Region;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Utils;

public class CountryRoleHeadlessFragment extends BaseDialogFragment
        implements View.OnClickListener, CountryRoleView {

    /**
     * Cleared on detach and after reporting success, which is what onDismiss checks to decide
     * whether to report false.
     */
    private OnPrimaryProductUpdateListener mListener;
    private FragmentCountryHeadlessBinding mBinding;
    CountryRolePresenter mPresenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public CountryRoleHeadlessFragment() {
        // Required empty public constructor
    }

    public static CountryRoleHeadlessFragment newInstance() {
        return new CountryRoleHeadlessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_headless,
                container, false);
        mPresenter = new CountryRolePresenter(this);
        mBinding.setClickHandler(this);
        // Don't close dialog on outside click
        getDialog().setCanceledOnTouchOutside(false);

        mBinding.imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCountryListFromServer();
            }
        });


        // Fetch country list from server
        getCountryListFromServer();

        return mBinding.getRoot();
    }

    @Override
    public void getCountryListFromServer() {
        // Offline, the error layout is shown with the text it already holds; the refresh image
        // calls this method again to retry.
        if (Utils.isConnectionAvailable(getActivity())) {
            mBinding.layoutError.setVisibility(View.GONE);
            mPresenter.loadCountries();
        } else {
            hideLoading();
            mBinding.layoutError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clicks from the binding arrive here, but nothing reacts to them.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPrimaryProductUpdateListener) {
            mListener = (OnPrimaryProductUpdateListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting dialog size
        int width = getResources().getDimensionPixelSize(R.dimen.country_role_dialog_width);
        // Uses the second height dimension with the same width as the country and role dialog.
        int height = getResources().getDimensionPixelSize(R.dimen.country_role_dialog_height2);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void fillCountryList(Configuration config) {
        Locale slocale = null;
        String country = ROKPreference.getInstance(getActivity()).getString("user_contry");
        // The break leaves only the inner loop, so the scan goes on through later regions, and a
        // later locale with the same locid would replace the match.
        for (Region region : config.Region) {
            for (Locale locale : region.Locales.Locale) {
                if (country.equals(locale.locid)) {
                    slocale = locale;
                    break;
                }
            }
        }

        // Without a match or an attached listener, nothing is stored or reported and the dialog
        // stays open.
        if (slocale != null && mListener != null) {
            ROKPreference.getInstance(getActivity())
                    .setInt("primary_products",
                            slocale.PrimaryProductMapping != null && slocale.PrimaryProductMapping.primaryProductsEnabled ? ROKConstant.PrimaryProductFeature.ENABLED.getValue() : ROKConstant.PrimaryProductFeature.DISABLED.getValue());
            // dismiss leads to onDismiss, which calls onComplete(false) while a listener is
            // attached, so the listener is let go first and receives true only.
            mListener.onComplete(true);
            mListener = null;
            dismiss();
        }

    }

    @Override
    public void onError(String message) {
        mBinding.txtEmpty.setText(R.string.error_no_network_country);
        mBinding.layoutError.setVisibility(View.VISIBLE);
        // The white background makes the error area readable after showLoading turned the layout
        // and window transparent.
        mBinding.mainLayout.setBackgroundColor(Color.WHITE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public void showLoading() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        //make fragment background transparent
        mBinding.mainLayout.setBackgroundColor(Color.TRANSPARENT);
        // Both the layout and the dialog window go transparent, so only the spinner shows over the
        // screen behind.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void hideLoading() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only a dismissal that did not come through the success path in fillCountryList finds the
        // listener still set, so success is never followed by false.
        if (getActivity() != null && mListener != null) {
            mListener.onComplete(false);
            mPresenter.cancelNetWorkCall();
        }
        super.onDismiss(dialog);
    }

    /**
     * Listener interface for activity/fragment offering this dialog
     */
    public interface OnPrimaryProductUpdateListener {
        /**
         * @param result true, indicates user has selected combination successfully
         *               false, indicates user has not selected anything
         */
        void onComplete(boolean result);
    }
}
