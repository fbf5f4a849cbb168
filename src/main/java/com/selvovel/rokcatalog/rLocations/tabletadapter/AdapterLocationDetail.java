package com.selvovel.rokcatalog.rLocations.tabletadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Contact detail adapter; mContext starts activities and title heads the web page.
 * Abstract: the screens show this list through rLocations.adapter.LocationDetailAdapter.
 */
public abstract class AdapterLocationDetail extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    String title;
}
