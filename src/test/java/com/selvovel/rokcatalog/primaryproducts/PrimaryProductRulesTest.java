/*
 * Tests the rules behind the primary-products screens with Robolectric, taking preferences from
 * PrimaryProductsTesting.laterStart and calling stopServer after each test. One test reopens the
 * tab after the server is stopped to show what the stored list still serves; one drives
 * ProductDetailsPresenter with a view that only records its callbacks; one starts a local HTTP
 * server that answers without a summary; one saves the same product to project 7 three times
 * through DBUtil and reads the stored quantity back.
 */
package com.selvovel.rokcatalog.primaryproducts;

import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.categoryList;
import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.chosen;
import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.waitFor;
import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.waitForGroups;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummaryItem;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.primaryproducts.productdetails.PrimaryProductDetailsContract;
import com.selvovel.rokcatalog.primaryproducts.productdetails.presenter.ProductDetailsPresenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * The rules the primary-products jobs rest on: the list cached per distributor, the detail request
 * with and without a distributor, and quantities that add up to at most 99 in a project.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryProductRulesTest {

    ROKPreference pref;

    @Before
    public void setUp() throws Exception {
        pref = PrimaryProductsTesting.laterStart();
    }

    @After
    public void tearDown() {
        PrimaryProductsTesting.stopServer();
    }

    /**
     * Selects the tab from the bottom navigation without waiting; callers wait for the groups or
     * the empty layout themselves.
     */
    HomeActivity openTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_primary_product);
        return home;
    }

    @Test
    public void theCachedListServesOnlyTheDistributorItWasLoadedFor() throws Exception {
        // Loads distributor 1001's list (two groups), then stops the server, so the second opening
        // can only show what was stored.
        chosen(pref, "1001", "Northfield Industrial Supply");
        waitForGroups(openTab(), 2);
        PrimaryProductsTesting.stopServer();

        // Two groups again with no server proves the list came from the stored copy.
        waitForGroups(openTab(), 2);

        // Distributor 1002 with the server still stopped shows the empty layout and zero groups,
        // so the list stored for 1001 is not reused for another distributor.
        chosen(pref, "1002", "Gulf Automation Parts");
        HomeActivity home = openTab();
        waitFor(() -> categoryList(home) != null && categoryList(home).getView() != null
                && categoryList(home).getView().findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, categoryList(home).mAdapter.getGroupCount());
    }

    /** Records what the presenter hands to its view. */
    static class DetailView implements PrimaryProductDetailsContract.ProductDetailView {
        /**
         * Set by onSuccess; waitFor polls it to know the presenter's answer has arrived.
         */
        ConfigSummery summary;
        /**
         * Set by onSuccessProductList; stays null until the presenter answers, and an empty list
         * is a real answer.
         */
        List<Accessory> rows;

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void onSuccess(ConfigSummery mConfigSummery) { summary = mConfigSummery; }
        @Override public void onSuccessProductList(List<Accessory> parentAccessories) { rows = parentAccessories; }
        @Override public void onError(String message) { }
        @Override public void getProductDetailsFromServer() { }
        @Override public void onNoNetwork() { }
    }

    @Test
    public void aDistributorsIdAsksForItsPriceAndACountrysIdForTheListPrice() throws Exception {
        DetailView withDistributor = new DetailView();
        // The second argument is a distributor id here, and the answer's ListPrice is that
        // distributor's price, 399.
        new ProductDetailsPresenter(withDistributor).loadProductDetails("XD-100-A", "1001", "USA", true);
        waitFor(() -> withDistributor.summary != null);
        assertEquals(399.0, withDistributor.summary.summary.ListPrice, 0.001);

        DetailView withoutDistributor = new DetailView();
        // Passing the country id "USA" in the distributor's place asks for the country's list
        // price, 420 instead of 399.
        new ProductDetailsPresenter(withoutDistributor).loadProductDetails("XD-100-A", "USA", "USA", true);
        waitFor(() -> withoutDistributor.summary != null);
        assertEquals(420.0, withoutDistributor.summary.summary.ListPrice, 0.001);
    }

    @Test
    public void aProductAnsweredWithoutASummaryGivesNoRows() throws Exception {
        // Port 0 lets the system pick a free loopback port; the handler answers every path with
        // the same body.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A product answer with a cid but no summary field is the case under test.
            byte[] body = "{\"cid\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points the client at this server through the rok.host system property, in place of the
        // server started in setUp.
        System.setProperty("rok.host", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            DetailView view = new DetailView();
            new ProductDetailsPresenter(view).loadProductDetails("XD-100-A", "1001", "USA", false);
            waitFor(() -> view.rows != null);
            // The presenter still calls onSuccessProductList, with an empty list rather than null.
            assertEquals(0, view.rows.size());
        } finally {
            // Stopping in finally frees the port even when the wait or the assertion fails.
            server.stop(0);
        }
    }

    /**
     * Returns a one-element list holding a parent Accessory, the form savePrimaryProductToProject
     * takes; groupId differs per call so the rows can only merge by catalog number.
     */
    static List<Accessory> product(String catalogNumber, int qty, long groupId) {
        Accessory accessory = new Accessory();
        accessory.Product = catalogNumber;
        accessory.Qty = qty;
        accessory.isParent = true;
        accessory.groupId = groupId;
        return Collections.singletonList(accessory);
    }

    /**
     * Asserts project 7 holds exactly one product row, then parses that row's summary JSON back
     * into an Accessory to read its Qty.
     */
    static int storedQty(DBHelper helper) {
        List<ConfigSummaryItem> rows = DBUtil.getProducts(helper, 7);
        assertEquals(1, rows.size());
        return new Gson().fromJson(rows.get(0).summary, Accessory.class).Qty;
    }

    @Test
    public void quantitiesOfAProductAlreadyInTheProjectAddUpToAtMost99() {
        DBHelper helper = ((ROKApplication) RuntimeEnvironment.getApplication()).getHelper();
        // 60 plus 30 is saved as one row of 90, even though the two saves have different groupIds.
        DBUtil.savePrimaryProductToProject(helper, 7, product("XD-100-A", 60, 1));
        DBUtil.savePrimaryProductToProject(helper, 7, product("XD-100-A", 30, 2));
        assertEquals(90, storedQty(helper));

        // 90 plus 50 would be 140, but the stored quantity stops at 99.
        DBUtil.savePrimaryProductToProject(helper, 7, product("XD-100-A", 50, 3));
        assertEquals(99, storedQty(helper));
    }
}
