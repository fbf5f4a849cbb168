/*
 * Checks the rules of the products screens on a phone: reuse of the cached catalog and retry,
 * whole-word case-sensitive keyword search, a quantity held between 1 and 99, and how accessories
 * picked in the configurator become summary rows. Each test starts the home screen through
 * ProductsMobileTest.startOnProducts and then drives the activities it opens with Robolectric.
 * Results pass between activities by hand through receiveResult.
 */
package com.selvovel.rokcatalog.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.products.productsearch.fragment.SearchResultsActivity;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** The rules the products screens rest on (phone). */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest extends ProductsTestBase {

    /**
     * Builds a fresh search screen through its whole lifecycle and submits the keyword, so callers
     * get a screen whose search has already been fired.
     */
    static SearchResultsActivity searchScreen(String keyword) {
        SearchResultsActivity screen = Robolectric.buildActivity(SearchResultsActivity.class).setup().get();
        keyword(screen, keyword);
        return screen;
    }

    /**
     * Fires the search the way the keyboard's search key does, by sending IME_ACTION_SEARCH to the
     * box after setting its text.
     */
    static void keyword(Activity screen, String keyword) {
        TextView box = screen.findViewById(R.id.edtSearchKeywordd);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void catalogComesFromItsCacheWithItsDateAndReloadsOnRetry() {
        ProductsMobileTest.startOnProducts();
        // The first start fetched the catalog and stored when it did so. A value above zero shows
        // that a fetch time was recorded.
        long updated = prefs().getLong("product_update");
        assertTrue(updated > 0);

        // With the server down, the second start can only show the stored catalog, labelled with
        // the stored time as day/month/year.
        ApiServer.stop();
        HomeActivity offline = ProductsMobileTest.startOnProducts();
        text(offline.getWindow().getDecorView(), "Last updated: " + new SimpleDateFormat("dd/MM/yyyy").format(new Date(updated)));
        // A tab change is refused while a load runs, so the tap is repeated until it holds.
        TabLayout.Tab partners = ((TabLayout) offline.findViewById(R.id.tabLayout)).getTabAt(1);
        ExpandableListView list = offline.findViewById(R.id.recyclerView);
        // select() runs inside the condition, so each poll repeats the tap. The partners list is
        // expected to hold one group.
        waitFor(() -> {
            partners.select();
            return list.getExpandableListAdapter().getGroupCount() == 1;
        });

        // Emptying the stored catalog leaves a start with neither server nor cache, which must
        // show the network error.
        prefs().setString("json_rockwell_product", "");
        HomeActivity failed = Robolectric.buildActivity(HomeActivity.class).setup().get();
        text(failed.getWindow().getDecorView(), failed.getString(R.string.error_no_network_products));
        try {
            // The restarted server reports its own port, so rok.host is set again before the
            // retry.
            host = "http://127.0.0.1:" + ApiServer.start(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("rok.host", host);
        text(failed.getWindow().getDecorView(), "Try again").performClick();
        ExpandableListView reloaded = failed.findViewById(R.id.recyclerView);
        // Two groups again means the retry fetched the full catalog, since the cache was emptied.
        waitFor(() -> reloaded.getExpandableListAdapter() != null && reloaded.getExpandableListAdapter().getGroupCount() == 2);
    }

    @Test
    public void keywordsMatchWholeAndCaseSensitive() {
        ProductsMobileTest.startOnProducts();
        // Lowercase "drive" gives a screen reading "1 result" that lists both Compact drive and
        // Panel drive.
        SearchResultsActivity screen = searchScreen("drive");
        View results = screen.getWindow().getDecorView();
        text(results, "1 result");
        text(results, "Compact drive");
        text(results, "Panel drive");

        // Changing only the case finds nothing, and so does the cut-short "driv", so matching is
        // neither case-insensitive nor by prefix.
        keyword(screen, "Drive");
        text(results, "0 result");
        text(results, "No results found");
        keyword(screen, "driv");
        text(results, "No results found");
    }

    @Test
    public void quantityStaysWithinOneToNinetyNine() {
        HomeActivity home = ProductsMobileTest.startOnProducts();
        View item = row(ProductsMobileTest.summaryOf(home, "XD-100-A", 1), 0);
        EditText qty = find(item, EditText.class, v -> true);

        // At the lower bound, the minus button leaves the quantity at 1.
        item.findViewById(R.id.imgMin).performClick();
        idle();
        assertEquals("1", qty.getText().toString());
        qty.setText("99");
        // At 99 the plus button changes nothing, and the digit typed next is refused, so the field
        // never passes 99.
        item.findViewById(R.id.imgAdd).performClick();
        idle();
        assertEquals("99", qty.getText().toString());
        qty.getText().append("9");
        assertEquals("99", qty.getText().toString());
        item.findViewById(R.id.imgMin).performClick();
        // The field is looked up again on each poll, so a field that replaced the first one is the
        // one read. Reaching 98 shows that minus still works at the top.
        waitFor(() -> "98".equals(find(item, EditText.class, v -> true).getText().toString()));
    }

    @Test
    public void accessoriesFlattenIntoRowsAfterTheirProductWithCadFilesLeftOut() throws Exception {
        ProductsMobileTest.startOnProducts();
        // The result's tap opens the configurator for a result. The page is built from that
        // intent, and its result is handed back with receiveResult.
        SearchResultsActivity screen = searchScreen("motor speed");
        text(screen.getWindow().getDecorView(), "Compact drive").performClick();
        IntentForResult configure = shadowOf(screen).getNextStartedActivityForResult();
        ConfigureWebViewActivity page = Robolectric.buildActivity(ConfigureWebViewActivity.class, configure.intent).setup().get();
        // Accepting XA-10 with quantity 1 and XA-11 with quantity 2 should give three rows: the
        // product first, then each accessory in the order expected below.
        acceptConfigurator(page.findViewById(R.id.webview), Map.of("XA-10", "1", "XA-11", "2"));
        shadowOf(screen).receiveResult(configure.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());

        ConfigureResultActivity summary = Robolectric.buildActivity(ConfigureResultActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = summary.findViewById(R.id.recyclerViewAccessories);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        String[] products = {"XD-100-A", "XA-10", "XA-11"};
        // Document count per row. A hidden document list counts as zero, so the XA-10 row must
        // show none.
        int[] documents = {1, 0, 1};
        for (int i = 0; i < 3; i++) {
            View item = row(rows, i);
            assertEquals(products[i], ((TextView) item.findViewById(R.id.txtProductTitle)).getText().toString());
            RecyclerView docs = item.findViewById(R.id.recyclerView);
            assertEquals(documents[i], docs.getVisibility() == View.VISIBLE ? docs.getAdapter().getItemCount() : 0);
        }
        // The last row keeps the quantity 2 chosen for XA-11.
        assertEquals("2", find(row(rows, 2), EditText.class, v -> true).getText().toString());
        // Only the first row, the configured product, carries the primary-product mark.
        text(row(rows, 0), "Primary product");

        // A child's row bound again to the product, as a recycled row is, loses the child's indent.
        View child = row(rows, 1);
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(child), 0);
        // Each of the three blocks that take a child's indent must end up with a zero left margin
        // after rebinding.
        for (int id : new int[]{R.id.layoutLeftView, R.id.layoutPrice, R.id.layoutDoc}) {
            assertEquals(0, ((ViewGroup.MarginLayoutParams) child.findViewById(id).getLayoutParams()).leftMargin);
        }
    }
}
