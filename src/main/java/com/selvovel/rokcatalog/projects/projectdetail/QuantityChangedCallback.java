/*
 * Lets the hosting screen react when a quantity change is first reported.
 */
package com.selvovel.rokcatalog.projects.projectdetail;

public interface QuantityChangedCallback {
    void onQuantityChanged();
}
