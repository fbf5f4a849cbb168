/*
 * Tablet screen that browses the product catalog in two tabs, searches it, and starts product
 * configuration. Each tab's product list is cached in preferences as JSON. The productLoader
 * runnable reads that cache on a worker thread and either shows it on the UI thread or asks the
 * presenter to fetch both lists, which onSuccess stores back into the cache. Search text switches
 * the list from the full catalog adapter to a search result adapter, in either catalog-number or
 * keyword mode. The isLoadingData flag is shared by the worker thread and UI callbacks; it blocks
 * overlapping loads and tab changes until a success, error or no-network callback clears it.
 */
package com.selvovel.rokcatalog.products.productbrowser.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.FragmentProductBrowseBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewFragment;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.model.ProductSearchItem;
import com.selvovel.rokcatalog.model.ProductTabItem;
import com.selvovel.rokcatalog.model.SearchResponse;
import com.selvovel.rokcatalog.products.configurator.ProductConfigBaseFragment;
import com.selvovel.rokcatalog.products.configurator.ProductSummaryTabletFragment;
import com.selvovel.rokcatalog.products.productbrowser.ProductBrowsePresenter;
import com.selvovel.rokcatalog.products.productbrowser.ProductBrowseView;
import com.selvovel.rokcatalog.products.productbrowser.adapter.CatalogTabletAdapter;
import com.selvovel.rokcatalog.products.productbrowser.adapter.SearchResultAdapter;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProductBrowseTabletFragment extends BaseFragment<ProductBrowsePresenter> implements ProductBrowseView , View.OnClickListener, CatalogTabletAdapter.ConfigureClick, WebViewFragment.AcceptClickListener, SearchResultAdapter.ItemClick {


    /**
     * Inflated in onCreateView; every view access goes through it, so no other method may run
     * before onCreateView.
     */
    FragmentProductBrowseBinding mBinding;

    ArrayAdapter arrayAdapter;

    CatalogTabletAdapter mAdapter;

    SearchResultAdapter mSearchAdapter;

    /**
     * 0 selects the first tab and the "json_rockwell_product" cache key, and any other value
     * selects the "json_encompass_product" key.
     */
    int selectedTabId = 0;

    /**
     * Volatile because productLoader sets it on a worker thread while UI callbacks read and clear
     * it. It is cleared by fillListWithData, onSuccess, onError and onNoNetwork.
     */
    volatile boolean isLoadingData = false;
    /**
     * Runs on a fresh Thread each time it is started. A non-empty cache is posted to the UI thread
     * for display; an empty cache posts a server fetch, and the flag stays set until that fetch's
     * callback clears it.
     */
    Runnable productLoader = new Runnable() {
        public void run() {

            if (getContext() == null) {
                return;
            }

            // The lock is this Runnable instance, so the check and the set are atomic across every
            // thread started with productLoader; a second start during a load returns here.
            synchronized (this) {
                if (isLoadingData) {
                    return;
                }
                isLoadingData = true;
            }


            // Reading preferences and parsing JSON happen on the worker thread, off the UI thread.
            final List<ProductItem> products = getProducts(selectedTabId);
            if (products.size()>0) {
                if (getContext() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        if (products.size()>0) {

                            fillListWithData(products);
                        }
                        hideLoading();
                        // After a fresh list is shown, the expand/collapse toggle goes back to its
                        // collapse-selected state.
                        mBinding.txtLblExpand.setSelected(false);
                        mBinding.txtLblCollapse.setSelected(true);
                        isLoadingData = false;
                    }
                });
            } else {
                if (getContext() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        getProductsFromServer(selectedTabId);
                    }
                });
            }

        }
    };
    /**
     * Switching tabs reloads the list for the new tab, or repeats the current search against it;
     * while a load is in progress the switch is undone.
     */
    TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Utils.hide_keyboard(getActivity());

            if (!isLoadingData) {

                selectedTabId = tab.getPosition();
                application.trackScreenNames(getActivity(),getContext().getResources().getString(selectedTabId == 0 ? R.string.screen_browse_ra : R.string.screen_browse_encompass));

                // Clears the old tab's rows at once so they are not shown under the new tab while
                // loading.
                mAdapter.clearData();

                showLoading();
                mPresenter.fillKeyWordAutocomplete(selectedTabId);
                // With search text present, the mode is read from the dropdown text: exactly
                // "Keyword" filters through the presenter, and any other text runs a
                // catalog-number server search. With no text, the full cached list is loaded.
                if(!mBinding.txtSearch.getText().toString().equals("")){
                    if(!mBinding.dropSearch.getText().toString().equals("Keyword")){
                        getSearchResults(mBinding.txtSearch.getText().toString());
                    }else {
                        mPresenter.filterProductsBasedOnKeyword(mBinding.txtSearch.getText().toString());
                    }

                }else {
                    new Thread(productLoader).start();
                }



            } else {
                // Keep the previous tab selected while data is loading
                mBinding.tabLayout.getTabAt(selectedTabId).select();

            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public static ProductBrowseTabletFragment newInstance() {
        return new ProductBrowseTabletFragment();
    }

    /**
     * The binding must exist before initViews, because initViews adds tabs and selecting the first
     * tab runs mTabListener against the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_browse, container, false);
        application = (ROKApplication) getActivity().getApplication();
        mBinding.setClickHandler(this);
        List<String> searchArray = new ArrayList<>();
        // The literal "Keyword" is compared against the dropdown text in mTabListener and onClick
        // to choose the search mode.
        searchArray.add("Catalog Number");
        searchArray.add("Keyword");
        arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, searchArray);
        mBinding.dropSearch.setText(arrayAdapter.getItem(0).toString());
        mBinding.dropSearch.setAdapter(arrayAdapter);

        mBinding.dropSearch.setOnItemClickListener((adapterView, view, position, id) -> {
            mPresenter.fillKeyWordAutocomplete(selectedTabId);
            mBinding.dropSearch.clearFocus();
        });

        // A null key listener blocks typed input, so the field's text can only come from the
        // dropdown list.
        mBinding.dropSearch.setKeyListener(null);
        // Close the screen when no country has been chosen
        if (ROKPreference.getInstance(getActivity()).getString("user_contry").isEmpty()) {
            // finish() only schedules the activity to close; the rest of this method still runs
            // and returns the view.
            getActivity().finish();
        }

        initViews();

        mBinding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text changes made while the field is not focused are ignored.
                if (mBinding.txtSearch.isFocused()) {
                    // Non-empty text shows the clear icon. Empty text restores the tab titles
                    // without counts, shows the list again and reloads the full catalog.
                    if (charSequence.toString().length() > 0) {
                        mBinding.txtSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_editcloseicon, 0);
                    } else {
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                        mBinding.layoutNoResult.setVisibility(View.GONE);
                        mBinding.recyclerViewROK.setVisibility(View.VISIBLE);
                        mBinding.tabLayout.getTabAt(0).setText(R.string.tab_title_rok);
                        mBinding.tabLayout.getTabAt(1).setText(R.string.tab_title_encompass);

                        new Thread(productLoader).start();
                        mBinding.txtSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.txtSearch.setOnTouchListener(getTouchListenerForSearch());

        return mBinding.getRoot();
    }

    /**
     * Treats an ACTION_UP on the right compound drawable (index 2) as a tap on the clear icon. For
     * example, with width 400, right padding 16 and an icon 24 wide, any touch with x above 360
     * clears the search. It always returns false, so normal touch handling continues.
     */
    public View.OnTouchListener getTouchListenerForSearch() {

        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                AutoCompleteTextView searchView = (AutoCompleteTextView) v;
                Drawable drawableRight = searchView.getCompoundDrawables()[2];

                if (searchView.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getX() > searchView.getWidth() - searchView.getPaddingRight() - drawableRight.getIntrinsicWidth()) {

                    // If a load is already running, the productLoader started below returns at its
                    // isLoadingData check.
                    mBinding.txtSearch.setText("");
                    Utils.hide_keyboard(getActivity());
                    // The field stays unfocusable until fillListWithData makes it focusable again.
                    mBinding.txtSearch.setFocusableInTouchMode(false);
                    mBinding.txtSearch.setFocusable(false);
                    mBinding.layoutNoResult.setVisibility(View.GONE);
                    mBinding.tabLayout.getTabAt(0).setText(R.string.tab_title_rok);
                    mBinding.tabLayout.getTabAt(1).setText(R.string.tab_title_encompass);
                    mBinding.recyclerViewROK.setVisibility(View.VISIBLE);

                    new Thread(productLoader).start();

                }

                return false;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The adapter is created before the listener is registered, because onTabSelected calls
     * mAdapter.clearData.
     */
    private void initViews() {
        mAdapter = new CatalogTabletAdapter(getActivity(), new ArrayList<>(), this);

        mBinding.txtLblCollapse.setSelected(true);

        mBinding.tabLayout.addOnTabSelectedListener(mTabListener);

        // The true argument selects this first tab as it is added, which fires mTabListener and
        // starts the first load. The listener must therefore already be registered.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.tab_title_rok)), true);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.tab_title_encompass)));



        updateLastUpdateTime();
    }

    @Override
    public void getProductsFromServer(int selectedTab) {
        mBinding.layoutEmpty.setVisibility(View.GONE);

        if (getContext() == null) {
            return;
        }

        boolean isConnected = Utils.isConnectionAvailable(getActivity());
        if (isConnected) {
            mPresenter.loadProducts();
        } else {
            onNoNetwork();
        }
    }

    @Override
    public List<ProductItem> getProducts(int selectedTab) {
        List<ProductItem> products = new ArrayList<>();
        Gson gson;
        String productArray="";
        if (selectedTab == 0) {
            productArray = ROKPreference.getInstance(getActivity()).getString("json_rockwell_product");
        } else {
            productArray = ROKPreference.getInstance(getActivity()).getString("json_encompass_product");
        }

        if( !productArray.isEmpty()) {
            gson = new Gson();
            ProductTabItem productTabItem = gson.fromJson(productArray, ProductTabItem.class);
            products = productTabItem.getContents();
        }

        return products;
    }

    @Override
    public void onCatalogSearchSuccess(List<ProductSearchItem> searchResponse, boolean isFilter, final String tid, final String title) {
        int count;
        if(searchResponse.size()==0){
            count = 0;
        }else {
            count = searchResponse.size();
        }
        String tabText_rok = String.format(getString(R.string.tab_title_rok_new), count);
        String tabText_encompass = String.format(getString(R.string.tab_title_encompass_new), count);
        mBinding.tabLayout.getTabAt(selectedTabId).setText(selectedTabId == 0 ? tabText_rok : tabText_encompass);

        mBinding.recyclerViewROK.setVisibility(View.VISIBLE);
        if (!searchResponse.isEmpty()) {
            mSearchAdapter = new SearchResultAdapter(getActivity(), searchResponse, this);
            mBinding.recyclerViewROK.setAdapter(mSearchAdapter);

            String label_search = String.format(getString(R.string.label_searched_catalognumbers), mBinding.txtSearch.getText().toString());
            application.trackWithActionandLabel(R.string.category_search, R.string.ga_action_catlog_num, label_search);

            mBinding.layoutNoResult.setVisibility(View.GONE);
            if (searchResponse.size() == 1) {
                // The summary is keyed by the typed search text, not by a field of the single
                // result.
                ProductConfigBaseFragment fragment = ProductSummaryTabletFragment.newInstance(mBinding.txtSearch.getText().toString(),0);
                fragment.setSummaryListener(new ProductConfigBaseFragment.SummaryListener() {
                    @Override
                    public void onSummaryFailed() {
                        getActivity().onBackPressed();
                        onConfigureClick(tid, title);
                    }
                });
                Utils.showFragment(getActivity(), fragment, R.id.layoutContainer, true);

            }
        } else {
            mBinding.recyclerViewROK.setVisibility(View.GONE);
            mBinding.layoutNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillKeyWordAdapter(ArrayAdapter arrayAdapter) {
        hideLoading();
        mBinding.txtSearch.setAdapter(arrayAdapter);

    }

    @Override
    public void onSearchSuccess(SearchResponse searchResponse) {
        mPresenter.filterProductsBasedOnCatalogId(searchResponse.getMatching());
    }

    @Override
    public void onKeyWordSearchSuccess(List<ProductSearchItem> searchResponse) {

        hideLoading();

        int count;
        if(searchResponse.size()==0){
            count = 0;
        }else {
            count = searchResponse.size();
        }
        String tabText_rok = String.format(getString(R.string.tab_title_rok_new), count);
        String tabText_encompass = String.format(getString(R.string.tab_title_encompass_new), count);
        mBinding.tabLayout.getTabAt(selectedTabId).setText(selectedTabId == 0 ? tabText_rok : tabText_encompass);

        String label_search = String.format(getString(R.string.label_searched_keywords), mBinding.txtSearch.getText().toString());
        application.trackWithActionandLabel(R.string.category_search, R.string.ga_action_suggest, label_search);

        mBinding.recyclerViewROK.setVisibility(View.VISIBLE);

        if (!searchResponse.isEmpty()) {

            mSearchAdapter = new SearchResultAdapter(getActivity(), searchResponse, this);
            mBinding.recyclerViewROK.setAdapter(mSearchAdapter);
            mBinding.layoutNoResult.setVisibility(View.GONE);
        } else {
            mBinding.recyclerViewROK.setVisibility(View.GONE);
            mBinding.layoutNoResult.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void startPendingProcess(int selectedTab, int productGroupPosition)
    {

    }

    @Override
    public void onSuccess(List<ProductItem> firstTabProducts, List<ProductItem> encompass) {
        hideLoading();
        ProductTabItem tabItem = new ProductTabItem();
        tabItem.setContents(firstTabProducts);
        //saving first tab products in preference
        ROKPreference.getInstance(getActivity()).setString("json_rockwell_product", new Gson().toJson(tabItem));

        tabItem.setContents(encompass);
        //saving encompass tab products in preference
        ROKPreference.getInstance(getActivity()).setString("json_encompass_product", new Gson().toJson(tabItem));


        //Saving for display last product update date on screens
        ROKPreference.getInstance(getActivity()).setLong("product_update", System.currentTimeMillis());

        List<ProductItem> products;
        // Only the selected tab is shown now; the other list is read from the cache when its tab
        // is chosen.
        products = selectedTabId == 0 ? firstTabProducts : encompass;
        fillListWithData(products);

        mPresenter.fillKeyWordAutocomplete(selectedTabId);

        onProductUpdate(true);
        // Finally unlock the loading
        isLoadingData = false;

    }

    /**
     * A stored time of 0 means no update was ever saved, so the date and its label are hidden.
     */
    private void updateLastUpdateTime() {
        long timeInmillis = ROKPreference.getInstance(getActivity()).getLong("product_update");
        String date = timeInmillis == 0 ? "" : Utils.getLocaleDateFormat( getContext(), new Date(timeInmillis));
        mBinding.txtLstUpdate.setText(date);
        if (timeInmillis == 0) {
            mBinding.txtLstUpdate.setVisibility(View.GONE);
            mBinding.txtLblLstUpdate.setVisibility(View.GONE);
        } else {
            mBinding.txtLstUpdate.setVisibility(View.VISIBLE);
            mBinding.txtLblLstUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new adapter replaces whatever was shown, including a search result adapter. The search
     * field becomes focusable again after the clear icon disabled it.
     */
    private void fillListWithData(List<ProductItem> products) {
        if (getContext() == null) {
            return;
        }

        showLoading();
        mBinding.txtSearch.setFocusableInTouchMode(true);
        mBinding.txtSearch.setFocusable(true);
        mAdapter = new CatalogTabletAdapter(getActivity(), products, this);
        mBinding.recyclerViewROK.setAdapter(mAdapter);

        hideLoading();
        isLoadingData = false;
    }

    /**
     * Returns a map of alphabets with the index at where positions it starts.
     *
     * @return map from upper-case first letter to the first list position
     */
    final Map<String, Integer> getMapOfAlphabeticalIndex() {
        // With no adapter, an empty map is returned.
        if (mAdapter == null) {
            return new HashMap<>();
        }
        // LinkedHashMap keeps letters in order of first appearance. For example, texts "Alpha",
        // "apple", "Beta" give {"A"=0, "B"=2}, because later items starting with the same
        // upper-cased letter are skipped. Each product text needs at least one character for
        // substring(0, 1).
        Map<String, Integer> map = new LinkedHashMap<>();
        List<ProductItem> productItems = mAdapter.getList();

        for (int index = 0; index < productItems.size(); index++) {
            String key = productItems.get(index).getText().substring(0, 1).toUpperCase(Locale.US);
            if (!map.containsKey(key)) {
                map.put(key, index);
            }
        }
        return map;
    }

    @Override
    public void onError(String errorString) {

        if (getContext() == null) {
            return;
        }

        isLoadingData = false;

        onNoNetwork();
        Toast.makeText(getActivity(), R.string.error_no_network_product, Toast.LENGTH_LONG).show();


    }

    @Override
    public void showLoading() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mBinding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the empty layout with the no-network message, hides the last-update date and releases
     * the loading lock.
     */
    @Override
    public void onNoNetwork() {
        hideLoading();
        mBinding.txtEmpty.setText(R.string.error_no_network_products);
        mBinding.layoutEmpty.setVisibility(View.VISIBLE);

        // Disabling the last update visibility
        onProductUpdate(false);

        // Finally unlock the loading
        isLoadingData = false;
    }

    @Override
    protected ProductBrowsePresenter createPresenter() {
        return new ProductBrowsePresenter(this, getActivity());
    }

    @Override
    public void onClick(View v) {

        int size = 0;
        if(!(mBinding.txtSearch.getText().toString().isEmpty())) {
            if(mSearchAdapter!=null) {
                size = mSearchAdapter.getList().size();
            }
        }
        else {
            if(mAdapter!=null) {
                size = mAdapter.getList().size();
            }
        }
        switch (v.getId()) {



            case R.id.btnTryAgain:
                // The argument does not matter; getProductsFromServer ignores it.
                getProductsFromServer(0);
                break;

            case R.id.btnSearch:
                Utils.hide_keyboard(getActivity());
                // Empty search text makes the search button do nothing.
                if(!mBinding.txtSearch.getText().toString().equals("")) {
                    if (!mBinding.dropSearch.getText().toString().equals("Keyword")) {
                        getSearchResults(mBinding.txtSearch.getText().toString());
                    }else{
                        showLoading();
                        mPresenter.filterProductsBasedOnKeyword(mBinding.txtSearch.getText().toString());
                    }
                }
                break;

            case R.id.txtLblCollapse:

                application.trackWithActionandLabel(R.string.category_browse, R.string.ga_action_view_mode, R.string.label_collapse_all);
                // Change UI Stuff
                mBinding.txtLblExpand.setSelected(false);
                mBinding.txtLblCollapse.setSelected(true);
                // Collapses groups 0 to size - 1 of whichever list is showing.
                for(int i=0;i<size;i++){
                    mBinding.recyclerViewROK.collapseGroup(i);
                }

                break;

            case R.id.txtLblExpand:

                application.trackWithActionandLabel(R.string.category_browse, R.string.ga_action_view_mode, R.string.label_expand_all);
                mBinding.txtLblExpand.setSelected(true);
                mBinding.txtLblCollapse.setSelected(false);
                for(int i=0;i<size;i++){
                    mBinding.recyclerViewROK.expandGroup(i);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Empty text returns without a request. When offline, it hides any loading indicator and shows
     * a toast instead.
     */
    private void getSearchResults(String searchString) {
        if (searchString.isEmpty()) {
            return;
        }
        boolean isConnected = Utils.isConnectionAvailable(getActivity());
        if (isConnected) {
            Utils.hide_keyboard(getActivity());
            mPresenter.loadSearchResults(searchString);
        } else {
            hideLoading();
            Toast.makeText(getActivity(), getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onConfigureClick(final String tid, final String title) {
        boolean isConnected = Utils.isConnectionAvailable(getActivity());
        if (isConnected) {
            String country = ROKPreference.getInstance(getActivity()).getString("user_contry");
            String url = Utils.getConfigUrl(tid, country);
            Utils.onConfigureProductClick(getActivity(), url, title, ProductBrowseTabletFragment.this, 2);
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAcceptClick(final String cid) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {

                // The activity may be gone by the time the posted runnable runs.
                if (getActivity() == null) {
                    return;
                }

                getActivity().onBackPressed();
                Utils.onProductConfigureComplete(getActivity(), cid, 2);
            }
        });
    }

    /**
     * When enabled, the date is read again from preferences, so it shows the time just saved by
     * onSuccess.
     */
    public void onProductUpdate(boolean isEnabled) {
        if (isEnabled) {
            long timeInmillis = ROKPreference.getInstance(getActivity()).getLong("product_update");
            String date = timeInmillis == 0 ? "" : Utils.getLocaleDateFormat(getContext(), new Date(timeInmillis));
            mBinding.txtLstUpdate.setText(date);
            mBinding.txtLstUpdate.setVisibility(View.VISIBLE);
            mBinding.txtLblLstUpdate.setVisibility(View.VISIBLE);
        } else {
            mBinding.txtLstUpdate.setVisibility(View.GONE);
            mBinding.txtLblLstUpdate.setVisibility(View.GONE);
        }
    }

}
