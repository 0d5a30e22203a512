/*
 * Binds the scanner screen: finds the barcode view, back button and toolbar under an activity_scan
 * root, which must be a FrameLayout, and keeps them as public fields. inflate goes through bind,
 * so both paths check the same views.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.pririnex.xiaotu.R;

/**
 * Typed handles to the views of R.layout.activity_scan. Once bind returns, every field is
 * non-null.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbar;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull BarcodeView barcodeView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llToolbar) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; when attachToParent is true the next lines add
    // it, so a null parent there fails.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Example: barcodeView is found but ivBack is not, so the block is left with id = R.id.ivBack,
    // llToolbar is never looked up and the error names ivBack.
    missingId: {
      id = R.id.barcodeView;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type.
      return new ActivityScanBinding((FrameLayout) rootView, barcodeView, ivBack, llToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching here means some required view was absent; the exception is unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
