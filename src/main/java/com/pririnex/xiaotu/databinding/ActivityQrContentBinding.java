/*
 * Wraps the inflated activity_qr_content root so callers get it typed as a LinearLayout; inflate
 * builds the view tree and bind wraps an existing one.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnex.xiaotu.R;

/**
 * Typed handle to R.layout.activity_qr_content. The layout has no views with ids, so only the root
 * is kept.
 */
public final class ActivityQrContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityQrContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params; attaching is done by
    // hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ActivityQrContentBinding((LinearLayout) rootView);
  }
}
