/*
 * Hooks a row holder implements to react when a drag picks it up and when it is released.
 */
package com.selvovel.rokcatalog.projects.helper;

public interface  ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
