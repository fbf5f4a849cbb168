/*
 * Shows a project's accessories on a tablet as rows grouped by groupId, each with status badges,
 * documents, a price and an editable quantity from 1 to 99. Parent rows can be swiped, and main
 * parents can also be dragged by a handle. Every bind renumbers all items and persists each one
 * through UpdateDBAccessories, so setAccessoryUpdateCallback must be called before the list is
 * first shown. Quantity edits from the plus and minus buttons or from typing go to
 * AccessoryListener. The first edit of a non-primary item also notifies the hosting Context as a
 * QuantityChangedCallback, guarded by the shared flag ROKConstant.sAlertMessageShown. A drag runs
 * in three stages: onItemMove(int) captures the dragged item, onItemMove(int,int) swaps rows step
 * by step, and onItemMoved either regroups that item's children beside it or reverts the move,
 * then renumbers and rebinds.
 */
package com.selvovel.rokcatalog.projects.projectdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemProjectConfigBinding;
import com.selvovel.rokcatalog.datastore.ROKPreference;
import com.selvovel.rokcatalog.followus.WebViewActivity;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.model.CategoryItem;
import com.selvovel.rokcatalog.products.configurator.adapter.DocumentAdapter;
import com.selvovel.rokcatalog.projects.AccessoryListener;
import com.selvovel.rokcatalog.projects.helper.ItemTouchHelperAdapter;
import com.selvovel.rokcatalog.projects.helper.OnStartDragListener;
import com.selvovel.rokcatalog.rokUtil.ROKConstant;
import com.selvovel.rokcatalog.rokUtil.Tooltip;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ProjectProductTabletAdapter extends RecyclerSwipeAdapter<ProjectProductTabletAdapter.RegionViewHolder>
        implements ItemTouchHelperAdapter , SwipeAdapterInterface, SwipeItemMangerInterface {
    /**
     * This is the adapter's own list; getList hands out this same object, so callers see drag
     * reorders and quantity edits made here.
     */
    private ArrayList<Accessory> items = new ArrayList<>();
    private AccessoryListener listener;
    private OnStartDragListener mDragStartListener;
    /**
     * mFromPos is -1 while no drag is in progress and otherwise holds the drag's first position;
     * mToPos is the latest target; revertSwap uses mFrom as the origin.
     */
    private int mFromPos = -1, mToPos, mFrom = -1;
    /**
     * Item captured when a drag starts; it is null outside a drag, and onItemMoved then only
     * resets.
     */
    private Accessory mSwapItem;
    /**
     * mIsMoved turns true after the first swap of a drag, and while it is true the handle does not
     * start another drag; mHideDragButton is true when every item shares one groupId.
     */
    private boolean mIsMoved = false, mHideDragButton = false;
    private Context context;
    /**
     * Set on each onCreateViewHolder by casting the parent's context, so the host context must
     * implement QuantityChangedCallback or the cast throws.
     */
    private QuantityChangedCallback mQuantityChangedCallback;
    private UpdateDBAccessories mDBListener;

    public interface ItemClickListener {
        void onDeleteClick(int groupId, CategoryItem item);
    }

    public ProjectProductTabletAdapter(List<Accessory> list, int imageWidth, OnStartDragListener dragStartListener) {
        // Copies the incoming list, so the later clear and addAll in updateItems leave the
        // caller's list untouched.
        items = new ArrayList<>(list);
        mDragStartListener = dragStartListener;
        new SwipeItemRecyclerMangerImpl(this);
    }

    /**
     * Must be set before rows can be clicked, because onClick calls the listener without a null
     * check.
     */
    public void setListener(AccessoryListener listener) {
        this.listener = listener;
    }

    public List<Accessory> getList() {
        return items;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured from the parent on every creation; binding, tooltips, drawables and the
        // currency preferences all read it.
        context = parent.getContext();
        mQuantityChangedCallback = (QuantityChangedCallback)context;
        ItemProjectConfigBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_project_config, parent, false);
        return new RegionViewHolder(binding);
    }

    /**
     * Refills the same list object instead of replacing it, then recomputes handle visibility
     * before rebinding every row.
     */
    public void updateItems(List<Accessory> accessories) {
        items.clear();
        items.addAll(accessories);
        updateDragButton();
        notifyDataSetChanged();
    }

    /**
     * Counts distinct groupIds. For example, groups 3, 3, 3 give one id and the handles are
     * hidden, while groups 3 and 7 show them; an empty list gives zero ids and also shows them.
     */
    private void updateDragButton() {
        Set<Long> uniques = new HashSet<>();
        for (Accessory accessory: items) {
            uniques.add(accessory.groupId);
        }

        if (uniques.size() == 1) {
            mHideDragButton = true;
        } else {
            mHideDragButton = false;
        }
    }

    /**
     * Returns a total only for a non-primary group marker parent with children, summing ListPrice
     * times Qty over every item with its groupId, the parent included. For example, a parent at 10
     * x 1 with children at 5 x 2 and 2.5 x 4 gives 30; any other row gives 0.
     */
    private double getSubTotal(Accessory item) {
        double totalPrice = 0f;
        if (item.isParent && item.GroupMarker && !item.IsPrimaryProduct && item.childCount > 0) {
            for (Accessory accessory : items) {
                if (accessory.groupId == item.groupId) {
                    totalPrice += accessory.ListPrice * accessory.Qty;
                }
            }
        }
        return totalPrice;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final RegionViewHolder holder, int position) {
        // Renumbers and persists the whole list on every bind, before this row's item is read.
        UpdatePositions(items);
        final Accessory item = items.get(position);
        Log.d("data",""+item.parentIndex);
        holder.binding.setAccessory(item);

        // Rows are recycled, so the background is reset first; each view property changed below is
        // set again in every branch.
        holder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
        LinearLayout.LayoutParams  leftlayoutParams = (LinearLayout.LayoutParams) holder.binding.layoutLeftView.getLayoutParams();
        // The handle starts hidden, and only rows for which isMainParent() holds may reveal it
        // further down.
        holder.binding.imgHandle.setVisibility(View.INVISIBLE);

        // Parents get a 5 px left margin and can be swiped open; children are indented 15 px and
        // their swipe is turned off.
        if (item.isParent) {
            leftlayoutParams.setMargins(5, 10, 15, 0);
            holder.binding.layoutLeftView.setLayoutParams(leftlayoutParams);
            holder.binding.swipeLayout.setSwipeEnabled(true);
        } else {
            holder.binding.layoutQty.setBackground(ContextCompat.getDrawable(context, R.drawable.border_rectangle));
            leftlayoutParams.setMargins(15, 10, 15, 0);
            holder.binding.layoutLeftView.setLayoutParams(leftlayoutParams);
            holder.binding.swipeLayout.setSwipeEnabled(false);
        }

        if (item.isMainParent()) {
            if (item.GroupMarker) {
                holder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e6e9));
                holder.binding.layoutQty.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            } else {
                holder.binding.layoutQty.setBackground(ContextCompat.getDrawable(context, R.drawable.border_rectangle));
            }

            holder.binding.imgHandle.setVisibility(mHideDragButton ? View.INVISIBLE : View.VISIBLE);
            // The drag starts on ACTION_DOWN only when no move is pending; returning false leaves
            // the touch unconsumed for the row's other handlers.
            holder.binding.imgHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (!mIsMoved) {
                        if (MotionEventCompat.getActionMasked(event) ==
                                MotionEvent.ACTION_DOWN) {
                            mDragStartListener.onStartDrag(holder);
                        }
                    }
                    return false;
                }
            });
        }

        // Badge precedence: a primary product with showFLag gets a star, otherwise a preferred
        // item gets a flag, otherwise a message from Utils.makeVisible is kept only as the content
        // description.
        if (item.IsPrimaryProduct && item.showFLag) {
            holder.binding.txtImagePreferred.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_filled));
            holder.binding.txtImagePreferred.setVisibility(View.VISIBLE);
            holder.binding.txtPreferred.setContentDescription(context.getString(R.string.lbl_primary_product));
            holder.binding.txtImagePreferred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tooltip sits below the icon, closes on any touch or after 4000 ms, and
                    // appears 200 ms after the click.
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
                    Tooltip.make(context, builder).show();
                }
            });
        } else if (Utils.isPreferred(item)) {
            holder.binding.txtImagePreferred.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_flag_filled));
            holder.binding.txtImagePreferred.setVisibility(View.VISIBLE);
            holder.binding.txtPreferred.setContentDescription(context.getString(R.string.lbl_preferred_available));
            holder.binding.txtImagePreferred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    Tooltip.make(context, builder).show();
                }
            });
        } else {
            String message = Utils.makeVisible(item);
            if (message != null) {
                // INVISIBLE keeps the icon's space so the row stays aligned; with no message the
                // icon is GONE and the text is cleared.
                holder.binding.txtImagePreferred.setVisibility(View.INVISIBLE);
                holder.binding.txtPreferred.setContentDescription(message);
            } else {
                holder.binding.txtImagePreferred.setVisibility(View.GONE);
                holder.binding.txtPreferred.setText("");
                holder.binding.txtPreferred.setVisibility(View.INVISIBLE);
            }
        }

        // The description is hidden only when it equals a non-empty Product, so Product "X" with
        // Description "X" hides it, and an empty Product always shows it.
        if (TextUtils.isEmpty(item.Product) || !item.Product.equals(item.Description)) {
            holder.binding.txtDescription.setText(item.Description);
            holder.binding.txtDescription.setVisibility(View.VISIBLE);
        } else {
            holder.binding.txtDescription.setVisibility(View.GONE);
        }



        // A missing formatted price fills the per-each template with "n/a"; group markers later
        // overwrite this text with their total.
        if (item.ListPriceFormatted == null) {
            holder.binding.txtPrice.setText(Html.fromHtml(String.format(context.getString(R.string.txt_no_each), "n/a")));
        } else {
            holder.binding.txtPrice.setText(Html.fromHtml(String.format(context.getString(R.string.txt_each), item.ListPriceFormatted)));
        }

        if (item.Documents != null && item.Documents.size() != 0) {
            // Each document tap opens WebViewActivity with the document URL and title as extras;
            // documents sit in a two-column grid, and a new adapter is built on every bind.
            DocumentAdapter documentAdapter = new DocumentAdapter(item.Documents, (model, selPos) -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("page_url", model.Document);
                intent.putExtra("page_title", model.Title);
                context.startActivity(intent);
            });

            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            holder.binding.recyclerView.setLayoutManager(layoutManager);
            holder.binding.recyclerView.setAdapter(documentAdapter);
            holder.binding.recyclerView.setVisibility(View.VISIBLE);
            holder.binding.txtLblDocument.setVisibility(View.VISIBLE);
        } else {
            holder.binding.recyclerView.setVisibility(View.GONE);
            holder.binding.txtLblDocument.setVisibility(View.GONE);
        }

        setupQuantityProperties(holder, item);

        // The label reads "DS/PGC" only when both parts are present; otherwise it stays INVISIBLE
        // so the layout keeps its space.
        if (TextUtils.isEmpty(item.DS) || TextUtils.isEmpty(item.PGC)) {
            holder.binding.txtLabel.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.txtLabel.setText(item.DS.concat("/").concat(item.PGC));
            holder.binding.txtLabel.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Gives items 1-based positions in list order, since both branches increment. A group marker
     * parent with children also sets every child of its group to parent position plus one, and the
     * loop overwrites that when it reaches the child. For example, [P, C, D] with C in P's group
     * ends as 1, 2, 3.
     */
    private void UpdatePositions(ArrayList<Accessory> items) {
        int pos = 0;
        for (Accessory item : items) {
            if (item.isParent && item.GroupMarker) {
                pos++;
                item.position = pos;
                if (item.childCount > 0) {
                    updateChildToArray(items, pos, item.groupId);
                }
            } else {
                pos++;
                item.position = pos;
            }

            mDBListener.updateAccessory(item);
        }
    }

    /**
     * A child is any item with parentIndex above 0 and the same groupId; each one is persisted
     * here, and again when the outer loop reaches it.
     */
    private void updateChildToArray(ArrayList<Accessory> items, int pos, long groupId) {
        for (Accessory subItem : items) {
            if (subItem.parentIndex > 0 && subItem.groupId == groupId) {
                subItem.position = pos + 1;
                mDBListener.updateAccessory(subItem);
            }
        }
    }

    private void setupQuantityProperties(final RegionViewHolder holder, Accessory item) {
        // The minus icon dims at 1 and the plus icon at 99, which match the limits onClick
        // enforces.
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
        // Moves the cursor to the end of the number.
        holder.binding.txtCont.setSelection(holder.binding.txtCont.getText().length());
        // Removing before adding keeps at most one copy of the holder's watcher on the field
        // across rebinds.
        holder.binding.txtCont.removeTextChangedListener(holder.watcher);
        holder.binding.txtCont.addTextChangedListener(holder.watcher);

        holder.binding.txtCont.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus while empty, the stored Qty is written back; the
                // watcher then sees an equal value and reports nothing.
                if (!hasFocus) {
                    if (holder.binding.txtCont.getText().toString().isEmpty()) {
                        holder.binding.txtCont.setText(String.valueOf(item.Qty));
                    }
                }
            }
        });

        LinearLayout.LayoutParams  pricetopMargin = (LinearLayout.LayoutParams) holder.binding.layoutPriceQty.getLayoutParams();
        if (item.isParent) {
            // A non-primary group marker parent hides the quantity controls and shows its group
            // total, vertically centred with a 35 px top margin; every other row shows the
            // controls aligned to the top.
            if (item.GroupMarker && !item.IsPrimaryProduct) {
                holder.binding.imgMin.setVisibility(View.GONE);
                holder.binding.imgAdd.setVisibility(View.GONE);
                holder.binding.txtCont.setVisibility(View.GONE);
                holder.binding.txtPrice.setText(Html.fromHtml(String.format(context.getString(R.string.txt_total), getPrice(item))));
                pricetopMargin.gravity = (Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                pricetopMargin.topMargin = 35;
                holder.binding.layoutPriceQty.setLayoutParams(pricetopMargin);
                holder.binding.layoutPriceQty.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                holder.binding.txtPrice.setVisibility(View.VISIBLE);
            } else {
                pricetopMargin.gravity = (Gravity.RIGHT | Gravity.TOP);
                pricetopMargin.topMargin = 5;
                holder.binding.layoutPriceQty.setLayoutParams(pricetopMargin);
                holder.binding.imgMin.setVisibility(View.VISIBLE);
                holder.binding.imgAdd.setVisibility(View.VISIBLE);
                holder.binding.txtCont.setVisibility(View.VISIBLE);
                holder.binding.txtPrice.setVisibility(View.VISIBLE);
            }
        } else {
            pricetopMargin.gravity = (Gravity.RIGHT | Gravity.TOP);
            pricetopMargin.topMargin = 0;
            holder.binding.layoutPriceQty.setLayoutParams(pricetopMargin);
            holder.binding.imgMin.setVisibility(View.VISIBLE);
            holder.binding.imgAdd.setVisibility(View.VISIBLE);
            holder.binding.txtCont.setVisibility(View.VISIBLE);
            holder.binding.txtPrice.setVisibility(View.VISIBLE);
        }
    }

    public String getPrice(Accessory item) {
        // Formats with US grouping, so 1234.5 becomes "1,234.5", then wraps it with the stored
        // currency prefix and, after a space, the currency label.
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        String value = format.format(getSubTotal(item));
        return ROKPreference.getInstance(context).getString("user_currency") + value + " " + ROKPreference.getInstance(context).getString("user_currency_label");
    }

    /**
     * Holds the row binding and acts as the binding's click handler; the quantity watcher is
     * created once per holder and reused across binds.
     */
    public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemProjectConfigBinding binding;

        public RegionViewHolder(ItemProjectConfigBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            binding.setClickHandler(this);
            // The 1 and 99 passed to the filter match the bounds enforced by the buttons.
            binding.txtCont.setFilters(new InputFilter[]{Utils.getIntPriceFilter(), Utils.getFilter(1, 99)});
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Fires the quantity-changed callback when typed text differs from the stored Qty
               // on a non-primary item. This class only ever sets the static flag and never clears
               // it, so the callback fires once at most.
               if (s.toString().length() > 0 && items.get(getAdapterPosition()).Qty != Integer.parseInt(s.toString())
                   &&  !items.get(getAdapterPosition()).IsPrimaryProduct && !ROKConstant.sAlertMessageShown && mQuantityChangedCallback != null) {
                   ROKConstant.sAlertMessageShown = true;
                   mQuantityChangedCallback.onQuantityChanged();
               }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 1, so clearing the field sets Qty to 1 at once, and the
                // focus handler later writes "1" back.
                Accessory item = items.get(getLayoutPosition());

                int value;
                if (TextUtils.isEmpty(binding.txtCont.getText().toString())) {
                    value = 1;
                } else {
                    value = Integer.valueOf(binding.txtCont.getText().toString());
                }

                // Returning early on an equal value is what keeps rebinds and focus restores from
                // reporting a change that did not happen.
                if (value == item.Qty) {
                    return;
                }

                // The new value is stored before the listener is called, and the direction picks
                // the callback: Qty 3 typed as 10 calls onQtyIncreased with Qty 10.
                if (item.Qty < value) {
                    item.Qty = value;
                    if (listener != null) {
                        listener.onQtyIncreased(item);
                    }
                } else {
                    item.Qty = value;
                    if (listener != null) {
                        listener.onQtyDecreased(item);
                    }
                }

                // The icons are refreshed in place rather than through notifyItemChanged, so the
                // field keeps focus while the user types.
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

        @Override
        public void onClick(View view) {
            Accessory item = items.get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.txtProductTitle:
                    listener.onTitleClick(item);
                    break;
                case R.id.txtImagePreferred:
                    Utils.showTooltips(view, ((TextView)view).getContentDescription().toString());
                    break;
                case R.id.imageViewDelete:
                    listener.onDelete(item.groupId, getLayoutPosition());
                    break;
                case R.id.imgAdd:
                    // Hides the text cursor once a button takes over editing.
                    binding.txtCont.setCursorVisible(false);
                    if (item.Qty < 99) {
                        if (!ROKConstant.sAlertMessageShown && mQuantityChangedCallback != null && !item.IsPrimaryProduct) {
                            ROKConstant.sAlertMessageShown = true;
                            mQuantityChangedCallback.onQuantityChanged();
                        }
                        // An empty field makes the plus button set Qty to 1 rather than increment
                        // it.
                        if (TextUtils.isEmpty(binding.txtCont.getText().toString())) {
                            item.Qty = 1;
                        } else {
                            item.Qty = item.Qty < 99 ? item.Qty + 1 : item.Qty;

                        }
                        listener.onQtyIncreased(item);
                        // Rebinding the row refreshes the number, the icon tints and, for
                        // children, their group's total when that row is next bound.
                        notifyItemChanged(getLayoutPosition());
                    }
                    break;
                case R.id.imgMin:
                    // Below 1 nothing happens, so the minus button cannot take Qty under 1.
                    if (item.Qty > 1) {
                        if (!ROKConstant.sAlertMessageShown && mQuantityChangedCallback != null && !item.IsPrimaryProduct) {
                            ROKConstant.sAlertMessageShown = true;
                            mQuantityChangedCallback.onQuantityChanged();
                        }
                        item.Qty = item.Qty > 1 ? item.Qty - 1 : item.Qty;
                        listener.onQtyDecreased(item);
                        notifyItemChanged(getLayoutPosition());
                    }
                    break;
            }
        }
    }


    /**
     * mutate() gives this view its own drawable state, so the tint does not leak to other views
     * that share the same resource.
     */
    private void setSelectedImage(ImageView imageView) {
        Drawable d = imageView.getDrawable();
        d.mutate().setColorFilter(ContextCompat.getColor(context, R.color.color_2d2d2d), PorterDuff.Mode.SRC_ATOP);
        imageView.setImageDrawable(d);
    }


    /**
     * Applies the dimmed tint that marks a limit as reached.
     */
    private void setDeSeletecImage(ImageView imageView) {
        Drawable d = imageView.getDrawable();
        d.mutate().setColorFilter(ContextCompat.getColor(context, R.color.color_a8acaf), PorterDuff.Mode.SRC_ATOP);
        imageView.setImageDrawable(d);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called for every step of a drag, so items are swapped one neighbour at a time and only the
     * latest target is kept; the drag's origin stays in mFromPos. Children are not carried along
     * here; onItemMoved regroups them on drop.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        mIsMoved = true;
        mToPos = toPosition;
        mFromPos = (mFromPos == -1) ? fromPosition : mFromPos;
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Called once when a drag begins; it keeps an origin already recorded and captures the item
     * there as the one being dragged.
     */
    @Override
    public void onItemMove(int fromPosition) {
        mFromPos = (mFromPos == -1) ? fromPosition : mFromPos;
        mFrom = (mFromPos == 0) ? 0 : mFromPos;
        mSwapItem = items.get(mFromPos);
    }

    /**
     * Collects the dragged item's children, or nothing when childCount is 0. A non-primary parent
     * takes items with parentIndex above 0 whose groupId and cid match it; a primary parent takes
     * every such item in its group, whatever the cid.
     */
    private ArrayList<Accessory> fetchGroupItemsToMove() {
        ArrayList<Accessory> array = new ArrayList<>();
        if (mSwapItem.childCount > 0) {
            for (Accessory item : items) {
                if (!mSwapItem.IsPrimaryProduct && mSwapItem.cid.equals(item.cid) && mSwapItem.groupId == item.groupId && item.parentIndex > 0) {
                    array.add(item);
                } else if (mSwapItem.IsPrimaryProduct && mSwapItem.groupId == item.groupId && item.parentIndex > 0) {
                    array.add(item);
                }
            }
        }
        return array;
    }

    @Override
    public void onItemMoved() {
        if (mIsMoved && mSwapItem != null) {
            // A drop on the first or last slot is always accepted; the children are removed and
            // then reinserted right after the parent at index 0, or appended after it at the end.
            if (mToPos == 0 || mToPos == items.size() - 1) {
                if (mSwapItem.childCount > 0) {
                    ArrayList<Accessory> accessories = fetchGroupItemsToMove();
                    items.removeAll(accessories);
                    if (mToPos == 0) {
                        items.addAll(mToPos + 1, accessories);
                    } else {
                        items.addAll(accessories);
                    }
                }
                reset(0);
            } else {
                // A drop in the middle is accepted only when the row after the target is a parent,
                // so a parent never lands among another group's children.
                if (items.get(mToPos+1).isParent) {
                    if (mFromPos != mToPos && mSwapItem.childCount > 0) {
                        ArrayList<Accessory> accessories = fetchGroupItemsToMove();
                        items.removeAll(accessories);
                        // Moving down, removing children that sat above the target shifts the
                        // parent, so its index is looked up again; moving up, the children were
                        // below the target, so mToPos plus one is still right after the parent.
                        if (mFromPos < mToPos) {
                            int index = items.indexOf(mSwapItem);
                            items.addAll(index + 1, accessories);
                        } else {
                            items.addAll(mToPos+1, accessories);
                        }
                    }
                    reset(0);
                } else {
                    revertSwap();
                }
            }
        } else {
            reset(0);
        }
    }

    /**
     * Ends every drag. It recomputes handle visibility, retrying 100 ms later on this thread's
     * Looper if that throws IllegalStateException. It then renumbers every item 1-based in list
     * order, persists each one, clears all drag state and rebinds the whole list.
     */
    private void reset(int status) {
        try {
            updateDragButton();
        } catch (IllegalStateException e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateDragButton();
                }
            }, 100);
        }

        int position = 0;
        for (Accessory item : items) {
            position++;
            item.position = position;
            mDBListener.updateAccessory(item);
        }

        mFrom = -1;
        mSwapItem = null;
        mFromPos = -1;
        mIsMoved = false;
        notifyDataSetChanged();
    }

    /**
     * Puts the dragged item back at its origin and removes it from the target. Moving down, the
     * insert shifts the target right by one: [A,B,C,D] dragged A to 2 gives [B,C,A,D], then
     * [A,B,C,A,D], and removing index 3 restores the order. Moving up, the removal happens first:
     * D dragged to 1 gives [A,D,B,C], then [A,B,C], then [A,B,C,D].
     */
    private void revertSwap() {
        Toast.makeText(context, "mFrom "+mFrom+" mFromPos "+mFromPos, Toast.LENGTH_SHORT).show();
        if (mFrom < mToPos) {
            if (mFrom == 0) {
                items.add(mFrom, mSwapItem);
                items.remove(mToPos + 1);
            } else {
                items.add(mFrom, mSwapItem);
                items.remove(mToPos + 1);
            }
        } else {
            if (mFrom == 0) {
                items.remove(mToPos);
                items.add(mFrom, mSwapItem);
            } else {
                items.remove(mToPos);
                items.add(mFrom, mSwapItem);
            }
        }
        reset(1);
        Toast.makeText(context, "Sorry, Cannot move it here!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called before the first bind, because positions are persisted on every bind without
     * a null check.
     */
    public void setAccessoryUpdateCallback(UpdateDBAccessories dbListener) {
        mDBListener = dbListener;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    /**
     * Receives each item after its position is renumbered, whether during binding or at the end of
     * a drag.
     */
    public interface UpdateDBAccessories {
        void updateAccessory(Accessory item);
    }

}
