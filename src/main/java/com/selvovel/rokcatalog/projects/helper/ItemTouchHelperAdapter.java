/*
 * Callbacks an adapter implements to hear of drag moves, the dragged row's position and a drag's
 * end.
 */
package com.selvovel.rokcatalog.projects.helper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);
    void onItemMove(int pos);
    void onItemMoved();
}
