/*
 * View binding for the Wi-Fi details screen: it inflates the layout, then resolves every required
 * child by resource id into final fields that callers use directly. Both inflate overloads end in
 * bind, which looks the children up in a fixed order and stops at the first one that is absent.
 * When a child is absent, no partial object is returned; an exception naming the missing resource
 * is thrown instead. The root view fills two fields, the private rootView returned by getRoot and
 * the public clRoot.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnex.xiaotu.R;
import com.ixvivan.common.base.BaseTitleLayout;

public final class ActivityWifiContentBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout instance as clRoot, because bind casts the root view once for
   * each field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopyPassword;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BaseTitleLayout title;

  @NonNull
  public final TextView tvLabelEncryption;

  @NonNull
  public final TextView tvLabelFormat;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelPassword;

  @NonNull
  public final TextView tvValueEncryption;

  @NonNull
  public final TextView tvValueFormat;

  @NonNull
  public final TextView tvValueName;

  @NonNull
  public final TextView tvValuePassword;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; that is why every
   * field can be marked non-null.
   */
  private ActivityWifiContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCopyPassword, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clRoot, @NonNull BaseTitleLayout title,
      @NonNull TextView tvLabelEncryption, @NonNull TextView tvLabelFormat,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelPassword,
      @NonNull TextView tvValueEncryption, @NonNull TextView tvValueFormat,
      @NonNull TextView tvValueName, @NonNull TextView tvValuePassword) {
    this.rootView = rootView;
    this.btnCopyPassword = btnCopyPassword;
    this.clCard = clCard;
    this.clRoot = clRoot;
    this.title = title;
    this.tvLabelEncryption = tvLabelEncryption;
    this.tvLabelFormat = tvLabelFormat;
    this.tvLabelName = tvLabelName;
    this.tvLabelPassword = tvLabelPassword;
    this.tvValueEncryption = tvValueEncryption;
    this.tvValueFormat = tvValueFormat;
    this.tvValueName = tvValueName;
    this.tvValuePassword = tvValuePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to resolve the root's XML layout parameters against,
    // so the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so the method works with
    // the inflated root rather than the parent that an attaching inflate would return. The parent
    // is still passed so the root's layout parameters are generated for it. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_wifi_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed. Only the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.btnCopyPassword;
      Button btnCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPassword == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      // No lookup is done for clRoot; the root itself is cast. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than reaching the missing-id path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      BaseTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabelEncryption;
      TextView tvLabelEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEncryption == null) {
        break missingId;
      }

      id = R.id.tvLabelFormat;
      TextView tvLabelFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFormat == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tvLabelPassword;
      TextView tvLabelPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPassword == null) {
        break missingId;
      }

      id = R.id.tvValueEncryption;
      TextView tvValueEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEncryption == null) {
        break missingId;
      }

      id = R.id.tvValueFormat;
      TextView tvValueFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFormat == null) {
        break missingId;
      }

      id = R.id.tvValueName;
      TextView tvValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueName == null) {
        break missingId;
      }

      id = R.id.tvValuePassword;
      TextView tvValuePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePassword == null) {
        break missingId;
      }

      return new ActivityWifiContentBinding((ConstraintLayout) rootView, btnCopyPassword, clCard,
          clRoot, title, tvLabelEncryption, tvLabelFormat, tvLabelName, tvLabelPassword,
          tvValueEncryption, tvValueFormat, tvValueName, tvValuePassword);
    }
    // getResourceName returns the full package:type/entry name of the failing id, which makes the
    // message point to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with unresolved fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
