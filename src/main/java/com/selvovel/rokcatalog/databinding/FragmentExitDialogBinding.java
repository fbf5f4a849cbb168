/*
 * Declares the exit dialog layout's directly reachable views and its click handler variable. The
 * constructor stores the two buttons, the close image and the two text views, and leaves the rest
 * of the setup to ViewDataBinding.
 */
package com.selvovel.rokcatalog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentExitDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtLblDeleteMsg;

  @NonNull
  public final TextView txtLblDialogtitle;

  /**
   * Nullable listener field for the dialog; this class itself never reads it.
   */
  @Nullable
  protected View.OnClickListener mClickHandler;

  protected FragmentExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNo, MaterialButton btnYes, ImageView imgClose,
      LinearLayout layoutMiddleText, LinearLayout layoutTitle, TextView txtLblDeleteMsg,
      TextView txtLblDialogtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imgClose = imgClose;
    this.txtLblDeleteMsg = txtLblDeleteMsg;
    this.txtLblDialogtitle = txtLblDialogtitle;
  }

  /**
   * Abstract, so the implementing class decides which views receive the listener and when they
   * receive it.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);
}
