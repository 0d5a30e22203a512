/*
 * Abstract data-binding base for the QR result dialog layout, exposing its save button, close and
 * QR images, and title. Every inflate and bind overload resolves a binding component and passes
 * the layout id to the ViewDataBinding machinery, which builds the concrete subclass and casts it
 * back to this type. The overloads without a component use DataBindingUtil's default component.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.R;

public abstract class DialogQrResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies the views already located by mapBindings. _localFieldCount is the number
   * of observed fields; DialogQrResultBindingImpl passes 0.
   */
  public DialogQrResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ImageView ivClose, ImageView ivQrCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogQrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read at call time, so one set through DataBindingUtil beforehand
    // applies here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the dialog view comes back detached and the caller must add
    // it somewhere.
    return ViewDataBinding.<DialogQrResultBinding>inflateInternal(inflater, R.layout.dialog_qr_result, null, false, component);
  }

  @NonNull
  public static DialogQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQrResultBinding>inflateInternal(inflater, R.layout.dialog_qr_result, root, attachToRoot, component);
  }

  public static DialogQrResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to create for the view. The
    // cast relies on that class being this type.
    return (DialogQrResultBinding)bind(component, view, R.layout.dialog_qr_result);
  }
}
