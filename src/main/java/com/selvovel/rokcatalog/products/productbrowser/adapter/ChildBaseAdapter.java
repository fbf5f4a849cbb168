/*
 * Base RecyclerView adapter that tracks one selected position. A holder's click redraws the old
 * and the new selected rows and passes the position to itemClick. selectedId starts at 0, so row 0
 * counts as selected first.
 */
package com.selvovel.rokcatalog.products.productbrowser.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChildBaseAdapter extends RecyclerView.Adapter<ChildBaseAdapter.ProductViewHolder> {

    int selectedId;

    public abstract void itemClick(int layoutPosition);

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ProductViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View view) {
            notifyItemChanged(selectedId);
            selectedId = getLayoutPosition();
            itemClick(getLayoutPosition());
            notifyItemChanged(selectedId);
        }
    }

}
