/*
 * Shows locations as rows with a name and a value, highlighting the row the user last tapped. A
 * tap stores that row's position, reports the item and position to RegionClickListener, then
 * rebinds every row so the old highlight clears and the new one appears.
 */
package com.selvovel.rokcatalog.rLocations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemOfficeBinding;
import com.selvovel.rokcatalog.model.LocationDetail;

import java.util.ArrayList;
import java.util.List;

public class VisibleRegionAdapter extends RecyclerView.Adapter<VisibleRegionAdapter.RegionViewHolder> {

    private List<LocationDetail> items = new ArrayList<>();
    private RegionClickListener listener;
    /**
     * Position of the highlighted row; -1 means no row is highlighted, because no real position
     * equals it.
     */
    private int selectedRowPosition = -1;
    private Context context;

    public VisibleRegionAdapter(List<LocationDetail> items, RegionClickListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Kept for ContextCompat.getColor in onBindViewHolder, which receives no context of its
        // own.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemOfficeBinding itemOfficeBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_office, parent, false);
        return new RegionViewHolder(itemOfficeBinding);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        LocationDetail item = items.get(position);
        holder.itemOfficeBinding.txtOffice.setText(item.getName());
        // getValue must hold an integer string because it is parsed here; "0" hides the mile
        // layout, while "12" shows it with 12 as its text.
        if (Integer.parseInt(item.getValue()) == 0) {
            holder.itemOfficeBinding.layoutMile.setVisibility(View.GONE);
        } else {
            holder.itemOfficeBinding.layoutMile.setVisibility(View.VISIBLE);
        }
        holder.itemOfficeBinding.txtMile.setText(item.getValue());
        // The color is chosen on every bind, so recycled views also lose a stale highlight: with
        // selectedRowPosition 2, row 2 gets the selector color and all other rows white.
        int color = selectedRowPosition == position ? R.color.color_region_list_selector : R.color.color_white;
        holder.itemOfficeBinding.layoutOffice.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    /**
     * Click listener call on region item selection
     */
    public interface RegionClickListener {
        void onRegionSelected(LocationDetail item, int position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemOfficeBinding itemOfficeBinding;

        public RegionViewHolder(ItemOfficeBinding itemOfficeBinding) {
            super(itemOfficeBinding.getRoot());
            this.itemOfficeBinding = itemOfficeBinding;
            // Only txtOffice is given this listener, so a selection starts from a tap on the name
            // text.
            itemOfficeBinding.txtOffice.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedRowPosition = getLayoutPosition();
            listener.onRegionSelected(items.get(selectedRowPosition), getLayoutPosition());
            // A full refresh is needed because the previously highlighted row, whose position is
            // no longer stored, must be rebound white as well.
            notifyDataSetChanged();
        }
    }

}
