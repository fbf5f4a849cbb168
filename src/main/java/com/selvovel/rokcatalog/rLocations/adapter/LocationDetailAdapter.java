/*
 * Lists label and value pairs from LocationDetail items and reports a tap on a value to a
 * RegionClickListener, passing the item and its position; after each tap the whole list is
 * rebound.
 */
package com.selvovel.rokcatalog.rLocations.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemLocationDetailBinding;
import com.selvovel.rokcatalog.model.LocationDetail;

import java.util.ArrayList;
import java.util.List;

public class LocationDetailAdapter extends RecyclerView.Adapter<LocationDetailAdapter.RegionViewHolder> {
    private RegionClickListener listener;
    private List<LocationDetail> items = new ArrayList<>();
    private int selectedRowPosition = -1;

    public LocationDetailAdapter(List<LocationDetail> items, RegionClickListener listener) {
        // Stores the given list rather than a copy, replacing the empty default, so a null list
        // would fail as soon as getItemCount runs.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemLocationDetailBinding itemLocationDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_location_detail, viewGroup, false);
        return new RegionViewHolder(itemLocationDetailBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
        LocationDetail region = items.get(position);
        holder.itemLocationDetailBinding.txtLabel.setText(region.getName());
        holder.itemLocationDetailBinding.txtValue.setText(region.getValue());
        // types 1, 2 and 3 show their value as selected
        if (region.getType() == 1 || region.getType() == 2 || region.getType() == 3) {
            holder.itemLocationDetailBinding.txtValue.setSelected(true);
        } else {
            // The false branch resets the flag so that a recycled view does not keep the selected
            // look of the row it showed before.
            holder.itemLocationDetailBinding.txtValue.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface RegionClickListener {
        void onRegionSelected(LocationDetail region, int pos);
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemLocationDetailBinding itemLocationDetailBinding;

        public RegionViewHolder(ItemLocationDetailBinding itemLocationDetailBinding) {
            super(itemLocationDetailBinding.getRoot());
            this.itemLocationDetailBinding = itemLocationDetailBinding;
            // Only the value text is clickable, and its listener is installed once per holder
            // rather than on each bind, so the row is read from getLayoutPosition at the moment of
            // the tap.
            this.itemLocationDetailBinding.txtValue.setOnClickListener(this);

        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onClick(View v) {
            // The layout position is the row as currently drawn; the same index both picks the
            // item and is passed to the listener, and the whole list is rebound after the listener
            // returns.
            selectedRowPosition = getLayoutPosition();
            listener.onRegionSelected(items.get(selectedRowPosition), getLayoutPosition());
            notifyDataSetChanged();
        }
    }
}
