/*
 * Shows one row per ProductSearchItem: a heading that joins its parent text and level-one text
 * with the arrow string, followed by a clickable line for each matched product. Each line keeps
 * the product id in its tag and hands the id and the shown text to the ItemClick listener when
 * tapped.
 */
package com.selvovel.rokcatalog.products.productsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProductSearchBinding;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.model.ProductSearchItem;

import java.util.ArrayList;
import java.util.List;

public  class ProductSearchKeywordAdapter extends RecyclerView.Adapter<ProductSearchKeywordAdapter.SearchKeyword> {
    List<ProductSearchItem> items = new ArrayList<>();
    ItemClick mListener;
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to inflate rows and
     * read the arrow string.
     */
    Context context;

    public ProductSearchKeywordAdapter(List<ProductSearchItem> items, ItemClick listener) {
        this.items = items;
        this.mListener = listener;
    }

    @Override
    public SearchKeyword onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemProductSearchBinding itemProductSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_product_search, parent, false);
        return new SearchKeyword(itemProductSearchBinding);
    }

    @Override
    public void onBindViewHolder( SearchKeyword holder, int position) {
        holder.itemProductSearchBinding.setProductItem(items.get(position));
        ProductSearchItem item = items.get(position);
        // For parent "A" and category "B" the heading reads A, the arrow string, then B, separated
        // by single spaces.
        holder.itemProductSearchBinding.txtProductName.setText(item.parentText +" "+ context.getString(R.string.arrow) +" "+ item.categoryOneText);
        // A recycled row still holds the products of the item it showed before.
        holder.itemProductSearchBinding.layoutSearchText.removeAllViews();
        for(ProductItem product:  item.items){
            // Rows are inflated without attaching them to the parent and then added explicitly,
            // one per product in the order of item.items.
            View row = LayoutInflater.from(context).inflate(R.layout.item_search_text, holder.itemProductSearchBinding.layoutSearchText, false);
            holder.itemProductSearchBinding.layoutSearchText.addView(row);
            TextView textView = row.findViewById(R.id.txtSubCategoryName);
            textView.setText(product.getText());
            // The id is kept in the tag so the click handler can read it back from the tapped view
            // alone.
            textView.setTag(product.getId());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = v.getTag().toString();
                    // The description passed on is the text shown on the line, which is the
                    // product's text.
                    mListener.onConfigureClick(id, ((TextView)v).getText().toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives taps on a product line, with the product id and its text.
     */
    public interface ItemClick{
        void onConfigureClick(String id,String description);
    }
    public class SearchKeyword extends RecyclerView.ViewHolder{
        ItemProductSearchBinding itemProductSearchBinding;
        public SearchKeyword( ItemProductSearchBinding itemProductSearchBinding) {
            super(itemProductSearchBinding.getRoot());
            this.itemProductSearchBinding = itemProductSearchBinding;
        }
    }
}
