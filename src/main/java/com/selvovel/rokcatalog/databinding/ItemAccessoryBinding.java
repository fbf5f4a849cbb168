/*
 * Declares the views and the two variables, a click handler and an Accessory, shared by the
 * accessory list-item bindings. Each layout variant's subclass supplies the views and implements
 * the two setters. Subclasses may pass null for views their layout lacks, so a field here can be
 * null in one variant; the tablet variant, for example, passes null for mainaccLayout and
 * layoutPrice.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.model.Accessory;

public abstract class ItemAccessoryBinding extends ViewDataBinding {
    /**
     * Subclasses read this in executeBindings and wrap it once, so that imgAdd and imgMin forward
     * their clicks to it.
     */
    protected View.OnClickListener mClickHandler;
    /**
     * Supplies the quantity and product-title text. If this is null, the quantity shows as "0".
     */
    protected Accessory mAccessory;

    public final AppCompatImageView imgAdd;
    public final AppCompatImageView imgMin;
    public final LinearLayout layoutConfig;
    public final LinearLayout layoutDoc;
    public final LinearLayout layoutLeftView;
    public final LinearLayout layoutPrice;
    public final LinearLayout layoutQty;
    public final LinearLayout mainaccLayout;
    public final RecyclerView recyclerView;
    public final View titleLyt;
    public final EditText txtCont;
    public final TextView txtDescription;
    public final TextView txtEach;
    public final ImageView txtImagePreferred;
    public final TextView txtLblDocument;
    public final TextView txtPreferred;
    public final TextView txtPrice;
    public final TextView txtProductTitle;

    /**
     * Views are taken by position. The order must match the argument lists in the subclass
     * constructors: if two adjacent arguments have the same type and are swapped, the code still
     * compiles but binds the wrong view.
     */
    protected ItemAccessoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgAdd, AppCompatImageView imgMin, LinearLayout layoutConfig, LinearLayout layoutDoc, LinearLayout layoutLeftView, LinearLayout layoutPrice, LinearLayout layoutPriceQty, LinearLayout layoutQty, LinearLayout mainaccLayout, RecyclerView recyclerView, View titleLyt, EditText txtCont, TextView txtDescription, TextView txtEach, ImageView txtImagePreferred, TextView txtLblDesc, TextView txtLblDocument, TextView txtPreferred, TextView txtPrice, TextView txtProductTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAdd = imgAdd;
        this.imgMin = imgMin;
        this.layoutConfig = layoutConfig;
        this.layoutDoc = layoutDoc;
        this.layoutLeftView = layoutLeftView;
        this.layoutPrice = layoutPrice;
        this.layoutQty = layoutQty;
        this.mainaccLayout = mainaccLayout;
        this.recyclerView = recyclerView;
        this.titleLyt = titleLyt;
        this.txtCont = txtCont;
        this.txtDescription = txtDescription;
        this.txtEach = txtEach;
        this.txtImagePreferred = txtImagePreferred;
        this.txtLblDocument = txtLblDocument;
        this.txtPreferred = txtPreferred;
        this.txtPrice = txtPrice;
        this.txtProductTitle = txtProductTitle;
    }
    /**
     * Implementations store the value, set a dirty bit and request a rebind; they do not touch the
     * views directly.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setAccessory(Accessory accessory);
}
