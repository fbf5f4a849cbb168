/*
 * Stand-in for Google Play services (absent on the Robolectric host, which lacks the Play services
 * app): the status code of a call. The stand-in's calls need no user action, so a status carries
 * no resolution to start.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public final class Status {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
    }
}
