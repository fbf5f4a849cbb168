/*
 * Stand-in for Google Play services (absent on the Robolectric host, which lacks the Play services
 * app): a result that is handed to its callback once it is there.
 */
package com.google.android.gms.common.api;

public abstract class PendingResult<R> {

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
