/*
 * Holds app-wide state for the process: an ORMLite database helper created lazily and shared, and
 * a single Firebase Analytics instance. Both are set up when the application is created. Other
 * screens get the helper through getHelper and report screens and select-content events through
 * the tracking methods. The helper is released in onTerminate.
 */
package com.selvovel.rokcatalog.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.selvovel.rokcatalog.datastore.DBHelper;

public class ROKApplication extends MultiDexApplication {

    /**
     * Stays null until the first getHelper call and is reused after that.
     */
    private DBHelper dbHelper = null;
    /**
     * Set in onCreate. Each tracking method needs it, so tracking can only be used after the
     * application has been created.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;


    public DBHelper getHelper() {
        if (dbHelper == null) {
            // Opened once through OpenHelperManager with the application context, then cached for
            // later calls.
            dbHelper = OpenHelperManager.getHelper(this.getApplicationContext(), DBHelper.class);
        }
        return dbHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A builder with no detections set yields a VM policy with nothing enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        GoogleAnalytics.getInstance(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    public void trackScreenNames(Activity activity, String screenName) {
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, activity.getClass().getSimpleName());
    }

    /**
     * Logs a SELECT_CONTENT event. Integer arguments are string resource ids resolved with
     * getString, and String arguments are sent as they are. The action goes to ITEM_ID, the label
     * to ITEM_NAME and the category to CONTENT_TYPE.
     */
    public void trackWithActionandLabel(int category, int action, String label) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, getString(action));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getString(category));
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    public void trackWithActionandLabel(int category, int action, int label) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, getString(action));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, getString(label));
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getString(category));
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    public void trackWithActionandLabel(int category, String action, int label) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, action);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, getString(label));
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getString(category));
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes and releases the helper, then clears the field so that a later getHelper would
        // open a new one.
        if (dbHelper != null) {
            dbHelper.close();
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }
}
