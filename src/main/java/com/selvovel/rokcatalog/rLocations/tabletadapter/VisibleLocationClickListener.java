/*
 * Records the tapped row as selected and refreshes every row so the highlight moves. It then hands
 * the row's LocationDetail to the adapter's listener.
 */
package com.selvovel.rokcatalog.rLocations.tabletadapter;

import android.view.View;

import com.selvovel.rokcatalog.model.LocationDetail;

class VisibleLocationClickListener implements View.OnClickListener {
    AdapterVisibleLocationList adapter;
    AdapterVisibleLocationList.MyViewHolder holder;
    LocationDetail location;

    @Override
    public void onClick(View v) {
        adapter.selectedRowPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
        adapter.mOnListItemClickListener.onListItemClicked(location);

    }
}
