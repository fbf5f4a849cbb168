/*
 * Holds the view references of a product configuration row and declares two variables, a click
 * listener and an Accessory, for a concrete subclass to bind. The constructor receives every view
 * in a fixed parameter order and passes the binding component, root and observable-field count to
 * ViewDataBinding. It then copies eighteen of the views into public final fields that callers can
 * reach directly. Assigning mClickHandler and mAccessory is left to the abstract setters
 * setClickHandler and setAccessory.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A product row of the tablet project detail: swiped open it shows the delete button; the handle drags it.
 * bottom and docLayout are accepted but not kept as fields.
 */
public abstract class ItemProjectConfigBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the whole life of the binding.
     */
    public final android.widget.ImageView imageViewDelete;
    public final androidx.appcompat.widget.AppCompatImageView imgAdd;
    public final androidx.appcompat.widget.AppCompatImageView imgHandle;
    public final androidx.appcompat.widget.AppCompatImageView imgMin;
    public final android.widget.LinearLayout layoutConfig;
    public final android.widget.LinearLayout layoutLeftView;
    public final android.widget.LinearLayout layoutPriceQty;
    public final android.widget.LinearLayout layoutQty;
    /**
     * A RecyclerView nested inside the row. This class sets no adapter or layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.daimajia.swipe.SwipeLayout swipeLayout;
    /**
     * The row's only EditText; every other text field here is a TextView.
     */
    public final android.widget.EditText txtCont;
    public final android.widget.TextView txtDescription;
    /**
     * Declared as an ImageView, unlike the TextView fields around it.
     */
    public final android.widget.ImageView txtImagePreferred;
    public final android.widget.TextView txtLabel;
    public final android.widget.TextView txtLblDocument;
    public final android.widget.TextView txtPreferred;
    public final android.widget.TextView txtPrice;
    public final android.widget.TextView txtProductTitle;
    // variables
    protected android.view.View.OnClickListener mClickHandler;
    protected com.selvovel.rokcatalog.model.Accessory mAccessory;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields a subclass may watch. The
     * views must arrive in exactly this parameter order, because each one is assigned by position.
     */
    protected ItemProjectConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottom
        , android.widget.LinearLayout docLayout
        , android.widget.ImageView imageViewDelete
        , androidx.appcompat.widget.AppCompatImageView imgAdd
        , androidx.appcompat.widget.AppCompatImageView imgHandle
        , androidx.appcompat.widget.AppCompatImageView imgMin
        , android.widget.LinearLayout layoutConfig
        , android.widget.LinearLayout layoutLeftView
        , android.widget.LinearLayout layoutPriceQty
        , android.widget.LinearLayout layoutQty
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.daimajia.swipe.SwipeLayout swipeLayout
        , android.widget.EditText txtCont
        , android.widget.TextView txtDescription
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
        this.imgHandle = imgHandle;
        this.imgMin = imgMin;
        this.layoutConfig = layoutConfig;
        this.layoutLeftView = layoutLeftView;
        this.layoutPriceQty = layoutPriceQty;
        this.layoutQty = layoutQty;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.txtCont = txtCont;
        this.txtDescription = txtDescription;
        this.txtImagePreferred = txtImagePreferred;
        this.txtLabel = txtLabel;
        this.txtLblDocument = txtLblDocument;
        this.txtPreferred = txtPreferred;
        this.txtPrice = txtPrice;
        this.txtProductTitle = txtProductTitle;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    /**
     * Abstract, so the concrete binding stores the Accessory and schedules whatever rebind its
     * layout needs.
     */
    public abstract void setAccessory(@Nullable com.selvovel.rokcatalog.model.Accessory Accessory);
}
