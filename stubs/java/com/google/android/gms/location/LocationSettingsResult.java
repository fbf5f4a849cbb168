/*
 * Stand-in for Google Play services location (absent on the Robolectric host, which lacks the Play
 * services app): the answer to a location settings check.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult {

    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
