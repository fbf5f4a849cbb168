/*
 * Checks that FusedLocationManager hands no fix to its callback while ACCESS_FINE_LOCATION is
 * missing. After that permission is granted, one call of getCurrentLocation must deliver exactly
 * one fix, whose latitude and longitude equal the "rok.location" system property set by the test.
 * The main looper is idled after each call so any queued delivery runs before the checks.
 */
package com.selvovel.rokcatalog.rokUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FusedLocationManagerTest {

    @After
    public void clearLocation() {
        // System properties are JVM-wide, so clearing this one keeps a later test from seeing the
        // fix set here.
        System.clearProperty("rok.location");
    }

    @Test
    public void deliversTheDeviceLocationOnlyWithFineLocationGranted() {
        System.setProperty("rok.location", "40.7128,-74.0060");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Location> fixes = new ArrayList<>();
        FusedLocationManager manager = new FusedLocationManager(activity, fixes::add);

        manager.connect();
        shadowOf(Looper.getMainLooper()).idle();
        // connect alone, without the permission, must deliver nothing.
        assertTrue(fixes.isEmpty());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        manager.getCurrentLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        assertEquals(40.7128, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(-74.0060, fixes.get(0).getLongitude(), 1e-9);
    }
}
