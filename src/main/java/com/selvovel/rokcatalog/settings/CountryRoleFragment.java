/*
 * Lets the user pick a country and a role, confirm them, and stores the matching locale settings
 * in preferences. The view asks CountryRolePresenter for the server configuration, and
 * fillCountryList turns its regions into a sorted country list while indexing each locale and
 * region by name. Picking both values enables Go, which opens ConfirmationDialogFragment as a
 * child. Its Yes calls onConfirmClick, which writes the locale's country, currency and primary
 * product values and reports true to the activity. A dismissal without confirmation reports false
 * and cancels the pending request.
 */
package com.selvovel.rokcatalog.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentCountryRoleBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.model.Locale;
import com.selvovel.rokcatalog.model.Region;
import com.selvovel.rokcatalog.rokUtil.BaseDialogFragment;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryRoleFragment extends BaseDialogFragment
        implements CountryRoleView, View.OnClickListener, ConfirmationDialogFragment.ButtonClickListener {

    private OnCountryRoleSelectListener mListener;
    private FragmentCountryRoleBinding mBinding;
    private boolean mIsPortrait = false;
    CountryRolePresenter mPresenter;
    CountryAdapter mCountryAdapter;

    CountryAdapter mRoleAdapter;
    /**
     * Keyed by locale name, filled in fillCountryList and read in onConfirmClick; when two locales
     * share a name, the later one replaces the earlier.
     */
    HashMap<String, Locale> locales = new HashMap<String, Locale>();
    Map<String, Region> regions = new HashMap<String, Region>();

    /**
     * Name of the last country picked in the drop-down, used both for the confirmation text and as
     * the key into locales.
     */
    String Countrytxt;
    private Activity mActivity;
    /**
     * Set just before a confirmed dismiss so that onDismiss does not also report false.
     */
    private boolean isSelectionComplete = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public CountryRoleFragment() {
        // Required empty public constructor
    }

    public static CountryRoleFragment newInstance() {
        return new CountryRoleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_role,
                container, false);
        mPresenter = new CountryRolePresenter(this);
        // A null key listener stops typing into the drop-down fields, so values can only come from
        // the adapters.
        mBinding.dropCountry.setKeyListener(null);
        mBinding.dropRole.setKeyListener(null);
        // Go stays disabled until both the country adapter and the role adapter hold a selected
        // position.
        mBinding.txtlblGo.setEnabled(false);
        mBinding.setClickHandler(this);
        // Don't close the dialog on outside touch when shown as a dialog
        mIsPortrait = getResources().getBoolean(R.bool.portrait_only);
        if (!mIsPortrait) {
            getDialog().setCanceledOnTouchOutside(false);
        }

        // The selection area stays hidden until fillCountryList has the countries and makes it
        // visible.
        mBinding.layoutLinearDialog.setVisibility(View.GONE);
        // Fill roles
        String[] roles = getResources().getStringArray(R.array.role);
        List<String> roleList =
                new ArrayList<>(Arrays.asList(roles));
        // mActivity is already set here because onAttach runs before onCreateView.
        mRoleAdapter = new CountryAdapter(mActivity, roleList,
                getResources().getBoolean(R.bool.portrait_only));

        mBinding.imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCountryListFromServer();
            }
        });

        mBinding.dropRole.setAdapter(mRoleAdapter);
        mBinding.txtlblGo.setEnabled(false);
        mBinding.txtlblGo.setSelected(false);

        // Fetch country list from server
        getCountryListFromServer();
        ContextCompat.getColor(getContext(), R.color.color_43434d);

        // This listener can only fire once the country adapter is set, since the drop-down has no
        // items before fillCountryList.
        mBinding.dropCountry.setOnItemClickListener((adapterView, view, position, l) -> {
            mCountryAdapter.setSelectedRowPosition(position);
            Countrytxt = (String) adapterView.getItemAtPosition(position);
            // Go turns on only when the role adapter also reports a selected position of zero or
            // more.
            if (mCountryAdapter.getSelectedIntPosition() >= 0 && mRoleAdapter.getSelectedIntPosition() >= 0) {
                mBinding.txtlblGo.setEnabled(true);
                mBinding.txtlblGo.setSelected(true);
                mBinding.dropCountry.clearFocus();
            }
        });

        mBinding.dropRole.setOnItemClickListener((adapterView, view, position, l) -> {
            mRoleAdapter.setSelectedRowPosition(position);
            // The role is saved to preferences as soon as it is picked, and saved again by the
            // confirmation dialog on Yes.
            ROKPreference.getInstance(getActivity())
                    .setString("user_role", (String) adapterView.getItemAtPosition(position));
            if (mCountryAdapter.getSelectedIntPosition() >= 0 && mRoleAdapter.getSelectedIntPosition() >= 0) {
                mBinding.txtlblGo.setEnabled(true);
                mBinding.txtlblGo.setSelected(true);
                mBinding.dropRole.clearFocus();
            }
        });

        //disable back button
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {}
        };
        // Registered with this fragment as lifecycle owner, the empty callback swallows back
        // presses while the fragment is at least started, so Back cannot skip the selection.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The role text is read from the drop-down field, while the country comes from
            // Countrytxt. The child fragment manager lets the confirmation cast this fragment to
            // its listener.
            case R.id.txtlblGo:
                // Yes in the confirmation calls back onConfirmClick.
                Bundle args = new Bundle();
                args.putString("country_name", Countrytxt);
                args.putString("role", mBinding.dropRole.getText().toString());
                ConfirmationDialogFragment confirmation = new ConfirmationDialogFragment();
                confirmation.setArguments(args);
                confirmation.show(getChildFragmentManager(), "confirmation_dialog");
                break;
        }
    }

    @Override
    public void fillCountryList(Configuration config) {
        // Displays country list
        List<String> countries = new ArrayList<String>();
        // Every locale of every region becomes one country entry, and both maps are keyed by its
        // display name.
        for (Region region : config.Region) {
            for (Locale locale : region.Locales.Locale) {
                locales.put(locale.name, locale);
                regions.put(locale.name, region);
                countries.add(locale.name);
            }
        }

        // Sorting Alphabets
        Collections.sort(countries);

        // default country United States
        int index = countries.indexOf("United States");
        // An index of zero means it is already first and minus one means it is absent, so only a
        // later entry is moved. Example: sorted Australia, Canada, Germany, United States becomes
        // United States, Australia, Canada, Germany.
        if (index > 0) {
            countries.remove(index);
            countries.add(0, "United States");
        }
        // Canada comes second
        index = countries.indexOf("Canada");
        // Continuing the example, Canada at index two is moved to index one, giving United States,
        // Canada, Australia, Germany.
        if (index > 0) {
            countries.remove(index);
            countries.add(1, "Canada");
        }

        mCountryAdapter = new CountryAdapter(mActivity, countries,
                mActivity
                .getResources().getBoolean(R.bool.portrait_only));
        mBinding.dropCountry.setAdapter(mCountryAdapter);
        mBinding.layoutLinearDialog.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building adapters. The listener is only taken when the activity implements
        // OnCountryRoleSelectListener.
        mActivity = (Activity) context;
        if (context instanceof OnCountryRoleSelectListener) {
            mListener = (OnCountryRoleSelectListener) context;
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
        // Setting dialog width for tablet in landscape mode
        if (!mIsPortrait) {
            int width = getResources().getDimensionPixelSize(R.dimen.country_role_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.country_role_dialog_height);
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onError(String message) {
        // The presenter's message is not shown; every failure displays the same network error
        // text.
        mBinding.txtEmpty.setText(R.string.error_no_network_country);
        mBinding.layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getCountryListFromServer() {
        // Offline, the request is skipped and the same error layout as a failed request is shown;
        // the refresh image calls this method again to retry.
        if (Utils.isConnectionAvailable(getActivity())) {
            mBinding.layoutError.setVisibility(View.GONE);
            mPresenter.loadCountries();
        } else {
            hideLoading();
            mBinding.txtEmpty.setText(R.string.error_no_network_country);
            mBinding.layoutError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfirmClick() {

        if (locales != null) {
            // Countrytxt was picked from the list that fillCountryList built, so it is one of the
            // names put into locales.
            Locale slocale = locales.get(Countrytxt);

            // primary_products gets the enabled value only when the locale has a mapping with
            // primaryProductsEnabled true; otherwise it gets the disabled value.
            ROKPreference.getInstance(getActivity())
                    .setInt("primary_products",
                            slocale.PrimaryProductMapping != null && slocale.PrimaryProductMapping.primaryProductsEnabled ? ROKConstant.PrimaryProductFeature.ENABLED.getValue() : ROKConstant.PrimaryProductFeature.DISABLED.getValue());
            ROKPreference.getInstance(getActivity())
                    .setString("user_contry", slocale.locid);
            ROKPreference.getInstance(getActivity())
                    .setString("user_contry_name", slocale.name);
            ROKPreference.getInstance(getActivity())
                    .setString("user_currency", slocale.Currency.CurrSymbol);
            ROKPreference.getInstance(getActivity())
                    .setString("user_currency_label", slocale.Currency.CurrLabel);

            // The distributor count is stored only under the same condition, so when the feature
            // is off, a count stored earlier is left in place.
            if (slocale.PrimaryProductMapping != null && slocale.PrimaryProductMapping.primaryProductsEnabled)
                ROKPreference.getInstance(getActivity()).setString("primary_products_distributorcount", slocale.PrimaryProductMapping.PrimaryProducts_UniqueDistributors);

            // The flag must be set before dismiss, because dismiss runs onDismiss, which would
            // otherwise report false as well.
            isSelectionComplete = true;
            mListener.onSelectionDone(true);
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Without a confirmed selection, the host hears false and any country request still
        // running is disposed. getActivity() is null once the fragment is detached.
        if (!isSelectionComplete) {
            if (getActivity() != null) {
                mListener.onSelectionDone(false);
                mPresenter.cancelNetWorkCall();
            }
        }
        super.onDismiss(dialog);
    }

    /**
     * Listener interface for activity/fragment offering this dialog
     */
    public interface OnCountryRoleSelectListener {
        /**
         * @param result true, indicates user has selected combination successfully
         *               false, indicates user has not selected anything
         */
        void onSelectionDone(boolean result);
    }
}
