/*
 * Loads the product catalog and runs searches over it for a product browser view. loadProducts and
 * loadSearchResults call the REST service off the main thread and deliver results on it. Both
 * subscriptions go into mDisposable, which cancelNetWorkCall and detachView dispose.
 * fillKeyWordAutocomplete reads a stored catalog tab from preferences, builds productMapping and
 * hands the view a keyword adapter. The two filter methods walk productMapping, so they find
 * nothing until fillKeyWordAutocomplete has run for the wanted tab.
 */
package com.selvovel.rokcatalog.products.productbrowser;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.model.ProductResponse;
import com.selvovel.rokcatalog.model.ProductSearchItem;
import com.selvovel.rokcatalog.model.ProductTabItem;
import com.selvovel.rokcatalog.model.SearchResponse;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.network.ROKApiService;
import com.selvovel.rokcatalog.rokUtil.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class ProductBrowsePresenter extends BasePresenter<ProductBrowseView> {
    /**
     * A disposed CompositeDisposable stays disposed and disposes anything added later, so after
     * cancelNetWorkCall or detachView a new request is cancelled as soon as it subscribes.
     */
    CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Four levels in insertion order: root item, its category-one items, their category-two items,
     * and each category-two item's keyword set. Only category-two items that have keywords are
     * stored.
     */
    LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashSet<String>>>> productMapping = new LinkedHashMap<>();
    /**
     * Root items of the tab last parsed by fillKeyWordAutocomplete; productMapping's keys are
     * these same objects.
     */
    List<ProductItem> mProductList;

    private Activity mActivity;


    public ProductBrowsePresenter(ProductBrowseView view, Activity mActivity) {
        super.attachView(view);
        this.mActivity = mActivity;
    }

    public void loadProducts() {
        mView.showLoading();
        ROKApiService apiService = ApiClient.getClient().create(ROKApiService.class);
        Observable<ProductResponse> observable = apiService.getProductList();
        // The request runs on a new thread and its callbacks on the main thread, where the view
        // may be touched.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull ProductResponse productResponse) {
                        if (mView == null) return;
                        mView.hideLoading();

                        List<ProductItem> rockWellItems = new ArrayList<>();
                        List<ProductItem> partnerItems = new ArrayList<>();
                        // Only the first two tabs are read, the first into rockWellItems and the
                        // second into partnerItems. With fewer than two tabs the view gets two
                        // empty lists, and any tabs past the second are ignored.
                        if (productResponse.getContents().size() >= 2) {
                            ProductTabItem tabOne = productResponse.getContents().get(0);
                            // Sorts the response's own list in place by ProductItem's natural
                            // order before copying it.
                            Collections.sort(tabOne.contents);
                            for (ProductItem p : tabOne.contents){
                                rockWellItems.add(p);
                            }
                            ProductTabItem tabTwo = productResponse.getContents().get(1);
                            Collections.sort(tabTwo.contents);
                            for (ProductItem p : tabTwo.contents) {
                                partnerItems.add(p);
                            }
                        }
                        mView.onSuccess(rockWellItems, partnerItems);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Finds category-two items whose id is in searchCriteria and groups them by root and
     * category-one item. Each group becomes one ProductSearchItem with the root id and text, the
     * category-one text and the matches. The view also learns whether anything matched, plus the
     * id and text of the last match in mapping order: if ids X and then Y match, it gets true with
     * Y's id and text.
     */
    public void filterProductsBasedOnCatalogId(List<String> searchCriteria) {
        List<ProductSearchItem> searchResult = new ArrayList<>();
        int count = 0;
        String id = null;
        String text = null;
        for (ProductItem rootItem : productMapping.keySet()) {
            // Empties the contents of the root and category-one objects themselves. productMapping
            // still holds them, so later filters still work, but mProductList shares these objects
            // and sees empty children too.
            rootItem.setContents(new ArrayList<>());
            LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashSet<String>>> rootItemProductsAndParents = productMapping.get(rootItem);

            for (ProductItem categoryOne : rootItemProductsAndParents.keySet()) {
                categoryOne.setContents(new ArrayList<>());
                LinkedHashMap<ProductItem, LinkedHashSet<String>> categoryTwoItemAndParents = rootItemProductsAndParents.get(categoryOne);
                List<ProductItem> filteredItems = new ArrayList<>();
                for (ProductItem categoryTwo : categoryTwoItemAndParents.keySet()) {
                    // List.contains compares whole strings exactly. Category-two items left out of
                    // the mapping for lacking keywords can never match here.
                    if (searchCriteria.contains(categoryTwo.getId())) {
                        filteredItems.add(categoryTwo);
                        text = categoryTwo.getText();
                        id = categoryTwo.getId();
                        count++;
                    }
                }
                // A category-one item with no matches adds no entry.
                if (!filteredItems.isEmpty()) {
                    ProductSearchItem productSearchItem = new ProductSearchItem();
                    productSearchItem.id = rootItem.getId();
                    productSearchItem.parentText = rootItem.getText();
                    productSearchItem.categoryOneText = categoryOne.getText();
                    productSearchItem.items = filteredItems;
                    searchResult.add(productSearchItem);
                }
            }
        }
        mView.onCatalogSearchSuccess(searchResult, count != 0, id, text);
    }

    /**
     * sortIndex 0 selects the preference holding the first tab's JSON, and every other value
     * selects the second tab's.
     */
    public void fillKeyWordAutocomplete(int sortIndex) {
        if (sortIndex == 0) {
            ProductTabItem productTabItem = new Gson().fromJson(ROKPreference.getInstance(mActivity).getString("json_rockwell_product"), ProductTabItem.class);
            mProductList = new ArrayList<ProductItem>();
            // If the stored JSON parses to null or has no contents, the list stays empty.
            if (productTabItem != null && productTabItem.getContents() != null) {
                mProductList.addAll(productTabItem.getContents());
            }
            // Cleared on both branches so the filters never mix items from the two tabs.
            productMapping.clear();
        } else {
            ProductTabItem productTabItem = new Gson().fromJson(ROKPreference.getInstance(mActivity).getString("json_encompass_product"), ProductTabItem.class);
            mProductList = new ArrayList<ProductItem>();
            if (productTabItem != null && productTabItem.getContents() != null) {
                mProductList.addAll(productTabItem.getContents());
            }
            productMapping.clear();
        }
        // With no products the method returns before updating the view, so the dropdown keeps its
        // previous adapter while productMapping is already empty.
        if (mProductList.size() <= 0) return;
        // LinkedHashSet drops duplicate keywords and keeps first-seen order: for keyword lists [a,
        // b] and [b, c] the dropdown shows a, b, c.
        LinkedHashSet<String> keyWords = new LinkedHashSet<>();
        for (ProductItem rootItem : mProductList) {
            LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashSet<String>>> mapCategoryOne = new LinkedHashMap<>();
            // Each root and category-one item needs non-null contents. A category-one item with no
            // keyworded children still gets an empty map.
            for (ProductItem category1 : rootItem.getContents()) {
                LinkedHashMap<ProductItem, LinkedHashSet<String>> mapCategoryTwo = new LinkedHashMap<>();
                for (ProductItem category2 : category1.getContents()) {
                    if (category2.getKw() != null) {
                        keyWords.addAll(category2.getKw()); // this is used for keyword and filtering when keyword is selected.
                        mapCategoryTwo.put(category2, category2.getKw());
                    }
                }
                mapCategoryOne.put(category1, mapCategoryTwo);
            }
            productMapping.put(rootItem, mapCategoryOne);
        }
        // The adapter is backed by a fresh ArrayList so addAll can grow it; a fixed-size list
        // would make ArrayAdapter.addAll throw.
        ArrayAdapter<String> searchKeyWordAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        searchKeyWordAdapter.addAll(keyWords);
        mView.fillKeyWordAdapter(searchKeyWordAdapter);
    }

    /**
     * Walks the mapping with the same side effects as filterProductsBasedOnCatalogId. It matches a
     * category-two item when its keyword set holds keyword exactly, case included, and reports
     * only the grouped results.
     */
    public void filterProductsBasedOnKeyword(String keyword) {
        List<ProductSearchItem> result = new ArrayList<>();
        for (ProductItem rootItem : productMapping.keySet()) {
            rootItem.setContents(new ArrayList<>());
            LinkedHashMap<ProductItem, LinkedHashMap<ProductItem, LinkedHashSet<String>>> rootItemProductsAndParents = productMapping.get(rootItem);

            for (ProductItem categoryOne : rootItemProductsAndParents.keySet()) {
                categoryOne.setContents(new ArrayList<>());
                LinkedHashMap<ProductItem, LinkedHashSet<String>> categoryTwoItemAndParents = rootItemProductsAndParents.get(categoryOne);
                List<ProductItem> filteredItems = new ArrayList<>();
                for (ProductItem categoryTwo : categoryTwoItemAndParents.keySet()) {
                    // getKw is non-null here because only items with keywords enter
                    // productMapping.
                    if (categoryTwo.getKw().contains(keyword)) {
                        filteredItems.add(categoryTwo);
                    }
                }
                if (!filteredItems.isEmpty()) {
                    ProductSearchItem productSearchItem = new ProductSearchItem();
                    productSearchItem.id = rootItem.getId();
                    productSearchItem.parentText = rootItem.getText();
                    productSearchItem.categoryOneText = categoryOne.getText();
                    productSearchItem.items = new ArrayList<>(filteredItems);
                    result.add(productSearchItem);
                }
            }
        }
        mView.onKeyWordSearchSuccess(result);
    }

    public void loadSearchResults(String searchText) {

        mView.showLoading();
        ROKApiService rokApi = ApiClient.getClient().create(ROKApiService.class);
        Observable<SearchResponse> observable = rokApi.getCatalogNumberSearchResults("filter", searchText);
        // Runs on the IO scheduler, with callbacks on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept in mDisposable with the product requests, so every request
                        // still running can be cancelled.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull SearchResponse response) {
                        mView.hideLoading();
                        // Once mDisposable is disposed the response is dropped, though the loading
                        // indicator is still hidden first.
                        if (!mDisposable.isDisposed())
                            mView.onSearchSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Cancels every request held in mDisposable, from both loadProducts and loadSearchResults;
     * disposed requests deliver no further callbacks.
     */
    public void cancelNetWorkCall() {
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposes every request still running after the view is detached.
        cancelNetWorkCall();
    }
}
