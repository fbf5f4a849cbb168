package com.selvovel.rokcatalog.products.productsearch;

import android.widget.ArrayAdapter;

import com.selvovel.rokcatalog.model.ProductSearchItem;
import com.selvovel.rokcatalog.model.SearchResponse;

import java.util.List;

/**
 * Callbacks the search presenter uses to report loading state, remote results, errors, the keyword
 * adapter and local filter results.
 */
public interface ProductSearchView {
    void onSuccess(SearchResponse searchResults);

    void onError(String message);

    void showLoading();

    void hideLoading();

    void fillKeyWordAdapter(ArrayAdapter<String> mKeyWordAdapter);

    void onKeyWordSearchSuccess(List<ProductSearchItem> items);

    /**
     * catalogSearchResult is true when any catalog id matched; productId and description then name
     * the last match.
     */
    void onCatalogSearchSuccess(List<ProductSearchItem> items, boolean catalogSearchResult, String productId, String description);
}
