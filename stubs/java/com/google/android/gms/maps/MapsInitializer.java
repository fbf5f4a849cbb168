/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app). The stand-in map needs no set-up, so initialize does nothing.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
