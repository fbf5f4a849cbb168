/*
 * Records the tapped row as selected and redraws every row so the highlight moves. It then reports
 * the region name to the adapter's listener.
 */
package com.selvovel.rokcatalog.rLocations.tabletadapter;

import android.view.View;

class RegionItemClickListener implements View.OnClickListener {
    AdapterRegionList adapter;
    AdapterRegionList.MyViewHolder holder;
    String regionName;

    @Override
    public void onClick(View v) {
        adapter.selectedRowPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
        adapter.mOnRegionClickListener.onRegionClicked(regionName);

    }
}
