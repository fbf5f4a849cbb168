/*
 * Callback contract the configurator presenter uses to hand results back to its screen: one or
 * many configuration summaries, rehydration data, raw JSON with its request id, accessory details,
 * error text, and loading-state toggles.
 */
package com.selvovel.rokcatalog.products.configurator;

import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.ReHydrateResponse;
import com.selvovel.rokcatalog.model.distributorlocations.ReHydrateRequest;

import java.util.List;

public interface ConfigatorView {
    void onConfigSuccess(ConfigSummery summery);

    void onConfigSuccess(List<ConfigSummery> summaries);

    void onRehydrateReceived(ReHydrateResponse response);

    void onRawJsonReceived(ReHydrateRequest request, long requestId);

    void onProductDetailsSuccess(List<Accessory> accessories);

    void onError(String message);

    void showLoading();

    void hideLoading();
}
