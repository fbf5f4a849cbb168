/*
 * Stand-in for Google Play services (absent on the Robolectric host, which lacks the Play services
 * app): why a GoogleApiClient failed to connect. The stand-in client always connects, so none is
 * made.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    private ConnectionResult() {
    }
}
