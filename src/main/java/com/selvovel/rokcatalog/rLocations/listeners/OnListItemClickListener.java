/*
 * Callback for a tapped location row, passing that row's LocationDetail.
 */
package com.selvovel.rokcatalog.rLocations.listeners;

import com.selvovel.rokcatalog.model.LocationDetail;

public interface OnListItemClickListener {

    void onListItemClicked(LocationDetail location);


}
