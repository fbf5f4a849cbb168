/*
 * A Robolectric test that runs at the sw600dp qualifier and overrides the hooks of
 * LocationsPhoneTest, so the inherited tests drive the tablet layout. Each run builds a new
 * HomeActivity. Clicking imgLocations opens the tab and clicking imgFollow leaves it. The office
 * list and region lists are read from fragments that the activity's fragment manager holds in
 * fixed container ids, and the search is found by its fragment tag. One test of its own checks
 * that the states list comes back when a country is picked again after another region.
 */
package com.selvovel.rokcatalog.rLocations;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.tabs.TabLayout;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.rLocations.fragment.LocationBaseFragment;
import com.selvovel.rokcatalog.rLocations.fragment.LocationTabletFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The jobs of LocationsPhoneTest on the tablet UI: the side menu opens the tab, the lists open as
 * panels beside the map (a pick acts at once) and the search opens over the map.
 */
@Config(qualifiers = "sw600dp")
public class LocationsTabletTest extends LocationsPhoneTest {

    /**
     * Opens the region lists from fabRegions, which exist only once the map shows OFFICES after
     * the tab at index 1 is selected. It then picks Americas and its second country, switches to
     * Europe, and goes back to pick the same country.
     */
    @Test
    public void aCountryPickedAgainAfterAnotherRegionShowsItsStates() {
        LocationBaseFragment screen = openTab();
        GoogleMap map = map();
        ((TabLayout) screen.requireView().findViewById(R.id.tabs)).getTabAt(1).select();
        waitUntil(() -> shows(map, OFFICES));
        screen.requireView().findViewById(R.id.fabRegions).performClick();
        View lists = regionLists(screen);
        RecyclerView regions = lists.findViewById(R.id.recyclerViewRegion);
        // The region adapter is set only once the lists have loaded, so reading the row texts any
        // earlier would fail.
        waitUntil(() -> regions.getAdapter() != null);
        assertEquals(Arrays.asList("Americas", "Europe"), texts(regions, R.id.txtRegionName));
        RecyclerView countries = lists.findViewById(R.id.recyclerViewCountries);
        RecyclerView states = lists.findViewById(R.id.recyclerViewStates);

        // Region 0, then country 1, then region 1: switching region must hide the states container
        // (GONE) that the country pick opened.
        row(regions, 0).performClick();
        row(countries, 1).performClick();
        row(regions, 1).performClick();
        assertEquals(View.GONE, lists.findViewById(R.id.linLayStatesList).getVisibility());
        // Choosing the same region and country again must open the states list again, filled with
        // that country's two states.
        row(regions, 0).performClick();
        row(countries, 1).performClick();
        assertEquals(View.VISIBLE, lists.findViewById(R.id.linLayStatesList).getVisibility());
        assertEquals(Arrays.asList("Ohio", "Texas"), texts(states, R.id.txtStateName));
    }

    @Override
    Class<?> screenClass() {
        // The tablet screen class, in place of the phone one, that the inherited tests expect to
        // find shown.
        return LocationTabletFragment.class;
    }

    @Override
    LocationBaseFragment openTab() {
        // Each call builds a new HomeActivity and stores it in home, which leaveTab, openSearch
        // and panel read, so openTab must run before them.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.imgLocations).performClick();
        return shownScreen();
    }

    @Override
    void leaveTab() {
        // Leaving the tab means picking another item in the side menu.
        home.findViewById(R.id.imgFollow).performClick();
    }

    @Override
    RecyclerView officesInView(LocationBaseFragment screen) {
        // The office list sits in the fragment in linLayVisibleLocationList, not in screen, so it
        // is looked up through the activity's fragment manager.
        return panel(R.id.linLayVisibleLocationList).findViewById(R.id.recyclerView);
    }

    @Override
    void pickOffice(LocationBaseFragment screen, RecyclerView list, int position) {
        // The click goes to the row's txtOffice view, not the row itself, and idle() runs after it
        // so the inherited checks see the result of the pick.
        row(list, position).findViewById(R.id.txtOffice).performClick();
        idle();
    }

    @Override
    View regionLists(LocationBaseFragment screen) {
        return panel(R.id.linearRegionList);
    }

    /**
     * Left empty because on the tablet choosing a state in the panel needs no further step.
     */
    @Override
    void confirmState(View lists) {
    }

    @Override
    View openSearch(LocationBaseFragment screen) {
        screen.requireView().findViewById(R.id.imgSearch).performClick();
        // The search fragment is found by its tag, "search_loc_fragment", and its view is returned
        // for the inherited search checks.
        return waitForFragment(home.getSupportFragmentManager(), "search_loc_fragment").requireView();
    }

    @Override
    void searchDone() {
        idle();
    }

    private View panel(int container) {
        // A container may hold no fragment yet, or a fragment whose view isn't created, and
        // requireView throws while the view is null, so both must hold first.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(container) != null
                && home.getSupportFragmentManager().findFragmentById(container).getView() != null);
        Fragment panel = home.getSupportFragmentManager().findFragmentById(container);
        return panel.requireView();
    }
}
