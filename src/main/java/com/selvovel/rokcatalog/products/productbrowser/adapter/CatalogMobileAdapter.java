/*
 * Builds the child row under each product group: a read-only category field, a description trimmed
 * by a read-more helper, and a configure button. Touching the field or tapping its end icon saves
 * the group position in preferences and reports the group to ItemClickListener. The caller answers
 * through setDropdowndata, which writes into the row held in holder, the one bound most recently,
 * and enables configure. A configure click reads tid and source back from the button's tags and
 * passes them to ConfigureClick.
 */
package com.selvovel.rokcatalog.products.productbrowser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemChildBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.rokUtil.ReadMoreTextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class CatalogMobileAdapter extends CatalogMobileBaseAdapter {

    ItemClickListener mIListener;
    private ConfigureClick mListener;
    private ReadMoreTextView readMoreOption;
    /**
     * Holder of the child row bound most recently. getChildView overwrites it on every bind, and
     * setDropdowndata and the click handlers read it.
     */
    ChildViewHolder holder;

    public CatalogMobileAdapter(Context context,
                                List<ProductItem> mListDataHeader, ConfigureClick mListener, ItemClickListener mIListener, ExpandableListView mExpandableListView) {
        super(context, mListDataHeader, mExpandableListView);
        this.mListener = mListener;
        this.mIListener = mIListener;
        this.readMoreOption = new ReadMoreTextView.Builder(context).build();
    }


    /**
     * Returns a new copy of the group's whole contents on each call; the child index is not used.
     */
    public List<ProductItem> getChild(int i, int i1) {
        return new ArrayList<ProductItem>(getGroup(i).getContents());
    }

    /**
     * Empties _listDataHeader in place, so any list sharing it is emptied too, then redraws.
     */
    public void clearData() {
        _listDataHeader.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows the text as "categoryOne > source", for example "A > B". It enables
     * configure and stores tid and source as tags for the button's click handler. Call it only
     * after a child row has been bound, because holder is null until then.
     */
    public void setDropdowndata(String categoryOne, String tid, String source) {
        int id = holder.itemChildBinding.autoCategoryOne.getId();
        holder.itemChildBinding.autoCategoryOne.setText(categoryOne + " > " + source);
        holder.itemChildBinding.btnConfigure.setEnabled(true);
        holder.itemChildBinding.btnConfigure.setSelected(true);
        holder.itemChildBinding.btnConfigure.setTag(R.id.id_tid, tid);
        holder.itemChildBinding.btnConfigure.setTag(R.id.id_source, source);
        holder.itemChildBinding.autoCategoryOne.clearFocus();
    }

    public View getChildView(final int groupPosition, final int childPosition, boolean b, View convertView, ViewGroup parent) {
        getChild(groupPosition, childPosition);
        final ProductItem groupItem = getGroup(groupPosition);
        if (convertView == null) {
            ItemChildBinding itemProductBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_child, parent, false);
            convertView = itemProductBinding.getRoot();
            holder = new ChildViewHolder(itemProductBinding);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Resets a possibly recycled row to no category text, with configure disabled and
        // unselected, so a previous group's choice is not shown.
        holder.itemChildBinding.autoCategoryOne.setText("");
        holder.itemChildBinding.btnConfigure.setEnabled(false);
        holder.itemChildBinding.btnConfigure.setSelected(false);
        holder.itemChildBinding.setProductItem(groupItem);
        groupItem.getSelectedCategoryOne();
        // Inside these handlers holder is read when the event fires, so it names the row bound
        // last at that moment.
        holder.itemChildBinding.countryInput.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.itemChildBinding.autoCategoryOne.setTag(groupPosition);
                // Stores the group position as a string, for example group 2 as "2", before
                // notifying the listener.
                ROKPreference.getInstance(mcontext).setString("", String.valueOf(groupPosition));
                mIListener.onCategorySelected(groupPosition, groupItem);
            }
        });
        holder.itemChildBinding.autoCategoryOne.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ROKPreference.getInstance(mcontext).setString("", String.valueOf(groupPosition));
                holder.itemChildBinding.autoCategoryOne.setId(groupPosition);
                mIListener.onCategorySelected(groupPosition, groupItem);
            }
            // Returning false leaves the touch unconsumed, so the field's own touch handling still
            // runs.
            return false;
        });

        // TYPE_NULL keeps the soft keyboard from opening, so the field acts only as a selector.
        holder.itemChildBinding.autoCategoryOne.setInputType(InputType.TYPE_NULL);
        holder.itemChildBinding.txtDescription.setText(groupItem != null ? groupItem.getDescription() : "");
        // One ReadMoreTextView, built in the constructor, serves every row.
        readMoreOption.addReadMoreTo(holder.itemChildBinding.txtDescription, holder.itemChildBinding.txtDescription.getText().toString());
        return convertView;
    }

    public final class ChildViewHolder {
        ItemChildBinding itemChildBinding;

        public ChildViewHolder(ItemChildBinding itemChildBinding) {
            this.itemChildBinding = itemChildBinding;
            // The listener is attached once per holder, so recycled rows keep it and only the tags
            // change.
            itemChildBinding.btnConfigure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only setDropdowndata sets these tags, and a disabled button gets no clicks,
                    // so a freshly bound row cannot reach here until setDropdowndata has run.
                    String tid = view.getTag(R.id.id_tid).toString();
                    String source = view.getTag(R.id.id_source).toString();
                    mListener.onConfigureClick(tid, source);
                }
            });
        }
    }

    public interface ConfigureClick {
        void onConfigureClick(String tid, String source);
    }

    public interface ItemClickListener {
        void onCategorySelected(int groupPosition, ProductItem item);
    }

    public interface ChildColumnItemClick {
        void onCategoryOneClick(int groupPosition, int childPosition);
    }
}
