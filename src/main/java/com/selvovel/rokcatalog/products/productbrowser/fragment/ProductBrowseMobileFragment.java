/*
 * Shows a product catalog in two tabs and lets the user search it by catalog number or keyword.
 * Each tab's product list is cached as JSON in ROKPreference. loadProductsTask reads that cache on
 * a background thread and shows it, or asks the presenter to fetch both lists when nothing is
 * cached. The presenter reports back through the ProductBrowseView callbacks, and onSuccess
 * rewrites both caches. The shared fields selectedTabId and isLoading tie the threads and
 * callbacks together: while isLoading is set, tab switches and the options menu are ignored.
 * Choosing to configure a product opens a web view for request 199, and its result is forwarded to
 * ConfigureResultActivity.
 */
package com.selvovel.rokcatalog.products.productbrowser.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.selvovel.rokcatalog.products.ConfigureResultActivity;
import com.selvovel.rokcatalog.products.ConfigureWebViewActivity;
import com.selvovel.rokcatalog.products.configurator.ProductConfigBaseFragment;
import com.selvovel.rokcatalog.products.configurator.ProductSummaryMobileFragment;
import com.selvovel.rokcatalog.products.productbrowser.ProductBrowsePresenter;
import com.selvovel.rokcatalog.products.productbrowser.ProductBrowseView;
import com.selvovel.rokcatalog.products.productbrowser.adapter.CatalogMobileAdapter;
import com.selvovel.rokcatalog.products.productbrowser.adapter.SearchResultAdapter;
import com.selvovel.rokcatalog.products.productsearch.fragment.SearchResultsActivity;
import com.selvovel.rokcatalog.rokUtil.BaseFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view, as the binding's click handler, as the item and configure
 * callback target for both list adapters, and as the accept listener for the configurator web
 * view.
 */
public class ProductBrowseMobileFragment extends BaseFragment<ProductBrowsePresenter> implements ProductBrowseView, View.OnClickListener, CatalogMobileAdapter.ItemClickListener, CatalogMobileAdapter.ConfigureClick, WebViewFragment.AcceptClickListener, SearchResultAdapter.ItemClick {

    FragmentProductBrowseBinding mBinding;
    /**
     * Position of the tab whose data is shown, where 0 is the first tab. It chooses which cache
     * key getProducts reads and which tab title gets a result count.
     */
    private int selectedTabId = 0;
    /**
     * Volatile because loadProductsTask reads and writes it on a worker thread while UI callbacks
     * also change it. It stays true from the start of a load until the list is filled from cache,
     * or until onSuccess, onError or onNoNetwork runs.
     */
    private volatile boolean isLoading = false;
    /**
     * Replaced with a new instance each time a product list is shown. A search result instead
     * swaps mSearchAdapter into the same RecyclerView.
     */
    CatalogMobileAdapter mAdapter;
    SearchResultAdapter mSearchAdapter;
    ArrayAdapter arrayAdapter;

    public static ProductBrowseMobileFragment newInstance() {
        return new ProductBrowseMobileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_browse, container, false);
        // Kept for the screen-name tracking calls made when a tab or the search menu item is
        // chosen.
        this.application = (ROKApplication) getActivity().getApplication();
        mBinding.setClickHandler(this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.toolbar);
        // The toolbar's search item opens SearchResultsActivity.
        setHasOptionsMenu(true);
        // With no stored country the host activity is closed. onConfigureClick later needs this
        // country to build its URL.
        if (ROKPreference.getInstance(getActivity()).getString("user_contry").isEmpty()) {
            getActivity().finish();
        }
        // Index 0, "Catalog Number", is the default mode. performSearch compares the dropdown text
        // against "Keyword", so these literals must stay in step with it.
        final List<String> searchModes = new ArrayList<>();
        searchModes.add("Catalog Number");
        searchModes.add("Keyword");
        arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, searchModes);
        mBinding.dropSearch.setText(arrayAdapter.getItem(0).toString());
        mBinding.dropSearch.setAdapter(arrayAdapter);
        mBinding.dropSearch.setDropDownWidth(470);
        // Picking a mode reloads the keyword suggestions for the current tab and tries to rerun
        // the search in the new mode.
        mBinding.dropSearch.setOnItemClickListener((parent, view, position, id) -> {
            ((TextView) parent.getChildAt(position)).setEllipsize(TextUtils.TruncateAt.END);
            mPresenter.fillKeyWordAutocomplete(selectedTabId);
            mBinding.dropSearch.clearFocus();
            if (!mBinding.txtSearch.getText().equals("")) {
                performSearch();
            }
        });
        // With no key listener the dropdown cannot be typed into, so its text is always one of the
        // two entries.
        mBinding.dropSearch.setKeyListener(null);
        initViews();
        // This start can overlap the one fired by tab selection in initViews. The isLoading check
        // inside loadProductsTask lets only one of them proceed.
        if (Utils.isConnectionAvailable(getActivity())) {
            showLoading();
            new Thread(loadProductsTask).start();
        } else {
            onNoNetwork();
        }
        mBinding.txtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only reacts while the box has focus, so programmatic text changes on an unfocused
            // box are ignored. A non-empty box shows the clear icon. Emptying it removes the
            // counts from both tab titles, hides the empty and no-result layouts, and reloads the
            // product list.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mBinding.txtSearch.isFocused()) {
                    if (s.toString().length() > 0) {
                        mBinding.txtSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_editcloseicon, 0);
                    } else {
                        mBinding.layoutEmpty.setVisibility(View.GONE);
                        mBinding.layoutNoResult.setVisibility(View.GONE);
                        mBinding.tabLayout.getTabAt(0).setText(R.string.tab_title_rok);
                        mBinding.tabLayout.getTabAt(1).setText(R.string.tab_title_encompass);
                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                        new Thread(loadProductsTask).start();
                        mBinding.txtSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }
        });

        // The touch listener turns a tap on the clear icon into a reset.
        mBinding.txtSearch.setOnTouchListener(getTouchListenerForSearch());

        mBinding.txtSearch.setOnEditorActionListener(actionSearchListener);

        return mBinding.getRoot();
    }

    /**
     * Does nothing on empty text. A keyword result comes back in onKeyWordSearchSuccess. A
     * catalog-number search goes through getSearchResults and comes back in onSearchSuccess.
     */
    public void performSearch() {
        if (!mBinding.txtSearch.getText().toString().equals("")) {
            // The dropdown text picks the mode. "Keyword" filters locally through the presenter.
            // Any other entry, which means "Catalog Number", goes to the server search. The
            // strings must match the entries added in onCreateView.
            if (!mBinding.dropSearch.getText().toString().equals("Keyword")) {
                getSearchResults(mBinding.txtSearch.getText().toString());
            } else {
                showLoading();
                mPresenter.filterProductsBasedOnKeyword(mBinding.txtSearch.getText().toString());
            }
        }
    }
    /**
     * Returning true for the search action consumes the event. Any other action returns false and
     * is left to the default handling.
     */
    TextView.OnEditorActionListener actionSearchListener  = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        }
    };
    /**
     * Ignores an empty query. Offline, it hides the spinner that performSearch may have shown and
     * shows a toast instead of calling the presenter.
     */
    private void getSearchResults(String query) {
        if (query.isEmpty()) {
            return;
        }
        if (Utils.isConnectionAvailable(getActivity())) {
            Utils.hide_keyboard(getActivity());
            mPresenter.loadSearchResults(query);
        } else {
            hideLoading();
            Toast.makeText(getActivity(), getString(R.string.error_no_network), Toast.LENGTH_LONG).show();
        }
    }

    public View.OnTouchListener getTouchListenerForSearch() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                // getCompoundDrawables returns left, top, right and bottom, so index 2 is the
                // right-hand clear icon set by the text watcher.
                final int DRAWABLE_RIGHT = 2;

                Drawable d = view.getCompoundDrawables()[DRAWABLE_RIGHT];
                // With no icon shown there is nothing to hit-test, so the touch passes through.
                if (view.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Tap on the clear icon resets the search
                if (event.getX() > view.getWidth() - view.getPaddingRight() - d.getIntrinsicWidth()) {
                    // If the box is focused, the text watcher also starts loadProductsTask. The
                    // isLoading guard makes the second start return early.
                    mBinding.txtSearch.setText("");
                    Utils.hide_keyboard(getActivity());
                    mBinding.layoutNoResult.setVisibility(View.GONE);
                    mBinding.tabLayout.getTabAt(0).setText(R.string.tab_title_rok);
                    mBinding.tabLayout.getTabAt(1).setText(R.string.tab_title_encompass);
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    new Thread(loadProductsTask).start();
                }
                // Always returns false so the text view still handles the touch itself, for cursor
                // placement and focus.
                return false;
            }
        };
    }

    private void initViews() {
        // The adapter exists before the tabs are added because onTabSelected calls
        // mAdapter.clearData.
        mAdapter = new CatalogMobileAdapter(getActivity(), new ArrayList<>(), this::onConfigureClick, this, mBinding.recyclerView);
        // The listener is registered before the tabs are added, so adding the first tab with
        // selected set to true runs onTabSelected and starts the first load.
        mBinding.tabLayout.addOnTabSelectedListener(mTabListener);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.tab_title_rok)), true);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.tab_title_encompass)));

        ((AppCompatActivity) getActivity()).setTitle(R.string.menu_product);
        // A stored value of 0 means no update time was saved, so the label stays blank.
        long lastTime = ROKPreference.getInstance(getActivity()).getLong("product_update");
        mBinding.txtlastUpdated.setText(lastTime == 0 ? "" : getString(R.string.lbl_last_update) + " " + Utils.getLocaleDateFormat(getContext(), new Date(lastTime)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_product, menu);
    }

    /**
     * Every menu item opens SearchResultsActivity, since no item id is checked. While a load is
     * running, the tap is ignored.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (isLoading) {
            return super.onOptionsItemSelected(item);
        }
        application.trackScreenNames(getActivity(), "Search");
        startActivity(new Intent(getActivity(), SearchResultsActivity.class));
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tab argument is not used. The presenter fetches both lists and answers through onSuccess
     * or onError.
     */
    @Override
    public void getProductsFromServer(int selectedTabPosition) {
        mBinding.layoutEmpty.setVisibility(View.GONE);
        mAdapter.clearList();
        if (Utils.isConnectionAvailable(getActivity())) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mPresenter.loadProducts();
        } else {
            onNoNetwork();
        }
    }

    @Override
    public List<ProductItem> getProducts(int selectedTabPosition) {
        List<ProductItem> contents = new ArrayList<>();
        String product = "";
        if (selectedTabPosition == 0) {
            product = ROKPreference.getInstance(getActivity()).getString("json_rockwell_product");
        } else {
            product = ROKPreference.getInstance(getActivity()).getString("json_encompass_product");
        }
        if (!product.isEmpty()) {
            ProductTabItem tabItem = new Gson().fromJson(product, ProductTabItem.class);
            contents = tabItem.getContents();
        }
        return contents;
    }

    @Override
    public void onCatalogSearchSuccess(List<ProductSearchItem> list, boolean status, String tid, String title) {
        int count = list.isEmpty() ? 0 : list.size();
        // The format strings take the match count. For example, 3 matches puts 3 into the selected
        // tab's title.
        String rokTitle = String.format(getString(R.string.tab_title_rok_new), count);
        String encompassTitle = String.format(getString(R.string.tab_title_encompass_new), count);
        mBinding.tabLayout.getTabAt(selectedTabId).setText(selectedTabId == 0 ? rokTitle : encompassTitle);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        if (!list.isEmpty()) {
            mSearchAdapter = new SearchResultAdapter(getActivity(), list, this);
            mBinding.recyclerView.setAdapter(mSearchAdapter);
            mBinding.layoutNoResult.setVisibility(View.GONE);
            if (list.size() == 1) {
                ProductConfigBaseFragment fragment = ProductSummaryMobileFragment.newInstance(mBinding.txtSearch.getText().toString(), 0);
                fragment.setSummaryListener(() -> {
                    getActivity().onBackPressed();
                    onConfigureClick(tid, title);
                });
                Utils.showFragment(getActivity(), fragment, R.id.layoutContainer, true);
            }
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.layoutNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillKeyWordAdapter(ArrayAdapter arrayAdapter) {
        mBinding.txtSearch.setAdapter(arrayAdapter);
    }

    @Override
    public void onSearchSuccess(SearchResponse searchResponse) {
        mPresenter.filterProductsBasedOnCatalogId(searchResponse.getMatching());
    }

    @Override
    public void onKeyWordSearchSuccess(List<ProductSearchItem> searchList) {
        hideLoading();
        int count = searchList.size() == 0 ? 0 : searchList.size();
        String rokTitle = String.format(getString(R.string.tab_title_rok_new), count);
        String encompassTitle = String.format(getString(R.string.tab_title_encompass_new), count);
        mBinding.tabLayout.getTabAt(selectedTabId).setText(selectedTabId == 0 ? rokTitle : encompassTitle);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        if (!searchList.isEmpty()) {
            mSearchAdapter = new SearchResultAdapter(getActivity(), searchList, this);
            mBinding.recyclerView.setAdapter(mSearchAdapter);
            mBinding.layoutNoResult.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.layoutNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(List<ProductItem> rockwellProductList, List<ProductItem> encompassproductList) {
        hideLoading();
        ProductTabItem tabItem = new ProductTabItem();
        tabItem.setContents(rockwellProductList);
        ROKPreference.getInstance(getActivity()).setString("json_rockwell_product", new Gson().toJson(tabItem));
        tabItem.setContents(encompassproductList);
        ROKPreference.getInstance(getActivity()).setString("json_encompass_product", new Gson().toJson(tabItem));
        ROKPreference.getInstance(getActivity()).setLong("product_update", System.currentTimeMillis());
        mBinding.txtlastUpdated.setText(getString(R.string.lbl_last_update) + " " + Utils.getLocaleDateFormat(getContext(), new Date(System.currentTimeMillis())));

        if (selectedTabId == 0) {
            fillListWithData(rockwellProductList);
        } else {
            fillListWithData(encompassproductList);
        }
        mPresenter.fillKeyWordAutocomplete(selectedTabId);
        isLoading = false;
    }

    private void fillListWithData(List<ProductItem> productList) {
        // A null context means the fragment is detached, so the late callback is dropped.
        if (getContext() == null) {
            return;
        }
        mAdapter = new CatalogMobileAdapter(getActivity(), productList, this::onConfigureClick, this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onError(String errorMsg) {
        if (getContext() == null) {
            return;
        }
        isLoading = false;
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

    @Override
    public void onNoNetwork() {
        hideLoading();
        if (getContext() != null) {
            ROKPreference.getInstance(getActivity()).setString("json_rockwell_product", "");
            ROKPreference.getInstance(getActivity()).setString("json_encompass_product", "");
        }

        mBinding.txtEmpty.setText(R.string.error_no_network_products);
        mBinding.layoutEmpty.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
        mBinding.toolbar.setSubtitle(" ");
        mBinding.layoutSubFragmentContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle));
        isLoading = false;
    }

    @Override
    protected ProductBrowsePresenter createPresenter() {
        return new ProductBrowsePresenter(this, getActivity());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnTryAgain) {
            getProductsFromServer(0);
        }

    }

    @Override
    public void startPendingProcess(int selectedTab, int categoryPosition) {

    }

    @Override
    public void onCategorySelected(int groupPosition, ProductItem item) {
        Intent catalogIntent = new Intent(getActivity(), ProductCategoryActivity.class);
        catalogIntent.putExtra(ProductCategoryActivity.EXTRA_CATALOG_LIB, mBinding.tabLayout.getSelectedTabPosition());
        catalogIntent.putExtra(ProductCategoryActivity.EXTRA_CATALOG_POSITION, groupPosition);
        startActivityForResult(catalogIntent, 1);
    }

    @Override
    public void onConfigureClick(String tid, String title) {
        String catalogUrl = Utils.getConfigUrl(tid, ROKPreference.getInstance(getContext()).getString("user_contry"));
        Intent configIntent = new Intent(getContext(), ConfigureWebViewActivity.class);
        configIntent.putExtra("page_url", catalogUrl);
        configIntent.putExtra("page_title", title);
        configIntent.putExtra("caller_id", 2);
        startActivityForResult(configIntent, 199);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 199 && data != null) {
            Intent intent = new Intent(getContext(), ConfigureResultActivity.class);
            intent.putExtras(data);
            startActivity(intent);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String header = data.getStringExtra("Header");
            String tid = data.getStringExtra("page_url");
            String pageTitle = data.getStringExtra("page_title");
            mAdapter.setDropdowndata(header, tid, pageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Shows cached products of the selected tab, or fetches them from the server when none are cached
    Runnable loadProductsTask = new Runnable() {
        @Override
        public void run() {
            // The fragment may have been detached before the thread ran, so it stops here.
            if (getContext() == null) {
                return;
            }
            // Inside the anonymous Runnable, this is the Runnable itself. Every thread started
            // with loadProductsTask shares this lock, so checking and setting isLoading happen as
            // one step and a second concurrent start returns.
            synchronized (this) {
                if (isLoading) {
                    return;
                }
                isLoading = true;
            }
            // Reads and parses the cached JSON off the UI thread.
            final List<ProductItem> productItems = getProducts(selectedTabId);
            if (productItems.size() > 0) {
                if (getContext() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is filled only if the tracked tab still matches the tab that
                        // TabLayout shows as selected.
                        if (selectedTabId == mBinding.tabLayout.getSelectedTabPosition()) {
                            fillListWithData(productItems);
                        }
                        // The cached path releases the flag here. The server path leaves it set
                        // until a presenter callback clears it.
                        isLoading = false;
                        hideLoading();
                    }
                });
            } else {
                if (getContext() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (selectedTabId == mBinding.tabLayout.getSelectedTabPosition()) {
                            getProductsFromServer(selectedTabId);
                        }
                    }
                });
            }

        }
    };

    TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // While a load runs, the previous tab is selected again. That selection re-enters this
            // method, which returns the same way, and it ends once the old tab is reselected.
            if (isLoading) {
                mBinding.tabLayout.getTabAt(selectedTabId).select();
                return;
            }
            showLoading();
            selectedTabId = tab.getPosition();
            application.trackScreenNames(getActivity(), selectedTabId == 0 ? getContext().getResources().getString(R.string.screen_browse_ra) :
                    getContext().getResources().getString(R.string.screen_browse_encompass));
            mAdapter.clearData();
            mPresenter.fillKeyWordAutocomplete(selectedTabId);
            // Text already in the box reruns the search for the new tab in the current mode.
            // Otherwise the tab's product list is loaded.
            if (!mBinding.txtSearch.getText().toString().equals("")) {
                if (!mBinding.dropSearch.getText().toString().equals("Keyword")) {
                    getSearchResults(mBinding.txtSearch.getText().toString());
                } else {
                    mPresenter.filterProductsBasedOnKeyword(mBinding.txtSearch.getText().toString());
                }
            } else {
                new Thread(loadProductsTask).start();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onAcceptClick(String trackingId) {
        getActivity().runOnUiThread(() -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().onBackPressed();
            Utils.onProductConfigureComplete(getActivity(), trackingId, 2);
        });
    }
}
