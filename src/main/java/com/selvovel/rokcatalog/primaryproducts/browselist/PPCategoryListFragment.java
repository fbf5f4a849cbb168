/*
 * Shows the primary-product categories for the distributor whose id is stored in preferences, as
 * an expandable list grouped by category. When the view is created with a distributor id present,
 * a background thread either rebuilds the list from a JSON cache in preferences or asks the
 * presenter to fetch it. The presenter reports back through onSuccess, onError and onNoNetwork,
 * and onSuccess refreshes that cache. Choosing products opens PrimaryProductDetailsActivity with
 * request code 499 or 498, and onActivityResult turns those results into detail dialogs or summary
 * screens. The shared isLoading flag lets the loader skip a fetch while one is already running.
 */
package com.selvovel.rokcatalog.primaryproducts.browselist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentCategoryListBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.logout.LogoutFragment;
import com.selvovel.rokcatalog.model.CategoryItem;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.primaryproducts.browselist.adapter.PPCategoryListAdapter;
import com.selvovel.rokcatalog.primaryproducts.browselist.presenter.CategoryListPresenter;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorContract;
import com.selvovel.rokcatalog.primaryproducts.productdetails.PrimaryProductDetailsActivity;
import com.selvovel.rokcatalog.primaryproducts.summary.PrimaryProductSummaryTFragment;
import com.selvovel.rokcatalog.primaryproducts.summary.PrimaryProductsSummaryActivity;
import com.selvovel.rokcatalog.projects.fragments.ProductDetailMDialogFragment;
import com.selvovel.rokcatalog.projects.fragments.ProductDetailTDialogFragment;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as the presenter's view, as the handler for layout click bindings and as the adapter's
 * item-click listener.
 */
public class PPCategoryListFragment extends BaseFragment<CategoryListPresenter> implements CategoryListContract.CategoryView, View.OnClickListener,
        PPCategoryListAdapter.ItemClickListener {

    /**
     * Built in init rather than through createPresenter, and used by getCategoryListFromServer.
     */
    private CategoryListPresenter mPresenter;
    /**
     * Replaced by loadViewData on every load, so getSelectedProductIDs always reads the adapter
     * that is currently on screen.
     */
    public PPCategoryListAdapter mAdapter;
    FragmentCategoryListBinding mBinding;
    /**
     * Set by showLoading and the try-again click, and cleared by onSuccess, onError and
     * hideLoading; categoryLoader returns early while it is true.
     */
    private boolean isLoading = false;

    /**
     * Handed to each adapter when it is built, so it must be set before onCreateView runs if the
     * first, empty adapter is to get it.
     */
    private DistributorContract.OnStateChange mPProductListner;

    public static PPCategoryListFragment getInstance() {
        return new PPCategoryListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setClickHandler(this) routes the layout's bound clicks to onClick below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_list, container, false);
        mBinding.setClickHandler(this);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LogoutFragment logoutDialogFragment = new LogoutFragment();
                logoutDialogFragment.show(getFragmentManager(), "logout_dialog");
            }
        };
        // With no stored distributor id nothing is requested, and the list keeps the empty adapter
        // from init.
        String selectedDistributor = ROKPreference.getInstance(getActivity()).getString("distributor_selected_id");
        if (selectedDistributor != null) {
            if (Utils.isConnectionAvailable(getActivity())) {
                initRequest();
            } else {
                onNoNetwork();
            }
        }
        // init runs after the loader thread starts, yet the loader does its UI work through
        // runOnUiThread, which queues it until this method returns, so mPresenter and mAdapter
        // already exist by then.
        init();
        return mBinding.getRoot();

    }

    @Override
    public void startPendingProcess(int requestCode, int resultCode) {

    }

    /**
     * Returns null; the presenter this fragment uses is created in init.
     */
    @Override
    protected CategoryListPresenter createPresenter() {
        return null;
    }

    private void init() {
        mPresenter = new CategoryListPresenter(this);
        // Starts with an empty list so the view has an adapter before any data arrives.
        mAdapter = new PPCategoryListAdapter(getContext(), new ArrayList<CategoryItem>(), this,
                mPProductListner);
        mBinding.categoryExpandableList.setAdapter(mAdapter);
    }

    /**
     * Runs categoryLoader off the main thread, where it reads preferences and decides between the
     * cache and a server fetch.
     */
    public void initRequest() {
        new Thread(categoryLoader).start();
    }

    @Override
    public void onSuccess(List<CategoryItem> list) {
        // A null context means the fragment is detached, so the result is dropped.
        if (getContext() == null) {
            return;
        }
        mBinding.categoryExpandableList.setVisibility(View.VISIBLE);
        mBinding.tvInfo.setVisibility(View.VISIBLE);
        //set json responce to a object so that we can save as a json string
        CategoryItem categoryItem = new CategoryItem();
        categoryItem.setContents(list);
       // Saves the distributor id under "json_primary_products" as the cache key and the
       // serialized list under "json_primary_product"; categoryLoader reuses the cache only while
       // the key equals the current distributor id, so after a switch from D1 to D2 the list is
       // fetched again.
       ROKPreference.getInstance(getActivity()).setString("json_primary_products",ROKPreference.getInstance(getActivity()).getString("distributor_selected_id"));
       ROKPreference.getInstance(getActivity()).setString("json_primary_product",new Gson().toJson(categoryItem));
        loadViewData(list);
        isLoading = false;
    }

    /**
     * Building a fresh adapter discards any selection held by the previous one.
     */
    private void loadViewData(List<CategoryItem> list) {
        mAdapter = new PPCategoryListAdapter(getContext(), getFilteredList(list), this,
                mPProductListner);
        mBinding.categoryExpandableList.setAdapter(mAdapter);
    }


    public void setOnStateChangeListener(DistributorContract.OnStateChange listener) {
        this.mPProductListner = listener;
    }

    //Groups the items by category name, sorted by that name
    private List<CategoryItem> getFilteredList(List<CategoryItem> response) {
        // TreeMap orders groups by natural String order, which puts uppercase before lowercase,
        // e.g. "Zeta" before "alpha".
        Map<String, List<CategoryItem>> sortedMap = new TreeMap<>();
        for (CategoryItem item : response) {
            // Items are grouped by the last "..." segment of Hierarchy, so "X...Motors",
            // "Y...Drives" and "Z...Motors" give Drives with one item, then Motors with two, in
            // input order; a null Hierarchy throws in parseCategoryName.
            String key = parseCategoryName(item.Hierarchy);
            if (sortedMap.get(key) == null) {
                List<CategoryItem> parentList = new ArrayList<>();
                // Each grouped copy keeps only PID, Description and ProductName from the server
                // item.
                parentList.add(new CategoryItem(item.PID, item.Description, item.ProductName));
                sortedMap.put(key, parentList);
            } else {
                List<CategoryItem> parentList = sortedMap.get(key);
                parentList.add(new CategoryItem(item.PID, item.Description, item.ProductName));
                sortedMap.put(key, parentList);
            }
        }

        List<CategoryItem> finalList = new ArrayList<>();
        for (Map.Entry<String, List<CategoryItem>> entry : sortedMap.entrySet()) {
            // The three-argument constructor with true builds a group header holding the category
            // name and its children.
            finalList.add(new CategoryItem(entry.getKey(), entry.getValue(), true));
        }
        return finalList;
    }


    private String parseCategoryName(String categoryName) {
        // Keeps the text after the last "...", so "A...B...Motors" gives "Motors". With no "..."
        // present, the whole name is kept.
        int index = categoryName.lastIndexOf("...");
        return index < 0 ? categoryName : categoryName.substring(index + 3);
    }

    /**
     * An empty message is handled as a network failure; a non-empty one is shown in the empty
     * layout with the try-again button hidden.
     */
    @Override
    public void onError(String errorMsg) {
        if (getContext() == null) {
            return;
        }
        isLoading = false;
        if (!errorMsg.isEmpty()) {
            mBinding.txtEmpty.setText(errorMsg);
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
            mBinding.categoryExpandableList.setVisibility(View.GONE);
            mBinding.btnTryAgain.setVisibility(View.INVISIBLE);
        } else {
            onNoNetwork();
        }
    }

    @Override
    public void showLoading() {
        isLoading = true;
        mBinding.layoutLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Also clears isLoading, so onNoNetwork, which calls this, re-enables categoryLoader.
     */
    @Override
    public void hideLoading() {
        isLoading = false;
        mBinding.layoutLoading.setVisibility(View.GONE);
    }

    /**
     * Hides both the list and the empty layout before fetching, so neither old data nor an old
     * error stays visible while loading.
     */
    @Override
    public void getCategoryListFromServer() {
        if (getContext() == null) {
            return;
        }
        mBinding.categoryExpandableList.setVisibility(View.GONE);
        mBinding.layoutEmpty.setVisibility(View.GONE);

        if (Utils.isConnectionAvailable(getActivity())) {
            // The request uses the distributor id and the "user_contry" value from preferences.
            mPresenter.loadCategoryLists(ROKPreference.getInstance(getActivity()).getString("distributor_selected_id"),ROKPreference.getInstance(getActivity()).getString("user_contry"));
        } else {
            onNoNetwork();
        }
    }

    @Override
    public void onNoNetwork() {
        hideLoading();
        mBinding.txtEmpty.setText(R.string.error_no_network_pp_category);
        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
        mBinding.categoryExpandableList.setVisibility(View.GONE);
        // Uses getContext without a null check, so callers reach it only from paths that first
        // check the context or the activity.
        mBinding.layoutSubTestContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle));
    }

    /**
     * Set to true once a detail dialog is shown, and written to the saved state under "ROK".
     */
    private boolean mIsDetailsLoading = false;

    @Override
    public void onSuccessProductDetails(ConfigSummery product) {
        if (getContext() == null) {
            return;
        }
        // The dialog is shown only while the fragment is visible.
        if (isVisible()) {
            // Serializes the result of Utils.getParentAccessory to JSON and passes it to a
            // full-screen dialog.
            String jsonString = new Gson().toJson(Utils.getParentAccessory(product));
            DialogFragment dialog = ProductDetailMDialogFragment.newInstance(jsonString);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
            dialog.show(getChildFragmentManager(), "detail_dialog");
            mIsDetailsLoading = true;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("ROK", mIsDetailsLoading);
    }

    @Override
    public void onSuccessProductDetailsList(List<ConfigSummery> list) {
        if (getContext() == null) {
            return;
        }
        // Opens the summary screen without extras.
        Intent intent = new Intent(getActivity(), PrimaryProductsSummaryActivity.class);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 499 comes from onPrimaryProductSelected; the returned details JSON opens a full-screen
        // dialog when the portrait_only resource is true, otherwise a tablet dialog on the parent
        // fragment manager.
        if (requestCode == 499 && resultCode == Activity.RESULT_OK && data != null) {
            String json = data.getStringExtra("product_details");

            if (getResources().getBoolean(R.bool.portrait_only)) {
                DialogFragment dialog = ProductDetailMDialogFragment.newInstance(json);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
                dialog.show(getChildFragmentManager(), "details_bottom_sheet");
            } else {
                ProductDetailTDialogFragment dialog = ProductDetailTDialogFragment.newInstance(json);
                dialog.show(getFragmentManager(), "detail_dialog");
            }
        } else if (requestCode == 498 && resultCode == Activity.RESULT_OK && data != null) {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                Intent intent = new Intent(getActivity(), PrimaryProductsSummaryActivity.class);
                intent.putExtra("caller_id", 3);
                intent.putExtra("accessories_list", data.getStringExtra("product_details"));
                // On phones the summary is an activity whose OK result returns as 501, which
                // reloads the category list below.
                startActivityForResult(intent, 501);
            } else {
                PrimaryProductSummaryTFragment fragment = PrimaryProductSummaryTFragment.newInstance(data.getStringExtra("product_details"), 3);
                // On tablets the summary fragment's back event does the reload that code 501 does
                // on phones.
                fragment.setOnBackClickListener(new OnBackClickEvent() {
                    @Override
                    public void onBackClicked() {
                        reloadCategoryList();
                    }
                });
                Utils.showFragment(getActivity(), fragment, R.id.layoutContainer, true);
                // Commits the fragment transaction at once rather than leaving it queued.
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }

        } else if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
            reloadCategoryList();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void reloadCategoryList() {
        // Without an activity there is no UI thread to post to, so the reload is skipped.
        if (null == getActivity())
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getCategoryListFromServer();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnTryAgain) {
            // Marks a load in progress before the fetch, so a loader thread started meanwhile
            // returns early.
            isLoading = true;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCategoryListFromServer();
                }
            });
        }

    }

    @Override
    public void onPrimaryProductSelected(boolean multiple, String productId, String selectedName) {
        // Stores the chosen name in preferences under "primary_product_name" before opening the
        // details screen.
        ROKPreference.getInstance(getActivity()).setString("primary_product_name", selectedName);
        Intent intent = new Intent(getActivity(), PrimaryProductDetailsActivity.class);
        // A row tap always sends a single id with the details dialog enabled, and the result comes
        // back as code 499.
        intent.putExtra("flag_multiple_pids", false);
        intent.putExtra("projectid", productId);
        intent.putExtra("product_details_dialog", true);
        intent.putExtra("distributorid",ROKPreference.getInstance(getActivity()).getString("distributor_selected_id"));
        startActivityForResult(intent, 499);
    }


    public void getSelectedProductIDs() {
        // Shows a toast when there is no adapter or nothing is selected.
        if (mAdapter == null || mAdapter.getSelectedList().size() == 0) {
            Toast.makeText(getActivity(), "Select a product to add to project", Toast.LENGTH_SHORT).show();
        } else {
            List<String> pidList = new ArrayList<>();
            for (CategoryItem child : mAdapter.getSelectedList()) {
                String pid = child.PID;
                pidList.add(pid);
            }
            // Joins the selected PIDs with commas, e.g. "12" and "40" become "12,40" with
            // flag_multiple_pids true; one PID gives false.
            String pIds = TextUtils.join(",", pidList);
            Intent intent = new Intent(getActivity(), PrimaryProductDetailsActivity.class);
            intent.putExtra("flag_multiple_pids", pidList.size() > 1);
            intent.putExtra("projectid", pIds);
            intent.putExtra("product_details_dialog", false);
            intent.putExtra("distributorid", ROKPreference.getInstance(getActivity()).getString("distributor_selected_id"));
            // Opens details without the dialog; the result comes back as code 498.
            startActivityForResult(intent, 498);
        }
    }

    /**
     * Lets the tablet summary fragment tell this fragment that the user went back, so the list can
     * be reloaded.
     */
    public interface OnBackClickEvent {
        void onBackClicked();
    }


    /**
     * Runs on the background thread from initRequest and returns at once if the fragment is
     * detached or a load is already in progress.
     */
    Runnable categoryLoader = new Runnable() {
        @Override
        public void run() {
            if (getContext() == null) {
                return;
            }
            if (isLoading){
                return;
            }
            // The cache is used only when the stored key is non-empty and equals the currently
            // selected distributor id.
            if (!(ROKPreference.getInstance(getActivity()).getString("json_primary_products").isEmpty()) &&
                    ROKPreference.getInstance(getActivity()).getString("json_primary_products").equals(ROKPreference.getInstance(getActivity()).getString("distributor_selected_id"))) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parses the cached wrapper back into a CategoryItem and regroups its
                        // contents on the UI thread, with no server call.
                        String jsonString = ROKPreference.getInstance(getActivity()).getString("json_primary_product");
                        CategoryItem categoryItem = new Gson().fromJson(jsonString, CategoryItem.class);
                        loadViewData(categoryItem.contents);
                    }
                });
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a cache miss the spinner is shown and the list is fetched through
                        // getCategoryListFromServer, which falls back to onNoNetwork when offline.
                        showLoading();
                        isLoading = true;
                        getCategoryListFromServer();
                    }
                });
            }
        }
    };


}
