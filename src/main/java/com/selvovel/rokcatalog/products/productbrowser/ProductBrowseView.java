package com.selvovel.rokcatalog.products.productbrowser;

import android.widget.ArrayAdapter;

import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.model.ProductSearchItem;
import com.selvovel.rokcatalog.model.SearchResponse;

import java.util.List;

/**
 * The presenter calls network results back on the main thread, and calls filter results on the
 * thread that asked for them.
 */
public interface ProductBrowseView {
    void onError(String message);


    void onSuccess(List<ProductItem> rockwellItems, List<ProductItem> encompassItems);

    void onKeyWordSearchSuccess(List<ProductSearchItem> result);

    /**
     * catalogSearchResult is true when at least one catalog id matched. id and text come from the
     * last match and are null when nothing matched.
     */
    void onCatalogSearchSuccess(List<ProductSearchItem> searchResult, boolean catalogSearchResult, String id, String text);

    void onSearchSuccess(SearchResponse searchResponse);

    List<ProductItem> getProducts(int tabPosition);

    void fillKeyWordAdapter(ArrayAdapter<String> adapter);

    void getProductsFromServer(int position);

    void onNoNetwork();

    void showLoading();

    void hideLoading();
}
