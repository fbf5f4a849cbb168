/*
 * Drives the follow-us screen under Robolectric against a local ApiServer whose address is put in
 * the rok.host system property. Before each test the ApiClient and ROKPreference singletons are
 * cleared and a saved US country with primary products enabled is written, so HomeActivity starts
 * as a later start. The phone test reaches the screen through the bottom bar and the tablet test
 * through the side-menu row, and both then run checkFollowUs. Two tests use WebViewActivity and
 * WebViewClient on their own: a PDF address goes to another app, and pages without a host still
 * finish loading.
 */
package com.selvovel.rokcatalog.followus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.network.ApiClient;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

/**
 * The follow-us tab from the app's start: the mail row, a page row and the terms link, the app
 * version; the page viewer with its title and back, and a PDF handed to an outside app.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUsTest {

    @Before
    public void savedCountryAndServer() throws Exception {
        // rok.host is set before the singletons are cleared, so nothing rebuilt afterwards can
        // carry a previous test's server address or application.
        System.setProperty("rok.host", "http://127.0.0.1:" + ApiServer.start(0));
        reset(ApiClient.class, "retrofit");
        reset(ROKPreference.class, "sInstance");
        ROKPreference preference = ROKPreference.getInstance(RuntimeEnvironment.getApplication());
        // A saved country with the ENABLED flag makes HomeActivity skip the first-start country
        // choice.
        preference.setString("user_contry", "USA");
        preference.setInt("primary_products", ROKConstant.PrimaryProductFeature.ENABLED.getValue());
    }

    @After
    public void stopServer() {
        // Clearing rok.host after stopping the server leaves no address to a stopped server for
        // later test classes.
        ApiServer.stop();
        System.clearProperty("rok.host");
    }

    /**
     * Nulls a private static field through reflection; the field name must match exactly, or
     * getDeclaredField throws NoSuchFieldException.
     */
    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void followUsOnPhone() {
        // Phone layout: selecting the bottom bar's follow item brings up the screen.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_follow);
        checkFollowUs(activity);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void followUsOnTablet() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tablet layout has no bottom bar; the side menu's imgFollow row opens the same
        // fragment.
        activity.findViewById(R.id.imgFollow).performClick();
        checkFollowUs(activity);
    }

    @Test
    public void pdfGoesToAnOutsideApp() {
        String pdf = "http://localhost/documents/datasheet.pdf";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("page_url", pdf).putExtra("page_title", "Datasheet");
        // setup alone is enough: for a .pdf address the viewer starts an ACTION_VIEW intent typed
        // application/pdf on the same URL and finishes itself.
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Intent outside = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(pdf, outside.getDataString());
        assertEquals("application/pdf", outside.getType());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pagesWithoutAHostFinishLoading() {
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        // The client gets only a ProgressBar; its other two constructor arguments are null, and
        // these paths must run without them.
        WebViewClient client = new WebViewClient(new ProgressBar(web.getContext()), null, null);
        // A null URL comes first; the test fails if this call throws.
        client.onPageFinished(web, null);
        for (String page : new String[]{"about:blank", "data:text/html,<p>No network</p>"}) {
            web.loadUrl(page);
            client.onPageFinished(web, page);
            // The last loaded URL is still the page itself, so finishing about:blank or a data:
            // page does not make the client load something else.
            assertEquals(page, shadowOf(web).getLastLoadedUrl());
        }
    }

    private void checkFollowUs(FragmentActivity activity) {
        // Idling the main looper commits the fragment transaction started by the navigation click
        // before the screen is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer).getView();
        assertEquals("1.0", ((TextView) screen.findViewById(R.id.txtVersion)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerViewFollowUs);
        // getNextStartedActivity removes each intent it returns, so every click below must be
        // followed by its own read, in this order.
        ShadowActivity shadow = shadowOf(activity);

        // Row 0 is the mail row: it starts a chooser wrapping an ACTION_SENDTO mailto: intent
        // addressed only to R.string.mail_id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{activity.getString(R.string.mail_id)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The terms link opens the page viewer on a fixed legal-notices address, not on one taken
        // from the follow-us arrays.
        screen.findViewById(R.id.txtLblTandC).performClick();
        assertEquals("https://www.selvovel.com/global/legal-notices/overview.page",
                shadow.getNextStartedActivity().getStringExtra("page_url"));

        // Row 1 must show title [1] and open WebViewActivity with URL [1], so the title and URL
        // arrays must stay index-aligned with the list rows.
        String url = activity.getResources().getStringArray(R.array.follow_us_items_url)[1];
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtFollowUsTitle);
        assertEquals(activity.getResources().getStringArray(R.array.follow_us_items_title)[1], title.getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("page_url"));

        // The viewer is built from the captured intent, so it receives exactly the extras the row
        // put in.
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The header shows the back-to-follow label rather than a page title.
        assertEquals(activity.getString(R.string.lbl_back_To_follow),
                ((TextView) viewer.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(url, shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back only finishes the viewer; nothing here checks a return to the follow-us screen.
        viewer.findViewById(R.id.imageBack).performClick();
        assertTrue(viewer.isFinishing());
    }
}
