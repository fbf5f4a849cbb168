/*
 * Declares the typed view fields and the three bound variables of a project-detail layout binding,
 * and leaves applying them to a subclass. The constructor receives every view the subclass
 * gathered and keeps a subset as public fields. setVariable routes a generic BR variable id to one
 * of the three abstract setters, so a caller can set a variable by id without knowing the concrete
 * class. No observable fields are watched, so values change only through those setters.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.rokcatalog.BR;

// This class is extended by the FragmentDetailProjecttBindingImpl class for DataBinding
public abstract class FragmentDetailProjecttBinding extends ViewDataBinding {


    @NonNull
    public final ImageView actionEdit;
    @NonNull
    public final Button btnAddPrimaryProducts;
    @NonNull
    public final Button btnAddProducts;
    @NonNull
    public final ImageView imgClose;
    /**
     * Typed as plain View, so only View-level calls such as visibility and click listeners apply
     * to it.
     */
    @NonNull
    public final View imgRefresh;
    @NonNull

    public final RelativeLayout layoutLoading;
    @NonNull
    public final TextView layoutMsg;
    @NonNull
    public final LinearLayout layoutNoProducts;
    @NonNull
    public final TextView lblBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtLblMoreActions;
    @NonNull
    public final TextView txtLblMsg;
    @NonNull
    public final TextView txtLblProjectPrice;
    @NonNull
    public final TextView txtPricingRefresh;

    public final TextView txtProjectDescription;
    @NonNull
    public final TextView txtProjectName;
    @NonNull
    public final TextView txtProjectPrice;

    // declare as protected
    protected boolean mIsPrimaryProductEnabled;
    protected View.OnClickListener mClickHandler;
    protected int mSize;



    /**
     * The subclass passes views in exactly this parameter order, so adding or reordering a
     * parameter means changing its super call too. _localFieldCount is the number of observable
     * fields the binding tracks.
     */
    protected FragmentDetailProjecttBinding(Object _bindingComponent, View _root, int _localFieldCount, final ImageView actionEdit, final Button btnAddPrimaryProducts,
                                            final Button btnAddProducts, final ImageView imgClose, final View imgRefresh
            , final LinearLayout layoutLeftName, final RelativeLayout layoutLoading,
                                            final TextView layoutMsg, final LinearLayout layoutName, final LinearLayout layoutNoProducts, final RelativeLayout layoutPrice,
                                            final LinearLayout layoutRightName, final RelativeLayout mainView, final TextView lblBack, final ProgressBar progressBar, final RecyclerView recyclerView,
                                            final LinearLayout refreshLyt, final TextView txtLblMoreActions, final TextView txtLblMsg, final TextView txtLblProjectPrice,
                                            final TextView txtPricingRefresh, final TextView txtProjectDescription, final TextView txtProjectName, final TextView txtProjectPrice, final View viewButtons) {
        // The parent constructor gets the root and the local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionEdit = actionEdit;
        this.btnAddPrimaryProducts = btnAddPrimaryProducts;
        this.btnAddProducts = btnAddProducts;
        this.imgClose = imgClose;
        this.imgRefresh = imgRefresh;
        this.layoutLoading = layoutLoading;
        this.layoutMsg = layoutMsg;

        this.layoutNoProducts = layoutNoProducts;
        this.lblBack = lblBack;
        this.recyclerView = recyclerView;
        this.txtLblMoreActions = txtLblMoreActions;
        this.txtLblMsg = txtLblMsg;
        this.txtLblProjectPrice = txtLblProjectPrice;
        this.txtPricingRefresh = txtPricingRefresh;
        this.txtProjectDescription = txtProjectDescription;
        this.txtProjectName = txtProjectName;
        this.txtProjectPrice = txtProjectPrice;

    }
// abstract setters
    public abstract void setIsPrimaryProductEnabled(boolean isPrimaryProductEnabled);
    public abstract void setSize(int size);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true when the id matches one of the three variables and false otherwise. A null
        // passed for the boolean or int variable throws NullPointerException when it is unboxed,
        // and a value of the wrong type throws ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (BR.isPrimaryProductEnabled == variableId) {
            setIsPrimaryProductEnabled((boolean) variable);
        } else if (BR.size == variableId) {
            setSize((int) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }

}
