/*
 * Feeds an expandable list of search results in which each ProductSearchItem is a group and its
 * items list supplies the child rows. Group rows are data-bound and show a two-part label with a
 * chevron that follows the expansion state, while child rows show each ProductItem's text. Tapping
 * a child passes that item's id and shown text to the ItemClick listener given at construction.
 * Ids are plain positions, so the list view cannot keep views matched to items across data
 * changes.
 */
package com.selvovel.rokcatalog.products.productbrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProductSearchBinding;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.model.ProductSearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseExpandableListAdapter {

    /**
     * Group data is held by reference, not copied, and getList returns that same list, so changes
     * made through it show up in the adapter.
     */
    public List<ProductSearchItem> _listDataHeader;
    ItemClick mListener;

    public interface ItemClick{
        void onConfigureClick(String subCategoryId, String subCategoryName);
    }
    /**
     * The context is only checked for null and is not stored; on null both fields stay unset.
     */
    public SearchResultAdapter(Context context,
                               List<ProductSearchItem> listDataHeader ,ItemClick listener) {
        if (context == null) {
            return;
        }
        this._listDataHeader = listDataHeader;
        this.mListener = listener;

    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, final View convertView, ViewGroup parent) {

        // getChild returns a copy of the group's whole item list rather than one item, so the
        // row's item is picked with childPosition below.
        final List<ProductItem> child = getChild(groupPosition, childPosition);
        final ProductSearchItem group = _listDataHeader.get(groupPosition);

        View rowView;
        if (convertView  == null) {
            LayoutInflater infalInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = infalInflater.inflate(R.layout.item_search_text, null);
        } else {
            rowView = convertView;
        }

        final TextView txtListChild = rowView.findViewById(R.id.txtSubCategoryName);

        txtListChild.setText(child.get(childPosition).getText());
        RelativeLayout rowLayout = rowView.findViewById(R.id.grpLayout);
        rowLayout.setTag(child.get(childPosition).getId());
        // A fresh listener is set on every bind and reads the tag and text only at click time, so
        // a recycled row reports the item it shows now, not the one it showed first.
        rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String catalogId = v.getTag().toString();
                String title = txtListChild.getText().toString();
                mListener.onConfigureClick(catalogId, title);

            }
        });
        return rowView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        ProductSearchItem headerTitle = _listDataHeader.get(groupPosition);
        GroupViewHolder holder;
        // First use inflates through data binding and parks the binding in a holder on the view's
        // tag; recycled views fetch it back instead of looking views up again.
        if (convertView == null) {
            ItemProductSearchBinding itemProductSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product_search, parent, false);
            convertView = itemProductSearchBinding.getRoot();
            holder = new GroupViewHolder(itemProductSearchBinding);
            convertView.setTag(holder);
        } else {

            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.itemProductSearchBinding.setProductItem(headerTitle);
        // The label joins parentText, the arrow string resource and categoryOneText with single
        // spaces, e.g. parentText "Doors" and categoryOneText "Interior" give "Doors", space,
        // arrow, space, "Interior".
        holder.itemProductSearchBinding.txtProductName.setText(headerTitle.parentText + " "
                + parent.getContext().getString(R.string.arrow) + " "
                + headerTitle.categoryOneText);
        holder.itemProductSearchBinding.arrowDownUp.setImageResource(isExpanded ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);

        return convertView;
    }
    public final class GroupViewHolder {

        ItemProductSearchBinding itemProductSearchBinding;
        public GroupViewHolder(ItemProductSearchBinding itemProductSearchBinding) {
            this.itemProductSearchBinding=itemProductSearchBinding;
        }
    }


    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public List<ProductItem> getChild(int groupPosition, int childPosititon) {
        return new ArrayList(this.getGroup(groupPosition).items);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
               // Requires each group's items to be an ArrayList, since it is cast before size is
               // read.
               return ((ArrayList) this._listDataHeader.get(groupPosition).items).size();

    }

    @Override
    public ProductSearchItem getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    public List<ProductSearchItem> getList(){
     return  this._listDataHeader;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are just positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
