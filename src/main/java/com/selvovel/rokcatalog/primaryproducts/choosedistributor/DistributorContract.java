/*
 * Declares the callbacks between the distributor-choice screens and their hosts: a view contract
 * driven by a presenter, a listener that reports the chosen distributor, and OnStateChange,
 * through which PPCategoryListAdapter reports how many items are checked.
 */
package com.selvovel.rokcatalog.primaryproducts.choosedistributor;

import com.selvovel.rokcatalog.model.PPDistributorItem;
import com.selvovel.rokcatalog.primaryproducts.browselist.adapter.PPCategoryListAdapter;

import java.util.List;

public interface DistributorContract {

    interface DistributorView {
        void showLoading();

        void hideLoading();

        void onSuccess(List<PPDistributorItem> ppDistributorItemsList);

        void onError(String errorMessage);

        void onNoNetwork();

        void getDistributorsFromServer();
    }

    interface DistributorUpdateListener {
        void onUpdateDistributor(String distributorId, String distributorName);
    }

    interface OnStateChange {
        void setResult(int selectedItems, PPCategoryListAdapter pProductListAdapter);
    }
}
