/*
 * Adapts a list of ConfigDocuments to RecyclerView rows inflated from item_document, one row per
 * entry, and binds nothing into them. When a holder's onClick runs, it stores the clicked adapter
 * position. It then hands the document at that position and the row's layout position to the
 * RegionClickListener and redraws every row.
 */
package com.selvovel.rokcatalog.products.configurator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.model.ConfigDocuments;

import java.util.List;

public class DocumentNewAdapter extends RecyclerView.Adapter<DocumentNewAdapter.RegionViewHolder> {
    /**
     * Kept by reference as passed in, and read by getItemCount and onClick, so a change to the
     * caller's list needs a notify call to reach the view.
     */
    private List<ConfigDocuments> items;
    private int selectedRowPosition;

    private RegionClickListener listener;

    public interface RegionClickListener {
        void onDocSelected(ConfigDocuments item, int position);
    }

    public DocumentNewAdapter(Context context, List<ConfigDocuments> items, RegionClickListener listener) {

        this.items = items;
        this.listener = listener;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new RegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(final RegionViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected RegionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(final View view) {
            // For a holder no longer bound, getAdapterPosition returns NO_POSITION (-1) and
            // items.get would throw, so a click assumes a bound row.
            selectedRowPosition = getAdapterPosition();
            listener.onDocSelected(items.get(selectedRowPosition), getLayoutPosition());
            notifyDataSetChanged();
        }
    }
}
