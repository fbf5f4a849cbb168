/*
 * Single callback that receives the RecyclerView view holder for which a drag should start.
 */
package com.selvovel.rokcatalog.projects.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
