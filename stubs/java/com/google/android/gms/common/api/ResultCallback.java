/*
 * Stand-in for Google Play services (absent on the Robolectric host, which lacks the Play services
 * app): receives a PendingResult's result.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {

    void onResult(R result);
}
