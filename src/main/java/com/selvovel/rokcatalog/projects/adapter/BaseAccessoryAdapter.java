/*
 * Shows a list of accessories, each row with a quantity stepper, a typed quantity field, a product
 * title and an optional grid of documents. Subclasses fill each row through setData and set its
 * nested list layout through setLayoutManager. The adapter changes Accessory.Qty in place and
 * reports each change through AccessoryListener. The first quantity change on a non-primary item
 * also fires QuantityChangedCallback once, guarded by the static ROKConstant.sAlertMessageShown
 * flag shared across adapters. The context field is only set in onCreateViewHolder, so binding,
 * tinting and showDocuments depend on a holder having been created first.
 */
package com.selvovel.rokcatalog.projects.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemAccessoryBinding;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.ConfigDocuments;
import com.selvovel.rokcatalog.products.configurator.adapter.DocumentAdapter;
import com.selvovel.rokcatalog.projects.AccessoryListener;
import com.selvovel.rokcatalog.projects.projectdetail.QuantityChangedCallback;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter class
 */
public abstract class BaseAccessoryAdapter extends RecyclerView.Adapter<BaseAccessoryAdapter.RegionViewHolder> {
    /**
     * Backing list shared with whoever passed it to the constructor; updateItems empties and
     * refills this same list rather than replacing it.
     */
    protected List<Accessory> items = new ArrayList<>();
    /**
     * Captured from the parent in onCreateViewHolder; null until the first holder is created.
     */
    protected Context context;
    protected AccessoryListener mListener;
    /**
     * When true, taps on the product title are ignored instead of being forwarded to onTitleClick.
     */
    protected boolean isTitleClickDisabled = false;
    private QuantityChangedCallback mQuantityChangedCallback;


    public BaseAccessoryAdapter(List<Accessory> items) {
        this.items = items;
    }


    /**
     * Set the click listener for accessory controllers
     *
     * @param listener AccessoryController listener
     */
    public void setItemClickListener(AccessoryListener listener) {
        this.mListener = listener;
    }

    public void setQuantityChangeCallback(QuantityChangedCallback quantityChangedCallback) {
        this.mQuantityChangedCallback = quantityChangedCallback;
    }


    public void setTitleClickDisabled(boolean isTitleClickDisabled) {
        this.isTitleClickDisabled = isTitleClickDisabled;
    }


    /**
     * return list of the items
     *
     * @return List.
     */
    public List<Accessory> getItems() {
        return items;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every method that reads context depends on this assignment, including the icon tinting
        // and showDocuments.
        context = parent.getContext();
        ItemAccessoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_accessory,
                parent, false);
        return new RegionViewHolder(binding);
    }

    /**
     * Returns the first item's Product as a label for the whole list, or a single space when the
     * list is null or empty.
     */
    public String getName() {
        if (items != null && items.size() > 0) {
            return items.get(0).Product;
        } else {
            return " ";
        }
    }

    /**
     * Clears and then adds, so passing this adapter's own list (from getItems) would leave it
     * empty.
     */
    public void updateItems(List<Accessory> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }


    /**
     * Fills the row's nested document list from accessory.Documents and hides both the list and
     * its label when there are no documents.
     */
    public void showDocuments(Accessory accessory, ItemAccessoryBinding binding) {

        if (accessory.Documents != null && accessory.Documents.size() != 0) {
            DocumentAdapter documentAdapter = new DocumentAdapter(accessory.Documents, new DocumentAdapter.RegionClickListener() {

                @Override
                public void onDocSelected(ConfigDocuments item, int position) {
                    if (mListener != null) {
                        mListener.onDocSelected(item, position);
                    }
                }
            });

            GridLayoutManager documentLayoutManager;
            // Portrait-only devices get one column with stable ids and no running animations;
            // other devices get two columns.
            if (context.getResources().getBoolean(R.bool.portrait_only)) {
                documentLayoutManager = new GridLayoutManager(context, 1);
                binding.recyclerView.getItemAnimator().endAnimations();
                documentAdapter.setHasStableIds(true);
            } else {
                documentLayoutManager = new GridLayoutManager(context, 2);
            }
            binding.recyclerView.setLayoutManager(documentLayoutManager);
            binding.recyclerView.setAdapter(documentAdapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.txtLblDocument.setVisibility(View.VISIBLE);
        } else {

            binding.recyclerView.setVisibility(View.GONE);
            binding.txtLblDocument.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final RegionViewHolder holder, int position) {
        final Accessory item = items.get(position);
        // The subclass fills the row first; the stepper tint, data binding and title below are
        // applied afterwards.
        setData(position, holder.binding);
        // A quantity of 1 greys out the minus icon and 99 greys out the plus icon, marking the
        // ends of the 1 to 99 range that the click handler keeps.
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
        holder.binding.setAccessory(item);
        if (context.getResources().getBoolean(R.bool.portrait_only)) {
            holder.binding.txtDescription.setText(item.Description == null ? "" : Html.fromHtml(String.format(context.getString(R.string.txt_des_new), item.Description)));
        }
        // Holders are recycled, so the shared watcher is removed before being added again to keep
        // it attached exactly once.
        holder.binding.txtCont.removeTextChangedListener(holder.getWatcher());
        holder.binding.txtCont.addTextChangedListener(holder.getWatcher());

        // An empty or null product name falls back to the generic product-group label.
        holder.binding.txtProductTitle.setText(TextUtils.isEmpty(item.Product) ? context.getString(R.string.lbl_product_group) : item.Product);
    }

    /**
     * mutate() gives this view its own drawable state, so the color filter does not spread to
     * other views that share the same icon.
     */
    private void setSelectedImage(ImageView v) {
        Drawable dr = v.getDrawable();
        dr.mutate().setColorFilter(ContextCompat.getColor(context, R.color.color_6d6e71), PorterDuff.Mode.SRC_ATOP);
        v.setImageDrawable(dr);
    }

    /**
     * Applies the lighter tint used when a stepper button has reached its limit.
     */
    private void setDeSeletecImage(ImageView v) {
        Drawable dr = v.getDrawable();
        dr.mutate().setColorFilter(ContextCompat.getColor(context, R.color.color_a8acaf), PorterDuff.Mode.SRC_ATOP);
        v.setImageDrawable(dr);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called at the start of every bind with the row position and binding.
     */
    public abstract void setData(int position, ItemAccessoryBinding binding);

    /**
     * Called once per holder from the holder's constructor, before the holder is bound to any
     * item.
     */
    public abstract void setLayoutManager(ItemAccessoryBinding binding);

    /**
     * RecyclerView View Holder
     */
    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemAccessoryBinding binding;


        public RegionViewHolder(ItemAccessoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setClickHandler(this);
            // Both filters act on the typed quantity; the 1 and 99 arguments match the stepper
            // limits.
            this.binding.txtCont.setFilters(new InputFilter[]{Utils.getIntPriceFilter(), Utils.getFilter(1, 99)});
            this.binding.txtCont.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // Leaving the field empty restores the stored quantity; the watcher then sees
                    // an unchanged value and returns early.
                    final Accessory item = items.get(getLayoutPosition());
                    if (!hasFocus && binding.txtCont.getText().toString().isEmpty()) {
                        binding.txtCont.setText(String.valueOf(item.Qty));
                    }
                }
            });
            setLayoutManager(this.binding);

        }

        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                String text = s.toString();
                if (text.length() > 0) {
                    // Fires the one-time quantity alert only when the typed value differs from the
                    // stored one and the item is not the primary product.
                    if (items.get(getAdapterPosition()).Qty != Integer.parseInt(s.toString())) {
                        if (!items.get(getAdapterPosition()).IsPrimaryProduct && !ROKConstant.sAlertMessageShown) {
                            if (mQuantityChangedCallback != null) {
                                // The flag is set before the callback runs, so the alert is raised
                                // at most once until other code resets it.
                                ROKConstant.sAlertMessageShown = true;
                                mQuantityChangedCallback.onQuantityChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.txtCont.getText().toString();
                final Accessory item = items.get(getLayoutPosition());
                // An empty field counts as 1; for example, clearing "3" gives qty 1, which is
                // lower than 3, so Qty becomes 1 and onQtyDecreased fires.
                int qty = TextUtils.isEmpty(text) ? 1 : Integer.valueOf(text);

                if (qty == item.Qty) {
                    return;
                }
                if (item.Qty < qty) {
                    item.Qty = qty;
                    if (mListener != null) {
                        mListener.onQtyIncreased(item);
                    }
                } else {
                    item.Qty = qty;
                    if (mListener != null) {
                        mListener.onQtyDecreased(item);
                    }
                }
                // Refreshes the stepper tint in place because typing does not rebind the row.
                if (item.Qty == 1) {
                    setDeSeletecImage(binding.imgMin);
                } else {
                    setSelectedImage(binding.imgMin);
                }
                if (item.Qty == 99) {
                    setDeSeletecImage(binding.imgAdd);
                } else {
                    setSelectedImage(binding.imgAdd);
                }
            }
        };

        /**
         * Exposed so onBindViewHolder can detach and reattach this exact instance.
         */
        public TextWatcher getWatcher() {
            return watcher;
        }

        @Override
        public void onClick(View v) {
            final Accessory item = items.get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.imgAdd:
                    // Plus only acts below 99; for example, Qty 4 becomes 5 and onQtyIncreased
                    // fires.
                    if (item.Qty < 99) {
                        if (!ROKConstant.sAlertMessageShown && mQuantityChangedCallback != null && !item.IsPrimaryProduct) {
                            ROKConstant.sAlertMessageShown = true;
                            mQuantityChangedCallback.onQuantityChanged();
                        }
                        // If the field is empty, the quantity is reset to 1 instead of being
                        // incremented.
                        item.Qty = TextUtils.isEmpty(binding.txtCont.getText().toString()) ? 1 : item.Qty < 99 ? item.Qty + 1 : item.Qty;
                        if (mListener != null) {
                            mListener.onQtyIncreased(item);
                        }
                        // Rebinding the row refreshes the shown quantity and the stepper tint.
                        notifyItemChanged(getLayoutPosition());
                    }
                    break;
                case R.id.imgMin:
                    // Minus only acts above 1; for example, Qty 2 becomes 1, and the rebind then
                    // greys out the minus icon.
                    if (item.Qty > 1) {
                        if (!ROKConstant.sAlertMessageShown && mQuantityChangedCallback != null && !item.IsPrimaryProduct) {
                            ROKConstant.sAlertMessageShown = true;
                            mQuantityChangedCallback.onQuantityChanged();
                        }
                        item.Qty = item.Qty > 1 ? item.Qty - 1 : item.Qty;
                        if (mListener != null) {
                            mListener.onQtyDecreased(item);
                        }
                        notifyItemChanged(getLayoutPosition());
                    }
                    break;
                case R.id.txtImagePreferred:
                    // Sets the tooltip from the preferred label's current text.
                    TooltipCompat.setTooltipText(v, binding.txtPreferred.getText());
                    break;
                case R.id.txtProductTitle:
                    if (mListener != null && !isTitleClickDisabled) {
                        mListener.onTitleClick(item);
                    }
                    break;
            }
        }
    }


}
