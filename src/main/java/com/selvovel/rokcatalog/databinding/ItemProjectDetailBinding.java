/*
 * Declares the views and bound variables of a project detail row. The constructor receives views a
 * subclass has already resolved and stores all of them except bottom and docLayout.
 * setClickHandler and setAccessory are left to the subclass, which writes mClickHandler and
 * mAccessory and reads them back when it binds.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProjectDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgAdd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMin;
    @NonNull
    public final android.widget.LinearLayout layoutConfig;
    @NonNull
    public final android.widget.LinearLayout layoutLeftView;
    @NonNull
    public final android.widget.LinearLayout layoutPrice;
    @NonNull
    public final android.widget.LinearLayout layoutQty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.daimajia.swipe.SwipeLayout swipeLayout;
    @NonNull
    public final android.widget.EditText txtCont;
    @NonNull
    public final android.widget.TextView txtDescription;
    @NonNull
    public final android.widget.TextView txtEach;
    @NonNull
    public final android.widget.ImageView txtImagePreferred;
    @NonNull
    public final android.widget.TextView txtLabel;
    @NonNull
    public final android.widget.TextView txtLblDocument;
    @NonNull
    public final android.widget.TextView txtPreferred;
    @NonNull
    public final android.widget.TextView txtPrice;
    @NonNull
    public final android.widget.TextView txtProductTitle;
    /**
     * These are protected so the subclass setters can write them and its binding pass can read
     * them; both stay null until set.
     */
    protected android.view.View.OnClickListener mClickHandler;
    protected com.selvovel.rokcatalog.model.Accessory mAccessory;

    /**
     * The parameter order must match the casts the subclass makes from its bindings array.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields it will track.
     */
    protected ItemProjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottom
        , android.widget.LinearLayout docLayout
        , android.widget.ImageView imageViewDelete
        , androidx.appcompat.widget.AppCompatImageView imgAdd
        , androidx.appcompat.widget.AppCompatImageView imgMin
        , android.widget.LinearLayout layoutConfig
        , android.widget.LinearLayout layoutLeftView
        , android.widget.LinearLayout layoutPrice
        , android.widget.LinearLayout layoutQty
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.daimajia.swipe.SwipeLayout swipeLayout
        , android.widget.EditText txtCont
        , android.widget.TextView txtDescription
        , android.widget.TextView txtEach
        , android.widget.ImageView txtImagePreferred
        , android.widget.TextView txtLabel
        , android.widget.TextView txtLblDocument
        , android.widget.TextView txtPreferred
        , android.widget.TextView txtPrice
        , android.widget.TextView txtProductTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewDelete = imageViewDelete;
        this.imgAdd = imgAdd;
        this.imgMin = imgMin;
        this.layoutConfig = layoutConfig;
        this.layoutLeftView = layoutLeftView;
        this.layoutPrice = layoutPrice;
        this.layoutQty = layoutQty;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.txtCont = txtCont;
        this.txtDescription = txtDescription;
        this.txtEach = txtEach;
        this.txtImagePreferred = txtImagePreferred;
        this.txtLabel = txtLabel;
        this.txtLblDocument = txtLblDocument;
        this.txtPreferred = txtPreferred;
        this.txtPrice = txtPrice;
        this.txtProductTitle = txtProductTitle;
    }
    /**
     * Declared abstract so that callers holding this type can set variables.
     * ItemProjectDetailBindingImpl implements them by storing the value, raising a dirty bit and
     * requesting a rebind.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
    public abstract void setAccessory(@Nullable com.selvovel.rokcatalog.model.Accessory Accessory);
}
