package com.selvovel.rokcatalog.products;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.home.ROKApplication;
import com.selvovel.rokcatalog.model.ProjectItem;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.rokUtil.MyJavaScriptInterface;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.FormElement;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * The app starts with a country chosen (DEU) against the stand-in server. Helpers play the parts
 * that Robolectric doesn't: the configurator page in the browser, and taps on popup menus.
 */
public abstract class ProductsTestBase {

    protected String host;

    @Before
    public void startServer() throws Exception {
        host = "http://127.0.0.1:" + ApiServer.start(0);
        System.setProperty("rok.host", host);
        setStatic(ROKPreference.class, "sInstance", null);
        setStatic(ApiClient.class, "retrofit", null);
        OpenHelperManager.setHelper(null);
        ROKPreference prefs = ROKPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.setString("user_contry", "DEU");
        prefs.setString("user_currency_label", "EUR");
        prefs.setInt("primary_products", ROKConstant.PrimaryProductFeature.ENABLED.getValue());
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        System.clearProperty("rok.host");
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static ROKPreference prefs() {
        return ROKPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    static ProjectItem createProject(long id, String name) throws Exception {
        ProjectItem project = new ProjectItem();
        project.setProjectId(id);
        project.setProjectName(name);
        ((ROKApplication) RuntimeEnvironment.getApplication()).getHelper().getDao(ProjectItem.class).create(project);
        return project;
    }

    /**
     * Starts offline with nothing cached, chooses the partners tab and, with the server back, taps
     * Try again; once the list (this view) shows the partners tab's one group, searches by the
     * keyword "enclosure" with the given search and finds that tab's product.
     */
    static void retryOnThePartnersTabAndSearch(int list, Consumer<HomeActivity> keywordEnclosure) throws Exception {
        ApiServer.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.progressBar) != null);
        View progress = home.findViewById(R.id.progressBar);
        text(home.getWindow().getDecorView(), "Try again");
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> progress.getVisibility() != View.VISIBLE);

        System.setProperty("rok.host", "http://127.0.0.1:" + ApiServer.start(0));
        text(home.getWindow().getDecorView(), "Try again").performClick();
        ExpandableListView groups = home.findViewById(list);
        waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 1);
        keywordEnclosure.accept(home);
        groups.expandGroup(0);
        text(home.getWindow().getDecorView(), "Steel enclosure");
    }

    /** Runs what the main looper has due, frames included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper (and its frames) until the condition holds; network calls run on their own threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * The intent that the activity started last, once it is for this screen. Robolectric keeps
     * plain starts in its started-for-result list too, so until the awaited start it may hold an
     * earlier one.
     */
    static Intent startedForResult(Activity activity, Class<? extends Activity> screen) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && screen.getName().equals(shadowOf(activity).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The first visible view of this type that passes the test, in a visible part of the tree. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root) && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view with this text, once it is there. */
    static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = find(root, TextView.class, v -> text.equals(v.getText().toString()))) != null);
        return found[0];
    }

    /** The row at this position, scrolled into view as a user would. */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the item with this title in the popup menu shown last. */
    static void clickPopupItem(String title) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class, v -> true);
        ListAdapter items = list.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // A submenu's list starts with its title as a header, which holds no item.
            if (items.getItem(i) instanceof MenuItem && title.equals(String.valueOf(((MenuItem) items.getItem(i)).getTitle()))) {
                list.performItemClick(null, i, items.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no popup item " + title);
    }

    /**
     * Plays the browser on the configurator page that the WebView was given: the page's script
     * turns its hash route into the form's path; the form is accepted with these accessory
     * quantities, and the summary page it leads to is handed to the app's WebViewClient, whose
     * javascript call reaches the page's HtmlViewer bridge. Returns the configuration id.
     */
    String acceptConfigurator(WebView webView, Map<String, String> quantities) throws Exception {
        ShadowWebView browser = shadowOf(webView);
        String page = browser.getLastLoadedUrl();
        Document form = Jsoup.connect(page.replace("/#/", "/form/")).get();
        quantities.forEach((product, qty) -> form.select("input[name=qty." + product + "]").val(qty));
        Connection.Response accepted = ((FormElement) form.selectFirst("form")).submit()
                .followRedirects(false).execute();
        String summary = host + accepted.header("Location");
        Jsoup.connect(summary).get();
        webView.loadUrl(summary);
        browser.getWebViewClient().onPageFinished(webView, summary);
        String script = browser.getLastLoadedUrl();
        String cid = script.substring(script.indexOf("('") + 2, script.lastIndexOf("')"));
        ((MyJavaScriptInterface) browser.getJavascriptInterface("HtmlViewer")).showHTML(cid);
        shadowOf(Looper.getMainLooper()).idle();
        return cid;
    }
}
