/*
 * Binds one accessory row for the tablet layout, using the same base class, badge priority and
 * tooltips as the phone adapter. Here the row kind switches whole controls: non-primary group
 * headers hide the title, price, quantity and add and minus buttons, and child rows are indented
 * by 20 on the row container. The price text always uses the txt_no_each format, and a separate
 * each label is shown only when a price exists. Group-header descriptions are drawn bold. Item ids
 * are stable, offset from the position by stableID.
 */
package com.selvovel.rokcatalog.products.configurator.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemAccessoryBinding;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.projects.adapter.BaseAccessoryAdapter;
import com.selvovel.rokcatalog.rokUtil.BindingUtils;
import com.selvovel.rokcatalog.rokUtil.Tooltip;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.List;

public class AccessoryTabletAdapter extends BaseAccessoryAdapter {
    /**
     * Offset added to every position in getItemId: position 0 has id 1243 and position 7 has 1250.
     */
    long stableID = 1243;

    public AccessoryTabletAdapter(List<Accessory> listItem, int listSize) {
        super(listItem);
        // setHasStableIds must run before the adapter gets an observer, that is before it is set
        // on a RecyclerView, or RecyclerView throws; that is why it sits in the constructor.
        setHasStableIds(true);
    }

    @Override
    public void setData(int position, ItemAccessoryBinding binding) {
        final Accessory accessory = items.get(position);
        // The container's own params object; margins are written into it and applied again below.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutConfig.getLayoutParams();
        if (accessory.isParent) {
            // Every group header is grey, and only the primary-product header shows the title,
            // price, quantity and buttons, over a white quantity box.
            if (accessory.GroupMarker) {
                binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e6e9));

                if (!accessory.IsPrimaryProduct) {
                    binding.titleLyt.setVisibility(View.GONE);
                    binding.txtPrice.setVisibility(View.GONE);
                    binding.txtCont.setVisibility(View.GONE);
                    binding.imgAdd.setVisibility(View.GONE);
                    binding.imgMin.setVisibility(View.GONE);
                } else {
                    binding.titleLyt.setVisibility(View.VISIBLE);
                    binding.txtPrice.setVisibility(View.VISIBLE);
                    binding.txtCont.setVisibility(View.VISIBLE);
                    binding.imgAdd.setVisibility(View.VISIBLE);
                    binding.imgMin.setVisibility(View.VISIBLE);
                    binding.layoutQty.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
                }
            } else {
                // Plain parents show again every control that a recycled non-primary group header
                // may have hidden.
                binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
                binding.titleLyt.setVisibility(View.VISIBLE);
                binding.txtPrice.setVisibility(View.VISIBLE);
                binding.txtCont.setVisibility(View.VISIBLE);
                binding.imgAdd.setVisibility(View.VISIBLE);
                binding.imgMin.setVisibility(View.VISIBLE);
            }

            // Parents reset the margin to zero so a recycled child row's 20 inset does not carry
            // over.
            params.setMargins(0, 0, 0, 0);
            binding.layoutConfig.setLayoutParams(params);
        } else {
            // Child rows are white with a 20 pixel left margin, since setMargins takes pixels;
            // their control visibility is left as the recycled row had it.
            binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            params.setMargins(20, 0, 0, 0);
            binding.layoutConfig.setLayoutParams(params);
        }

        // Both branches use txt_no_each: with no price it gets "n/a", otherwise the formatted
        // price.
        binding.txtPrice.setText(accessory.ListPriceFormatted == null ? Html.fromHtml(String.format(context.getString(R.string.txt_no_each), "n/a")) : Html.fromHtml(String.format(context.getString(R.string.txt_no_each), accessory.ListPriceFormatted)));
        // The each label appears only beside a real price.
        binding.txtEach.setVisibility(accessory.ListPriceFormatted == null ? View.GONE : View.VISIBLE);
        if (accessory.IsPrimaryProduct && accessory.showFLag) {
            binding.txtImagePreferred.setBackgroundResource(R.drawable.ic_star_filled);
            binding.txtImagePreferred.setVisibility(View.VISIBLE);
            binding.txtPreferred.setText(R.string.lbl_primary_product);
            binding.txtImagePreferred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tooltip.Builder builder = new Tooltip.Builder(102);
                    builder.anchor(binding.txtImagePreferred, Tooltip.Gravity.BOTTOM);
                    builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000);
                    builder.activateDelay(700);
                    builder.showDelay(200);
                    builder.text(context.getString(R.string.lbl_primary_product));
                    builder.maxWidth(600);
                    builder.withStyleId(R.style.ToolTipLayoutDefaultStyle);
                    builder.withArrow(true);
                    builder.withOverlay(true);
                    builder.build();
                    Tooltip.make(context, builder).show();
                }
            });
        } else if (Utils.isPreferred(accessory)) {
            binding.txtImagePreferred.setBackgroundResource(R.drawable.ic_flag_filled);
            binding.txtImagePreferred.setVisibility(View.VISIBLE);
            binding.txtPreferred.setText(R.string.lbl_preferred_available);
            binding.txtImagePreferred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Tooltip.Builder builder = new Tooltip.Builder(102);
                    builder.anchor(binding.txtImagePreferred, Tooltip.Gravity.BOTTOM);
                    builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 4000);
                    builder.activateDelay(700);
                    builder.showDelay(200);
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
            // Only null counts as no status here, so an empty string shows an empty text label
            // with the icon hidden.
            final String statusText = Utils.makeVisible(accessory);
            if (statusText != null) {
                binding.txtImagePreferred.setVisibility(View.GONE);
                binding.txtPreferred.setVisibility(View.VISIBLE);
                binding.txtPreferred.setText(statusText);
            } else {
                binding.txtPreferred.setText("");
                binding.txtImagePreferred.setVisibility(View.GONE);
            }

        }

        // The font is set on every bind because rows are recycled: group headers that are not the
        // primary product get bold and all others regular.
        if (TextUtils.isEmpty(accessory.Description)) {
            binding.txtDescription.setVisibility(View.GONE);
        } else {
            if (accessory.GroupMarker && !accessory.IsPrimaryProduct) {
                binding.txtDescription.setVisibility(View.VISIBLE);
                BindingUtils.setTextViewFont(binding.txtDescription, "bold");
                binding.txtDescription.setText(accessory.Description);
            } else {
                binding.txtDescription.setVisibility(View.VISIBLE);
                BindingUtils.setTextViewFont(binding.txtDescription, "regular");
                binding.txtDescription.setText(accessory.Description);
            }
        }
        // Documents are filled last, after the description.
        showDocuments(accessory, binding);
    }

    /**
     * For position 3 this returns 1243 + 3 = 1246; the id follows the position, not the accessory.
     */
    @Override
    public long getItemId(int position) {
        return stableID + position;
    }

    @Override
    public void setLayoutManager(ItemAccessoryBinding binding) {
        // The nested list gets a new vertical LinearLayoutManager on each call.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(mLayoutManager);

    }
}
