/*
 * Binds the single child row of each catalog group on tablets: a read-only category field, a
 * description and a configure button. Tapping the field or its end icon opens a popup whose
 * submenus list the group's categories and their entries. Picking an entry does four things: it
 * records the choice on the group, shows the chosen path in the field, stores the chosen item's id
 * and text as tags on the configure button, and enables the button. A click on the button hands
 * those two tags to the ConfigureClick listener. A static helper pair also cuts a TextView to a
 * line limit and adds a clickable toggle text that switches between a short and a long form.
 */
package com.selvovel.rokcatalog.products.productbrowser.adapter;

import android.content.Context;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemChildBinding;
import com.selvovel.rokcatalog.model.ProductItem;
import com.selvovel.rokcatalog.rokUtil.ReadMoreTextView;

import java.util.ArrayList;
import java.util.List;

public class CatalogTabletAdapter extends CatalogBaseAdapter {

    private ConfigureClick mListener;
    private ReadMoreTextView readMoreOption;

    public CatalogTabletAdapter(Context context, List<ProductItem> productItems, ConfigureClick listener) {
        super(context, productItems);
        this.mListener = listener;
        // One ReadMoreTextView, built with no extra options, is reused for every child row's
        // description.
        this.readMoreOption = new ReadMoreTextView.Builder(context)
                .build();
    }

    @Override
    public List<ProductItem> getChild(int groupPosition, int childPosititon) {
        // Ignores childPosition and returns a fresh copy of the group's categories, so the popup
        // works on its own list rather than on the group's.
        return new ArrayList<>(getGroup(groupPosition).getContents());
    }

    public void clearData() {
        this._listDataHeader.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final List<ProductItem> categoryList = getChild(groupPosition, childPosition);
        final ProductItem groupItem = getGroup(groupPosition);

        final ChildViewHolder holder;
        if (convertView == null) {

            ItemChildBinding itemChildBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_child, parent, false);
            convertView = itemChildBinding.getRoot();
            holder = new ChildViewHolder(itemChildBinding);
            convertView.setTag(holder);

        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // A recycled row may still show another group's pick, so the field text and the button
        // state are reset before binding. The button stays disabled until a popup pick.
        holder.itemChildBinding.autoCategoryOne.setText("");
        holder.itemChildBinding.btnConfigure.setEnabled(false);
        holder.itemChildBinding.btnConfigure.setSelected(false);
        holder.itemChildBinding.setProductItem(groupItem);
        final int selectedCategoryOne = groupItem.getSelectedCategoryOne();

        // The end icon and a touch-down on the field both open the same popup, and both only when
        // the portrait_only resource is false.
        holder.itemChildBinding.countryInput.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mcontext.getResources().getBoolean(R.bool.portrait_only)) {
                    holder.itemChildBinding.autoCategoryOne.requestFocus();
                    showPopupMenu(holder.itemChildBinding.autoCategoryOne, categoryList, groupPosition, selectedCategoryOne, holder, parent.getContext());
                }

            }
        });

        holder.itemChildBinding.autoCategoryOne.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!mcontext.getResources().getBoolean(R.bool.portrait_only)) {
                    holder.itemChildBinding.autoCategoryOne.requestFocus();
                    showPopupMenu(v, categoryList, groupPosition, selectedCategoryOne, holder, parent.getContext());
                }
            }
            // Returning false lets the field's own touch handling run after the popup is
            // requested.
            return false;
        });

        // TYPE_NULL makes the field non-editable and keeps the soft keyboard away; its text
        // changes only through a popup pick.
        holder.itemChildBinding.autoCategoryOne.setInputType(InputType.TYPE_NULL);

        // A null group gives an empty description. The text just set is then passed on to the
        // read-more helper.
        holder.itemChildBinding.txtDescription.setText(groupItem != null ? groupItem.getDescription() : "");
        readMoreOption.addReadMoreTo(holder.itemChildBinding.txtDescription, holder.itemChildBinding.txtDescription.getText().toString());

        return convertView;

    }

    //Popup Category(Drop-downs)
    private void showPopupMenu(View view, List<ProductItem> childList, int groupPosition, int selectedCategoryOne, ChildViewHolder holder, Context context) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(mcontext, R.style.PopupMenuProduct);
        PopupMenu popup = new PopupMenu(wrapper, view);

        // Each category becomes a submenu titled with its text, and each entry becomes an item
        // with group id i (the category index) and item id j (the entry index). Example: two
        // categories with 3 and 2 entries give submenus 0 and 1, holding items (0,0..2) and
        // (1,0..1).
        for (int i = 0; i < childList.size(); i++) {
            SubMenu subMenu = popup.getMenu().addSubMenu(childList.get(i).getText());
            for (int j = 0; j < childList.get(i).getContents().size(); j++) {

                //Add sub category under category
                subMenu.add(i, j, 0, childList.get(i).getContents().get(j).getText());
                // The click listener receives both indices, the holder, the popup and the list, so
                // a pick is applied to this row.
                subMenu.getItem(j).setOnMenuItemClickListener(new CatalogTabletPopupMenuListener(this, groupPosition, j, holder, popup, i, childList));
                // setOnDismissListener replaces any earlier listener, so the one that runs is the
                // one set for the last entry of the last category that has entries; with no
                // entries at all, none is set. On dismiss it keeps focus on the field while the
                // field's popup is showing and the submenu's item has a submenu, and otherwise
                // clears focus.
                popup.setOnDismissListener(menu -> {
                    if (holder.itemChildBinding.autoCategoryOne.isPopupShowing()) {
                        //Do not clear focus when a sub menu exists
                        if (subMenu.getItem().hasSubMenu()) {
                            holder.itemChildBinding.autoCategoryOne.requestFocus();
                        } else {
                            holder.itemChildBinding.autoCategoryOne.clearFocus();
                        }
                    } else {
                        holder.itemChildBinding.autoCategoryOne.clearFocus();
                    }
                });
            }
        }
        popup.show();

    }

    /**
     * A sub-category picked in the popup: categoryIndex is the category's index in childList and
     * entryIndex the entry's index in it.
     */
    boolean onPopupMenuItemClick(int groupPosition, int entryIndex, ChildViewHolder holder, PopupMenu popup, int categoryIndex, List<ProductItem> childList, MenuItem item) {
        //set selected category position
        getGroup(groupPosition).setSelectedCategoryTwo(entryIndex);
        // The top-level item at categoryIndex is that category's submenu header. So for entry
        // "Gate" under category "Valves", the field reads "Valves > Gate".
        holder.itemChildBinding.autoCategoryOne.setText(popup.getMenu().getItem(categoryIndex).getTitle() + " > " + item.getTitle());

        // If the entry is marked as a heading, the category's own id and text go onto the button;
        // otherwise the entry's id and text do.
        if (!childList.get(categoryIndex).getContents().get(entryIndex).isHeading()) {
            setSecondCategory(getGroup(groupPosition), holder, childList, categoryIndex, entryIndex, false);
        } else {
            setSecondCategory(getGroup(groupPosition), holder, childList, categoryIndex, entryIndex, true);
        }
        // The button is enabled and selected only after its tags are written, so on this path a
        // click always finds both tags.
        holder.itemChildBinding.btnConfigure.setEnabled(true);
        holder.itemChildBinding.btnConfigure.setSelected(true);

        // Returning true marks the menu click as handled.
        return true;
    }

    //Stores the selected category's id and name as tags on the configure button
    private void setSecondCategory(ProductItem mParentGroup, ChildViewHolder holder, List<ProductItem> categoryList, int positionCategoryTwo, int positionHeading, boolean isParentItem) {
        // With entry index -1 and no heading, the tags keep whatever they held before.
        if (positionHeading == -1 && !isParentItem) return;

        // The id_tid and id_source tags are read back by the click listener in ChildViewHolder.
        holder.itemChildBinding.btnConfigure.setTag(R.id.id_tid, isParentItem ? categoryList.get(positionCategoryTwo).getId() : categoryList.get(positionCategoryTwo).getContents().get(positionHeading).getId());
        holder.itemChildBinding.btnConfigure.setTag(R.id.id_source, isParentItem ? categoryList.get(positionCategoryTwo).getText() : categoryList.get(positionCategoryTwo).getContents().get(positionHeading).getText());

    }

    //Adding ViewHolder to save views as tag for the better performance
    public final class ChildViewHolder {

        ItemChildBinding itemChildBinding;

        public ChildViewHolder(ItemChildBinding itemChildBinding) {
            this.itemChildBinding = itemChildBinding;
            // Set once per inflated row. It reads the tags at click time, so it sends the latest
            // pick stored on this button. Both tags must be set before a click, since each is
            // converted with toString.
            this.itemChildBinding.btnConfigure.setOnClickListener(v -> {
                String tid = v.getTag(R.id.id_tid).toString();
                String source = v.getTag(R.id.id_source).toString();
                mListener.onConfigureClick(tid, source);
            });
        }
    }

    public interface ChildColumnItemClick {
        void onCategoryOneClick(int parentPosition, int itemPosition);
    }

    public interface ConfigureClick {
        void onConfigureClick(String tid, String source);
    }



    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        // The full text is saved in the tag only on the first call. Later calls start from
        // shortened text, so the tag is what restores the original.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        // Line positions exist only after layout, so the work runs in a global layout callback.
        // The callback unregisters itself on its first run, so each request runs it once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                String text;

                int lineEndIndex;

                // maxLine 0 cuts at the end of the first line and leaves room for the toggle.
                // Example: the line ends at 40 and "View More" has 9 chars, so 40 - 9 + 1 = 32.
                // Characters 0 to 31 are kept and " View More" is appended.
                if (maxLine == 0) {
                    lineEndIndex = tv.getLayout().getLineEnd(0);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    // Text with at least maxLine lines is cut the same way, at the end of line
                    // maxLine - 1.
                    lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                } else {
                    // Shorter text, or a negative maxLine, keeps everything up to the end of the
                    // last line and just appends the toggle.
                    lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;

                }
                tv.setText(text);
                // LinkMovementMethod is what lets the ClickableSpan on the toggle receive taps.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                // The text goes through Html.fromHtml, so any HTML markup in it is rendered rather
                // than shown.
                tv.setText(
                        addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                viewMore), TextView.BufferType.SPANNABLE);
            }
        });

    }

    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        // Only the first occurrence of the toggle text gets the span, so body text containing the
        // same words would take the span instead. Without a match the text is returned with no
        // span.
        if (str.contains(spanableText)) {


            ssb.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // Setting the same layout params again requests a new layout, so the view can
                    // resize to the restored text.
                    tv.setLayoutParams(tv.getLayoutParams());
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    // Each tap flips the form. The short form (3 lines, "View More") expands to 15
                    // lines with "View Less", and that form collapses back to 3 lines.
                    if (viewMore) {
                        makeTextViewResizable(tv, 15, "View Less", false);
                    } else {
                        makeTextViewResizable(tv, 3, "View More", true);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }
}
