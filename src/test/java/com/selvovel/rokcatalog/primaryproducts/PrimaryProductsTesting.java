package com.selvovel.rokcatalog.primaryproducts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.primaryproducts.browselist.PPCategoryListFragment;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.stubserver.ApiServer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the primary-products tests share: a later start's saved country (United States, with
 * primary products on) against the stand-in server, and waiting for the app's background work.
 */
final class PrimaryProductsTesting {

    private PrimaryProductsTesting() {
    }

    /** Fresh statics, the stand-in server on a free port, and the country a first start saves. */
    static ROKPreference laterStart() throws Exception {
        Field instance = ROKPreference.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        OpenHelperManager.setHelper(null);
        System.setProperty("rok.host", "http://127.0.0.1:" + ApiServer.start(0));
        ROKPreference pref = ROKPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setString("user_contry", "USA");
        pref.setString("user_contry_name", "United States");
        pref.setString("user_currency", "$");
        pref.setString("user_currency_label", "USD");
        pref.setString("user_role", "Engineer");
        pref.setInt("primary_products", ROKConstant.PrimaryProductFeature.ENABLED.getValue());
        return pref;
    }

    /** A distributor chosen on an earlier visit, as the distributor dialog stores it. */
    static void chosen(ROKPreference pref, String id, String name) {
        pref.setString("primary_products_distributorcount", "2");
        pref.setString("distributor_selected_id", id);
        pref.setString("distributor_selected_name", name);
    }

    /** Stops the server; rok.host keeps pointing at its closed port on this machine. */
    static void stopServer() {
        ApiServer.stop();
    }

    /** Runs the main looper until done holds, while the app's network threads answer. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    static PPCategoryListFragment categoryList(FragmentActivity activity) {
        return (PPCategoryListFragment) activity.getSupportFragmentManager().findFragmentByTag("layoutCategory");
    }

    /** Waits until the category list shows the given number of groups. */
    static PPCategoryListFragment waitForGroups(FragmentActivity activity, int groups) throws InterruptedException {
        waitFor(() -> categoryList(activity) != null && categoryList(activity).mAdapter != null
                && categoryList(activity).mAdapter.getGroupCount() == groups);
        return categoryList(activity);
    }

    static Fragment waitForFragment(FragmentActivity activity, String tag) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** True when a shown text view under root reads text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
