/*
 * Shows country names with one highlighted row and reports the tapped name to a
 * CountrySelectListener. A parallel boolean array decides for each row whether an arrow is shown:
 * rows with states get an arrow, tinted on the selected row, and rows without states get none. A
 * tap stores the selection index (-1 means none), calls the listener and redraws all rows, so the
 * previous highlight clears.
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
import com.selvovel.rokcatalog.databinding.ItemRegionCountryBinding;

import java.util.ArrayList;
import java.util.List;

public class RegionCountryAdapter extends RecyclerView.Adapter<RegionCountryAdapter.CountryViewHolder> {
    private CountrySelectListener listener;
    private List<String> items = new ArrayList<>();
    /**
     * Read by position in onBindViewHolder, so it must hold at least as many entries as the
     * country list or binding throws ArrayIndexOutOfBoundsException.
     */
    private boolean[] hasStates;
    private Context context;
    private int selectedRowPosition = -1;

    public RegionCountryAdapter(List<String> countries, CountrySelectListener listener, String title, boolean[] hasStates) {
        this.hasStates = hasStates;
        this.items = countries;
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, final int position) {
        String countryItem = items.get(position);
        holder.itemRegionCountryBinding.txtRegionName.setText(countryItem);
        // The background follows the selection on every row, including rows without states, which
        // get the highlight colour but no arrow.
        holder.itemRegionCountryBinding.txtRegionName.setBackgroundColor(ContextCompat.getColor(context, selectedRowPosition == position ? R.color.color_region_list_selector : R.color.color_white));
        if (hasStates[position]) {
            // selector_arrow is set first so that the tint step below has a drawable to colour,
            // and unselected rows then swap it for the plain ic_arrow_right. For example, with
            // hasStates {true, false} and row 0 selected, row 0 shows a tinted selector_arrow on
            // the highlight colour, while row 1 is white with no arrow.
            holder.itemRegionCountryBinding.txtRegionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_arrow, 0);

            /*****NEED TO MANUALLY SET COMPOUND ON SELECTED ITEM******/
            if (selectedRowPosition == position) {
                setSelectedImage(holder.itemRegionCountryBinding.txtRegionName);
            } else {
                holder.itemRegionCountryBinding.txtRegionName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
            }
        } else {
            // Clearing all four drawables removes an arrow that a recycled view kept from a row
            // that had states.
            holder.itemRegionCountryBinding.txtRegionName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        }
    }

    private void setSelectedImage(TextView txtSelected) {
        // Takes the right-hand drawable, here the selector_arrow just set, and mutates it before
        // tinting so that other rows showing the same drawable stay untinted.
        Drawable drawable = txtSelected.getCompoundDrawables()[2];
        if (drawable == null)
            return;
        drawable.mutate().setColorFilter(ContextCompat.getColor(context, R.color.color_307dbd), PorterDuff.Mode.SRC_ATOP);
        txtSelected.setCompoundDrawablesRelative(null, null, drawable, null);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        ItemRegionCountryBinding itemRegionCountryBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_region_country, viewGroup, false);
        return new CountryViewHolder(itemRegionCountryBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface CountrySelectListener {
        void countrySelectListener(String selectedCountry);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRegionCountryBinding itemRegionCountryBinding;

        public CountryViewHolder(ItemRegionCountryBinding itemRegionCountryBinding) {
            super(itemRegionCountryBinding.getRoot());
            this.itemRegionCountryBinding = itemRegionCountryBinding;
            this.itemRegionCountryBinding.txtRegionName.setOnClickListener(this);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onClick(View view) {
            // Uses the adapter position, whereas the other adapters use the layout position. A tap
            // between a data change and the next layout has none (NO_POSITION) and is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            selectedRowPosition = getAdapterPosition();
            // The listener receives only the country name, not its position.
            listener.countrySelectListener(items.get(selectedRowPosition));
            notifyDataSetChanged();
        }
    }
}
