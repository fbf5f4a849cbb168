/*
 * Runs the products features end to end on a phone layout, starting from HomeActivity with the API
 * server: browsing categories, configuring, searching by catalog number and by keyword, and the
 * summary's marks, documents, project, modify and share actions. startOnProducts and summaryOf are
 * public so the rules test can reuse them. Each waits on what the UI shows rather than on the
 * app's threads. An activity opened for a result is built from the captured intent, and its result
 * is fed back to the caller with receiveResult, which is how each flow moves on to the next
 * screen.
 */
package com.selvovel.rokcatalog.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.products.productbrowser.fragment.ProductCategoryActivity;
import com.selvovel.rokcatalog.products.productsearch.fragment.SearchResultsActivity;
import com.selvovel.rokcatalog.projects.ProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Collections;
import java.util.Map;

/** The products jobs on the phone, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProductsMobileTest extends ProductsTestBase {

    /**
     * Ready once the catalog list holds its two top groups. Both this class and the rules test
     * start from that state.
     */
    public static HomeActivity startOnProducts() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ExpandableListView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        return home;
    }

    /**
     * Picks the mode by writing its label into the dropdown, then fires the search as the keyboard
     * would.
     */
    static void search(Activity activity, String mode, String text) {
        ((AutoCompleteTextView) activity.findViewById(R.id.dropSearch)).setText(mode);
        TextView search = activity.findViewById(R.id.txtSearch);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The summary that a search by this catalog number opens in the browse screen. */
    public static RecyclerView summaryOf(HomeActivity home, String catalogNumber, int rows) {
        search(home, "Catalog Number", catalogNumber);
        waitFor(() -> home.findViewById(R.id.recyclerViewAccessories) != null);
        RecyclerView accessories = home.findViewById(R.id.recyclerViewAccessories);
        // Waits for the expected row count and for the more-actions button to be shown, so the
        // summary is complete before callers tap its actions.
        waitFor(() -> accessories.getAdapter().getItemCount() == rows && home.findViewById(R.id.txtMoreActions).isShown());
        return accessories;
    }

    @Test
    public void browsesPicksACategoryConfiguresAndOpensTheSummary() throws Exception {
        HomeActivity home = startOnProducts();
        ((ExpandableListView) home.findViewById(R.id.recyclerView)).expandGroup(0);
        waitFor(() -> home.findViewById(R.id.countryInput) != null);
        TextInputLayout category = home.findViewById(R.id.countryInput);
        // The field's end icon opens the category picker for a result.
        category.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();

        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        ProductCategoryActivity picker = Robolectric.buildActivity(ProductCategoryActivity.class, pick.intent).setup().get();
        ExpandableListView categories = picker.findViewById(R.id.recyclerViewROK);
        waitFor(() -> categories.getExpandableListAdapter() != null);
        categories.expandGroup(0);
        text(picker.getWindow().getDecorView(), "Compact drive").performClick();
        // Picking a category must finish the picker at once and leave its result.
        assertTrue(picker.isFinishing());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The chosen category shows as parent and child joined by " > ".
        assertEquals("Low voltage drives > Compact drive", ((TextView) home.findViewById(R.id.autoCategoryOne)).getText().toString());
        text(home.getWindow().getDecorView(), "Configure").performClick();
        IntentForResult configure = shadowOf(home).getNextStartedActivityForResult();
        // The configurator URL is built from rok.host, the category's template id, the locale and
        // the device name.
        assertEquals(host + "/#/configure/template/T100/true?locale=DEU&device=ANDROID", configure.intent.getStringExtra("page_url"));

        ConfigureWebViewActivity page = Robolectric.buildActivity(ConfigureWebViewActivity.class, configure.intent).setup().get();
        // acceptConfigurator returns the configuration id the page produced, and the summary must
        // open with that id.
        String cid = acceptConfigurator(page.findViewById(R.id.webview), Collections.singletonMap("XA-11", "2"));
        assertTrue(page.isFinishing());
        shadowOf(home).receiveResult(configure.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());

        Intent summary = shadowOf(home).getNextStartedActivity();
        assertEquals(cid, summary.getStringExtra("product_cid"));
        ConfigureResultActivity result = Robolectric.buildActivity(ConfigureResultActivity.class, summary).setup().get();
        RecyclerView rows = result.findViewById(R.id.recyclerViewAccessories);
        // Two rows: the configured product and the accessory XA-11 chosen with quantity 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        text(result.getWindow().getDecorView(), "Compact drive 0.4 kW");
        text(row(rows, 1), "XA-11");
    }

    @Test
    public void searchesByCatalogNumberAndByKeyword() {
        HomeActivity home = startOnProducts();
        TabLayout tabs = home.findViewById(R.id.tabLayout);

        // A number whose summary the server doesn't have: the configurator of its family opens.
        search(home, "Catalog Number", "XD-100");
        // startedForResult checks the class of the activity started. The number without a summary
        // falls back to its family's template T100, and the Catalog tab reads one result.
        Intent configure = startedForResult(home, ConfigureWebViewActivity.class);
        assertTrue(configure.getStringExtra("page_url").contains("/template/T100/"));
        assertEquals("Catalog (1)", tabs.getTabAt(0).getText().toString());

        // A keyword search narrows the list to one group. Tapping the parent of a product's title
        // opens that product's configurator.
        search(home, "Keyword", "cabinet");
        ExpandableListView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        list.expandGroup(0);
        ((View) text(home.getWindow().getDecorView(), "Panel drive").getParent()).performClick();
        assertTrue(shadowOf(home).getNextStartedActivityForResult().intent.getStringExtra("page_url").contains("/template/T110/"));

        // A number that has a summary opens it in place on the browse screen.
        summaryOf(home, "XD-110-A", 1);
        text(home.getWindow().getDecorView(), "Panel drive 2.2 kW");
    }

    @Test
    public void searchScreenFindsByKeywordAndByCatalogNumber() {
        HomeActivity home = startOnProducts();
        // The toolbar's search action opens a separate search screen, built here from the started
        // intent.
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchResultsActivity screen = Robolectric.buildActivity(SearchResultsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        TextView box = screen.findViewById(R.id.edtSearchKeywordd);
        box.setText("cabinet");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "cabinet" gives two results, and picking Steel enclosure opens the configurator with
        // template T300.
        assertEquals("2 results", text(screen.getWindow().getDecorView(), "2 results").getText().toString());
        text(screen.getWindow().getDecorView(), "Steel enclosure").performClick();
        assertTrue(shadowOf(screen).getNextStartedActivityForResult().intent.getStringExtra("page_url").contains("/template/T300/"));

        // In catalog-number mode, a number with a summary opens the summary screen with that
        // number as its id.
        screen.findViewById(R.id.rdCatalog).performClick();
        box.setText("XS-200-08");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent summary = startedForResult(screen, ConfigureResultActivity.class);
        assertEquals("XS-200-08", summary.getStringExtra("product_cid"));
    }

    @Test
    public void summaryShowsItsMarksAndOpensADocument() {
        HomeActivity home = startOnProducts();
        RecyclerView rows = summaryOf(home, "XD-100-A", 1);
        // The summary row carries the primary-product mark and lists its documents by title.
        text(rows, "Primary product");
        TextView manual = text(rows, "User manual");
        manual.performClick();
        // A second tap before the documents are laid out again opens nothing more.
        manual.performClick();
        // Exactly one document activity was started: its URL is the document's path under
        // rok.host, and the queue is empty after it.
        Intent document = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), document.getComponent().getClassName());
        assertEquals(host + "/api/doc/user-manual.pdf", document.getStringExtra("page_url"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aRetryOnThePartnersTabShowsAndSearchesItsOwnList() throws Exception {
        // Shared with the tablet test. Here the list id is recyclerView, and the search goes
        // through the keyboard action.
        retryOnThePartnersTabAndSearch(R.id.recyclerView, home -> search(home, "Keyword", "enclosure"));
    }

    @Test
    public void summaryAddsToTheCurrentProjectAndOpensIt() throws Exception {
        // Creates a project with id 7 named Line A before starting, so the add button can offer
        // it.
        createProject(7, "Line A");
        HomeActivity home = startOnProducts();
        summaryOf(home, "XD-100-A", 1);
        TextView add = home.findViewById(R.id.txtAddtoProject);
        assertEquals("Add to Line A", add.getText().toString());
        add.performClick();
        TextView added = home.findViewById(R.id.txtAdded);
        waitFor(added::isShown);
        // The message counts the items added, here the summary's single row.
        assertEquals("1 items added to Line A", added.getText().toString());

        added.performClick();
        // Tapping the message opens that project's detail, identified by its id.
        Intent project = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(7L, project.getLongExtra("project_id", 0));
    }

    @Test
    public void summaryModifiesTheConfiguration() throws Exception {
        HomeActivity home = startOnProducts();
        summaryOf(home, "XD-100-A", 1);
        home.findViewById(R.id.txtMoreActions).performClick();
        // Modify reopens the configurator inside the home screen, so its webview is awaited there.
        clickPopupItem("Modify");
        waitFor(() -> home.findViewById(R.id.webview) != null);
        acceptConfigurator(home.findViewById(R.id.webview), Map.of("XA-10", "3"));

        RecyclerView rows = home.findViewById(R.id.recyclerViewAccessories);
        // Accepting XA-10 adds it as the second row after the product.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        text(row(rows, 1), "XA-10");
    }

    @Test
    public void summarySharesByMail() {
        // The share path runs with storage-write permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = startOnProducts();
        summaryOf(home, "XD-100-A", 1);
        home.findViewById(R.id.txtMoreActions).performClick();
        clickPopupItem("Share");

        // Sharing starts the mail asynchronously, so the test polls until an activity is queued
        // before taking it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent mail = shadowOf(home).getNextStartedActivity();
        // A multi-attachment send whose subject names the catalog number and whose body mentions
        // it.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("Summary for XD-100-A", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("XD-100-A"));
    }
}
