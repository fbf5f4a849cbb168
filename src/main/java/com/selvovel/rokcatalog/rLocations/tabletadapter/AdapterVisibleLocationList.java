package com.selvovel.rokcatalog.rLocations.tabletadapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.rLocations.listeners.OnListItemClickListener;

/**
 * Visible location list adapter; selectedRowPosition marks the highlighted row, set by
 * VisibleLocationClickListener.
 * Abstract: the screens show this list through rLocations.adapter.VisibleRegionAdapter.
 */
public abstract class AdapterVisibleLocationList extends RecyclerView.Adapter<AdapterVisibleLocationList.MyViewHolder> {
    OnListItemClickListener mOnListItemClickListener;
    int selectedRowPosition;

    class MyViewHolder extends RecyclerView.ViewHolder {

        protected MyViewHolder() {
            super(null);
        }


    }


}
