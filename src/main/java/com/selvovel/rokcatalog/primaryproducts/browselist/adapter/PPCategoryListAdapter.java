/*
 * Backs an expandable list in which each group is a CategoryItem and its children come from that
 * item's contents list. A group that is not a heading returns itself for every child position.
 * Group rows show a chevron, font and background that follow the expansion state. Child rows show
 * product id, short name, description, an info button and a checkbox. Ticking the checkbox sets
 * the item's selected flag, keeps mSelectedList free of duplicates and reports its size to
 * OnStateChange. The info button passes the product id and name to ItemClickListener.
 */
package com.selvovel.rokcatalog.primaryproducts.browselist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemPpCategoryBinding;
import com.selvovel.rokcatalog.databinding.ItemPpSubcategoryBinding;
import com.selvovel.rokcatalog.model.CategoryItem;
import com.selvovel.rokcatalog.primaryproducts.choosedistributor.DistributorContract;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;

import java.util.ArrayList;
import java.util.List;

public class PPCategoryListAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor keeps the caller's list itself, so later changes the caller makes to it show
     * up after notifyDataSetChanged.
     */
    public List<CategoryItem> mListDataHeader;
    /**
     * Holds whichever child row was bound most recently and is reassigned on every getChildView
     * call; the click listeners capture productItem, not this field.
     */
    ChildViewHolder holder;
    Context mContext;
    private ItemClickListener mProductClickListener;
    private DistributorContract.OnStateChange mPProductListner;
    /**
     * Checked items in the order they were ticked; each adapter starts with an empty list, which
     * callers read through getSelectedList.
     */
    private List<CategoryItem> mSelectedList;

    public PPCategoryListAdapter(Context context, List<CategoryItem> listData, ItemClickListener categoryItemClickListener, DistributorContract.OnStateChange pProductListener) {
        mListDataHeader = listData;
        mProductClickListener = categoryItemClickListener;
        mPProductListner = pProductListener;
        mContext = context;
        mSelectedList = new ArrayList<>();
    }


    @Override
    public int getGroupCount() {
        return mListDataHeader.size();
    }

    @Override
    public CategoryItem getGroup(int groupPosition) {
        return mListDataHeader.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the contents list even when the group is not a heading.
        return getGroup(groupPosition).getContents().size();
    }

    @Override
    public CategoryItem getChild(int groupPosition, int childPosition) {
        CategoryItem groupItem = getGroup(groupPosition);
        // A non-heading group has no children of its own: every child position returns the group
        // item, so a group with 3 contents shows 3 rows with the group's PID and name.
        if (!groupItem.isHeading()) {
            return groupItem;
        } else {
            return getGroup(groupPosition).getContents().get(childPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // them across data changes; child ids repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {

        GroupViewHolder groupViewHolder;

        final CategoryItem groupItem = getGroup(groupPosition);

        // Inflates and tags a binding only when no recycled view is given; otherwise the holder
        // stored in the tag is reused, so each row inflates its layout once.
        if (convertView == null) {
            ItemPpCategoryBinding itemPpCategoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pp_category, parent, false);
            convertView = itemPpCategoryBinding.getRoot();
            groupViewHolder = new GroupViewHolder(itemPpCategoryBinding);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.itemChildCatalogBinding.setCategoryItem(groupItem);

        // The chevron on the right points up when expanded and down when collapsed.
        groupViewHolder.itemChildCatalogBinding.txtProductName.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down, 0);
        BindingUtils.setTextViewFont(groupViewHolder.itemChildCatalogBinding.txtProductName, isExpanded ? "robo_medium" : "regular");
        // Both branches set a colour, so a recycled row never keeps the background from its
        // previous state.
        if (isExpanded) {
            groupViewHolder.itemChildCatalogBinding.txtProductName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e5e6e9));
        } else {
            groupViewHolder.itemChildCatalogBinding.txtProductName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white));
        }

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final CategoryItem productItem = getChild(groupPosition, childPosition);
        if (convertView == null) {
            ItemPpSubcategoryBinding itemSubCategoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pp_subcategory, parent, false);
            convertView = itemSubCategoryBinding.getRoot();
            holder = new ChildViewHolder(itemSubCategoryBinding);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.itemSubCategoryBinding.productId.setText(productItem.PID);
        holder.itemSubCategoryBinding.productDescShort.setText(productItem.ProductName);
        holder.itemSubCategoryBinding.productDescFull.setText(productItem.Description);

        // A fresh listener is attached on every bind so it acts on this row's current productItem,
        // not the item a recycled row showed before.
        holder.itemSubCategoryBinding.txtInfoDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                mProductClickListener.onPrimaryProductSelected(true, productItem.PID, productItem.ProductName);
            }
        });

        // The old listener is removed before setChecked; otherwise restoring a recycled row's
        // state would fire the previous item's listener and add or remove the wrong item.
        holder.itemSubCategoryBinding.checkBox.setOnCheckedChangeListener(null);
        holder.itemSubCategoryBinding.checkBox.setChecked(productItem.isSelected);
        holder.itemSubCategoryBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // A refresh is requested so other rows rebind with the updated selection.
                notifyDataSetChanged();
                // The flag and the list change together; for example, ticking two items and then
                // unticking the first leaves size 1, which is sent to the listener.
                if (isChecked) {
                    productItem.setSelected(isChecked);
                    addSelectedItem(productItem, mSelectedList);
                } else {
                    productItem.setSelected(isChecked);
                    removeSelectedItem(productItem, mSelectedList);
                }
                // The listener is optional; without it the selection is still recorded and can be
                // read through getSelectedList.
                if (mPProductListner != null) {
                    mPProductListner.setResult(mSelectedList.size(), PPCategoryListAdapter.this);
                }
            }
        });

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * contains and remove use CategoryItem.equals, which compares identity unless that class
     * overrides it.
     */
    private void addSelectedItem(CategoryItem model, List<CategoryItem> modelList) {
        if (!modelList.contains(model)) {
            modelList.add(model);
        }
    }

    private void removeSelectedItem(CategoryItem model, List<CategoryItem> modelList) {
        if (modelList.contains(model)) {
            modelList.remove(model);
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later changes and can modify it.
     */
    public List<CategoryItem> getSelectedList(){
        return mSelectedList;
    }


    public final class GroupViewHolder {
        ItemPpCategoryBinding itemChildCatalogBinding;

        public GroupViewHolder(ItemPpCategoryBinding itemChildCatalogBinding) {
            this.itemChildCatalogBinding = itemChildCatalogBinding;
        }

    }

    public final class ChildViewHolder {

        ItemPpSubcategoryBinding itemSubCategoryBinding;

        public ChildViewHolder(ItemPpSubcategoryBinding itemSubCategoryBinding) {
            this.itemSubCategoryBinding = itemSubCategoryBinding;
        }
    }

    /**
     * The info button always passes true for isChanged.
     */
    public interface ItemClickListener {
        public void onPrimaryProductSelected(boolean isChanged, String chosenPId, String chosenTitle);
    }

}
