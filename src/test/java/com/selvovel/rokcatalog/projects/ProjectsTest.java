/*
 * Robolectric tests that run the projects screens from the app's start, in the default phone
 * configuration and, through the sw600dp qualifiers, the tablet one. Each test seeds projects and
 * their product groups straight into the database through the application's helper, starts
 * HomeActivity against a stub API server, walks to the list or a project's detail by tapping
 * views, and then checks both what the views show and what DBUtil reads back. The helper field,
 * the rok.host property and the reset singletons are shared across a test, so setup must run
 * before any home() call, and stopServer releases the helper afterwards. The main looper is driven
 * by hand through idle and waitUntil, while server and database work run on other threads.
 */
package com.selvovel.rokcatalog.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.DBHelper;
import com.selvovel.rokcatalog.datastore.DBUtil;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewFragment;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigSummaryItem;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.model.RawConfigItem;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.products.ProductFragment;
import com.selvovel.rokcatalog.products.ProductsMobileTest;
import com.selvovel.rokcatalog.products.ProductsTabletTest;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailTabletFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectProductMobileAdapter;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListMobileAdapter;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListTabletAdapter;
import com.selvovel.rokcatalog.rokUtil.MyJavaScriptInterface;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Utils;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.FormElement;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * The projects tab from the app's start, phone and tablet: the list with its filter and sorts;
 * create (unique names), copy and delete (with their products); share as CSV by mail; the detail
 * with its total, quantities, swipe delete, price refresh, modify and add products; the tablet's
 * drag.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /**
     * The application's database helper, taken once in setup; every seed and every stored-value
     * check goes through it.
     */
    private DBHelper helper;

    @Before
    public void savedCountryAndServer() throws Exception {
        // The stub server's address goes into the rok.host property for this test; stopServer
        // clears the property again.
        System.setProperty("rok.host", "http://127.0.0.1:" + ApiServer.start(0));
        // The cached retrofit and the preference singleton are set to null by reflection, so the
        // next client build and getInstance start fresh rather than keeping an earlier test's host
        // or values.
        reset(ApiClient.class, "retrofit");
        reset(ROKPreference.class, "sInstance");
        ROKPreference preference = ROKPreference.getInstance(RuntimeEnvironment.getApplication());
        // A saved country, name, currency and primary-products flag make the app start as a
        // returning user. The saved name "USA (saved)" differs from the "United States" that
        // home() waits for, so that wait shows the server's check has run.
        preference.setString("user_contry", "USA");
        preference.setString("user_contry_name", "USA (saved)");
        preference.setString("user_currency", "$");
        preference.setString("user_currency_label", "USD");
        preference.setInt("primary_products", ROKConstant.PrimaryProductFeature.ENABLED.getValue());
        // Taken after the preferences are written; stopServer gives it back with
        // OpenHelperManager.releaseHelper.
        helper = ((ROKApplication) RuntimeEnvironment.getApplication()).getHelper();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        System.clearProperty("rok.host");
        // Pairs with the getHelper call in setup, so each test's helper is released when the test
        // ends.
        OpenHelperManager.releaseHelper();
    }

    // ---- the list

    @Test
    public void listFiltersAndSortsOnPhone() throws Exception {
        seedThree();
        Fragment list = openProjects(home());
        // Waits until all three seeded projects are in the adapter before any order is read.
        RecyclerView rows = rows(list, 3);
        // The spinner's first entry (name, A to Z) is applied when the list loads.
        assertEquals(Arrays.asList("alpha", "Beta", "gamma"), names(rows));
        View row = row(rows, 0);
        // Row 0 is alpha, modified at 3000 ms after the epoch, so its label carries Date(3000) in
        // the device's locale format.
        assertEquals(list.getString(R.string.lbl_modified, Utils.getLocaleDateFormat(list.requireContext(), new Date(3000))),
                text(row, R.id.textViewModifiedDate));
        // alpha was seeded with lastShared 0, which the phone row shows as "_".
        assertEquals(list.getString(R.string.lbl_last_shared, "_"), text(row, R.id.textViewSharedDate));

        Spinner sort = list.requireView().findViewById(R.id.spinnerSort);
        // Spinner positions 1 to 3, traced with the seeded values: 1 gives names Z to A (gamma,
        // Beta, alpha, case ignored); 2 gives newest modified first (alpha 3000, gamma 2000, Beta
        // 1000); 3 gives latest shared first (Beta 5000, gamma 4000, alpha 0).
        int[] positions = {1, 2, 3};
        List<List<String>> orders = Arrays.asList(Arrays.asList("gamma", "Beta", "alpha"),
                Arrays.asList("alpha", "gamma", "Beta"), Arrays.asList("Beta", "gamma", "alpha"));
        for (int i = 0; i < positions.length; i++) {
            sort.setSelection(positions[i]);
            // Lets the adapter re-sort before names() reads its list.
            idle();
            assertEquals(orders.get(i), names(rows));
        }
        // The filter runs after the sorts, on the list as the last sort left it.
        checkFilter(list);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void listFiltersAndSortsOnTablet() throws Exception {
        seedThree();
        Fragment list = openProjects(home());
        RecyclerView rows = rows(list, 3);
        View row = row(rows, 0);
        // The tablet row shows the "for" value, and alpha's is "Zeta plant".
        assertEquals("Zeta plant", text(row, R.id.txtLblProjectFor));
        // A never-shared project shows an empty shared label on the tablet, unlike the phone's
        // "_".
        assertEquals("", text(row, R.id.txtLblProjecShared));

        // Each header sorts up on its first click and down on the next.
        int[] headers = {R.id.layoutProjectName, R.id.layoutProjectName, R.id.txtLblProjectModified, R.id.txtLblProjecShared};
        // Traced with the seeded values: name up, then name down on the second click; modified up
        // gives Beta 1000, gamma 2000, alpha 3000; shared up gives alpha 0, gamma 4000, Beta 5000.
        List<List<String>> orders = Arrays.asList(Arrays.asList("alpha", "Beta", "gamma"), Arrays.asList("gamma", "Beta", "alpha"),
                Arrays.asList("Beta", "gamma", "alpha"), Arrays.asList("alpha", "gamma", "Beta"));
        for (int i = 0; i < headers.length; i++) {
            list.requireView().findViewById(headers[i]).performClick();
            idle();
            assertEquals(orders.get(i), names(rows));
        }
        checkFilter(list);
    }

    /** Name or "for", in any case; no match shows the no-result label. */
    private void checkFilter(Fragment list) {
        EditText search = list.requireView().findViewById(R.id.edtSearchProject);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        // The field gets focus first, as it would when a user types into it.
        search.requestFocus();
        // "zeta" matches only alpha, through its "for" value "Zeta plant".
        search.setText("zeta");
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // "BETA" matches Beta by its name and gamma by "Beta site", so two rows remain and the
        // match ignores case.
        search.setText("BETA");
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // No project holds "xyz", so the list empties and the no-result label is shown.
        search.setText("xyz");
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.requireView().findViewById(R.id.txtLblNoResult).getVisibility());
    }

    // ---- create, copy, delete

    @Test
    public void createOnPhone() throws Exception {
        HomeActivity activity = home();
        Fragment list = openProjects(activity);
        // The database is empty, so the list loads with zero rows and the empty message shows.
        rows(list, 0);
        assertEquals(View.VISIBLE, list.requireView().findViewById(R.id.layoutMsg).getVisibility());
        long id = create(activity, list, R.id.btnCreateProject);
        // On the phone, a created project opens its detail as an activity started for result,
        // carrying the new id.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getLongExtra("project_id", 0));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void createOnTablet() throws Exception {
        // One project is seeded first so the tablet's list has a row before the create button is
        // used.
        seed(1, "Alpha", "Plant", 1000, 0);
        HomeActivity activity = home();
        Fragment list = openProjects(activity);
        rows(list, 1);
        long id = create(activity, list, R.id.txtCreate);
        idle();
        // On the tablet the new project's detail replaces the list in the container instead of
        // starting an activity.
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
        assertTrue(detail instanceof ProjectDetailTabletFragment);
        assertEquals(id, detail.requireArguments().getLong("project_id"));
    }

    /**
     * A taken name and an empty one are refused; a new one is saved. Returns the new project's id.
     */
    private long create(FragmentActivity activity, Fragment list, int createButton) throws Exception {
        // "Taken" is seeded after the list is open, so the duplicate refusal below has to come
        // from the stored projects.
        seed(7, "Taken", "", 1000, 0);
        // The count includes "Taken"; it must not change through the two refused attempts.
        long before = helper.getDao(ProjectItem.class).countOf();
        list.requireView().findViewById(createButton).performClick();
        idle();
        // The create dialog is found by its tag, whether the activity or one of its fragments
        // shows it.
        View dialog = dialog(activity, "crud_dialog").requireView();
        EditText name = dialog.findViewById(R.id.edtProjectName);
        name.setText("Taken");
        dialog.findViewById(R.id.btnCreate).performClick();
        idle();
        assertEquals("Project name already exists", ShadowToast.getTextOfLatestToast());
        // A name of spaces only is refused as empty, with the error shown on the text layout
        // instead of a toast.
        name.setText("  ");
        dialog.findViewById(R.id.btnCreate).performClick();
        idle();
        assertEquals("Project Name can't be empty", ((TextInputLayout) dialog.findViewById(R.id.projectTextLayout)).getError().toString());
        assertEquals(before, helper.getDao(ProjectItem.class).countOf());

        // A new name with a "for" value is saved, and the stored row is found by that name.
        name.setText("Line B");
        ((EditText) dialog.findViewById(R.id.edtProjectFor)).setText("Plant 2");
        dialog.findViewById(R.id.btnCreate).performClick();
        idle();
        ProjectItem created = helper.getDao(ProjectItem.class).queryForEq("projectName", "Line B").get(0);
        assertEquals("Plant 2", created.getProjectFor());
        return created.projectId;
    }

    @Test
    public void copyAndDeleteCarryTheProductsOnPhone() throws Exception {
        // The phone's rows select through checkBox; the tablet test passes checkboxProject.
        copyAndDelete(R.id.checkBox);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void copyAndDeleteCarryTheProductsOnTablet() throws Exception {
        copyAndDelete(R.id.checkboxProject);
    }

    private void copyAndDelete(int rowCheckBox) throws Exception {
        // Project 1 gets group 1 with XD-100-A (seed passes the project id as the group id), and
        // group 2 adds XS-200.
        seed(1, "Alpha", "Plant", 1000, 0, product("XD-100-A", 420, 1));
        seedGroup(1, 2, product("XS-200", 17.25, 2));
        HomeActivity activity = home();
        Fragment list = openProjects(activity);
        RecyclerView rows = rows(list, 1);
        row(rows, 0).findViewById(rowCheckBox).performClick();
        // Selecting a row enables More actions, which copy, delete and share are reached through.
        assertTrue(list.requireView().findViewById(R.id.txtLblMoreActions).isEnabled());
        moreActions(list, R.id.action_copy);
        // A longer run of the looper than idle() gives, so a delayed showing of the copy dialog
        // has time to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View dialog = dialog(activity, "crud_dialog").requireView();
        // The copy dialog proposes "Copy of" plus the source project's name.
        assertEquals("Copy of Alpha", ((EditText) dialog.findViewById(R.id.edtProjectName)).getText().toString());
        dialog.findViewById(R.id.btnCreate).performClick();
        idle();
        long copy = helper.getDao(ProjectItem.class).queryForEq("projectName", "Copy of Alpha").get(0).projectId;
        // The copy carries the products of both groups, in their stored order.
        assertEquals(Arrays.asList("XD-100-A", "XS-200"), productIds(copy));

        list = backToList(activity);
        // The list now holds the original and its copy.
        rows = rows(list, 2);
        if (rowCheckBox == R.id.checkBox) {
            // A long press on the phone selects the row and starts the selection mode.
            row(rows, 0).findViewById(R.id.linearLayoutItem).performLongClick();
            row(rows, 1).findViewById(R.id.linearLayoutItem).performLongClick();
            idle();
            ActionBarContextView mode = activity.findViewById(androidx.appcompat.R.id.action_mode_bar);
            // The action mode's title counts the selected rows: two long presses give "2".
            assertEquals("2", mode.getTitle().toString());
            mode.findViewById(R.id.action_delete).performClick();
            idle();
        } else {
            // On the tablet the select-all label checks both rows before Delete is chosen.
            list.requireView().findViewById(R.id.chkeckBoxLbl).performClick();
            moreActions(list, R.id.action_delete);
        }
        dialog(activity, "crud_dialog").requireView().findViewById(R.id.btnDelete).performClick();
        idle();
        // Deleting the projects also removes all their product rows.
        assertEquals(0, helper.getDao(ProjectItem.class).countOf());
        assertEquals(0, helper.getDao(ConfigSummaryItem.class).countOf());
        View empty = list.requireView().findViewById(R.id.layoutMsg);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    // ---- share

    @Test
    public void shareAsCsvByMailOnPhone() throws Exception {
        share(R.id.checkBox);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void shareAsCsvByMailOnTablet() throws Exception {
        share(R.id.checkboxProject);
    }

    private void share(int rowCheckBox) throws Exception {
        // Storage permission is granted up front so the CSV files can be written without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        seed(1, "Alpha", "Plant", 1000, 0, product("XD-100-A", 1200, 1));
        seedGroup(1, 2, product("XS-200", 17.25, 2));
        seed(3, "Beta", "Works", 2000, 0, product("XD-100-B", 465, 3));
        HomeActivity activity = home();
        Fragment list = openProjects(activity);
        RecyclerView rows = rows(list, 2);
        // Alpha's position is looked up instead of assumed, so the test does not rest on the
        // list's sort.
        int alpha = names(rows).indexOf("Alpha");
        row(rows, alpha).findViewById(rowCheckBox).performClick();
        moreActions(list, R.id.action_share);
        // The mail intent is started on a later loop turn, so nextStarted waits for it.
        Intent mail = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // One project shared: the subject is its name and there is one attached file.
        assertEquals("Alpha", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        List<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        // One line per product of the shared project, across both its groups, with quantity,
        // catalog number, description, status, PGC and list price, under a header holding the USD
        // currency label.
        assertEquals("\"Item\",\"Qty\",\"Catalog Number\",\"Description\",\"Delivery Program\",\"DS\",\"PGC\",\"List Price( \"USD)\n"
                        + "1.0,1,XD-100-A,\"Description of XD-100-A\", ,Active,D1,1200.0\n"
                        + "2.0,2,XS-200,\"Description of XS-200\", ,Active,D1,17.25\n",
                new String(Files.readAllBytes(new File(files.get(0).getPath()).toPath()), StandardCharsets.UTF_8));
        // Sharing stamps lastShared on the shared project only; the stamp lands on another thread,
        // so the test waits for it.
        waitUntil(() -> DBUtil.getProjectItem(helper, 1).getLastShared() > 0);
        assertEquals(0, DBUtil.getProjectItem(helper, 3).getLastShared());

        // Both projects: one mail with a file each.
        rows = rows(list, 2);
        // The select-all label picks both projects for the second share.
        list.requireView().findViewById(R.id.chkeckBoxLbl).performClick();
        moreActions(list, R.id.action_share);
        mail = nextStarted(activity);
        // Several projects share one mail with the summary subject and one file for each project.
        assertEquals(activity.getString(R.string.lbl_projects_summary), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(2, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        waitUntil(() -> DBUtil.getProjectItem(helper, 3).getLastShared() > 0);
    }

    // ---- the detail

    @Test
    public void detailTotalQuantitiesAndSwipeDeleteOnPhone() throws Exception {
        detailTotalQuantitiesAndSwipeDelete();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void detailTotalQuantitiesAndSwipeDeleteOnTablet() throws Exception {
        detailTotalQuantitiesAndSwipeDelete();
    }

    private void detailTotalQuantitiesAndSwipeDelete() throws Exception {
        seed(1, "Alpha", "Plant", 1000, 0, product("XD-100-A", 1200, 1));
        seedGroup(1, 2, product("XS-200", 17.25, 2));
        Fragment detail = openDetail(home(), 1);
        RecyclerView products = rows(detail, 2);
        TextView total = detail.requireView().findViewById(R.id.txtProjectPrice);
        // Total traced: 1200 × 1 + 17.25 × 2 = 1234.5, shown as "$1,234.5 USD".
        assertEquals("$1,234.5 USD", total.getText().toString());

        // Minus does nothing at 1; the first change of a configured product shows the alert once.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Quantity 1 is the lower limit, so minus keeps it at 1 and shows no alert.
        click(products, 0, R.id.imgMin);
        assertEquals(1, (int) quantities(1).get(0));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Plus raises it to 2: 1200 × 2 + 34.5 = 2434.5, and the first change shows the alert.
        click(products, 0, R.id.imgAdd);
        assertEquals(2, (int) quantities(1).get(0));
        assertEquals("$2,434.5 USD", total.getText().toString());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        // The row is fetched again before each edit because taps can rebind it, which would leave
        // a stale field.
        EditText quantity = row(products, 0).findViewById(R.id.txtCont);
        // Typing 98, two taps on plus and a typed extra digit end at 99 both shown and stored; the
        // test expects 99 to hold as the top.
        quantity.setText("98");
        click(products, 0, R.id.imgAdd);
        click(products, 0, R.id.imgAdd);
        quantity = row(products, 0).findViewById(R.id.txtCont);
        quantity.getText().append("9");
        assertEquals("99", quantity.getText().toString());
        assertEquals(99, (int) quantities(1).get(0));
        // Later changes show no further alert, so the alert count stays at one above the start.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        // Row 1 is the accessory XS-200, which is removed after its confirm.
        deleteBySwipe(detail, products, 1);
        assertEquals(Collections.singletonList("XD-100-A"), productIds(1));
        waitUntil(() -> products.getAdapter().getItemCount() == 1);
        // What remains is XD-100-A at quantity 99: 1200 × 99 = 118,800.
        waitUntil(() -> total.getText().toString().equals("$118,800 USD"));
    }

    @Test
    public void refreshPricesOnPhone() throws Exception {
        refreshPrices();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void refreshPricesOnTablet() throws Exception {
        refreshPrices();
    }

    private void refreshPrices() throws Exception {
        // The stored price 1 at quantity 2 differs from what the server returns, so the refresh
        // has something to change.
        seed(1, "Alpha", "Plant", 1000, 0, product("XD-100-A", 1, 2));
        Fragment detail = openDetail(home(), 1);
        rows(detail, 1);
        TextView pricing = detail.requireView().findViewById(R.id.txtPricingRefresh);
        // The pricing label carries the project's lastModified date, seeded as 1000 ms.
        assertEquals(detail.getString(R.string.lbl_list_pricing, Utils.getLocaleDateFormat(detail.requireContext(), new Date(1000))),
                pricing.getText().toString());
        detail.requireView().findViewById(R.id.imgRefresh).performClick();
        idle();
        // The price dialog is shown while the refresh runs and is gone once it is done.
        assertNotNull(detail.getChildFragmentManager().findFragmentByTag("price_dialog"));
        waitUntil(() -> detail.getChildFragmentManager().findFragmentByTag("price_dialog") == null);
        assertEquals(420.0, DBUtil.getAccessoriesList(helper, 1, detail.requireContext()).get(0).ListPrice, 0);
        TextView total = detail.requireView().findViewById(R.id.txtProjectPrice);
        // The server's price 420 at quantity 2 gives a total of 840.
        waitUntil(() -> total.getText().toString().equals("$840 USD"));
        assertEquals(detail.getString(R.string.lbl_list_pricing, Utils.getLocaleDateFormat(detail.requireContext(), new Date())),
                pricing.getText().toString());
        // A refresh counts as a change: lastModified moves past its seeded 1000.
        assertTrue(DBUtil.getProjectItem(helper, 1).getLastModified() > 1000);
    }

    @Test
    public void modifyReplacesTheGroupOnPhone() throws Exception {
        seedConfigured();
        Fragment detail = openDetail(home(), 1);
        RecyclerView products = rows(detail, 1);
        // A tap on a configured product's title opens the configurator for it.
        click(products, 0, R.id.txtProductTitle);
        Activity host = detail.requireActivity();
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent configurator = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("Modify", configurator.getStringExtra("page_title"));
        // The configurator answers with the configuration the user accepted.
        shadowOf(host).receiveResult(configurator, Activity.RESULT_OK, new Intent().putExtra("product_cid", "XD-100-B"));
        // The configurator's answer replaces the whole group: XD-100-A is gone and only XD-100-B
        // is stored.
        waitUntil(() -> productIds(1).equals(Collections.singletonList("XD-100-B")));
        // The detail is built again, with an adapter of its own.
        waitUntil(() -> {
            List<Accessory> shown = ((ProjectProductMobileAdapter) products.getAdapter()).getList();
            return !shown.isEmpty() && shown.get(0).Product.equals("XD-100-B");
        });
        assertEquals(Collections.singletonList("XD-100-B"), titles(products));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void modifyReplacesTheGroupOnTablet() throws Exception {
        seedConfigured();
        HomeActivity home = home();
        click(rows(openDetail(home, 1), 1), 0, R.id.txtProductTitle);
        // On the tablet the configurator opens as a web view fragment in the container, not as an
        // activity.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer) instanceof WebViewFragment);
        WebView web = home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer).requireView().findViewById(R.id.webview);
        // The browser's part: the modify form with the other drive accepted, then the summary page
        // whose script hands the configuration back.
        ShadowWebView browser = shadowOf(web);
        // The page's hash route maps to the stub server's /form/ path, which serves the same form
        // as plain HTML.
        Document form = Jsoup.connect(browser.getLastLoadedUrl().replace("/#/", "/form/")).get();
        // The product choice is a radio group: all are unchecked before XD-100-B is checked.
        form.select("input[name=product]").removeAttr("checked");
        form.selectFirst("input[value=XD-100-B]").attr("checked", true);
        // Redirects are not followed so the Location header names the summary page, which is then
        // made absolute with the host.
        String summary = System.getProperty("rok.host") + ((FormElement) form.selectFirst("form")).submit()
                .followRedirects(false).execute().header("Location");
        web.loadUrl(summary);
        // The shadow web view loads no pages, so the app's client is told by hand that the summary
        // finished; it answers by loading a javascript URL.
        browser.getWebViewClient().onPageFinished(web, summary);
        String script = browser.getLastLoadedUrl();
        ((MyJavaScriptInterface) browser.getJavascriptInterface("HtmlViewer"))
                .showHTML(script.substring(script.indexOf("('") + 2, script.lastIndexOf("')")));
        waitUntil(() -> productIds(1).equals(Collections.singletonList("XD-100-B")));
        waitUntil(() -> titles(rows(home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer), 1))
                .equals(Collections.singletonList("XD-100-B")));
    }

    @Test
    public void configuredPrimaryProductsKeepTheirOwnGroupsOnPhone() throws Exception {
        configuredPrimaryProductsKeepTheirOwnGroups();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void configuredPrimaryProductsKeepTheirOwnGroupsOnTablet() throws Exception {
        configuredPrimaryProductsKeepTheirOwnGroups();
    }

    /** Two primary products added from their configured summaries: each is deleted and modified alone. */
    private void configuredPrimaryProductsKeepTheirOwnGroups() throws Exception {
        seed(1, "Alpha", "Plant", 1000, 0);
        // Each catalog number is added from a fresh products session, through the product tests'
        // helpers that open its summary for project 1.
        for (String catalogNumber : Arrays.asList("XD-100-A", "XS-200-08")) {
            HomeActivity products = tablet() ? ProductsTabletTest.startOnProducts() : ProductsMobileTest.startOnProducts();
            if (tablet()) {
                ProductsTabletTest.summaryOf(products, catalogNumber, 1);
            } else {
                ProductsMobileTest.summaryOf(products, catalogNumber, 1);
            }
            products.findViewById(R.id.txtAddtoProject).performClick();
            // The loop moves on only once the stored raw configurations match the product rows
            // saved so far, so the next add does not overlap this one.
            int saved = productIds(1).size();
            waitUntil(() -> rawConfigurations() == saved);
        }
        HomeActivity home = home();
        Fragment detail = openDetail(home, 1);
        // Each product keeps its own group, so the detail shows two rows.
        RecyclerView products = rows(detail, 2);
        String kept = titles(products).get(0);

        // Row 1 goes; only the first shown product remains stored.
        deleteBySwipe(detail, products, 1);
        assertEquals(Collections.singletonList(kept), productIds(1));

        // The remaining product is modified: the tablet loads the configurator in its web view,
        // the phone passes it as the page_url extra.
        click(rows(detail, 1), 0, R.id.txtProductTitle);
        String url;
        if (tablet()) {
            waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer) instanceof WebViewFragment);
            url = shadowOf((WebView) home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer).requireView()
                    .findViewById(R.id.webview)).getLastLoadedUrl();
        } else {
            Activity host = detail.requireActivity();
            waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
            url = shadowOf(host).getNextStartedActivityForResult().intent.getStringExtra("page_url");
        }
        // The configurator's page for the copy of the kept product's configuration.
        assertEquals(kept, Jsoup.connect(url.replace("/#/", "/form/")).get().selectFirst("input[name=product][checked]").val());
    }

    @Test
    @Config(qualifiers = "sw600dp-h1200dp")
    public void dragReordersAndTheOrderIsKeptOnTablet() throws Exception {
        seed(1, "Alpha", "Plant", 1000, 0, product("XD-100-A", 420, 1), accessory("XS-200"));
        seedGroup(1, 2, product("XD-100-B", 465, 1));
        HomeActivity activity = home();
        Fragment detail = openDetail(activity, 1);
        RecyclerView products = rows(detail, 3);
        // The accessory sits right after its primary product, and group 2 follows.
        assertEquals(Arrays.asList("XD-100-A", "XS-200", "XD-100-B"), titles(products));

        // The last group dragged to the top.
        drag(products, 2, 1, 0);
        assertEquals(Arrays.asList("XD-100-B", "XD-100-A", "XS-200"), titles(products));

        // Opened again, the detail keeps the new order.
        detail = openDetail(activity, backToList(activity), 1);
        // Three rows in the dragged order, read from a detail rebuilt from storage.
        assertEquals(Arrays.asList("XD-100-B", "XD-100-A", "XS-200"), titles(rows(detail, 3)));
    }

    @Test
    @Config(qualifiers = "sw600dp-h1200dp")
    public void dragCarriesTheGroupsAccessoryAndEachRowKeepsItsPlaceOnTablet() throws Exception {
        seed(1, "Alpha", "Plant", 1000, 0, product("XD-100-A", 420, 1), accessory("XS-200"));
        seedGroup(1, 2, product("XD-100-B", 465, 1), accessory("XS-201"));
        seedGroup(1, 3, product("XD-110", 380, 1));
        RecyclerView products = rows(openDetail(home(), 1), 5);
        // Five rows, in order XD-100-A, XS-200, XD-100-B, XS-201, XD-110, are saved with places 1
        // to 5.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), positions(1));

        // The first group down past the second and the third, then one row back up: it lands
        // after the second group, with its accessory.
        drag(products, 0, 1, 2, 3, 4, 3);
        assertEquals(Arrays.asList("XD-100-B", "XS-201", "XD-100-A", "XS-200", "XD-110"), titles(products));
        // After the move the rows are numbered 1 to 5 again in their new order, with no gaps or
        // repeats.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), positions(1));
    }

    @Test
    public void primaryProductAddedAgainKeepsItsNewAccessoryOnPhone() throws Exception {
        seed(1, "Alpha", "Plant", 1000, 0);
        // Groups 5 and 6 both carry XD-100-A, each with a different accessory.
        assertTrue(DBUtil.savePrimaryProductToProject(helper, 1, primaryProduct(5, "XS-200")));
        assertTrue(DBUtil.savePrimaryProductToProject(helper, 1, primaryProduct(6, "XS-201")));
        // The second save merges into the first: XD-100-A is stored once and both accessories are
        // kept.
        assertEquals(Arrays.asList("XD-100-A", "XS-200", "XS-201"), productIds(1));
        // The merged primary product's quantity adds up to 2, while each accessory stays at 1.
        assertEquals(Arrays.asList(2, 1, 1), quantities(1));
        assertEquals(Arrays.asList("XD-100-A", "XS-200", "XS-201"), titles(rows(openDetail(home(), 1), 3)));
    }

    @Test
    public void addProductsOnPhone() throws Exception {
        seed(1, "Alpha", "Plant", 1000, 0);
        Fragment detail = openDetail(home(), 1);
        detail.requireView().findViewById(R.id.btnAddProducts).performClick();
        // On the phone, Add products returns to HomeActivity with CLEAR_TOP and records project 1
        // as the selected project.
        Intent home = shadowOf(detail.requireActivity()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(1, ROKPreference.getInstance(detail.requireContext()).getLong("project_selected"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void addProductsOnTablet() throws Exception {
        seed(1, "Alpha", "Plant", 1000, 0);
        HomeActivity activity = home();
        Fragment detail = openDetail(activity, 1);
        detail.requireView().findViewById(R.id.btnAddProducts).performClick();
        // On the tablet the products screen replaces the detail in the container after the
        // transaction runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer) instanceof ProductFragment);
        assertEquals(1, ROKPreference.getInstance(activity).getLong("project_selected"));
    }

    // ---- helpers

    private static void reset(Class<?> type, String field) throws Exception {
        // Sets a static field to null by reflection so the class rebuilds it on its next use.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static boolean tablet() {
        // tablet() means portrait_only is false in the resources that the current qualifiers pick.
        return !RuntimeEnvironment.getApplication().getResources().getBoolean(R.bool.portrait_only);
    }

    /** A later start: the saved country is checked again with the server first. */
    private static HomeActivity home() {
        // setup() runs create, start and resume; the country check with the server follows on
        // another thread.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The server's answer replaces the saved "USA (saved)" with "United States", which shows
        // the check has finished.
        waitUntil(() -> "United States".equals(ROKPreference.getInstance(activity).getString("user_contry_name")));
        return activity;
    }

    private static Fragment openProjects(HomeActivity activity) {
        // The tablet has its own projects button, while the phone uses the bottom navigation's
        // item.
        if (tablet()) {
            activity.findViewById(R.id.imgProjects).performClick();
        } else {
            ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_project);
        }
        // Runs the fragment transaction, so the container then holds the projects list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    /** From the list, as a tap on the project's row: the detail activity (phone) or screen (tablet). */
    private static Fragment openDetail(HomeActivity activity, long projectId) {
        return openDetail(activity, openProjects(activity), projectId);
    }

    private static Fragment openDetail(HomeActivity activity, Fragment list, long projectId) {
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        // Waits for at least one row, then idles so the rows are laid out before any is tapped.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        idle();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // On the tablet the row is chosen by adapter item id; on the phone every row is tried
            // and the started intent's project_id decides.
            if (rows.getAdapter().getItemId(i) != projectId && tablet()) {
                continue;
            }
            View row = row(rows, i);
            if (tablet()) {
                row.findViewById(R.id.txtLblProjectName).performClick();
                idle();
                return activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
            }
            row.findViewById(R.id.linearLayoutItem).performClick();
            // Robolectric records the start but does not launch the activity.
            Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
            if (intent.getLongExtra("project_id", 0) != projectId) {
                continue;
            }
            // The detail is started with "called" set to 1.
            assertEquals(1, intent.getIntExtra("called", 0));
            // The detail activity is built from the recorded intent, as the system would start it.
            ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
            return detail.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
        }
        throw new AssertionError("no row for project " + projectId);
    }

    /** Back from the tablet's detail screen; on the phone the detail is an activity of its own. */
    private static Fragment backToList(HomeActivity activity) {
        // On the tablet, back leaves the detail for the list; on the phone the list never left
        // HomeActivity.
        if (tablet()) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    private static RecyclerView rows(Fragment screen, int count) {
        RecyclerView rows = screen.requireView().findViewById(R.id.recyclerView);
        // Waits for exactly this many rows, so a wait for 0 also passes on an empty list.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        idle();
        return rows;
    }

    /** The projects in the order the list shows them. */
    private static List<String> names(RecyclerView rows) {
        idle();
        // Read from the adapter's list, not from views, so off-screen rows count and the order is
        // the one the adapter holds.
        List<ProjectItem> shown = tablet() ? ((ProjectListTabletAdapter) rows.getAdapter()).getList()
                : ((ProjectListMobileAdapter) rows.getAdapter()).getList();
        List<String> names = new ArrayList<>();
        for (ProjectItem project : shown) {
            names.add(project.getProjectName());
        }
        return names;
    }

    private static List<String> titles(RecyclerView rows) {
        return texts(rows, R.id.txtProductTitle);
    }

    private static List<String> texts(RecyclerView rows, int id) {
        idle();
        List<String> texts = new ArrayList<>();
        // Each row is scrolled into view first, because only bound rows have views to read.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.add(text(row(rows, i), id));
        }
        return texts;
    }

    /** The row at this position, scrolled into view (a list that the screen just rebuilt is laid out first). */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        // The idle lets a list that was just rebuilt lay out before its view holder is looked up.
        idle();
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(RecyclerView rows, int position, int id) {
        // Idling before and after lets a pending rebind finish and the click's effects run.
        idle();
        row(rows, position).findViewById(id).performClick();
        idle();
    }

    /** What the touch helper does for a drag of the row at from over the rows at over, then the drop. */
    private static void drag(RecyclerView products, int from, int... over) throws Exception {
        // ItemTouchHelper attaches itself as the list's item decoration, so its private callback
        // is read from decoration 0.
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) callbackField.get(products.getItemDecorationAt(0));
        RecyclerView.ViewHolder dragged = products.findViewHolderForAdapterPosition(from);
        // Called first, as the helper does before a drag starts.
        callback.getMovementFlags(products, dragged);
        for (int position : over) {
            // The same dragged holder moves over each listed position in turn, one onMove per
            // step.
            callback.onMove(products, dragged, products.findViewHolderForAdapterPosition(position));
        }
        // clearView ends the drag as the helper does on release; the tests then read the saved
        // positions.
        callback.clearView(products, dragged);
        idle();
    }

    /** Swiped open, the row's delete asks first, then removes the product. */
    private static void deleteBySwipe(Fragment detail, RecyclerView products, int position) {
        View row = row(products, position);
        ((SwipeLayout) row.findViewById(R.id.swipeLayout)).open();
        row.findViewById(R.id.imageViewDelete).performClick();
        idle();
        // The confirm dialog may belong to the detail's fragment, which dialog() searches as well.
        dialog(detail.requireActivity(), "crud_dialog").requireView().findViewById(R.id.btnDelete).performClick();
        idle();
    }

    /** "More actions", then the given item of its menu. */
    private static void moreActions(Fragment list, int itemId) {
        list.requireView().findViewById(R.id.txtLblMoreActions).performClick();
        idle();
        // The More actions menu is the latest popup window, and its items are in the ListView
        // found in its content.
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items are matched by menu item id; the click passes the position as the row id.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("no menu item " + itemId);
    }

    private static ListView listIn(View view) {
        // A depth-first search that returns the first ListView reached, or null if there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The dialog with this tag, shown by the activity or by one of its fragments. */
    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // The activity's own manager is searched first; then each fragment's child manager, until
        // one of them holds the tag.
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag(tag);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (found == null) {
                found = fragment.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        return (DialogFragment) found;
    }

    private static Intent nextStarted(Activity activity) {
        // Waits for a plain start, which happens after a later loop turn.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs what is due and lets the clock on a little, so layouts and short delays happen. */
    private static void idle() {
        // 50 ms of the looper's clock, enough for layout passes and short posted delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper, its clock too, until the condition holds; the database and server work on other threads. */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            // Fails after 15 seconds of real time.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The sleep gives the server and database threads real time to finish.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // ---- data

    /** alpha (for Zeta plant, modified 3000, never shared), Beta (Alpha works, 1000, 5000), gamma (Beta site, 2000, 4000). */
    private void seedThree() throws Exception {
        seed(1, "alpha", "Zeta plant", 3000, 0);
        seed(2, "Beta", "Alpha works", 1000, 5000);
        seed(3, "gamma", "Beta site", 2000, 4000);
    }

    /**
     * With products, the project's one group takes the project's id as its group id.
     */
    private void seed(long id, String name, String forWhom, long modified, long shared, Accessory... group) throws Exception {
        ProjectItem project = new ProjectItem();
        project.setProjectId(id);
        project.setProjectName(name);
        project.setProjectFor(forWhom);
        project.setLastModified(modified);
        project.setLastShared(shared);
        helper.createObject(project);
        if (group.length > 0) {
            seedGroup(id, id, group);
        }
    }

    /** One configured product: its rows saved as the configurator's summary saves them. */
    /** One project whose one group is a configuration that the configurator can change. */
    private void seedConfigured() throws Exception {
        // Project 1's group 1 holds XD-100-A, and the raw configuration CID1 for that group is
        // what a modify reopens.
        seed(1, "Alpha", "Plant", 1000, 0, product("XD-100-A", 420, 1));
        RawConfigItem raw = new RawConfigItem();
        raw.cid = "CID1";
        raw.pid = "T100";
        raw.config = "XD-100-A";
        raw.groupId = 1;
        raw.projectId = 1;
        helper.createOrUpdate(raw);
    }

    private void seedGroup(long projectId, long groupId, Accessory... group) {
        // Each group gets "CID" plus its group id, and the test fails if the save reports failure.
        assertTrue(DBUtil.saveConfigureProductToProject(helper, projectId, groupId, Arrays.asList(group), "CID" + groupId));
    }

    /**
     * A primary row, shown with its price formatted as "$" plus the double, for example "$420.0",
     * and an empty document list.
     */
    private static Accessory product(String id, double price, int quantity) {
        Accessory product = new Accessory();
        product.Product = id;
        product.Description = "Description of " + id;
        product.ListPrice = price;
        product.ListPriceFormatted = "$" + price;
        product.Qty = quantity;
        product.DS = "Active";
        product.PGC = "D1";
        product.isParent = true;
        product.Documents = new ArrayList<>();
        return product;
    }

    /** An accessory row of the group before it. */
    private static Accessory accessory(String id) {
        // At 17.25 and quantity 1, marked as a child whose parentIndex is 1.
        Accessory accessory = product(id, 17.25, 1);
        accessory.isParent = false;
        accessory.parentIndex = 1;
        return accessory;
    }

    /** A primary product with one accessory, as the primary products' summary adds them. */
    private static List<Accessory> primaryProduct(long groupId, String accessory) {
        // Each row of the group gets the primary flag, the show flag and the given group id.
        List<Accessory> group = Arrays.asList(product("XD-100-A", 420, 1), accessory(accessory));
        for (Accessory row : group) {
            row.IsPrimaryProduct = true;
            row.showFLag = true;
            row.groupId = groupId;
        }
        return group;
    }

    private List<String> productIds(long projectId) {
        List<String> ids = new ArrayList<>();
        // Product ids in the order DBUtil.getProducts returns them.
        for (ConfigSummaryItem item : DBUtil.getProducts(helper, projectId)) {
            ids.add(item.productId);
        }
        return ids;
    }

    /** The configurations stored for later modifies, as the summary's raw-data fetch saves them. */
    private int rawConfigurations() {
        try {
            // A database error fails the test instead of being returned as a count.
            return helper.getAll(RawConfigItem.class).size();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    private List<Integer> quantities(long projectId) {
        return stored(projectId, accessory -> accessory.Qty);
    }

    /** Each row's saved place in the list. */
    private List<Integer> positions(long projectId) {
        return stored(projectId, accessory -> accessory.position);
    }

    private List<Integer> stored(long projectId, Function<Accessory, Integer> field) {
        // Idles first so saves posted to the main thread land before the stored rows are read.
        idle();
        List<Integer> values = new ArrayList<>();
        for (Accessory accessory : DBUtil.getAccessoriesList(helper, projectId, RuntimeEnvironment.getApplication())) {
            values.add(field.apply(accessory));
        }
        return values;
    }
}
