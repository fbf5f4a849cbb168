/*
 * Callbacks that CountryRolePresenter uses to drive a screen through loading, error and
 * configuration results.
 */
package com.selvovel.rokcatalog.settings;

import com.selvovel.rokcatalog.model.Configuration;

public interface CountryRoleView {
    void showLoading();

    void hideLoading();

    void onError(String message);

    void fillCountryList(Configuration config);

    void getCountryListFromServer();
}
