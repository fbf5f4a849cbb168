/*
 * Callbacks the presenter drives: show or hide a loading indicator, and receive the fetched
 * country configuration.
 */
package com.selvovel.rokcatalog.primaryproducts;

import com.selvovel.rokcatalog.model.Configuration;

public interface DistributorCounterView {
    public void showLoading() ;
    public void hideLoading();
    public void fillCountryList(Configuration list);

}
