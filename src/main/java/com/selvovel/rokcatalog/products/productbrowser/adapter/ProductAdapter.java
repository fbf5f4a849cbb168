/*
 * Declares a RecyclerView adapter that also acts as a SectionIndexer and a Filterable, plus an
 * OnItemClick callback for a picked ProductItem. As written it reports no items, returns an empty
 * section array, gives 0 for every section or position lookup and returns a null filter. With zero
 * items, the RecyclerView has no rows to create holders for.
 */
package com.selvovel.rokcatalog.products.productbrowser.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.model.ProductItem;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> implements SectionIndexer, Filterable {

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return new String[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public interface OnItemClick {
        void onItemClicked(ProductItem item);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ProductViewHolder() {
            super(null);
        }

        @Override
        public void onClick(View view) {
            // A holder click redraws every row rather than only the tapped one.
            notifyDataSetChanged();
        }
    }
}
