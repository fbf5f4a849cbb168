/*
 * Runs the primary-products flows from HomeActivity on Robolectric against the test server
 * prepared by PrimaryProductsTesting.laterStart: choosing and changing a distributor, the offline
 * distributor screen, countries without distributors, browsing the grouped list, a product's price
 * and documents, and adding checked products to a project. The UI-dependent steps live in the
 * instance hooks openTab, proceedId, productDetailDialog, openSummary and assertProjectOpened; the
 * tablet subclass overrides only those and inherits every test. The static helpers
 * chooseDistributor, runDetailsScreen and child work the same on both layouts.
 */
package com.selvovel.rokcatalog.primaryproducts;

import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.chosen;
import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.shows;
import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.waitFor;
import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.waitForFragment;
import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.waitForGroups;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.home.StartTest;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.primaryproducts.browselist.PPCategoryListFragment;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorMobileActivity;
import com.selvovel.rokcatalog.primaryproducts.productdetails.PrimaryProductDetailsActivity;
import com.selvovel.rokcatalog.primaryproducts.summary.PrimaryProductsSummaryActivity;
import com.selvovel.rokcatalog.projects.ProjectDetailActivity;
import com.selvovel.rokcatalog.settings.CountryRoleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The primary-products jobs from the app's start on the phone UI; PrimaryProductsTabletTest runs
 * them on the tablet UI.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryProductsPhoneTest {

    ROKPreference pref;

    @Before
    public void setUp() throws Exception {
        pref = PrimaryProductsTesting.laterStart();
    }

    @After
    public void tearDown() {
        PrimaryProductsTesting.stopServer();
    }

    /** Starts the app and opens the primary-products tab. */
    HomeActivity openTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigation);
        navigation.setSelectedItemId(R.id.action_primary_product);
        // Returns only once the distributor header exists, so tests can read or click it at once.
        waitFor(() -> home.findViewById(R.id.tvSelectedDistributor) != null);
        return home;
    }

    int proceedId() {
        // On the phone the button that carries checked products on is txtAddtoProjects; the tablet
        // overrides this.
        return R.id.txtAddtoProjects;
    }

    DialogFragment productDetailDialog(FragmentActivity home) throws Exception {
        PPCategoryListFragment list = PrimaryProductsTesting.categoryList(home);
        // On the phone the product detail is a bottom sheet tagged "details_bottom_sheet" in the
        // category list fragment's child fragment manager, not in the activity's.
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag("details_bottom_sheet") != null);
        return (DialogFragment) list.getChildFragmentManager().findFragmentByTag("details_bottom_sheet");
    }

    /** The summary screen of the chosen products, as the list opens it. */
    FragmentActivity openSummary(HomeActivity home) throws Exception {
        // Robolectric only records the started activity, so the summary is built here from the
        // recorded intent.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PrimaryProductsSummaryActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PrimaryProductsSummaryActivity.class, started).setup().get();
    }

    void assertProjectOpened(HomeActivity home, FragmentActivity summary) {
        // On the phone, opening the project starts ProjectDetailActivity from the summary
        // activity.
        assertEquals(ProjectDetailActivity.class.getName(),
                shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
    }

    /** Chooses the distributor at position in the open distributor dialog. */
    static void chooseDistributor(FragmentActivity activity, int position) throws Exception {
        DialogFragment dialog = (DialogFragment) waitForFragment(activity, "distributor_dialog");
        AutoCompleteTextView field = dialog.getView().findViewById(R.id.rvDistributorsList);
        // The test server offers two distributors, so a count of 2 means the field's list has
        // loaded.
        waitFor(() -> field.getAdapter().getCount() == 2);
        // The item listener is called directly with the position also as id; parent and view are
        // passed as null.
        field.getOnItemClickListener().onItemClick(null, null, position, position);
        dialog.getView().findViewById(R.id.btnCreate).performClick();
        // btnCreate confirms the choice, and the helper returns only once the dialog has been
        // removed.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("distributor_dialog") == null);
    }

    /** Runs the details screen that the list started for a result and hands its result back. */
    static void runDetailsScreen(HomeActivity home) throws Exception {
        // The list starts PrimaryProductDetailsActivity for a result; the test builds it from the
        // same intent, waits until it finishes itself, checks RESULT_OK and hands its result
        // intent back to home through receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PrimaryProductDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        PrimaryProductDetailsActivity details =
                Robolectric.buildActivity(PrimaryProductDetailsActivity.class, started.intent).setup().get();
        waitFor(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        waitFor(() -> true);
    }

    static View child(PPCategoryListFragment list, int group, int child) {
        // Asks the adapter for a new child row, not a recycled one, with the expandable list as
        // parent, so its checkbox and info button can be used without the list being laid out.
        return list.mAdapter.getChildView(group, child, false, null,
                (ViewGroup) list.getView().findViewById(R.id.categoryExpandableList));
    }

    @Test
    public void choosesADistributorTheFirstTimeAndLoadsItsCategories() throws Exception {
        HomeActivity home = openTab();
        waitFor(() -> home.findViewById(R.id.btnSelectdistributor) != null);
        // With no distributor chosen, opening the tab stores the country's distributor count, "2"
        // for the test server's answer.
        assertEquals("2", pref.getString("primary_products_distributorcount"));

        home.findViewById(R.id.btnSelectdistributor).performClick();
        // Position 1 is the second distributor, which stores id 1002 and name "Gulf Automation
        // Parts" and loads its one group of two products.
        chooseDistributor(home, 1);

        assertEquals("1002", pref.getString("distributor_selected_id"));
        assertEquals("Gulf Automation Parts", pref.getString("distributor_selected_name"));
        assertEquals("Gulf Automation Parts", ((TextView) home.findViewById(R.id.tvSelectedDistributor)).getText().toString());
        PPCategoryListFragment list = waitForGroups(home, 1);
        assertEquals(2, list.mAdapter.getChildrenCount(0));
    }

    @Test
    public void changesTheDistributorFromTheHeader() throws Exception {
        chosen(pref, "1001", "Northfield Industrial Supply");
        HomeActivity home = openTab();
        waitForGroups(home, 2);
        assertEquals("Northfield Industrial Supply", ((TextView) home.findViewById(R.id.tvSelectedDistributor)).getText().toString());

        // The header text itself reopens the distributor dialog once a distributor is chosen.
        home.findViewById(R.id.tvSelectedDistributor).performClick();
        chooseDistributor(home, 1);

        assertEquals("1002", pref.getString("distributor_selected_id"));
        assertEquals("Gulf Automation Parts", ((TextView) home.findViewById(R.id.tvSelectedDistributor)).getText().toString());
        waitForGroups(home, 1);
    }

    @Test
    public void theDistributorScreenClosesWhenOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; the distributor screen then
        // finishes during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(Robolectric.buildActivity(DistributorMobileActivity.class).setup().get().isFinishing());
    }

    @Test
    public void countryWithoutDistributorsShowsTheCountryAndItsInfo() throws Exception {
        // A count of "0" switches the header to the country: label "Country or region", name
        // "United States", the info icon in place of the distributor icon, "USA" stored as the
        // selected id, and no dialog when the name is clicked.
        pref.setString("primary_products_distributorcount", "0");
        HomeActivity home = openTab();

        assertEquals(home.getString(R.string.lbl_countryorregion), ((TextView) home.findViewById(R.id.distHeader)).getText().toString());
        assertEquals("United States", ((TextView) home.findViewById(R.id.tvSelectedDistributor)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgDistInfo).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.imgDistributor).getVisibility());
        assertEquals("USA", pref.getString("distributor_selected_id"));
        home.findViewById(R.id.tvSelectedDistributor).performClick();
        waitFor(() -> true);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("distributor_dialog"));
    }

    @Test
    public void countryWithPrimaryProductsButNoDistributorsListsItsOwn() throws Exception {
        // An empty country makes HomeActivity show the country picker; choose(picker, 2, 0) stores
        // "FRA", whose distributor count is "0".
        pref.setString("user_contry", "");
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CountryRoleFragment picker = StartTest.fragment(first, CountryRoleFragment.class);
        waitFor(() -> picker.requireView().findViewById(R.id.layoutLinearDialog).getVisibility() == View.VISIBLE);
        StartTest.choose(picker, 2, 0);
        assertEquals("FRA", pref.getString("user_contry"));
        assertEquals("0", pref.getString("primary_products_distributorcount"));

        HomeActivity home = openTab();
        // Even with no distributors, France's own list has two groups, and the detail shows its
        // price in euro form, "€59,34".
        PPCategoryListFragment list = waitForGroups(home, 2);
        assertEquals(home.getString(R.string.lbl_countryorregion), ((TextView) home.findViewById(R.id.distHeader)).getText().toString());
        assertEquals("France", ((TextView) home.findViewById(R.id.tvSelectedDistributor)).getText().toString());
        assertEquals("XD-100-B", list.mAdapter.getChild(0, 1).PID);
        assertEquals("XS-200-08", list.mAdapter.getChild(1, 0).PID);

        child(list, 1, 0).findViewById(R.id.txtInfoDetails).performClick();
        runDetailsScreen(home);
        DialogFragment dialog = productDetailDialog(home);
        waitFor(() -> dialog.getView() != null && shows(dialog.getView(), "€59,34"));
    }

    @Test
    public void browsesTheDistributorsProductsGroupedByTheLastPartOfTheirHierarchy() throws Exception {
        chosen(pref, "1001", "Northfield Industrial Supply");
        HomeActivity home = openTab();

        PPCategoryListFragment list = waitForGroups(home, 2);
        // Groups are named from the last part of each product's hierarchy and listed in this
        // order, with XD-100-A under "Compact drive" and XS-200-08 under "Inductive sensor".
        assertEquals("Compact drive", list.mAdapter.getGroup(0).categoryName);
        assertEquals("Inductive sensor", list.mAdapter.getGroup(1).categoryName);
        assertEquals("XD-100-A", list.mAdapter.getChild(0, 0).PID);
        assertEquals("XS-200-08", list.mAdapter.getChild(1, 0).PID);
        // The preference records which distributor the stored list belongs to, the rule checked in
        // PrimaryProductRulesTest.
        assertEquals("1001", pref.getString("json_primary_products"));
    }

    @Test
    public void showsAProductsPriceAndDocuments() throws Exception {
        chosen(pref, "1001", "Northfield Industrial Supply");
        HomeActivity home = openTab();
        PPCategoryListFragment list = waitForGroups(home, 2);

        // The info button of the first product starts the details screen; its result then opens
        // the detail dialog, which must show the distributor price "$399.00" and at least one
        // document.
        child(list, 0, 0).findViewById(R.id.txtInfoDetails).performClick();
        runDetailsScreen(home);

        DialogFragment dialog = productDetailDialog(home);
        waitFor(() -> dialog.getView() != null && shows(dialog.getView(), "$399.00"));
        RecyclerView documents = dialog.getView().findViewById(R.id.recyclerView);
        assertTrue(documents.getAdapter().getItemCount() > 0);
    }

    @Test
    public void addsTheSelectedProductsToTheCurrentProjectAndOpensIt() throws Exception {
        // Project 7 is saved and marked as selected through "project_selected", so the products go
        // into it.
        ProjectItem project = new ProjectItem();
        project.projectId = 7;
        project.setProjectName("Plant A");
        ((ROKApplication) RuntimeEnvironment.getApplication()).getHelper().createOrUpdate(project);
        pref.setLong("project_selected", 7);
        chosen(pref, "1001", "Northfield Industrial Supply");
        HomeActivity home = openTab();
        PPCategoryListFragment list = waitForGroups(home, 2);
        // The proceed button stays disabled until at least one product is checked.
        assertFalse(home.findViewById(proceedId()).isEnabled());

        ((CheckBox) child(list, 0, 0).findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) child(list, 1, 0).findViewById(R.id.checkBox)).setChecked(true);
        assertTrue(home.findViewById(proceedId()).isEnabled());
        home.findViewById(proceedId()).performClick();
        runDetailsScreen(home);

        FragmentActivity summary = openSummary(home);
        summary.findViewById(R.id.txtAddtoProject).performClick();
        // Both checked products become rows of project 7; txtAdded then appears, and clicking it
        // opens the project.
        assertEquals(2, DBUtil.getProducts(((ROKApplication) summary.getApplication()).getHelper(), 7).size());
        assertEquals(View.VISIBLE, summary.findViewById(R.id.txtAdded).getVisibility());
        summary.findViewById(R.id.txtAdded).performClick();
        waitFor(() -> true);
        assertProjectOpened(home, summary);
    }
}
