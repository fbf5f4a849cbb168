/*
 * Runs HomeActivity's start paths under Robolectric against a local ApiServer started once per
 * class and reached through the rok.host system property. On a first start, with no saved country,
 * CountryRoleFragment loads its country list from the server and writes the chosen country and
 * role into ROKPreference. On a later start the saved country leads to the home screen, and a flag
 * asking for a reset has the primary-products setting checked again. Server answers come in on
 * other threads, so tests poll with waitUntil, which idles the main looper between checks. Phone
 * and tablet are told apart by the portrait_only resource, and the static helpers are shared with
 * StartApp and with the subclass that reruns every test on sw600dp.
 */
package com.selvovel.rokcatalog.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.selvovel.rokcatalog.Locations.fragments.LocationsFragment;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.FollowUsFragment;
import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.model.Locale;
import com.selvovel.rokcatalog.model.Locales;
import com.selvovel.rokcatalog.model.Region;
import com.selvovel.rokcatalog.primaryproducts.PrimaryProductsMobileFragment;
import com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTabletFragment;
import com.selvovel.rokcatalog.products.ProductFragment;
import com.selvovel.rokcatalog.products.productbrowser.fragment.ProductBrowseMobileFragment;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListMobileFragment;
import com.selvovel.rokcatalog.projects.projectlist.ProjectListTabletFragment;
import com.selvovel.rokcatalog.rLocations.fragment.LocationTabletFragment;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.settings.CountryRoleFragment;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's start through HomeActivity against the stand-in server, on the phone UI
 * (StartTabletTest runs the same on sw600dp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The stored int for enabled primary products; saved flags are compared against it.
     */
    static final int ENABLED = ROKConstant.PrimaryProductFeature.ENABLED.getValue();
    /**
     * The address set by startServer; a test that points rok.host elsewhere must restore it from
     * here.
     */
    static String host;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port that ApiServer.start returns forms the address the app is pointed at.
        host = "http://127.0.0.1:" + ApiServer.start(0);
        System.setProperty("rok.host", host);
    }

    @AfterClass
    public static void stopServer() {
        // rok.host is cleared after the server stops, so nothing later in the same JVM uses an
        // address with no server behind it.
        ApiServer.stop();
        System.clearProperty("rok.host");
    }

    @Before
    public void resetPreferences() throws Exception {
        // The preference singleton would keep the previous test's application.
        Field instance = ROKPreference.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // A null field makes the next getInstance build a new preference for this test's
        // application.
        instance.set(null, null);
    }

    @After
    public void releaseDatabase() {
        // HomeActivity takes the OrmLite helper on every fresh start (the product-id update).
        OpenHelperManager.releaseHelper();
    }

    @Test
    public void firstStartListsServerCountriesAndStoresTheChoice() {
        // First start: no country has been saved, so the picker is shown.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CountryRoleFragment picker = fragment(activity, CountryRoleFragment.class);
        View view = picker.requireView();
        // The form stays hidden until the server's data arrives, so the test polls for
        // layoutLinearDialog to become visible.
        waitUntil(() -> view.findViewById(R.id.layoutLinearDialog).getVisibility() == View.VISIBLE);
        AutoCompleteTextView country = view.findViewById(R.id.dropCountry);
        AutoCompleteTextView role = view.findViewById(R.id.dropRole);
        // The test expects the United States and Canada ahead of the others, which are in
        // alphabetical order; the next test gives Germany before France and expects them sorted.
        assertEquals(Arrays.asList("United States", "Canada", "France", "Germany"), items(country));
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.role)), items(role));

        // Country index 1 is Canada and role index 2 is the third role; choose also answers Yes in
        // the confirmation, so the values below are already saved.
        choose(picker, 1, 2);

        ROKPreference preferences = preferences();
        // Canada is stored as code CAN, symbol $ and label CAD, with primary products DISABLED, so
        // the home screen checked below has no primary-products entry.
        assertEquals("CAN", preferences.getString("user_contry"));
        assertEquals("Canada", preferences.getString("user_contry_name"));
        assertEquals("$", preferences.getString("user_currency"));
        assertEquals("CAD", preferences.getString("user_currency_label"));
        assertEquals(role.getAdapter().getItem(2), preferences.getString("user_role"));
        assertEquals(ROKConstant.PrimaryProductFeature.DISABLED.getValue(), preferences.getInt("primary_products"));
        // Once the choice is confirmed, the picker is removed from the activity's fragments.
        assertNull(fragment(activity, CountryRoleFragment.class));
        assertHome(activity, false);
    }

    @Test
    public void firstStartListsCountriesWithoutUnitedStatesOrCanada() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CountryRoleFragment picker = fragment(activity, CountryRoleFragment.class);
        // The server's list is allowed to load first, so the list built by hand is the last one
        // written into the dropdown.
        waitUntil(() -> picker.requireView().findViewById(R.id.layoutLinearDialog).getVisibility() == View.VISIBLE);
        // A single region holding Germany and then France, with neither the United States nor
        // Canada.
        Region region = new Region();
        region.Locales = new Locales();
        region.Locales.Locale = new ArrayList<>();
        for (String name : new String[]{"Germany", "France"}) {
            Locale locale = new Locale();
            locale.name = name;
            region.Locales.Locale.add(locale);
        }
        Configuration configuration = new Configuration();
        configuration.Region = Collections.singletonList(region);

        picker.fillCountryList(configuration);
        // The two names come out sorted, and no United States or Canada entry is added when the
        // configuration lacks them.
        assertEquals(Arrays.asList("France", "Germany"), items(picker.requireView().findViewById(R.id.dropCountry)));
    }

    @Test
    public void firstStartOfflineShowsErrorAndRefreshRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View view = fragment(activity, CountryRoleFragment.class).requireView();
        View error = view.findViewById(R.id.layoutError);
        View progress = view.findViewById(R.id.progressBar);
        // With no active network, the error view shows right after setup, before any server answer
        // could arrive.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layoutLinearDialog).getVisibility());

        // Online, but the server does not answer: the error view comes back.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Port 1 is expected to give no answer, so the retry fails; the finally block puts host
        // back even if an assertion fails.
        System.setProperty("rok.host", "http://127.0.0.1:1");
        try {
            view.findViewById(R.id.imgRefresh).performClick();
            // A refresh hides the error at once, before the request ends.
            assertEquals(View.GONE, error.getVisibility());
            // The progress bar going away marks the end of the failed request, after which the
            // error must show again.
            waitUntil(() -> progress.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, error.getVisibility());
        } finally {
            System.setProperty("rok.host", host);
        }

        // With the real host back, the same refresh succeeds and the form replaces the error.
        view.findViewById(R.id.imgRefresh).performClick();
        waitUntil(() -> view.findViewById(R.id.layoutLinearDialog).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void laterStartRechecksPrimaryProducts() {
        // RESET_COUNTRY_REQUIRED is the saved flag that makes this later start ask the server
        // again.
        saveCountry(ROKConstant.PrimaryProductFeature.RESET_COUNTRY_REQUIRED.getValue());
        // The activity is only created here, so the lifecycle callback is registered before any
        // fragment reaches layoutContainer; setup would already have built the home screen.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity activity = controller.get();
        List<Fragment> homeScreens = new ArrayList<>();
        // The false argument keeps the callback to this manager's own fragments, not their
        // children.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager manager, @NonNull Fragment shown, Bundle state) {
                // Only fragments placed in the main container count as home screens; dialogs are
                // ignored.
                if (shown.getId() == R.id.layoutContainer) {
                    homeScreens.add(shown);
                }
            }
        }, false);
        // The rest of what setup does, run by hand now that the callback is in place.
        controller.start().postCreate(null).resume().visible();
        // The headless dialog re-reads the saved country's flag; the server's answer may already
        // have come (and the dialog gone) while the activity started.
        waitUntil(() -> preferences().getInt("primary_products") == ENABLED);
        // Once the flag is back to ENABLED, the headless dialog must be gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("country_headless_dialog"));
        assertHome(activity, true);
        // The dialog reports its answer once, so the home screen is built once.
        assertEquals(1, homeScreens.size());
    }

    @Test
    public void navigationOpensEachScreen() {
        saveCountry(ENABLED);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // DistributorCountPresenter refreshes the saved country's name.
        waitUntil(() -> preferences().getString("user_contry_name").equals("United States"));
        assertHome(activity, true);
        // Tablet: each side-menu row, clicked in turn, must show its fragment, mark itself
        // selected and move the imgBg highlight to its row.
        if (isTablet()) {
            int[] rows = {R.id.imgPrimaryProducts, R.id.imgProjects, R.id.imgLocations, R.id.imgFollow, R.id.imgProducts};
            Class<?>[] screens = {PrimaryProductsTabletFragment.class, ProjectListTabletFragment.class, LocationTabletFragment.class,
                    FollowUsFragment.class, ProductFragment.class};
            // Menu positions of the rows above, with products at 0; rows lists them in click
            // order, not menu order.
            int[] index = {1, 2, 3, 4, 0};
            // The highlight's top margin is position times the dp_79 row height; for example,
            // Locations at position 3 gives 3 * dp_79.
            int rowHeight = activity.getResources().getDimensionPixelSize(R.dimen.dp_79);
            for (int i = 0; i < rows.length; i++) {
                View row = activity.findViewById(rows[i]);
                row.performClick();
                // Moving the paused looper's clock 500 ms forward runs delayed work posted by the
                // click before the checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                assertScreen(activity, screens[i]);
                View background = activity.findViewById(R.id.imgBg);
                assertEquals(index[i] * rowHeight, ((RelativeLayout.LayoutParams) background.getLayoutParams()).topMargin);
                assertTrue(row.isSelected());
            }
        } else {
            // Phone: each bottom item is selected by id, and idle commits the transaction before
            // the screen is checked.
            BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation);
            int[] items = {R.id.action_primary_product, R.id.action_project, R.id.action_location, R.id.action_follow, R.id.action_product};
            Class<?>[] screens = {PrimaryProductsMobileFragment.class, ProjectListMobileFragment.class, LocationsFragment.class,
                    FollowUsFragment.class, ProductBrowseMobileFragment.class};
            for (int i = 0; i < items.length; i++) {
                navigation.setSelectedItemId(items[i]);
                idle();
                assertScreen(activity, screens[i]);
            }
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        saveCountry(ENABLED);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Back on the home screen opens the logout_details dialog; No must close it and keep the
        // activity, Yes must finish it.
        activity.onBackPressed();
        // idle commits the dialog's show so the tag lookup finds it.
        idle();
        DialogFragment logout = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logout_details");
        logout.requireView().findViewById(R.id.btnNo).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("logout_details"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        logout = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logout_details");
        logout.requireView().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    // ---- helpers, also used by StartApp

    static ROKPreference preferences() {
        return ROKPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    static boolean isTablet() {
        // The tablet check depends on portrait_only being false under the sw600dp qualifier, as
        // the subclass's run needs.
        return !RuntimeEnvironment.getApplication().getResources().getBoolean(R.bool.portrait_only);
    }

    /** A country saved by an earlier start: the United States with the given primary-products flag. */
    static void saveCountry(int primaryProducts) {
        preferences().setString("user_contry", "USA");
        // The saved name differs from the server's United States, so a test can tell when the name
        // has been refreshed.
        preferences().setString("user_contry_name", "USA (saved)");
        preferences().setInt("primary_products", primaryProducts);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; server answers arrive on other threads. */
    static void waitUntil(BooleanSupplier condition) {
        // A 15-second wall-clock limit; each pass runs queued main-looper work, then sleeps 20 ms
        // so other threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each idle, so a condition that never holds fails the
            // test instead of hanging it.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments, or
     * null; child fragments are not searched.
     */
    public static <T extends Fragment> T fragment(HomeActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Reads every adapter row as a string; the cast fails for an adapter holding other objects.
     */
    static List<String> items(AutoCompleteTextView dropdown) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < dropdown.getAdapter().getCount(); i++) {
            items.add((String) dropdown.getAdapter().getItem(i));
        }
        return items;
    }

    /** What a tap on a dropdown row does: the field takes its text, then the listener runs. */
    static void pick(AutoCompleteTextView dropdown, int position) {
        ListAdapter adapter = dropdown.getAdapter();
        // A new ListView sharing the adapter is passed to the listener as the parent, in case the
        // listener reads the item from it.
        ListView list = new ListView(dropdown.getContext());
        list.setAdapter(adapter);
        // false turns off filtering, so setting the text opens no suggestion popup; the position
        // doubles as the row id.
        dropdown.setText(adapter.getItem(position).toString(), false);
        dropdown.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    /** What a user does in the picker: a country and a role, Go, then Yes in the confirmation. */
    public static void choose(CountryRoleFragment picker, int country, int role) {
        View view = picker.requireView();
        pick((AutoCompleteTextView) view.findViewById(R.id.dropCountry), country);
        pick((AutoCompleteTextView) view.findViewById(R.id.dropRole), role);
        // Go opens the confirmation dialog in the picker's child manager, and idle commits it
        // before the tag lookup.
        view.findViewById(R.id.txtlblGo).performClick();
        idle();
        ((DialogFragment) picker.getChildFragmentManager().findFragmentByTag("confirmation_dialog"))
                .requireView().findViewById(R.id.txtLblYes).performClick();
        // A second idle runs what Yes queued on the main looper before the caller checks the
        // results.
        idle();
    }

    static void assertScreen(HomeActivity activity, Class<?> screen) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
        assertNotNull(shown);
        // A null screen only checks that some fragment fills layoutContainer.
        if (screen != null) {
            assertEquals(screen, shown.getClass());
        }
    }

    /**
     * Either way the home screen is the products screen; the primary-products entry is a row shown
     * or hidden on tablet and a menu item present or absent on phone.
     */
    static void assertHome(HomeActivity activity, boolean primaryProducts) {
        if (isTablet()) {
            // 200 ms of looper time on tablet lets delayed work posted during the start run before
            // the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertScreen(activity, ProductFragment.class);
            assertEquals(primaryProducts ? View.VISIBLE : View.GONE,
                    activity.findViewById(R.id.imgPrimaryProducts).getVisibility());
            assertTrue(activity.findViewById(R.id.imgProducts).isSelected());
        } else {
            assertScreen(activity, ProductBrowseMobileFragment.class);
            BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation);
            assertEquals(primaryProducts, navigation.getMenu().findItem(R.id.action_primary_product) != null);
        }
    }
}
