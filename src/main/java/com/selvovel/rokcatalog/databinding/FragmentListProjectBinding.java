/*
 * Declares the typed view fields and the two variables shared by the project list's layout
 * variants, so callers can use one type whichever layout was inflated. A subclass constructor
 * passes its mapped views in this constructor's parameter order, and null for views its layout
 * lacks. Each field is final and set once here. The click handler and project count are reached
 * only through the abstract setters, which each concrete binding implements for its own layout.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The project list screen: the phone layout has the toolbar, the sort spinner and its label; the
 * tablet layout has the title, the sortable column headers and the progress bar. A view that one
 * layout lacks is null there.
 */
public abstract class FragmentListProjectBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers read the views directly. Code that runs for both
     * layouts must null-check any view only one of them has.
     */
    public final android.widget.Button btnCreateProject;
    public final androidx.appcompat.widget.AppCompatCheckBox chkeckBoxLbl;
    public final android.widget.RelativeLayout createmoreLayout;
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView edtSearchProject;
    public final android.widget.ImageView icSearchIcon;
    public final android.widget.LinearLayout layoutCreateMoreActions;
    public final android.widget.RelativeLayout layoutMsg;
    public final android.widget.LinearLayout layoutProjectName;
    public final android.widget.LinearLayout layoutTableHeader;
    public final android.widget.LinearLayout layoutTop;
    public final android.widget.RelativeLayout layoutTopTwo;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.RelativeLayout msg;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout sortLayout;
    /**
     * A Spinner is an AdapterView, which rejects setOnClickListener. Sort choices must therefore
     * be read through its item selection listener, not through the shared click handler.
     */
    public final android.widget.Spinner spinnerSort;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView txtCreate;
    public final android.widget.TextView txtLblMoreActions;
    public final android.widget.TextView txtLblMsg;
    public final android.widget.TextView txtLblNoResult;
    public final android.widget.TextView txtLblProjecShared;
    public final android.widget.TextView txtLblProjectFor;
    public final android.widget.TextView txtLblProjectModified;
    public final android.widget.TextView txtLblProjectName;
    /**
     * This is typed as an ImageView, so only image and View methods apply to it, not text setters.
     */
    public final android.widget.ImageView txtLblSortProjectName;
    public final android.widget.TextView txtSort;
    public final android.widget.TextView txtTitle;
    /**
     * A plain View: only View methods, such as visibility, are available on it.
     */
    public final android.view.View view;
    // variables
    protected android.view.View.OnClickListener mClickHandler;
    /**
     * The number of projects; 0 shows the empty message instead of the create link.
     */
    protected int mSize;

    /**
     * The parameters follow the field order. Several share a type, for example many TextViews, so
     * a subclass that swaps two of them still compiles but binds the wrong view to a field.
     */
    protected FragmentListProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCreateProject
        , androidx.appcompat.widget.AppCompatCheckBox chkeckBoxLbl
        , android.widget.RelativeLayout createmoreLayout
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView edtSearchProject
        , android.widget.ImageView icSearchIcon
        , android.widget.LinearLayout layoutCreateMoreActions
        , android.widget.RelativeLayout layoutMsg
        , android.widget.LinearLayout layoutProjectName
        , android.widget.LinearLayout layoutTableHeader
        , android.widget.LinearLayout layoutTop
        , android.widget.RelativeLayout layoutTopTwo
        , android.widget.LinearLayout linearLayout
        , android.widget.RelativeLayout msg
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout sortLayout
        , android.widget.Spinner spinnerSort
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView txtCreate
        , android.widget.TextView txtLblMoreActions
        , android.widget.TextView txtLblMsg
        , android.widget.TextView txtLblNoResult
        , android.widget.TextView txtLblProjecShared
        , android.widget.TextView txtLblProjectFor
        , android.widget.TextView txtLblProjectModified
        , android.widget.TextView txtLblProjectName
        , android.widget.ImageView txtLblSortProjectName
        , android.widget.TextView txtSort
        , android.widget.TextView txtTitle
        , android.view.View view
    ) {
        // _localFieldCount is the number of observable local fields the subclass tracks, passed
        // unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateProject = btnCreateProject;
        this.chkeckBoxLbl = chkeckBoxLbl;
        this.createmoreLayout = createmoreLayout;
        this.edtSearchProject = edtSearchProject;
        this.icSearchIcon = icSearchIcon;
        this.layoutCreateMoreActions = layoutCreateMoreActions;
        this.layoutMsg = layoutMsg;
        this.layoutProjectName = layoutProjectName;
        this.layoutTableHeader = layoutTableHeader;
        this.layoutTop = layoutTop;
        this.layoutTopTwo = layoutTopTwo;
        this.linearLayout = linearLayout;
        this.msg = msg;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.sortLayout = sortLayout;
        this.spinnerSort = spinnerSort;
        this.toolbar = toolbar;
        this.txtCreate = txtCreate;
        this.txtLblMoreActions = txtLblMoreActions;
        this.txtLblMsg = txtLblMsg;
        this.txtLblNoResult = txtLblNoResult;
        this.txtLblProjecShared = txtLblProjecShared;
        this.txtLblProjectFor = txtLblProjectFor;
        this.txtLblProjectModified = txtLblProjectModified;
        this.txtLblProjectName = txtLblProjectName;
        this.txtLblSortProjectName = txtLblSortProjectName;
        this.txtSort = txtSort;
        this.txtTitle = txtTitle;
        this.view = view;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

    /**
     * No range check happens at this level; a negative count reaches the implementation unchanged.
     */
    public abstract void setSize(int Size);
}
