/*
 * Holds the image, title and subtitle views of a Follow Us row, its root layout, and the
 * FollowUsItem that a subclass stores. The subclass implements setFollowUsItem and fills these
 * views from the item.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvovel.rokcatalog.model.FollowUsItem;

/**
 * A Follow Us row: image, title and subtitle of one FollowUsItem. The root layoutFollowUs takes
 * the row's clicks.
 */
public abstract class ItemFollowUsBinding extends ViewDataBinding {
    public final ImageView imgFollowUs;
    public final RelativeLayout layoutFollowUs;
    public final TextView txtFollowUsSubTitle;
    public final TextView txtFollowUsTitle;
    /**
     * Null until setFollowUsItem runs; a null item leaves the row's texts and image empty.
     */
    protected FollowUsItem mFollowUsItem;

    protected ItemFollowUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgFollowUs
        , RelativeLayout layoutFollowUs
        , TextView txtFollowUsSubTitle
        , TextView txtFollowUsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFollowUs = imgFollowUs;
        this.layoutFollowUs = layoutFollowUs;
        this.txtFollowUsSubTitle = txtFollowUsSubTitle;
        this.txtFollowUsTitle = txtFollowUsTitle;
    }

    public abstract void setFollowUsItem(FollowUsItem followUsItem);
}
