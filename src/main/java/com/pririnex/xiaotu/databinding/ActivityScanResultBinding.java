/*
 * Binds the product result screen: its image, the no-image label and six text views for barcode,
 * brand, maker, price, name and spec, all found under a LinearLayout root. Callers use inflate for
 * a new tree or bind for one already built; both end in the same checks, so a returned binding
 * never holds a null view.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnex.xiaotu.R;

/**
 * Typed handles to the views of R.layout.activity_scan_result. Once bind returns, every field is
 * non-null.
 */
public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvMaker;

  @NonNull
  public final TextView tvNoImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpec;

  /**
   * Arguments arrive in the same order as the lookups in bind and as the fields above.
   */
  private ActivityScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImage,
      @NonNull TextView tvBarcode,
      @NonNull TextView tvBrand,
      @NonNull TextView tvMaker,
      @NonNull TextView tvNoImage,
      @NonNull TextView tvPrice,
      @NonNull TextView tvProductName,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvBarcode = tvBarcode;
    this.tvBrand = tvBrand;
    this.tvMaker = tvMaker;
    this.tvNoImage = tvNoImage;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lends its layout params; the tree is added to parent below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Eight lookups in a fixed order; the first view not found ends the block with id still naming
    // it. Example: with tvBarcode, tvBrand and tvMaker found but tvNoImage absent, id is
    // R.id.tvNoImage and tvPrice, tvProductName and tvSpec are never searched.
    missingId: {
      id = R.id.ivProductImage;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvMaker;
      TextView tvMaker = ViewBindings.findChildViewById(rootView, id);
      if (tvMaker == null) {
        break missingId;
      }

      id = R.id.tvNoImage;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityScanResultBinding((LinearLayout) rootView, ivProductImage, tvBarcode, tvBrand, tvMaker, tvNoImage, tvPrice, tvProductName, tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
