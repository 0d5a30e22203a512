/*
 * Binds the text-creation layout: the content field, the generate button and the title bar.
 * inflate passes the new view tree to bind, which looks up each required child and builds the
 * holder only when all of them are present; otherwise it throws with the first missing id.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnex.xiaotu.R;
import com.ixvivan.common.base.BaseTitleLayout;

public final class ActivityCreateTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final BaseTitleLayout title;

  private ActivityCreateTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGenerate, @NonNull ConstraintLayout clRoot, @NonNull EditText etContent,
      @NonNull BaseTitleLayout title) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.clRoot = clRoot;
    this.etContent = etContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout's root and not the parent;
    // attaching is done by hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      // clRoot is the root view cast, so clRoot and getRoot() return the same object, and a root
      // of any other type fails with a ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityCreateTextBinding((ConstraintLayout) rootView, btnGenerate, clRoot,
          etContent, title);
    }
    // The message carries the resource name of the first missing id from btnGenerate, etContent
    // and title, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
