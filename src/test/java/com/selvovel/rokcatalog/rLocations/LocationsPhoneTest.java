/*
 * Robolectric tests that start HomeActivity against the local ApiServer, open the locations tab
 * and drive its map, tabs, dialogs and search screen. Each test checks marker titles, camera
 * position, cached preference strings or started intents. laterStart resets the ROKPreference
 * singleton, points "rok.host" at the server and saves a country before any test runs, and
 * stopServer undoes all of it. The package-private hooks under "what differs on the tablet" are
 * the steps a subclass can override for another layout. waitUntil pumps the main looper while
 * background work finishes, and row forces RecyclerView layout so rows can be read.
 */
package com.selvovel.rokcatalog.rLocations;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.selvovel.rokcatalog.Locations.fragments.LocationsFragment;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rLocations.fragment.LocationBaseFragment;
import com.selvovel.rokcatalog.rLocations.fragment.MapMobileFragment;
import com.selvovel.rokcatalog.rokUtil.Utils;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The locations jobs from the app's start (a later start, country saved) against the stand-in
 * server, on the phone UI; LocationsTabletTest runs them on sw600dp.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationsPhoneTest {

    /**
     * Marker titles expected on the first tab, both from the server and from the bundled assets
     * when the server is unreachable.
     */
    static final List<String> DISTRIBUTORS = Arrays.asList("Northfield Industrial Supply",
            "Gulf Automation Parts", "Lakeshore Controls");
    /**
     * The four titles expected once the second tab is selected.
     */
    static final List<String> OFFICES = Arrays.asList("Columbus Sales Office", "Houston Sales Office",
            "Toronto Sales Office", "Munich Sales Office");

    /**
     * Set by openTab and read by most helpers, so every test must call openTab before using them.
     */
    HomeActivity home;

    /**
     * Runs before each test; the singleton is cleared first so that the preference writes below go
     * to a fresh instance and not to one kept from an earlier test's application.
     */
    @Before
    public void laterStart() throws Exception {
        // Reflection sets the static field to null, forcing the next getInstance call to build a
        // new instance.
        Field instance = ROKPreference.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The value ApiServer.start returns is used as the port, so the app's requests go to this
        // test's server.
        System.setProperty("rok.host", "http://127.0.0.1:" + ApiServer.start(0));
        // A saved country is what makes the app take the later-start path, not the first-run one.
        preferences().setString("user_contry", "USA");
        preferences().setString("user_contry_name", "United States");
        // Primary products on: the start does not re-check them and then rebuild the home screen.
        preferences().setInt("primary_products", ROKConstant.PrimaryProductFeature.ENABLED.getValue());
    }

    /**
     * Clears both system properties so a test's location or changed host does not leak into the
     * next test.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
        System.clearProperty("rok.host");
        System.clearProperty("rok.location");
        // Undoes the error handler that aStateAnsweredAfterTheTabIsLeftIsDropped installs.
        RxJavaPlugins.reset();
        OpenHelperManager.releaseHelper();
    }

    /**
     * Distributors show first, the second tab switches to sales offices, and both server answers
     * end up in preferences.
     */
    @Test
    public void serverOfficesShowOnTheMapByTabAndStayCached() {
        LocationBaseFragment screen = openTab();
        assertEquals(screenClass(), screen.getClass());
        GoogleMap map = map();
        // shows needs an exact match, so a stale marker left over from the other tab would fail
        // the wait.
        waitUntil(() -> shows(map, DISTRIBUTORS));

        ((TabLayout) screen.requireView().findViewById(R.id.tabs)).getTabAt(1).select();
        waitUntil(() -> shows(map, OFFICES));
        // Each cached string must hold a name from its own list, proving both requests were stored
        // under separate keys.
        assertTrue(preferences().getString("json_distributor_offices").contains("Lakeshore Controls"));
        assertTrue(preferences().getString("json_sales_offices").contains("Munich Sales Office"));
    }

    /**
     * Port 1 is not the server's port, so every request fails and the app must fall back to its
     * bundled files.
     */
    @Test
    public void withoutTheServerTheBundledOfficesShow() {
        System.setProperty("rok.host", "http://127.0.0.1:1");
        openTab();
        GoogleMap map = map();
        waitUntil(() -> shows(map, DISTRIBUTORS));
        // The sales offices are cached as the asset text, unchanged.
        assertEquals(Utils.loadJSONFromAsset(home, "sales_locations.json"), preferences().getString("json_sales_offices"));
    }

    /**
     * Four cached offices first merge into one cluster marker, then split when the camera zooms
     * in; one office's info window opens its detail dialog.
     */
    @Test
    public void cachedOfficesClusterAndAnInfoWindowOpensTheOfficeDetail() {
        // All four share longitude -87.6 and differ by 0.05 degrees of latitude. Only A has a
        // website and mail, and one of A's two phones has no number.
        preferences().setString("json_distributor_offices", "["
                + office("A Office", 41.80, "www.a.example", "a@a.example", "{\"name\":\"Main\",\"number\":\"555 01\"},{\"name\":\"Fax\"}")
                + "," + office("B Office", 41.85, null, null, "{\"name\":\"Main\",\"number\":\"555 02\"}")
                + "," + office("C Office", 41.90, null, null, "") + "," + office("D Office", 41.95, null, null, "") + "]");
        openTab();
        GoogleMap map = map();
        // At the starting zoom all four collapse into one visible marker titled with the count.
        waitUntil(() -> titles(map).equals(Arrays.asList("4")));
        float zoom = map.getCameraPosition().zoom;
        map.performMarkerClick(marker(map, "4"));
        // A cluster tap zooms to the next whole level: from a zoom of 3.4 the camera must end at
        // exactly 4.0.
        assertEquals(Math.floor(zoom + 1), map.getCameraPosition().zoom, 0);

        // At zoom 12 the 0.05-degree gaps, about 5.5 km, are wide enough for four separate
        // markers.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41.9, -87.6), 12));
        waitUntil(() -> titles(map).size() == 4);
        Marker a = marker(map, "A Office");
        map.performMarkerClick(a);
        // The marker tap shows its info window, which the second call then taps.
        map.performInfoWindowClick(a);
        Fragment detail = waitForFragment(mapFragment().getChildFragmentManager(), "detail_dialog");
        RecyclerView rows = detail.requireView().findViewById(R.id.recyclerView);
        // Rows without a value are left out: the fax has no number.
        assertEquals(Arrays.asList("Address", "Website", "Email", "Main"), texts(rows, R.id.txtLabel));
        assertEquals(Arrays.asList("1 Lake Street, Chicago, Illinois, United States", "www.a.example", "a@a.example", "555 01"),
                texts(rows, R.id.txtValue));

        // Row 1 is the website; it must open WebViewActivity with the URL in "page_url".
        row(rows, 1).findViewById(R.id.txtValue).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("www.a.example", web.getStringExtra("page_url"));
        row(rows, 2).findViewById(R.id.txtValue).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("a@a.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Row 3 is the "Main" phone; the space in "555 01" is encoded as %20 in the tel: URI.
        row(rows, 3).findViewById(R.id.txtValue).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555%2001", dial.getData().toString());
        // A device without a mail app: the tap does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(rows, 2).findViewById(R.id.txtValue).performClick();
    }

    /**
     * With a known position and granted permissions, the in-view list is sorted by distance, and
     * picking a row moves the camera.
     */
    @Test
    public void officesInViewListNearestFirstAndOnePickedMovesTheMap() {
        // The tests expect the app to report this position as the device location, shown as "You
        // are here".
        System.setProperty("rok.location", "39.97,-83.0");
        // Granted before the tab opens, so no permission request is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        LocationBaseFragment screen = openTab();
        GoogleMap map = map();
        waitUntil(() -> titles(map).containsAll(DISTRIBUTORS) && titles(map).contains("You are here"));
        // Columbus and Toronto are in view, Houston is not.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(42, -81), 4));
        // Lets the camera change reach the app before the list is asked for.
        idle();

        screen.requireView().findViewById(R.id.fabVisibleRegions).performClick();
        RecyclerView list = officesInView(screen);
        waitUntil(() -> list.getAdapter() != null);
        // Northfield is the office near the given position and Lakeshore the Toronto one, ordered
        // nearest first.
        assertEquals(Arrays.asList("Northfield Industrial Supply", "Lakeshore Controls"), texts(list, R.id.txtOffice));
        List<String> miles = texts(list, R.id.txtMile);
        assertEquals("1", miles.get(0));
        // Columbus to Toronto is well over 200 miles, so the second distance must be above 200.
        assertTrue(Integer.parseInt(miles.get(1)) > 200);

        // Picking index 1, Lakeshore, must centre the camera on Toronto at zoom 12.
        pickOffice(screen, list, 1);
        assertNear(new LatLng(43.65, -79.38), map.getCameraPosition().target);
        assertEquals(12, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void anOfficeWithoutAnAddressIsLeftOutOfTheLists() {
        // The second entry has only an id and a name.
        preferences().setString("json_distributor_offices", "[" + office("A Office", 41.80, null, null, "")
                + ",{\"id\":\"N\",\"name\":\"No Address Office\"}]");
        LocationBaseFragment screen = openTab();
        GoogleMap map = map();
        waitUntil(() -> titles(map).equals(Arrays.asList("A Office")));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41.8, -87.6), 10));
        idle();

        screen.requireView().findViewById(R.id.fabVisibleRegions).performClick();
        RecyclerView list = officesInView(screen);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("A Office"), texts(list, R.id.txtOffice));
        // Closes the in-view dialog before the regions button is used.
        pickOffice(screen, list, 0);

        screen.requireView().findViewById(R.id.fabRegions).performClick();
        RecyclerView regions = regionLists(screen).findViewById(R.id.recyclerViewRegion);
        waitUntil(() -> regions.getAdapter() != null);
        // Only A's "regionOfWorld" appears; the entry without an address adds no region.
        assertEquals(Arrays.asList("Americas"), texts(regions, R.id.txtRegionName));

        View search = openSearch(screen);
        RecyclerView results = search.findViewById(R.id.recyclerViewResult);
        waitUntil(() -> results.getAdapter() != null);
        ((TextView) search.findViewById(R.id.editTextSearchByKeyword)).setText("lake");
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
    }

    /**
     * Region, then country, then state; confirming the state moves the camera to the middle of
     * that state's area.
     */
    @Test
    public void regionThenCountryThenStateShowsTheStateOnTheMap() {
        LocationBaseFragment screen = openTab();
        GoogleMap map = map();
        waitUntil(() -> shows(map, DISTRIBUTORS));

        screen.requireView().findViewById(R.id.fabRegions).performClick();
        View lists = regionLists(screen);
        RecyclerView regions = lists.findViewById(R.id.recyclerViewRegion);
        waitUntil(() -> regions.getAdapter() != null);
        assertEquals(Arrays.asList("Americas"), texts(regions, R.id.txtRegionName));
        row(regions, 0).performClick();
        RecyclerView countries = lists.findViewById(R.id.recyclerViewCountries);
        assertEquals(Arrays.asList("Canada", "United States"), texts(countries, R.id.txtRegionName));
        // Index 1 is "United States", after "Canada".
        row(countries, 1).performClick();
        RecyclerView states = lists.findViewById(R.id.recyclerViewStates);
        assertEquals(Arrays.asList("Ohio", "Texas"), texts(states, R.id.txtStateName));

        row(states, 0).performClick();
        confirmState(lists);
        // The stand-in geocodes Ohio to 38.4..42.0 N, 84.8..80.5 W.
        waitUntil(() -> Math.abs(map.getCameraPosition().target.latitude - 40.2) < 0.01);
        // The centre is the midpoint of the bounds: (38.4 + 42.0) / 2 = 40.2 and (-84.8 + -80.5) /
        // 2 = -82.65.
        assertNear(new LatLng(40.2, -82.65), map.getCameraPosition().target);
    }

    @Test
    public void aStateAnsweredAfterTheTabIsLeftIsDropped() {
        LocationBaseFragment screen = openTab();
        waitUntil(() -> shows(map(), DISTRIBUTORS));
        screen.requireView().findViewById(R.id.fabRegions).performClick();
        View lists = regionLists(screen);
        RecyclerView regions = lists.findViewById(R.id.recyclerViewRegion);
        waitUntil(() -> regions.getAdapter() != null);
        row(regions, 0).performClick();
        row(lists.findViewById(R.id.recyclerViewCountries), 1).performClick();
        row(lists.findViewById(R.id.recyclerViewStates), 0).performClick();
        confirmState(lists);

        // What an observer throws on the main thread goes to RxJava's handler, which crashes the app.
        List<Throwable> crashes = new ArrayList<>();
        // Errors are collected in the list instead of crashing, so the test can assert there were
        // none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        leaveTab();
        // The geocode's thread ends once its answer is posted to the main looper.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("RxNewThreadScheduler")));
        // Delivers the answer that the finished thread posted to the main looper.
        idle();
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void myLocationOnceAllowedCentresTheMap() {
        System.setProperty("rok.location", "39.97,-83.0");
        LocationBaseFragment screen = openTab();
        GoogleMap map = map();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The result is passed to the activity by hand, since no permission dialog appears in the
        // test.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> titles(map).contains("You are here"));
        assertNear(new LatLng(39.97, -83.0), map.getCameraPosition().target);

        // Moves the camera far away first, so the button's effect can be seen.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 2));
        screen.requireView().findViewById(R.id.fabMyLocation).performClick();
        idle();
        assertNear(new LatLng(39.97, -83.0), map.getCameraPosition().target);
        assertEquals(12, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void searchByAddressShowsTheChosenOfficeOnTheMap() {
        LocationBaseFragment screen = openTab();
        GoogleMap map = map();
        waitUntil(() -> shows(map, DISTRIBUTORS));

        View search = openSearch(screen);
        RecyclerView results = search.findViewById(R.id.recyclerViewResult);
        waitUntil(() -> results.getAdapter() != null);
        TextView field = search.findViewById(R.id.editTextSearchByKeyword);
        field.setText("street");
        // "street" must match exactly two addresses, in the order asserted below.
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("7 Harbor Street, Houston, Texas, United States", "20 Queen Street, Toronto, Ontario, Canada"),
                texts(results, R.id.searchResultTextView));
        // Upper case still matches the Houston address, narrowing the results to one.
        field.setText("HOUSTON");
        waitUntil(() -> results.getAdapter().getItemCount() == 1);

        row(results, 0).performClick();
        searchDone();
        // The camera must land on Houston at zoom 12.
        assertNear(new LatLng(29.76, -95.37), map.getCameraPosition().target);
        assertEquals(12, map.getCameraPosition().zoom, 0);
    }

    // ---- what differs on the tablet

    Class<?> screenClass() {
        // The phone layout must show LocationsFragment; a subclass returns its own class.
        return LocationsFragment.class;
    }

    /** Starts the app and opens the locations tab from the bottom navigation. */
    LocationBaseFragment openTab() {
        // setup drives the activity through create, start and resume before the tab is selected.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_location);
        return shownScreen();
    }

    /**
     * Selecting another bottom item replaces the locations screen.
     */
    void leaveTab() {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_follow);
    }

    RecyclerView officesInView(LocationBaseFragment screen) {
        // The in-view offices dialog is looked up by its tag in the screen's child manager.
        return waitForFragment(screen.getChildFragmentManager(), "visible_region_dialog").requireView().findViewById(R.id.recyclerView);
    }

    /** A row picked in the dialog waits for its select label. */
    void pickOffice(LocationBaseFragment screen, RecyclerView list, int position) {
        // The first tap only marks the row; the select label confirms it, and idle runs the
        // resulting camera move.
        row(list, position).findViewById(R.id.txtOffice).performClick();
        ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("visible_region_dialog"))
                .requireView().findViewById(R.id.txtSelect).performClick();
        idle();
    }

    View regionLists(LocationBaseFragment screen) {
        // The region dialog holds the region, country and state lists in one view.
        return waitForFragment(screen.getChildFragmentManager(), "region_dialog").requireView();
    }

    void confirmState(View lists) {
        // Confirms the state picked in the lists.
        lists.findViewById(R.id.txtSelect).performClick();
    }

    /** The toolbar's search opens LocationSearchActivity; its view is returned. */
    View openSearch(LocationBaseFragment screen) {
        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_search_location));
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Robolectric does not launch the started activity, so it is built here from the very
        // intent the home screen sent.
        searchActivity = Robolectric.buildActivity(LocationSearchActivity.class, started.intent).setup().get();
        // Kept so searchDone can match the result to this request.
        searchRequest = started.intent;
        return searchActivity.findViewById(R.id.layoutRelative);
    }

    /**
     * Set by openSearch and read by searchDone, so searchDone must only follow an openSearch call.
     */
    private Activity searchActivity;
    private Intent searchRequest;

    /** The search activity's result goes back to the home screen. */
    void searchDone() {
        // Picking a result must already have finished the search activity.
        assertTrue(searchActivity.isFinishing());
        // The result is not routed back on its own, so the test hands the finishing activity's
        // result code and intent to the home screen.
        shadowOf(home).receiveResult(searchRequest, shadowOf(searchActivity).getResultCode(),
                shadowOf(searchActivity).getResultIntent());
        idle();
    }

    // ---- helpers

    LocationBaseFragment shownScreen() {
        // The tab switch is committed asynchronously, so the fragment only appears after the
        // looper runs.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer) instanceof LocationBaseFragment);
        return (LocationBaseFragment) home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    MapMobileFragment mapFragment() {
        // Returns the first MapMobileFragment among the top-level fragments, or null while none is
        // attached.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapMobileFragment) {
                return (MapMobileFragment) fragment;
            }
        }
        return null;
    }

    GoogleMap map() {
        // The map sits in the fragment's child manager, which needs the fragment's view to exist.
        waitUntil(() -> mapFragment() != null && mapFragment().getView() != null);
        // One-element array, because the callback cannot assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapFragment().getChildFragmentManager().findFragmentById(R.id.mapView))
                .getMapAsync(googleMap -> map[0] = googleMap);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        // Only visible markers count, so markers the app has hidden never reach the assertions.
        for (Marker marker : map.getMarkers()) {
            if (marker.isVisible()) {
                titles.add(marker.getTitle());
            }
        }
        return titles;
    }

    /** True when the map's markers are these offices' (in any order). */
    static boolean shows(GoogleMap map, List<String> offices) {
        List<String> titles = titles(map);
        // Equal size plus containsAll: titles [A, A, B] against [A, B, C] have the same size but
        // fail containsAll.
        return titles.size() == offices.size() && titles.containsAll(offices);
    }

    static Marker marker(GoogleMap map, String title) {
        // Returns the first marker with this title, visible or not, and fails the test if there is
        // none.
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    static String office(String name, double lat, String web, String mail, String phones) {
        // Every office gets the same Chicago address and longitude -87.6; only latitude differs.
        // The name is also used as the id, is not escaped, and the phones text is inserted as
        // given.
        return "{\"id\":\"" + name + "\",\"name\":\"" + name + "\"" + (web == null ? "" : ",\"companyUrl\":\"" + web + "\"")
                + (mail == null ? "" : ",\"companyEmail\":\"" + mail + "\"") + ",\"phoneNumbers\":[" + phones + "],"
                + "\"address\":{\"street1\":\"1 Lake Street\",\"city\":\"Chicago\",\"regionStateProvince\":\"Illinois\","
                + "\"country\":\"United States\",\"regionOfWorld\":\"Americas\",\"lat\":" + lat + ",\"lng\":-87.6}}";
    }

    static Fragment waitForFragment(FragmentManager manager, String tag) {
        // Waits for both the fragment and its view, because a dialog's view exists only after its
        // transaction has run.
        waitUntil(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null);
        return manager.findFragmentByTag(tag);
    }

    /** The row at position, laid out if the list has not been since it last changed. */
    static View row(RecyclerView list, int position) {
        // Lays out the list when some rows have no child view or a layout is pending. The 1000 by
        // 5000 pixel box is large enough for these short lists to bind every row.
        if (list.getChildCount() < list.getAdapter().getItemCount() || list.isLayoutRequested()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 5000);
        }
        // Without that layout the position would have no view holder and this would throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Reads every adapter item, not just the children already laid out, since row lays the
        // list out when needed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static void assertNear(LatLng expected, LatLng actual) {
        // 0.01 degrees of latitude is about 1.1 km.
        assertEquals(expected.latitude, actual.latitude, 0.01);
        assertEquals(expected.longitude, actual.longitude, 0.01);
    }

    static ROKPreference preferences() {
        // Returns the instance that laterStart reset, bound to the test application.
        return ROKPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        // Runs the tasks that are due on the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until done holds, while the app's other threads work. */
    static void waitUntil(BooleanSupplier done) {
        // Deadline of 15 seconds, which at 20 ms per pass is roughly 750 polls.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            // The condition is checked before the deadline, so one that holds after the last pass
            // still passes.
            if (done.getAsBoolean()) {
                return;
            }
            assertFalse("timed out", System.currentTimeMillis() > end);
            try {
                // Sleeping gives the server and background threads time to post their work to the
                // main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
