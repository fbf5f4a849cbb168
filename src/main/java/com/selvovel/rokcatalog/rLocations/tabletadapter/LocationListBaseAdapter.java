/*
 * Base adapter whose row holders record the clicked position in selectedRowPosition, then call the
 * subclass's onItemClick.
 */
package com.selvovel.rokcatalog.rLocations.tabletadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LocationListBaseAdapter extends RecyclerView.Adapter<LocationListBaseAdapter.RegionViewHolder> {
    protected int selectedRowPosition;

    public abstract void onItemClick();

    public interface CountryStateListener{
        void oncountryOrStateSelected(String countryName, String states);
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        protected RegionViewHolder() {
            super(null);
        }

        @Override
        public void onClick(View v) {
            // Stored before onItemClick so the subclass already sees the new selection.
            selectedRowPosition=getAdapterPosition();
            onItemClick();
        }
    }
}
