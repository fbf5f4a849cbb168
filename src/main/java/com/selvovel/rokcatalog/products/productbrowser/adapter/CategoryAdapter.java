/*
 * Drives an expandable category list in which heading groups expand into their contents, while
 * other groups repeat themselves as child rows. A tap on a child row's text does three things: it
 * records the group and child positions, redraws all rows so the selected group's font can change,
 * and reports the item to the ItemClickListener. getSelectedItem and getSelectedGroupItem read
 * that stored selection back. Groups show a chevron and a bottom border that follow their expanded
 * state.
 */
package com.selvovel.rokcatalog.products.productbrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemChildCatalogBinding;
import com.selvovel.rokcatalog.databinding.ItemSubCategoryBinding;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

import java.util.List;

public class CategoryAdapter extends BaseExpandableListAdapter {

    Context mContext;
    public List<ProductItem> _listDataHeader; // header titles
    /**
     * Child and group positions of the last tapped row, both -1 until a tap. getSelectedItem and
     * getSelectedGroupItem need a tap first, since getGroup(-1) throws.
     */
    int selectedPosition = -1;
    private ItemClickListener _listener;
    private int selectedGroupPosition = -1;

    public CategoryAdapter(Context context, List<ProductItem> productItems, ItemClickListener listener) {

        this.mContext = context;
        this._listDataHeader = productItems;
        this._listener = listener;
    }

    public ProductItem getSelectedItem() {
        return getChild(selectedGroupPosition, selectedPosition);
    }

    public String getSelectedGroupItem() {
        return getGroup(selectedGroupPosition).getText();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the contents of every group, heading or not, so a non-heading group with contents
        // also gets child rows.
        return getGroup(groupPosition).getContents().size();
    }

    @Override
    public ProductItem getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public ProductItem getChild(int groupPosition, int childPosititon) {

        ProductItem productItem = getGroup(groupPosition);
        // A non-heading group answers every child position with itself, so a group with 3 contents
        // shows its own text in 3 rows. A heading returns its entry at childPosition.
        if (!productItem.isHeading())
            return productItem;
        else
            return this.getGroup(groupPosition).getContents().get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when the list changes, so they are reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ProductItem group = getGroup(groupPosition);

        GroupViewHolder holder;
        if (convertView == null) {
            ItemChildCatalogBinding itemChildCatalogBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_child_catalog, parent, false);

            convertView = itemChildCatalogBinding.getRoot();
            holder = new GroupViewHolder(itemChildCatalogBinding);
            convertView.setTag(holder);

        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.itemChildCatalogBinding.setProductItem(group);
        // Headings show a chevron for their expanded state. Other groups show a medium font only
        // when they hold the current selection. Each clears what the other sets on a recycled view.
        if (group.isHeading()) {
            holder.itemChildCatalogBinding.txtProductName.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down, 0);
            holder.itemChildCatalogBinding.txtProductName.setTypeface(null);
        } else {
            holder.itemChildCatalogBinding.txtProductName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            BindingUtils.setTextViewFont(holder.itemChildCatalogBinding.txtProductName, selectedGroupPosition == groupPosition ? "robo_medium" : "regular");
        }
        // The border drawable follows the expanded state for both kinds of group.
        if (isExpanded) {
            holder.itemChildCatalogBinding.txtProductName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_product_bottom_border_dis));
        } else {
            holder.itemChildCatalogBinding.txtProductName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_product_bottom_border));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The list's own child selection is turned off; taps are caught by the listener on each
        // row's text view instead.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ProductItem productItem = getChild(groupPosition, childPosition);

        ChildViewHolder holder;
        if (convertView == null) {
            ItemSubCategoryBinding itemSubCategoryBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_sub_category, parent, false);

            convertView = itemSubCategoryBinding.getRoot();
            holder = new ChildViewHolder(itemSubCategoryBinding);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.itemSubCategoryBinding.txtName.setText(productItem.getText());

        // The listener is set again on every bind, so the captured positions and item always
        // belong to the row now shown.
        holder.itemSubCategoryBinding.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGroupPosition = groupPosition;
                selectedPosition = childPosition;
                // The redraw lets getGroupView give the newly selected group the medium font and
                // drop it from the group selected before.
                notifyDataSetChanged();
                _listener.onProductSelected(true, productItem);

                v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_2a79c4));

            }
        });

        return convertView;

    }

    /**
     * This adapter only ever calls it with isSelected true, together with the tapped item.
     */
    public interface ItemClickListener {
        void onProductSelected(boolean isSelected, ProductItem productItem);
    }

    public interface ConfigureClickListener {
        void onProductSelected(boolean isSelected);
    }

    //Adding ViewHolder to save views as tag for the better performance
    public final class ChildViewHolder {

        ItemSubCategoryBinding itemSubCategoryBinding;

        public ChildViewHolder(ItemSubCategoryBinding itemSubCategoryBinding) {
            this.itemSubCategoryBinding = itemSubCategoryBinding;
        }

    }

    //Adding ViewHolder to save views as tag for the better performance
    public final class GroupViewHolder {

        ItemChildCatalogBinding itemChildCatalogBinding;

        public GroupViewHolder(ItemChildCatalogBinding itemChildCatalogBinding) {
            this.itemChildCatalogBinding = itemChildCatalogBinding;
        }
    }
}
