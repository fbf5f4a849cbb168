/*
 * Runs the same products flows on the tablet layout, chosen by the sw600dp resource qualifier.
 * There the configurator, the summary and the projects open as views inside HomeActivity instead
 * of as separate activities. The helpers mirror the phone ones but wait for views inside the home
 * screen: the catalog list under recyclerViewROK, searches sent with the search button, and the
 * configurator as an in-place WebView whose loaded URL is read from its shadow.
 */
package com.selvovel.rokcatalog.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailTabletFragment;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListTabletFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

/** The products jobs on the tablet, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class ProductsTabletTest extends ProductsTestBase {

    public static HomeActivity startOnProducts() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The category list appears after setup, so the view is awaited before its adapter.
        waitFor(() -> home.findViewById(R.id.recyclerViewROK) != null);
        ExpandableListView list = home.findViewById(R.id.recyclerViewROK);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        return home;
    }

    static void search(HomeActivity home, String mode, String text) {
        ((AutoCompleteTextView) home.findViewById(R.id.dropSearch)).setText(mode);
        ((TextView) home.findViewById(R.id.txtSearch)).setText(text);
        // On the tablet a search is sent by clicking the search button, not by the keyboard
        // action.
        home.findViewById(R.id.btnSearch).performClick();
    }

    static WebView configurator(HomeActivity home) {
        // Returns the configurator's WebView once it exists. Its URL is then checked through the
        // WebView's shadow rather than an intent.
        waitFor(() -> home.findViewById(R.id.webview) != null);
        return home.findViewById(R.id.webview);
    }

    public static RecyclerView summaryOf(HomeActivity home, String catalogNumber, int rows) {
        search(home, "Catalog Number", catalogNumber);
        waitFor(() -> home.findViewById(R.id.recyclerViewAccessories) != null);
        RecyclerView accessories = home.findViewById(R.id.recyclerViewAccessories);
        // Same rule as on the phone: rows and the more-actions button must both be ready.
        waitFor(() -> accessories.getAdapter().getItemCount() == rows && home.findViewById(R.id.txtMoreActions).isShown());
        return accessories;
    }

    @Test
    public void browsesExpandsPicksFromTheCategoryMenuAndConfigures() throws Exception {
        HomeActivity home = startOnProducts();
        ExpandableListView list = home.findViewById(R.id.recyclerViewROK);
        home.findViewById(R.id.txtLblExpand).performClick();
        // Expand-all and collapse-all act on both groups at once.
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        home.findViewById(R.id.txtLblCollapse).performClick();
        assertFalse(list.isGroupExpanded(0) || list.isGroupExpanded(1));

        list.expandGroup(0);
        waitFor(() -> home.findViewById(R.id.countryInput) != null);
        ((TextInputLayout) home.findViewById(R.id.countryInput)).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The category menu is a two-level popup: first the group, then the category within it.
        clickPopupItem("Low voltage drives");
        clickPopupItem("Compact drive");
        assertEquals("Low voltage drives > Compact drive", ((TextView) home.findViewById(R.id.autoCategoryOne)).getText().toString());

        text(home.getWindow().getDecorView(), "Configure").performClick();
        // Accepting with no accessories leaves the summary with the product row alone.
        acceptConfigurator(configurator(home), Collections.emptyMap());
        waitFor(() -> home.findViewById(R.id.recyclerViewAccessories) != null);
        RecyclerView rows = home.findViewById(R.id.recyclerViewAccessories);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        text(home.getWindow().getDecorView(), "Compact drive 0.4 kW");
    }

    @Test
    public void aSearchAnsweredAfterLeavingProductsOpensNothing() {
        HomeActivity home = startOnProducts();
        // The search runs at once on this thread; its answer waits on the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // The answer sits queued on the main looper, so switching to Projects before idling
            // tests what a late answer does.
            search(home, "Catalog Number", "XD-100-A");
            // The browser leaves with the products screen, so its summary doesn't open over Projects.
            home.findViewById(R.id.imgProjects).performClick();
            // Idled twice so the answer, and any work it queues in turn, runs before the check.
            idle();
            idle();
            // The container still holds the projects list, so the late summary opened nothing.
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer) instanceof ProjectListTabletFragment);
        } finally {
            // Reset in finally so a failure here still leaves Rx's real schedulers for later
            // tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aRetryOnThePartnersTabShowsAndSearchesItsOwnList() throws Exception {
        retryOnThePartnersTabAndSearch(R.id.recyclerViewROK, home -> search(home, "Keyword", "enclosure"));
    }

    @Test
    public void searchOpensTheConfiguratorForAFailedSummaryAndFindsKeywords() {
        HomeActivity home = startOnProducts();
        // XD-100 has no summary, so template T100 loads in place. Back closes it before the
        // keyword search.
        search(home, "Catalog Number", "XD-100");
        assertTrue(shadowOf(configurator(home)).getLastLoadedUrl().contains("/template/T100/"));
        home.onBackPressed();

        search(home, "Keyword", "cabinet");
        ExpandableListView list = home.findViewById(R.id.recyclerViewROK);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        list.expandGroup(0);
        ((View) text(home.getWindow().getDecorView(), "Panel drive").getParent()).performClick();
        assertTrue(shadowOf(configurator(home)).getLastLoadedUrl().contains("/template/T110/"));
    }

    @Test
    public void summaryAddsToANewProjectAndOpensIt() {
        HomeActivity home = startOnProducts();
        summaryOf(home, "XD-100-A", 1);
        home.findViewById(R.id.txtNewProject).performClick();
        // New project opens the create dialog, looked up by its tag once it is shown.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("crud_dialog") != null);
        View dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("crud_dialog")).getView();
        ((TextView) dialog.findViewById(R.id.edtProjectName)).setText("Line B");
        dialog.findViewById(R.id.btnCreate).performClick();

        TextView added = home.findViewById(R.id.txtAdded);
        waitFor(added::isShown);
        // Creating Line B adds the summary's single item to it. Tapping the message swaps the
        // project detail into the main container.
        assertEquals("1 items added to Line B", added.getText().toString());
        added.performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer) instanceof ProjectDetailTabletFragment);
    }

    @Test
    public void summaryModifiesTheConfiguration() throws Exception {
        HomeActivity home = startOnProducts();
        summaryOf(home, "XD-100-A", 1);
        home.findViewById(R.id.txtMoreActions).performClick();
        clickPopupItem("Modify");
        // Accepting XA-11 makes it the second row.
        acceptConfigurator(configurator(home), Map.of("XA-11", "1"));

        RecyclerView rows = home.findViewById(R.id.recyclerViewAccessories);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        text(row(rows, 1), "XA-11");
    }

    @Test
    public void summarySharesByMail() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = startOnProducts();
        // Uses the other catalog number, which the mail subject must then carry.
        summaryOf(home, "XS-200-08", 1);
        home.findViewById(R.id.txtMoreActions).performClick();
        clickPopupItem("Share");

        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals("Summary for XS-200-08", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
