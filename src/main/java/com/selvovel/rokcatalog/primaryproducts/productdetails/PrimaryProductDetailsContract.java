/*
 * Declares the callbacks the product-details screen implements, so its presenter can drive
 * loading, deliver a single summary or an accessory list, and report errors or no network.
 */
package com.selvovel.rokcatalog.primaryproducts.productdetails;

import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummery;

import java.util.List;

public interface PrimaryProductDetailsContract {
    public interface ProductDetailView {
        void showLoading();

        void hideLoading();

        void onSuccess(ConfigSummery mConfigSummery);

        void onSuccessProductList(List<Accessory> parentAccessories);

        void onError(String message);

        void getProductDetailsFromServer();

        void onNoNetwork();
    }
}
