/*
 * Stand-in for Google Play services (absent on the Robolectric host, which lacks the Play services
 * app): names a service that a GoogleApiClient is built for.
 */
package com.google.android.gms.common.api;

public final class Api {
}
