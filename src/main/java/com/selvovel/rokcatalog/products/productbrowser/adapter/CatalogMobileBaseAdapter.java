/*
 * Supplies the header rows of an expandable product list in which every group has exactly one
 * child row, and leaves getChild and getChildView to subclasses. Each header is bound to a
 * ProductItem from the shared list. Its chevron, font and background follow the group's expanded
 * state. Binding a header also installs a group-expand listener on the list. That listener
 * collapses the group opened before, so at most one group stays open at a time.
 */
package com.selvovel.rokcatalog.products.productbrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProductBinding;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

import java.util.List;

public abstract class CatalogMobileBaseAdapter extends BaseExpandableListAdapter {

    Context mcontext;
    public List<ProductItem> _listDataHeader; // header titles
    /**
     * Position of the group opened last, or -1 before any expansion. Only the expand listener set
     * in getGroupView reads or writes it.
     */
    int lastExpandedPosition = -1;
    ExpandableListView mListview;

    public CatalogMobileBaseAdapter(Context context, List<ProductItem> productItems, ExpandableListView mListView) {

        // With a null context the constructor returns before storing anything, so the list, list
        // view and context fields all stay null.
        if (context == null) {
            return;
        }
        // The caller's list is kept by reference, not copied. clearList empties that same list,
        // and getGroupCount reads its size live.
        this._listDataHeader = productItems;
        this.mListview = mListView;

        this.mcontext = context;
    }

    public void clearList() {
        this._listDataHeader.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has one child row, whatever its contents hold; subclasses decide what that
        // row shows.
        return 1;
    }

    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final ProductItem group = getGroup(groupPosition);

        GroupViewHolder holder;
        if (convertView == null) {
            ItemProductBinding itemProductBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_product, parent, false);

            convertView = itemProductBinding.getRoot();
            holder = new GroupViewHolder(itemProductBinding);
            convertView.setTag(holder);

        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.itemProductBinding.setProductItem(group);

        holder.itemProductBinding.arrowDownUp.setImageResource(isExpanded ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
        BindingUtils.setTextViewFont(holder.itemProductBinding.txtCatalogName, isExpanded ? "robo_medium" : "regular");

        // Keep only one group expanded at a time
        mListview.setOnGroupExpandListener(expandedGroup -> {
            // Example: group 2 is open and group 5 expands, so group 2 is collapsed and 5 is
            // recorded. Expanding the group already recorded collapses nothing.
            // notifyDataSetChanged then redraws the headers so chevrons, fonts and backgrounds
            // match. The listener is set again on every header bind, and each copy does the same
            // work.
            if (lastExpandedPosition != -1 && expandedGroup != lastExpandedPosition) {
                mListview.collapseGroup(lastExpandedPosition);
            }
            lastExpandedPosition = expandedGroup;
            notifyDataSetChanged();
        });

        holder.itemProductBinding.expHeaderLayout.setBackgroundColor(isExpanded ? ContextCompat.getColor(mcontext, R.color.color_e5e6e9) : ContextCompat.getColor(mcontext, R.color.color_white));

        return convertView;
    }

    @Override
    public int getGroupCount() {
        return _listDataHeader.size();
    }

    @Override
    public ProductItem getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions reported as stable, so a group keeps its id only while the list
        // order is unchanged.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //Adding ViewHolder to save views as tag for the better performance
    public final class GroupViewHolder {

        ItemProductBinding itemProductBinding;

        public GroupViewHolder(ItemProductBinding itemProductBinding) {
            this.itemProductBinding = itemProductBinding;
        }
    }
}
