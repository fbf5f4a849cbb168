package com.selvovel.rokcatalog.rLocations.tabletadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Contact detail adapter; mContext starts activities and title heads the web page.
 */
public class AdapterLocationDetail extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    String title;
}
