package com.selvovel.rokcatalog.rLocations.tabletadapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.rLocations.listeners.OnRegionClickListener;

/**
 * Region list adapter; selectedRowPosition marks the highlighted row, set by
 * RegionItemClickListener.
 * Abstract: the screens show this list through rLocations.adapter.RegionAdapter.
 */
public abstract class AdapterRegionList extends RecyclerView.Adapter<AdapterRegionList.MyViewHolder> {
    OnRegionClickListener mOnRegionClickListener;
    int selectedRowPosition;

    class MyViewHolder extends RecyclerView.ViewHolder {

        protected MyViewHolder() {
            super(null);
        }


    }


}
