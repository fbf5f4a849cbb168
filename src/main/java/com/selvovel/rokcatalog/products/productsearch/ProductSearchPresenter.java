/*
 * Builds a three-level index of the two stored product catalogs and filters it by keyword or by
 * catalog id. It also runs a remote catalog-number search, and every outcome goes to the attached
 * ProductSearchView. fillKeyWordAutocomplete must run first, since it fills productMapping and
 * both filter methods walk only that map; before it they report an empty list. Matches are grouped
 * into one ProductSearchItem per top-level and level-one pair that has them. The search's
 * subscriptions are kept in mDisposable, which detachView disposes.
 */
package com.selvovel.rokcatalog.products.productsearch;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.model.ProductSearchItem;
import com.selvovel.rokcatalog.model.ProductTabItem;
import com.selvovel.rokcatalog.model.SearchResponse;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class ProductSearchPresenter extends BasePresenter<ProductSearchView> {
    private Activity mActivity;
    List<ProductItem> mProductList;
    /**
     * Maps a top-level item to its level-one items, each to its grandchildren, each to its keyword
     * set. Insertion order follows the catalogs, so results keep catalog order. Only grandchildren
     * with a non-null keyword set are stored.
     */
    LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashSet<String>>>> productMapping =
            new LinkedHashMap<>();

    ArrayAdapter<String> mKeyWordAdapter;
    CompositeDisposable mDisposable = new CompositeDisposable();

    public ProductSearchPresenter(ProductSearchView productSearchView, Activity activity) {
        super.attachView(productSearchView);
        this.mActivity = activity;
    }

    public void filterProductsBasedOnKeyword(String filterText) {
        List<ProductSearchItem> items = new ArrayList<>();
        for (ProductItem item : productMapping.keySet()) {
            // Each filter pass empties the contents of the top-level and level-one items; their
            // children stay reachable through this map.
            item.setContents(new ArrayList<>());
            LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashSet<String>>> lineItem = productMapping.get(item);
            for (ProductItem childLevel1 : lineItem.keySet()) {
                childLevel1.setContents(new ArrayList<>());
                LinkedHashMap<ProductItem, LinkedHashSet<String>> contents = lineItem.get(childLevel1);
                List<ProductItem> childLevel2 = new ArrayList<>();
                for (ProductItem grandChildLevel2 : contents.keySet()) {
                    // The keyword set must contain filterText as a whole element, not as a
                    // substring: for keywords {"valve","relay"} a filter of "relay" matches but
                    // "rel" does not.
                    if (grandChildLevel2.getKw().contains(filterText)) {
                        childLevel2.add(grandChildLevel2);
                    }
                }
                if (!childLevel2.isEmpty()) {
                    ProductSearchItem searchItem = new ProductSearchItem();
                    searchItem.id = item.getId();
                    searchItem.parentText = item.getText();
                    searchItem.categoryOneText = childLevel1.getText();
                    searchItem.items = new ArrayList<>(childLevel2);
                    items.add(searchItem);
                }
            }
        }

        // Called even when nothing matched, in which case the list is empty.
        mView.onKeyWordSearchSuccess(items);
    }

    public void filterProductsBasedOnCatalogId(List<String> productIds) {
        List<ProductSearchItem> items = new ArrayList<>();
        String catalogDescription = null, selectedProductId = null;
        boolean directNavigation = false;
        for (ProductItem item : productMapping.keySet()) {
            item.setContents(new ArrayList<>());
            LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashSet<String>>> lineItem = productMapping.get(item);
            for (ProductItem childLevel1 : lineItem.keySet()) {
                childLevel1.setContents(new ArrayList<>());
                LinkedHashMap<ProductItem, LinkedHashSet<String>> contents = lineItem.get(childLevel1);
                List<ProductItem> childLevel2 = new ArrayList<>();
                for (ProductItem grandChildLevel2 : contents.keySet()) {
                    // An item matches when its id is in productIds. With several matches, the
                    // description and id kept are those of the last match in catalog order.
                    if (productIds.contains(grandChildLevel2.getId())) {
                        catalogDescription = grandChildLevel2.getText();
                        selectedProductId = grandChildLevel2.getId();
                        childLevel2.add(grandChildLevel2);
                        // Set by any single match; it stays false, with both strings null, when
                        // nothing matched.
                        directNavigation = true;
                    }
                }
                if (!childLevel2.isEmpty()) {
                    ProductSearchItem searchItem = new ProductSearchItem();
                    searchItem.id = item.getId();
                    searchItem.parentText = item.getText();
                    searchItem.categoryOneText = childLevel1.getText();
                    searchItem.items = childLevel2;
                    items.add(searchItem);
                }
            }
        }
        mView.onCatalogSearchSuccess(items, directNavigation, selectedProductId, catalogDescription);
    }

    public void fillKeyWordAutocomplete() {
        // Both catalogs are merged, the json_rockwell_product entries first; a catalog that is
        // missing or has no contents is skipped.
        ProductTabItem productsRockWell = new Gson().fromJson(ROKPreference.getInstance(mActivity).getString("json_rockwell_product"), ProductTabItem.class);
        mProductList = new ArrayList<>();
        if (productsRockWell != null && productsRockWell.getContents() != null)
            mProductList.addAll(productsRockWell.getContents());

        ProductTabItem productsAllenBrad = new Gson().fromJson(ROKPreference.getInstance(mActivity).getString("json_encompass_product"), ProductTabItem.class);
        if (productsAllenBrad != null && productsAllenBrad.getContents() != null)
            mProductList.addAll(productsAllenBrad.getContents());

        // With no products, the mapping stays empty and the view gets no adapter.
        if (mProductList.size() <= 0) return;
        // Keywords are deduplicated across all products in first-seen order, which becomes the
        // dropdown order.
        LinkedHashSet<String> keywords = new LinkedHashSet<>();
        for (ProductItem item : mProductList) {
            LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashSet<String>>> lvlLineItem = new LinkedHashMap<>();
            for (ProductItem childItem : item.getContents()) {
                LinkedHashMap<ProductItem, LinkedHashSet<String>> lvlChild = new LinkedHashMap<>();
                for (ProductItem grandChildItem : childItem.getContents()) {
                    if (grandChildItem.getKw() != null) {
                        keywords.addAll(grandChildItem.getKw());
                        lvlChild.put(grandChildItem, grandChildItem.getKw());
                    }
                }
                lvlLineItem.put(childItem, lvlChild);
            }
            productMapping.put(item, lvlLineItem);
        }

        // The adapter starts with an empty list and is filled by addAll; it is handed over only
        // when a view is attached.
        mKeyWordAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        mKeyWordAdapter.addAll(keywords);
        if (mView != null)
            mView.fillKeyWordAdapter(mKeyWordAdapter);
    }

    public void loadSearchResults(String searchString) {
        mView.showLoading();
        // A new service is created for each search; the request runs on an io thread and its
        // results arrive on the main thread through observeOn.
        ROKApiService apiService = ApiClient.getClient().create(ROKApiService.class);
        apiService.getCatalogNumberSearchResults("filter", searchString).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every call's Disposable is kept, so cancelling stops every search still running.
                mDisposable.add(d);
            }

            @Override
            public void onNext(SearchResponse searchResults) {
                // hideLoading can run twice for one search, here and again in onComplete.
                mView.hideLoading();
                // onSuccess is skipped once mDisposable has been disposed.
                if (!mDisposable.isDisposed()) {
                    mView.onSuccess(searchResults);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                mView.onError(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    public void cancelNetWorkCall() {
        if (mDisposable != null) mDisposable.dispose();
    }

    @Override
    public void detachView() {
        // The view is detached first, and then every pending search is cancelled.
        super.detachView();
        cancelNetWorkCall();
    }

}
