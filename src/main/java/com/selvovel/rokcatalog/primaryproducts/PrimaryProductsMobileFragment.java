/*
 * Shows the primary-products screen: a distributor or country header above a category list, with
 * an add-to-projects action enabled only while products are selected. The distributor count cached
 * in ROKPreference decides the layout. If no count is cached, DistributorCountPresenter fetches
 * it, and fillCountryList stores it and then runs displayCountryDistributor. When distributors
 * exist but none is chosen, a distributor chooser is shown; otherwise the category list is loaded.
 * A choice made in DistributorDialog or DistributorTabletFragment ends in onUpdateDistributor,
 * which reloads the category list or creates it. Back presses open a logout dialog instead of
 * leaving.
 */
package com.selvovel.rokcatalog.primaryproducts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentPrimaryProductsBinding;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.logout.LogoutFragment;
import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.model.Locale;
import com.selvovel.rokcatalog.model.PrimaryProductMapping;
import com.selvovel.rokcatalog.model.Region;
import com.selvovel.rokcatalog.primaryproducts.browselist.PPCategoryListFragment;
import com.selvovel.rokcatalog.primaryproducts.browselist.adapter.PPCategoryListAdapter;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorContract;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorDialog;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorTabletFragment;
import com.selvovel.rokcatalog.projects.fragments.CreateProjectFragment;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;
import com.selvovel.rokcatalog.rokUtil.Tooltip;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.HashMap;

/**
 * Serves as the view for its own presenter and as the listener for the category list, the
 * distributor chooser and project creation.
 */
public class PrimaryProductsMobileFragment extends BaseFragment implements View.OnClickListener,
        CreateProjectFragment.OnOperationListener, DistributorContract.OnStateChange,
        DistributorContract.DistributorUpdateListener, DistributorCounterView {

    public static PrimaryProductsMobileFragment getInstance() {
        return new PrimaryProductsMobileFragment();
    }

    FragmentPrimaryProductsBinding mBinding;
    private PPCategoryListFragment mCategoryfragment;
    private DBHelper dbHelper;
    /**
     * Locales keyed by name and filled in fillCountryList; a later locale with the same name
     * replaces the earlier one.
     */
    HashMap<String, Locale> locales = new HashMap<>();
    /**
     * Parsed from the cached count string; zero means the country has no distributors, and the
     * country then takes the distributor's place.
     */
    int distCount;
    String distribitorsCount;
    DistributorCountPresenter mPresenter;
    /**
     * True only when distributors exist, which lets the distributor name or caret open
     * DistributorDialog.
     */
    boolean isClick = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_primary_products, container,
                false);
        mBinding.setClickHandler(this);
        mPresenter = new DistributorCountPresenter(this);
        dbHelper = ((ROKApplication) getActivity().getApplication()).getHelper();
        // Add to projects starts disabled and dimmed until setResult reports a selection.
        mBinding.txtAddtoProjects.setEnabled(false);
        setDeSelectedCaretImage(mBinding.txtAddtoProjects);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.toolbar);
        ((AppCompatActivity) getActivity()).setTitle("");
        setHasOptionsMenu(true);
        // Without a stored user country the activity is finished, but the rest of this method
        // still runs.
        if (ROKPreference.getInstance(getActivity()).getString("user_contry").isEmpty()) {
            getActivity().finish();
        }
        // An empty value means the count has never been cached.
        distribitorsCount = ROKPreference.getInstance(getActivity()).getString("primary_products_distributorcount");
        if (distribitorsCount.isEmpty()) {
            // When offline with no cached count nothing is fetched, so neither the distributor
            // chooser nor the category list appears.
            if (Utils.isConnectionAvailable(getActivity())) {
                mPresenter.loadCountries();
            }
        } else {
            // parseInt throws NumberFormatException if the cached value is not an integer.
            distCount = Integer.parseInt(distribitorsCount);
            displayCountryDistributor();

        }
        // Takes over back navigation while this fragment's lifecycle is at least started, showing
        // the logout dialog in its place.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                LogoutFragment logoutFragment = new LogoutFragment();
                logoutFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
                logoutFragment.show(getFragmentManager(), "logout_dialog");
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        return mBinding.getRoot();
    }

    /**
     * Picks one of four layouts from whether a distributor name is stored and whether distCount is
     * positive. For example, no name with a count of 3 opens only the chooser. No name with a
     * count of 0 shows the country with an info tooltip and stores the country as the distributor
     * id. A stored name always ends with the category list.
     */
    private void displayCountryDistributor(){
        if (ROKPreference.getInstance(getActivity()).getString("distributor_selected_name").isEmpty()) {
            if (distCount > 0) {
                isClick = true;
                showDistributors();
            } else {
                isClick = false;
                mBinding.distHeader.setText(R.string.lbl_countryorregion);
                mBinding.imgDistInfo.setVisibility(View.VISIBLE);
                // The info icon shows the tooltip content string anchored below it.
                mBinding.imgDistInfo.setOnClickListener(v -> {
                    Tooltip.make(getContext(), new Tooltip.Builder(102)
                            .anchor(mBinding.imgDistInfo, Tooltip.Gravity.BOTTOM)
                            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000)
                            .activateDelay(700)
                            .showDelay(200)
                            .text(getContext().getString(
                                    R.string.lbl_tooltipcontent))
                            .maxWidth(670)
                            .withStyleId(R.style.ToolTipLayoutDefaultStyle)
                            .withArrow(true)
                            .withOverlay(true)
                            .build()
                    ).show();
                });
                // The country name fills the distributor slot and the caret is hidden, since there
                // is nothing to choose.
                mBinding.tvSelectedDistributor.setText(ROKPreference.getInstance(getActivity()).getString("user_contry_name"));
                mBinding.imgDistributor.setVisibility(View.GONE);
                // Without distributors the user's country acts as the selected distributor
                ROKPreference.getInstance(getActivity()).setString("distributor_selected_id",
                        ROKPreference.getInstance(getActivity()).getString("user_contry"));
                showCategoryList();
            }
        } else {
            // A stored name with distributors keeps the chooser reachable through the name and the
            // caret.
            if (distCount > 0) {
                isClick = true;
                mBinding.distHeader.setText(R.string.lbl_distributor);
                mBinding.imgDistInfo.setVisibility(View.GONE);
                mBinding.tvSelectedDistributor.setText(ROKPreference.getInstance(getActivity()).getString("distributor_selected_name"));
                mBinding.imgDistributor.setVisibility(View.VISIBLE);
            } else {
                // A stored name with no distributors falls back to the country display, but unlike
                // the no-name branch it leaves distributor_selected_id as it is.
                isClick = false;
                mBinding.distHeader.setText(R.string.lbl_countryorregion);
                mBinding.imgDistInfo.setVisibility(View.VISIBLE);
                mBinding.imgDistInfo.setOnClickListener(v -> {
                    Tooltip.make(getContext(), new Tooltip.Builder(102)
                            .anchor(mBinding.imgDistInfo, Tooltip.Gravity.BOTTOM)
                            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000)
                            .activateDelay(700)
                            .showDelay(200)
                            .text(getContext().getString(
                                    R.string.lbl_tooltipcontent))
                            .maxWidth(670)
                            .withStyleId(R.style.ToolTipLayoutDefaultStyle)
                            .withArrow(true)
                            .withOverlay(true)
                            .build()
                    ).show();
                });
                mBinding.tvSelectedDistributor.setText(ROKPreference.getInstance(getActivity()).getString("user_contry_name"));
                mBinding.imgDistributor.setVisibility(View.GONE);
            }
            showCategoryList();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelectedDistributor:
            case R.id.imgDistributor:
                // The tap is ignored when the country has no distributors. Request code 1 sends
                // the dialog's result to the second branch of onActivityResult.
                if(isClick) {
                    DistributorDialog dialogFragment = new DistributorDialog();
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
                    dialogFragment.setTargetFragment(this, 1);
                    dialogFragment.show(getFragmentManager(), "distributor_dialog");
                }
                break;

            case R.id.txtAddtoProjects:
                // The button and the menu action both ask the category list for its selected
                // product ids.
                if (mCategoryfragment != null) {
                    mCategoryfragment.getSelectedProductIDs();
                }
                break;
        }
    }

    /**
     * Places the chooser in layoutDistributor on the activity's fragment manager and adds it to
     * the back stack; its choices arrive through onUpdateDistributor.
     */
    private void showDistributors() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DistributorTabletFragment fragment = DistributorTabletFragment.getInstance();
        fragment.setUpdateListener(this);
        transaction.replace(R.id.layoutDistributor, fragment,
                "layoutDistributor");
        transaction.addToBackStack("layoutDistributor");
        transaction.commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_action_folder, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_project:
                if (mCategoryfragment != null) {
                    mCategoryfragment.getSelectedProductIDs();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 399 carries the chosen name in the intent extra, while code 1 comes from
        // DistributorDialog and reads the choice from preferences.
        if (requestCode == 399) {
            if (resultCode == Activity.RESULT_OK) {
                String selectedDistributor = intent.getStringExtra("selected_distributor_name");
                mBinding.tvSelectedDistributor.setText(selectedDistributor);
                if (mCategoryfragment != null) {
                    mCategoryfragment.getCategoryListFromServer();
                } else {
                    showCategoryList();
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A new distributor clears the selection, so add to projects is disabled again
                // before the list reloads.
                mBinding.txtAddtoProjects.setEnabled(false);
                setDeSelectedCaretImage(mBinding.txtAddtoProjects);
                String mDistributorName = ROKPreference.getInstance(getActivity()).getString("distributor_selected_name");
                String mDistributorId = ROKPreference.getInstance(getActivity()).getString("distributor_selected_id");

                onUpdateDistributor(mDistributorId, mDistributorName);
            }
        }
    }

    /**
     * Tints the end drawable, index 2, with the dimmed color; a TextView without one is left
     * unchanged. mutate keeps the tint from reaching other users of the same drawable, and
     * resetting the drawables clears any start, top or bottom drawable.
     */
    private void setDeSelectedCaretImage(TextView textView) {
        Drawable[] drawables;
        Drawable endDrawable;
        drawables = textView.getCompoundDrawables();
        endDrawable = drawables[2];

        if (endDrawable == null) return;

        endDrawable.mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_cc0033_blur),
                PorterDuff.Mode.SRC_ATOP);
        textView.setCompoundDrawablesRelative(null, null, endDrawable, null);
    }

    /**
     * Same as setDeSelectedCaretImage but with the full color, used while products are selected.
     */
    private void setSelectedCaretImage(TextView textView) {
        Drawable[] drawables;
        Drawable endDrawable;
        drawables = textView.getCompoundDrawables();
        endDrawable = drawables[2];

        if (endDrawable == null) return;

        endDrawable.mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_cc0033),
                PorterDuff.Mode.SRC_ATOP);

        textView.setCompoundDrawablesRelative(null, null, endDrawable, null);
    }

    /**
     * Creates a new category list each time and replaces whatever is in layoutCategoryList,
     * without adding it to the back stack.
     */
    private void showCategoryList() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mCategoryfragment = PPCategoryListFragment.getInstance();
        mCategoryfragment.setOnStateChangeListener(this);
        transaction.replace(R.id.layoutCategoryList, mCategoryfragment,
                "layoutCategory");
        transaction.commit();
    }

    /**
     * Project creation callbacks need no handling on this screen.
     */
    @Override
    public void onProjectSaved(long projectId, int count) {

    }

    @Override
    public void startPendingProcess(int requestCode, int result) {

    }

    /**
     * The category list reports its selected count here, and zero disables the action; the adapter
     * is refreshed after the button state changes.
     */
    @Override
    public void setResult(int count, PPCategoryListAdapter adapter) {
        if (count == 0) {
            mBinding.txtAddtoProjects.setEnabled(false);
            setDeSelectedCaretImage(mBinding.txtAddtoProjects);
        } else {
            mBinding.txtAddtoProjects.setEnabled(true);
            setSelectedCaretImage(mBinding.txtAddtoProjects);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateDistributor(String distributorId, String distributorName) {
        mBinding.tvSelectedDistributor.setText(distributorName);
        if (mCategoryfragment != null) {
            mCategoryfragment.getCategoryListFromServer();
        } else {
            showCategoryList();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No BasePresenter is supplied; this screen drives DistributorCountPresenter directly.
        return null;
    }

    @Override
    public void showLoading() {
        mBinding.layoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.layoutLoading.setVisibility(View.GONE);
    }


    @Override
    public void fillCountryList(Configuration list) {
        // Flattens the locales of every region into the map by name.
        for (int i = 0; i < list.Region.size(); i++) {
            Region region = list.Region.get(i);
            for (int j = 0; j < region.Locales.Locale.size(); j++) {
                Locale locale = region.Locales.Locale.get(j);
                locales.put(locale.name, locale);
            }
        }
        if (locales != null) {
            // Looks up the user's stored country name among the collected locales.
            String name = ROKPreference.getInstance(getActivity()).getString("user_contry_name");
            Locale mLocale = locales.get(name);
            PrimaryProductMapping primaryProductMapping = mLocale.PrimaryProductMapping;
            if (primaryProductMapping != null) {
                // The count is stored and shown only when primary products are enabled; otherwise
                // the screen stays without a distributor header or category list.
                if (primaryProductMapping.primaryProductsEnabled) {
                    String primUniqueDist = primaryProductMapping.PrimaryProducts_UniqueDistributors;
                    // Caching the count lets later visits skip the network call in onCreateView.
                    // For example, a value of "4" gives a distCount of 4, and the chooser appears
                    // if no distributor is stored.
                    ROKPreference.getInstance(getActivity()).setString("primary_products_distributorcount",
                            primUniqueDist);
                    distribitorsCount = primUniqueDist;
                    distCount = Integer.parseInt(distribitorsCount);
                    displayCountryDistributor();
                }

            }
        }
    }

}
