/*
 * Declares the callbacks a category list view gets: delivery of categories and product summaries,
 * error and offline signals, a reload trigger and loading indicator toggles.
 */
package com.selvovel.rokcatalog.primaryproducts.browselist;

import com.selvovel.rokcatalog.model.CategoryItem;
import com.selvovel.rokcatalog.model.ConfigSummery;

import java.util.List;

public interface CategoryListContract {
    interface CategoryView {
        void onSuccess(List<CategoryItem> list);

        void onSuccessProductDetails(ConfigSummery productDetails);

        void onSuccessProductDetailsList(List<ConfigSummery> listProducts);

        void onError(String errorMsg);

        void onNoNetwork();

        void getCategoryListFromServer();

        void showLoading();

        void hideLoading();
    }
}
