/*
 * Stand-in for Google Play services maps (absent on the Robolectric host, which lacks the Play
 * services app): a marker icon, kept as the bitmap it was made from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
