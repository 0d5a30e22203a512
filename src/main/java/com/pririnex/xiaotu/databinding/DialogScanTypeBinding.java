/*
 * Abstract data-binding base for the scan-type dialog layout. The layout holds two parallel cards,
 * each with a container, image, title, subtitle and button text, plus a dialog title and a close
 * image. The constructor stores the views located by the subclass. The static inflate and bind
 * overloads fill in DataBindingUtil's default component where none is given, then defer to
 * ViewDataBinding's internal inflate or bind with this layout id. The result is cast to this type.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.R;

public abstract class DialogScanTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard1;

  @NonNull
  public final ConstraintLayout clCard2;

  @NonNull
  public final ImageView ivCard1Img;

  @NonNull
  public final ImageView ivCard2Img;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCard1Btn;

  @NonNull
  public final TextView tvCard1Subtitle;

  @NonNull
  public final TextView tvCard1Title;

  @NonNull
  public final TextView tvCard2Btn;

  @NonNull
  public final TextView tvCard2Subtitle;

  @NonNull
  public final TextView tvCard2Title;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Parameters arrive in alphabetical field order, not in layout order. DialogScanTypeBindingImpl
   * maps each one from its own slot index.
   */
  public DialogScanTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCard1, ConstraintLayout clCard2, ImageView ivCard1Img,
      ImageView ivCard2Img, ImageView ivClose, TextView tvCard1Btn, TextView tvCard1Subtitle,
      TextView tvCard1Title, TextView tvCard2Btn, TextView tvCard2Subtitle, TextView tvCard2Title,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard1 = clCard1;
    this.clCard2 = clCard2;
    this.ivCard1Img = ivCard1Img;
    this.ivCard2Img = ivCard2Img;
    this.ivClose = ivClose;
    this.tvCard1Btn = tvCard1Btn;
    this.tvCard1Subtitle = tvCard1Subtitle;
    this.tvCard1Title = tvCard1Title;
    this.tvCard2Btn = tvCard2Btn;
    this.tvCard2Subtitle = tvCard2Subtitle;
    this.tvCard2Title = tvCard2Title;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogScanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this overload is the same as the two-argument one with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller owns placement of the dialog
    // content.
    return ViewDataBinding.<DialogScanTypeBinding>inflateInternal(inflater, R.layout.dialog_scan_type, null, false, component);
  }

  @NonNull
  public static DialogScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used both for layout parameters and, when attachToRoot is true, as the view the
    // result is added to.
    return ViewDataBinding.<DialogScanTypeBinding>inflateInternal(inflater, R.layout.dialog_scan_type, root, attachToRoot, component);
  }

  public static DialogScanTypeBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class by this layout id; the cast assumes it returns a
    // DialogScanTypeBinding.
    return (DialogScanTypeBinding)bind(component, view, R.layout.dialog_scan_type);
  }
}
