/*
 * Finds the title bar and result text inside an activity_result_text view tree and holds them with
 * the root; inflate creates the tree and passes it to bind, which checks every view before
 * building the binding.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnex.xiaotu.R;
import com.ixvivan.common.base.BaseTitleLayout;

/**
 * Typed handles to the views of R.layout.activity_result_text. Once bind returns, every field is
 * non-null.
 */
public final class ActivityResultTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout title;

  @NonNull
  public final TextView tvResult;

  private ActivityResultTextBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleLayout title,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.title = title;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends layout params; addView below
    // attaches the tree when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first gap: if title is found but tvResult is not,
    // id still holds R.id.tvResult and the error names that view.
    missingId: {
      id = R.id.title;
      BaseTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityResultTextBinding((LinearLayout) rootView, title, tvResult);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
