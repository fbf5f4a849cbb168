/*
 * Shows RegionModel names as a tappable list with one highlighted row and reports the tapped
 * region and its position to a RegionClickListener. The highlight index starts at -1 (none); a tap
 * stores the row, calls the listener and rebinds every row. Binding colours the selected row's
 * background and tints its right-hand arrow. Every other row gets a white background and the plain
 * arrow.
 */
package com.selvovel.rokcatalog.rLocations.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemRegionBinding;
import com.selvovel.rokcatalog.model.RegionModel;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {
    private RegionClickListener listener;
    private List<RegionModel> items = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used while binding; RecyclerView creates a
     * holder before binding it, so it is set by then.
     */
    private Context context;
    private int selectedRowPosition = -1;

    public RegionAdapter(List<RegionModel> items, RegionClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        ItemRegionBinding itemRegionBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_region, viewGroup, false);
        return new RegionViewHolder(itemRegionBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
        RegionModel region = items.get(position);
        holder.itemRegionBinding.txtRegionName.setText(region.regionName);
        holder.itemRegionBinding.txtRegionName.setBackgroundColor(ContextCompat.getColor(context, selectedRowPosition == position ? R.color.color_region_list_selector : R.color.color_white));
        if (selectedRowPosition == position) {
            /****manually tint the compound drawable of the selected row****/
            setSelectedImage(holder.itemRegionBinding.txtRegionName);
        } else {
            // Setting the arrow again on unselected rows replaces any tinted drawable that a
            // recycled view carried from being the selected row.
            holder.itemRegionBinding.txtRegionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        }
    }


    private void setSelectedImage(TextView txtSelected) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; for a recycled row this is
        // the arrow set by an earlier bind, and when there is none the row keeps its untinted
        // look.
        Drawable drawable = txtSelected.getCompoundDrawables()[2];
        if (drawable == null)
            return;
        // mutate() gives this view its own drawable state, so the colour filter does not also tint
        // the same arrow on other rows.
        drawable.mutate().setColorFilter(ContextCompat.getColor(context, R.color.color_307dbd), PorterDuff.Mode.SRC_ATOP);
        txtSelected.setCompoundDrawablesRelative(null, null, drawable, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface RegionClickListener {
        void onRegionSelected(RegionModel region, int pos);
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRegionBinding itemRegionBinding;

        public RegionViewHolder(ItemRegionBinding itemRegionBinding) {
            super(itemRegionBinding.getRoot());
            this.itemRegionBinding = itemRegionBinding;
            this.itemRegionBinding.txtRegionName.setOnClickListener(this);

        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onClick(View v) {
            selectedRowPosition = getLayoutPosition();
            listener.onRegionSelected(items.get(selectedRowPosition), getLayoutPosition());
            notifyDataSetChanged();
        }
    }
}
