/*
 * Shows a project's accessories as swipeable rows, each inflated from item_project_detail through
 * data binding. Each bind styles the row by its parent, child and group flags, and shows a star or
 * flag icon with a tooltip, the price, linked documents and a quantity stepper. Quantity changes
 * come from the minus and plus buttons or from typed digits. They are written into the Accessory
 * objects of the adapter's list and reported to the AccessoryListener. For non-primary items, the
 * hosting Context's QuantityChangedCallback also fires while the static
 * ROKConstant.sAlertMessageShown flag is false. The Context and callback are captured in
 * onCreateViewHolder, which RecyclerView always runs before binding.
 */
package com.selvovel.rokcatalog.projects.projectdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProjectDetailBinding;
import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.products.configurator.adapter.DocumentAdapter;
import com.selvovel.rokcatalog.projects.AccessoryListener;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Tooltip;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProjectProductMobileAdapter extends RecyclerSwipeAdapter<ProjectProductMobileAdapter.RegionViewHolder> implements SwipeAdapterInterface {
    /**
     * The adapter's own list: the constructor copies the caller's list into it, and updateItems
     * refills the same instance, so a reference from getList stays current.
     */
    private ArrayList<Accessory> items = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, then used by binding, tinting, tooltips and
     * document clicks.
     */
    private Context context;
    private AccessoryListener listener;
    private QuantityChangedCallback mQuantityChangedCallback;

    public ProjectProductMobileAdapter(List<Accessory> accessories, boolean viewCart) {
        items = new ArrayList<>(accessories);
        new SwipeItemRecyclerMangerImpl(this);
    }

    public void setListener(AccessoryListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, so callers see the Qty values the stepper writes into each Accessory.
     */
    public List<Accessory> getList() {
        return items;
    }
    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        context = parent.getContext();
        // The hosting Context must implement QuantityChangedCallback, or this cast throws.
        mQuantityChangedCallback = (QuantityChangedCallback) context;
        ItemProjectDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_project_detail, parent, false);
        return new RegionViewHolder(binding);
    }

    /**
     * Refills the existing list rather than replacing it, then redraws every row.
     */
    public void updateItems(List<Accessory> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final RegionViewHolder holder, final int position) {
        final Accessory item = items.get(position);
        Log.d("data", "" + item.parentIndex);
        holder.binding.setAccessory(item);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) holder.binding.layoutLeftView.getLayoutParams();
        LinearLayout.LayoutParams paramsLinear = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Rows are recycled, so the white background is reset first; otherwise a grey group-marker
        // background would carry over to a plain row.
        holder.binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
        // Parent rows can swipe and get a dp_6 indent; child rows cannot swipe and get a deeper
        // dp_15 indent.
        if (item.isParent) {
            holder.binding.swipeLayout.setSwipeEnabled(true);
            layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_6),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0);
            holder.binding.layoutLeftView.setLayoutParams(layoutParams);
            if (item.GroupMarker) {
                holder.binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e6e9));
                if (item.IsPrimaryProduct) {
                    holder.binding.layoutPrice.setVisibility(View.VISIBLE);
                    holder.binding.layoutQty.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
                } else {
                    // A non-primary group marker gets fresh MATCH_PARENT/WRAP_CONTENT params in
                    // place of the existing ones, still with the dp_6 and dp_10 margins, and its
                    // price is hidden.
                    paramsLinear.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_6),
                            context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0);
                    holder.binding.layoutLeftView.setLayoutParams(paramsLinear);
                    holder.binding.layoutPrice.setVisibility(View.GONE);
                }
            } else {
                holder.binding.layoutQty.setBackground(ContextCompat.getDrawable(context, R.drawable.border_rectangle));
                holder.binding.layoutPrice.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.layoutQty.setBackground(ContextCompat.getDrawable(context, R.drawable.border_rectangle));
            holder.binding.swipeLayout.setSwipeEnabled(false);
            layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_15),
                    context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0);
            holder.binding.layoutLeftView.setLayoutParams(layoutParams);
            holder.binding.layoutPrice.setVisibility(View.VISIBLE);
        }
        // Icon precedence: a primary item with showFLag gets a star, otherwise a preferred item
        // gets a flag. Otherwise a message from Utils.makeVisible keeps the icon's space but hides
        // it, and with no message the icon is removed.
        if (item.IsPrimaryProduct && item.showFLag) {
            holder.binding.txtImagePreferred.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_filled));
            holder.binding.txtImagePreferred.setVisibility(View.VISIBLE);
            holder.binding.txtPreferred.setContentDescription(context.getString(R.string.lbl_primary_product));
            holder.binding.txtImagePreferred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap builds a new tooltip anchored below the icon, shown after 200 ms
                    // and closed by a touch anywhere or after 4000 ms.
                    Tooltip.Builder builder = new Tooltip.Builder(102);
                    builder.anchor(holder.binding.txtImagePreferred, Tooltip.Gravity.BOTTOM);
                    builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000L);
                    builder.activateDelay(700L);
                    builder.showDelay(200L);
                    builder.text(context.getString(R.string.lbl_primary_product));
                    builder.maxWidth(600);
                    builder.withStyleId(R.style.ToolTipLayoutDefaultStyle);
                    builder.withArrow(true);
                    builder.withOverlay(true);
                    builder.build();
                    Tooltip toolTip = Tooltip.make(context, builder);
                    toolTip.show();
                }
            });
        } else if (Utils.isPreferred(item)) {
            holder.binding.txtImagePreferred.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_flag_filled));
            holder.binding.txtImagePreferred.setVisibility(View.VISIBLE);
            holder.binding.txtPreferred.setContentDescription(context.getString(R.string.lbl_preferred_available));
            holder.binding.txtImagePreferred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tooltip.Builder builder = new Tooltip.Builder(102);
                    builder.anchor(holder.binding.txtImagePreferred, Tooltip.Gravity.BOTTOM);
                    builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000L);
                    builder.activateDelay(700L);
                    builder.showDelay(200L);
                    builder.text(context.getString(R.string.lbl_preferred_available));
                    builder.maxWidth(600);
                    builder.withStyleId(R.style.ToolTipLayoutDefaultStyle);
                    builder.withArrow(true);
                    builder.withOverlay(true);
                    builder.build();
                    Tooltip toolTip = Tooltip.make(context, builder);
                    toolTip.show();
                }
            });
        } else {
            String msg = (item != null) ? Utils.makeVisible(item) : null;
            if (msg != null) {
                holder.binding.txtImagePreferred.setVisibility(View.INVISIBLE);
                holder.binding.txtPreferred.setContentDescription(msg);
            } else {
                holder.binding.txtImagePreferred.setVisibility(View.GONE);
                holder.binding.txtPreferred.setText("");
                holder.binding.txtPreferred.setVisibility(View.INVISIBLE);
            }
        }

        // The description is hidden only when it repeats a non-empty product name; an empty name
        // always shows it.
        if (!TextUtils.isEmpty(item.Product) && item.Product.equals(item.Description)) {
            holder.binding.txtDescription.setVisibility(View.GONE);
        } else {
            holder.binding.txtDescription.setText(item.Description);
            holder.binding.txtDescription.setVisibility(View.VISIBLE);
        }

        // A null formatted price puts "n/a" into the no-each string. Both strings are parsed as
        // HTML, so their markup is rendered.
        if (item.ListPriceFormatted == null) {
            holder.binding.txtPrice.setText(Html.fromHtml(String.format(context.getString(R.string.txt_no_each), "n/a")));
        } else {
            holder.binding.txtPrice.setText(Html.fromHtml(String.format(context.getString(R.string.txt_each_m), item.ListPriceFormatted)));
        }

        if (item.Documents == null || item.Documents.size() == 0) {
            holder.binding.recyclerView.setVisibility(View.GONE);
            holder.binding.txtLblDocument.setVisibility(View.GONE);
        } else {
            // A new document adapter is created on every bind. Tapping a document opens it in
            // WebViewActivity, passing its URL and title as extras.
            DocumentAdapter documentAdapter = new DocumentAdapter(item.Documents, (document, index) -> {
                Intent i = new Intent(context, WebViewActivity.class);
                i.putExtra("page_url", document.Document);
                i.putExtra("page_title", document.Title);
                context.startActivity(i);
            });
            // A one-column grid, so documents stack vertically.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            holder.binding.recyclerView.setLayoutManager(gridLayoutManager);
            holder.binding.recyclerView.setAdapter(documentAdapter);
            holder.binding.recyclerView.setVisibility(View.VISIBLE);
            holder.binding.txtLblDocument.setVisibility(View.VISIBLE);
        }

        setupQuantityProperties(holder, item);

        // Needs both codes, e.g. DS "12" and PGC "34" shows "12/34". INVISIBLE keeps the label's
        // space when either code is empty.
        if (TextUtils.isEmpty(item.DS) || TextUtils.isEmpty(item.PGC)) {
            holder.binding.txtLabel.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.txtLabel.setText(item.DS.concat("/").concat(item.PGC));
            holder.binding.txtLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Greys the minus icon at 1 and the plus icon at 99, the stepper's bounds. For example, Qty 1
     * greys only minus and Qty 50 greys neither.
     */
    private void setupQuantityProperties(final RegionViewHolder holder, final Accessory item) {
        if (item.Qty == 1) {
            setDeSeletecImage(holder.binding.imgMin);
        } else {
            setSelectedImage(holder.binding.imgMin);
        }
        if (item.Qty == 99) {
            setDeSeletecImage(holder.binding.imgAdd);
        } else {
            setSelectedImage(holder.binding.imgAdd);
        }
        holder.binding.txtCont.setText(String.valueOf(item.Qty));
        // Places the cursor after the digits just set.
        holder.binding.txtCont.setSelection(holder.binding.txtCont.getText().length());
        // Removing before adding keeps exactly one copy of this holder's watcher on a recycled
        // field.
        holder.binding.txtCont.removeTextChangedListener(holder.watcher);
        holder.binding.txtCont.addTextChangedListener(holder.watcher);
        // Replaced on every bind so the listener restores the quantity of the item now shown, not
        // of an earlier one.
        holder.binding.txtCont.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Restore the stored quantity when the field is left empty
                if (!hasFocus) {
                    if (holder.binding.txtCont.getText().toString().isEmpty()) {
                        holder.binding.txtCont.setText(String.valueOf(item.Qty));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one row's binding and the watcher that turns typed text into quantity changes.
     */
    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemProjectDetailBinding binding;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only a non-empty text that differs from the stored Qty counts as a change. Only
                // non-primary items raise the host callback.
                if (charSequence.toString().length() > 0
                        && items.get(getAdapterPosition()).Qty != Integer.parseInt(charSequence.toString())) {
                    if (!items.get(getAdapterPosition()).IsPrimaryProduct) {
                        // Setting the shared static flag before calling means later changes skip
                        // the callback while the flag stays true.
                        if (!ROKConstant.sAlertMessageShown && mQuantityChangedCallback != null) {
                            ROKConstant.sAlertMessageShown = true;
                            mQuantityChangedCallback.onQuantityChanged();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text counts as 1. Returning when the text already equals the stored Qty
                // keeps rebinds, which write item.Qty into the field, from reaching the listener.
                Accessory product = items.get(getLayoutPosition());
                int quantitySelected = TextUtils.isEmpty(binding.txtCont.getText().toString()) ? 1
                        : Integer.valueOf(binding.txtCont.getText().toString());

                if (quantitySelected == product.Qty) {
                    return;
                }

                // For example, stored Qty 3 and typed 5 stores 5 and calls onQtyIncreased; typed 2
                // stores 2 and calls onQtyDecreased. Only the icons are then re-tinted, with no
                // rebind.
                if (product.Qty < quantitySelected) {
                    product.Qty = quantitySelected;
                    if (listener != null) listener.onQtyIncreased(product);
                } else {
                    product.Qty = quantitySelected;
                    if (listener != null) listener.onQtyDecreased(product);
                }

                if (product.Qty == 1) {
                    getAdapter().setDeSeletecImage(binding.imgMin);
                } else {
                    getAdapter().setSelectedImage(binding.imgMin);
                }
                if (product.Qty == 99) {
                    getAdapter().setDeSeletecImage(binding.imgAdd);
                } else {
                    getAdapter().setSelectedImage(binding.imgAdd);
                }
            }
        };

        public RegionViewHolder(ItemProjectDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The layout sends its clicks to onClick below.
            binding.setClickHandler(this);
            // Both filters are set once per holder, since holders are reused across rows.
            binding.txtCont.setFilters(new InputFilter[]{Utils.getIntPriceFilter(), Utils.getFilter(1, 99)});
        }

        /**
         * Identifies the clicked child by view id and acts on the item at the holder's current
         * layout position.
         */
        @Override
        public void onClick(View view) {
            final Accessory product = items.get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.txtImagePreferred:
                    // Shows the icon's content description, set during binding, as a tooltip.
                    Utils.showTooltips(view, ((TextView) view).getContentDescription().toString());
                    break;
                case R.id.txtProductTitle:
                    listener.onTitleClick(product);
                    break;
                case R.id.imgMin:
                    // Decrements only above 1, e.g. 2 becomes 1. It then rebinds the row so the
                    // text and icons match.
                    if (product.Qty > 1) {
                        if (!ROKConstant.sAlertMessageShown && mQuantityChangedCallback != null && !product.IsPrimaryProduct) {
                            ROKConstant.sAlertMessageShown = true;
                            mQuantityChangedCallback.onQuantityChanged();
                        }
                        product.Qty = product.Qty > 1 ? product.Qty - 1 : product.Qty;
                        listener.onQtyDecreased(product);
                        notifyItemChanged(getLayoutPosition());
                    }
                    break;
                case R.id.imgAdd:
                    binding.txtCont.setCursorVisible(false);
                    if (product.Qty < 99) {
                        if (!ROKConstant.sAlertMessageShown && mQuantityChangedCallback != null && !product.IsPrimaryProduct) {
                            ROKConstant.sAlertMessageShown = true;
                            mQuantityChangedCallback.onQuantityChanged();
                        }
                        // An empty field makes plus set 1 instead of adding to the stored Qty.
                        // Otherwise it adds one, e.g. 98 becomes 99, and the rebind greys plus.
                        if (TextUtils.isEmpty(binding.txtCont.getText().toString())) {
                            product.Qty = 1;
                        } else {
                            product.Qty = product.Qty < 99 ? product.Qty + 1 : product.Qty;
                        }
                        listener.onQtyIncreased(product);
                        notifyItemChanged(this.getLayoutPosition());
                    }
                    break;
                case R.id.imageViewDelete:
                    // Passes the item's group id and the row position to the listener.
                    listener.onDelete(product.groupId, getLayoutPosition());
                    break;
            }
        }

        /**
         * Returns the enclosing adapter, whose tint helpers the watcher calls.
         */
        final ProjectProductMobileAdapter getAdapter() {
            return ProjectProductMobileAdapter.this;
        }
    }

    public interface UpdateDBAccessories {
        void updateAccessory(Accessory product);
    }

    /**
     * mutate() stops the color filter from reaching other views that share this drawable's state;
     * this helper applies the color_2d2d2d tint.
     */
    private void setSelectedImage(ImageView imageView) {
        Drawable unwrappedDrawable = imageView.getDrawable();
        Drawable wrappedDrawable = unwrappedDrawable.mutate();
        wrappedDrawable.setColorFilter(ContextCompat.getColor(context, R.color.color_2d2d2d), PorterDuff.Mode.SRC_ATOP);
        imageView.setImageDrawable(wrappedDrawable);
    }

    /**
     * Same as setSelectedImage, but with the color_a8acaf tint used at a bound.
     */
    private void setDeSeletecImage(ImageView imageView) {
        Drawable unwrappedDrawable = imageView.getDrawable();
        Drawable wrappedDrawable = unwrappedDrawable.mutate();
        wrappedDrawable.setColorFilter(ContextCompat.getColor(context, R.color.color_a8acaf), PorterDuff.Mode.SRC_ATOP);
        imageView.setImageDrawable(wrappedDrawable);
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipeLayout;
    }
}
