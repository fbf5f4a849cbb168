/*
 * Base for an expandable product list in which each group is a ProductItem header with exactly one
 * child row, which subclasses supply. getGroupView reuses recycled header views through a
 * GroupViewHolder tag. It binds the item and styles the header for its expanded or collapsed
 * state. Group and child ids are plain positions.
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
import com.selvovel.rokcatalog.databinding.ItemProductBinding;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

import java.util.List;

public abstract class CatalogBaseAdapter extends BaseExpandableListAdapter {
    public List<ProductItem> _listDataHeader;
    Context mcontext;

    public CatalogBaseAdapter(Context context, List<ProductItem> mListDataHeader) {
        // A null context leaves _listDataHeader and mcontext null, so any later access to the list
        // fails.
        if (context == null)
            return;
        // The list is kept by reference and returned by getList, so the caller and the adapter
        // share one list.
        this._listDataHeader = mListDataHeader;
        this.mcontext = context;

    }


    public ProductItem getGroup(int i) {
        return _listDataHeader.get(i);
    }

    public List<ProductItem> getList() {
        return _listDataHeader;
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final ProductItem item = getGroup(groupPosition);
        final GroupViewHolder groupViewHolder;
        // A new header is inflated and tagged with its holder only when no recycled view is given;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            ItemProductBinding itemProductBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product, parent, false);
            convertView = itemProductBinding.getRoot();
            groupViewHolder = new GroupViewHolder(itemProductBinding);
            convertView.setTag(groupViewHolder);

        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.itemProductBinding.setProductItem(item);
        // Expanded headers get the up chevron, the robo_medium font and the color_e5e6e9
        // background. Collapsed ones get the down chevron, the regular font and white.
        groupViewHolder.itemProductBinding.arrowDownUp.setImageResource(isExpanded ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
        BindingUtils.setTextViewFont(groupViewHolder.itemProductBinding.txtCatalogName, isExpanded ? "robo_medium" : "regular");

        if (isExpanded) {
            groupViewHolder.itemProductBinding.expHeaderLayout.setBackgroundColor(ContextCompat.getColor(mcontext, R.color.color_e5e6e9));
        } else {
            groupViewHolder.itemProductBinding.expHeaderLayout.setBackgroundColor(ContextCompat.getColor(mcontext, R.color.color_white));
        }
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids equal positions, so after the list changes an id names a different item even though ids
     * are declared stable.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return _listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports one child whatever its contents, so a single child row shows the
        // whole group.
        return 1;
    }

    public void onGroupExpanded(final int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public final class GroupViewHolder {
        ItemProductBinding itemProductBinding;

        public GroupViewHolder(ItemProductBinding itemProductBinding) {
            this.itemProductBinding = itemProductBinding;
        }
    }

}
