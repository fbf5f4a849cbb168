/*
 * Declares the views of the distributor dialog layout that code can reach directly, plus the click
 * handler variable. Concrete subclasses fill these fields from their bindings arrays and attach
 * the handler to the dialog's clickable views. The constructor only stores the views it receives
 * and passes the binding component, root and local field count to ViewDataBinding.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDistributordialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutNoNetwork;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoCompleteTextView rvDistributorsList;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Holds the listener that the subclasses pass to their clickable views; when it is null, those
   * views get no listener on the next rebind.
   */
  @Nullable
  protected View.OnClickListener mClickHandler;

  /**
   * The subclasses shown here pass 0 for _localFieldCount, since they watch no observable fields.
   */
  protected FragmentDistributordialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, ImageView btnClose, MaterialButton btnCreate,
      LinearLayout btnLayout, MaterialButton btnTryAgain, LinearLayout layoutEmpty,
      LinearLayout layoutNoNetwork, RelativeLayout layoutTitle, TextInputLayout outlinedTextField,
      ProgressBar progressBar, AutoCompleteTextView rvDistributorsList, TextView tvInfo,
      TextView tvTitle, TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnCreate = btnCreate;
    this.btnLayout = btnLayout;
    this.btnTryAgain = btnTryAgain;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoNetwork = layoutNoNetwork;
    this.outlinedTextField = outlinedTextField;
    this.progressBar = progressBar;
    this.rvDistributorsList = rvDistributorsList;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.txtEmpty = txtEmpty;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind, so the views change on
   * the next executeBindings pass rather than immediately.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);
}
