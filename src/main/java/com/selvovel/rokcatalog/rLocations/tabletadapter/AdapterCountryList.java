package com.selvovel.rokcatalog.rLocations.tabletadapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.rLocations.listeners.OnCountrySelectedListener;

/**
 * Country list adapter; selectedRowPosition marks the highlighted row and is set by
 * CountryClickListener.
 * Abstract: the screens show this list through rLocations.adapter.RegionCountryAdapter.
 */
public abstract class AdapterCountryList extends RecyclerView.Adapter<AdapterCountryList.MyViewHolder> {
    OnCountrySelectedListener mOnCountrySelectedListener;
    int selectedRowPosition;

    class MyViewHolder extends RecyclerView.ViewHolder {

        protected MyViewHolder() {
            super(null);
        }


    }


}
