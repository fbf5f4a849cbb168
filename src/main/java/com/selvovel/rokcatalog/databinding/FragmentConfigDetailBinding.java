/*
 * Declares the view fields and the accessory setter shared by both detail-layout bindings, so
 * fragment code can use one type whichever layout variant is inflated. The constructor accepts
 * every view either variant can supply and stores eleven of them in public final fields. A
 * subclass passes null for a view its layout lacks, and the matching field then stays null.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.model.Accessory;

public abstract class FragmentConfigDetailBinding extends ViewDataBinding {
    /**
     * Last accessory passed to setAccessory; subclasses read it when binding text.
     */
    protected Accessory mAccessory;

    public final ImageView imgCancel;
    public final RelativeLayout layoutConfig;
    public final TextView productDescShort;
    public final RecyclerView recyclerView;
    public final TextView txtDes;
    public final TextView txtFormatPrice;
    public final TextView txtLblDoc;
    public final TextView txtPrice;
    public final TextView txtProduct;
    public final TextView txtProductTitle;
    public final TextView txtSubTitle;

    /**
     * Parameters are positional and both subclasses pass views by index, so adding or reordering a
     * parameter needs matching changes in each subclass call.
     */
    protected FragmentConfigDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView imgCancel, RelativeLayout layoutConfig, LinearLayout layoutDesc,
                                          RelativeLayout layoutTitle, LinearLayout lytProductTitle, TextView productDescShort,
                                          RecyclerView recyclerView, TextView txtDes, TextView txtFormatPrice,
                                          TextView txtLblDoc, TextView txtPrice, TextView txtProduct, TextView txtProductTitle,
                                          TextView txtSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCancel = imgCancel;
        this.layoutConfig = layoutConfig;
        this.productDescShort = productDescShort;
        this.recyclerView = recyclerView;
        this.txtDes = txtDes;
        this.txtFormatPrice = txtFormatPrice;
        this.txtLblDoc = txtLblDoc;
        this.txtPrice = txtPrice;
        this.txtProduct = txtProduct;
        this.txtProductTitle = txtProductTitle;
        this.txtSubTitle = txtSubTitle;
    }

    /**
     * Implementations store the accessory, mark it changed and request a rebind of the text views
     * that depend on it.
     */
    public abstract void setAccessory(Accessory accessory);

}
