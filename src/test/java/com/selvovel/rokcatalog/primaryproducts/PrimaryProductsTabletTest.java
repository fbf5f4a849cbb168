/*
 * Reruns every test of PrimaryProductsPhoneTest with the sw600dp resource qualifier, so the tablet
 * layouts are inflated. Only the five UI hooks are overridden; each inherited test calls them at
 * the same points, so the flows and assertions stay the same while views and fragments are found
 * where the tablet layout puts them.
 */
package com.selvovel.rokcatalog.primaryproducts;

import static com.selvovel.rokcatalog.primaryproducts.PrimaryProductsTesting.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.home.HomeActivity;
import com.selvovel.rokcatalog.primaryproducts.summary.PrimaryProductSummaryTFragment;
import com.selvovel.rokcatalog.projects.projectdetail.ProjectDetailTabletFragment;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The primary-products jobs of PrimaryProductsPhoneTest on the tablet UI: the side menu opens the
 * tab, the detail is a dialog and the summary opens beside the list.
 */
@Config(qualifiers = "sw600dp")
public class PrimaryProductsTabletTest extends PrimaryProductsPhoneTest {

    @Override
    HomeActivity openTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The side menu's primary-products item takes the place of the phone's bottom navigation.
        home.findViewById(R.id.imgPrimaryProducts).performClick();
        waitFor(() -> home.findViewById(R.id.tvSelectedDistributor) != null);
        return home;
    }

    @Override
    int proceedId() {
        // On the tablet the button that carries checked products on is tvProject.
        return R.id.tvProject;
    }

    @Override
    DialogFragment productDetailDialog(FragmentActivity home) throws Exception {
        // The detail is a dialog tagged "detail_dialog" in the activity's own fragment manager,
        // not a bottom sheet inside the list.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("detail_dialog") != null);
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("detail_dialog");
    }

    @Override
    FragmentActivity openSummary(HomeActivity home) throws Exception {
        // No activity is started: the summary fragment replaces the content of layoutContainer, so
        // home is returned and the inherited test finds txtAddtoProject and txtAdded on it.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer) instanceof PrimaryProductSummaryTFragment);
        return home;
    }

    @Override
    void assertProjectOpened(HomeActivity home, FragmentActivity summary) {
        // The summary argument is home here; opening the project puts ProjectDetailTabletFragment
        // into the same container instead of starting an activity.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.layoutContainer) instanceof ProjectDetailTabletFragment);
    }
}
