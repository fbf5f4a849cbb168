/*
 * Binds one accessory row of the configurator list for the phone layout, on top of
 * BaseAccessoryAdapter, which supplies items, context and showDocuments. setData first picks a row
 * style from isParent, GroupMarker and IsPrimaryProduct: parent rows get a grey or white band and
 * zeroed insets, and child rows get a white band and a dp_10 indent. It then sets description
 * visibility, the per-unit price and the documents. Last it sets a badge in priority order: the
 * primary-product star, then the preferred flag, then a status text. Tapping the star or flag
 * opens a tooltip that repeats the badge label.
 */
package com.selvovel.rokcatalog.products.configurator.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.R;
import com.selvovel.rokcatalog.databinding.ItemAccessoryBinding;
import com.selvovel.rokcatalog.model.Accessory;
import com.selvovel.rokcatalog.projects.adapter.BaseAccessoryAdapter;
import com.selvovel.rokcatalog.rokUtil.Tooltip;
import com.selvovel.rokcatalog.rokUtil.Utils;

import java.util.List;

public class AccessoryMobileAdapter extends BaseAccessoryAdapter {


    public AccessoryMobileAdapter(List<Accessory> listItem, boolean enable, int listSize) {
        super(listItem);

    }

    @Override
    public void setData(int position, ItemAccessoryBinding binding) {
        // items comes from the base class, so position must be inside its range.
        final Accessory accessory = items.get(position);
        // These are the views' own params objects, so setMargins changes them in place; the
        // setLayoutParams calls below make the views pick up the change.
        final LinearLayout.LayoutParams leftViewParams = (LinearLayout.LayoutParams) binding.layoutLeftView.getLayoutParams();
        final LinearLayout.LayoutParams priceParams = (LinearLayout.LayoutParams) binding.layoutPrice.getLayoutParams();
        final LinearLayout.LayoutParams docParams = (LinearLayout.LayoutParams) binding.layoutDoc.getLayoutParams();
        // A fresh params object is built on each bind so the title spans the full width and wraps
        // its height; only the non-primary group header uses it.
        final RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Three parent kinds: a group header that is not the primary product (grey, price hidden),
        // a primary-product group header (grey, price shown over a white quantity box) and a plain
        // parent (white). Every non-parent row is a child row.
        if (accessory.isParent) {
            if (accessory.GroupMarker) {
                if (!accessory.IsPrimaryProduct) {
                    binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e6e9));
                    binding.layoutPrice.setLayoutParams(priceParams);
                    binding.txtProductTitle.setLayoutParams(titleParams);
                    binding.titleLyt.setVisibility(View.VISIBLE);
                    binding.layoutPrice.setVisibility(View.GONE);
                } else {
                    binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e6e9));
                    binding.titleLyt.setVisibility(View.VISIBLE);
                    binding.layoutPrice.setVisibility(View.VISIBLE);
                    binding.layoutQty.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
                }

            } else {
                binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
                binding.titleLyt.setVisibility(View.VISIBLE);
                binding.layoutPrice.setVisibility(View.VISIBLE);
            }

            accessory.isMainParent();
            // A recycled child row's insets are put back to the layout's own.
            leftViewParams.setMargins(0, 0, 0, 0);
            // Parent rows keep a dp_6 gap above the price; child rows drop that gap and indent the
            // price by dp_10 instead.
            priceParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dp_6), 0, 0);
            docParams.setMargins(0, 0, 0, 0);
            binding.layoutLeftView.setLayoutParams(leftViewParams);
            binding.layoutPrice.setLayoutParams(priceParams);
            binding.layoutDoc.setLayoutParams(docParams);
        } else {
            // Child rows are always white and indented by dp_10 on the left column, price and
            // documents, with another dp_10 above the left column. The price is shown again
            // because a recycled group header may have hidden it.
            binding.layoutConfig.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            leftViewParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_10), context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0);
            priceParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0, 0);
            docParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0, 0);
            binding.layoutLeftView.setLayoutParams(leftViewParams);
            binding.layoutPrice.setLayoutParams(priceParams);
            binding.layoutDoc.setLayoutParams(docParams);
            binding.layoutPrice.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing description hides the view; its
        // text is not set in this method.
        if (TextUtils.isEmpty(accessory.Description)) {
            binding.txtDescription.setVisibility(View.GONE);
        } else {
            binding.txtDescription.setVisibility(View.VISIBLE);
        }
        // A null formatted price fills the txt_no_each format with "n/a"; otherwise txt_each_m
        // gets the price. Html.fromHtml renders any markup in those format strings.
        binding.txtPrice.setText(accessory.ListPriceFormatted == null ? Html.fromHtml(String.format(context.getString(R.string.txt_no_each), "n/a")) : Html.fromHtml(String.format(context.getString(R.string.txt_each_m), accessory.ListPriceFormatted)));

        showDocuments(accessory, binding);

        // A primary product with showFLag gets the star even if it is also preferred; the
        // preferred flag is checked next, and only rows with neither fall through to a status
        // text.
        if (accessory.IsPrimaryProduct && accessory.showFLag) {
            binding.txtImagePreferred.setBackgroundResource(R.drawable.ic_star_filled);
            binding.txtImagePreferred.setVisibility(View.VISIBLE);
            binding.txtPreferred.setText(R.string.lbl_primary_product);
            // The listener is replaced on each bind, so a recycled row's tooltip always matches
            // its current badge.
            binding.txtImagePreferred.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tooltip id 102, anchored below the icon, closing on any touch or after 4000,
                    // activating after 700 and showing after 200, at most 600 wide, with arrow and
                    // overlay.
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
            // Same tooltip as the star; only the text differs.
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
            // A null or empty status clears the label and hides the icon; any other text shows
            // alone, with the icon hidden.
            final String statusText = Utils.makeVisible(accessory);
            if (!TextUtils.isEmpty(statusText)) {
                binding.txtImagePreferred.setVisibility(View.GONE);
                binding.txtPreferred.setVisibility(View.VISIBLE);
                binding.txtPreferred.setText(statusText);
            } else {
                binding.txtPreferred.setText("");
                binding.txtImagePreferred.setVisibility(View.GONE);
            }

        }

        // The cursor moves to the end of the quantity, so for a quantity of 12 it sits at index 2
        // and typing appends.
        binding.txtCont.setText(String.valueOf(accessory.Qty));
        binding.txtCont.setSelection(binding.txtCont.getText().length());
    }

    /**
     * Ids follow the position, so row 4 has id 4 whichever accessory it holds.
     */
    @Override
    public long getItemId(int position) {
        // The summary sets stable ids, so each row needs its own id.
        return position;
    }

    @Override
    public void setLayoutManager(ItemAccessoryBinding binding) {
        // The nested list gets a new LinearLayoutManager on each call, which is vertical by
        // default.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(mLayoutManager);
    }
}
