/*
 * Checks that the ROKPreference obtained for the Robolectric application returns the boolean and
 * string it was given, and returns an empty string rather than null for a key that was never set.
 */
package com.selvovel.rokcatalog.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ROKPreferenceTest {

    @Test
    public void keepsValuesAndDefaultsMissingKeys() {
        ROKPreference pref = ROKPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setBoolean("flag", true);
        pref.setString("name", "United States");
        assertTrue(pref.getBoolean("flag"));
        assertEquals("United States", pref.getString("name"));
        assertEquals("", pref.getString("missing"));
    }
}
