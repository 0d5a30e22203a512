/*
 * Binds the Wi-Fi creation layout: name and password fields, the encryption row with its value
 * text and arrow, the labels, the bar views, the title bar, the card container and the generate
 * button. inflate builds the view tree and passes its root to bind. bind checks every required
 * view in field order and only then calls the private constructor, so no holder is ever built with
 * a field missing. The fields are final and all refer into the one tree returned by getRoot.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnex.xiaotu.R;
import com.ixvivan.common.base.BaseTitleLayout;

public final class ActivityCreateWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerateQr;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivArrowEncryption;

  @NonNull
  public final LinearLayout llEncryption;

  @NonNull
  public final BaseTitleLayout title;

  @NonNull
  public final TextView tvEncryptionValue;

  @NonNull
  public final TextView tvLabelEncryption;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelPassword;

  @NonNull
  public final View vBar1;

  @NonNull
  public final View vBar2;

  @NonNull
  public final View vBar3;

  private ActivityCreateWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGenerateQr, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull ImageView ivArrowEncryption, @NonNull LinearLayout llEncryption,
      @NonNull BaseTitleLayout title, @NonNull TextView tvEncryptionValue,
      @NonNull TextView tvLabelEncryption, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelPassword, @NonNull View vBar1, @NonNull View vBar2,
      @NonNull View vBar3) {
    this.rootView = rootView;
    this.btnGenerateQr = btnGenerateQr;
    this.clCard = clCard;
    this.clRoot = clRoot;
    this.etName = etName;
    this.etPassword = etPassword;
    this.ivArrowEncryption = ivArrowEncryption;
    this.llEncryption = llEncryption;
    this.title = title;
    this.tvEncryptionValue = tvEncryptionValue;
    this.tvLabelEncryption = tvLabelEncryption;
    this.tvLabelName = tvLabelName;
    this.tvLabelPassword = tvLabelPassword;
    this.vBar1 = vBar1;
    this.vBar2 = vBar2;
    this.vBar3 = vBar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root has no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // needs; the optional parent only shapes layout params. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_create_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWifiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checks run from btnGenerateQr down to vBar3 and stop at the first absent view, so only that
    // one is named even when several are missing.
    missingId: {
      id = R.id.btnGenerateQr;
      Button btnGenerateQr = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQr == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      // clRoot is not looked up; it is the root view cast, so clRoot and getRoot() are the same
      // object, and a root that is not a ConstraintLayout fails with a ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivArrowEncryption;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // instead of throwing when no view has the id.
      ImageView ivArrowEncryption = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEncryption == null) {
        break missingId;
      }

      // The encryption row is required like the other views: a layout without llEncryption makes
      // bind throw rather than leaving the field null.
      id = R.id.llEncryption;
      LinearLayout llEncryption = ViewBindings.findChildViewById(rootView, id);
      if (llEncryption == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEncryptionValue;
      TextView tvEncryptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptionValue == null) {
        break missingId;
      }

      id = R.id.tvLabelEncryption;
      TextView tvLabelEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEncryption == null) {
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

      id = R.id.vBar1;
      View vBar1 = ViewBindings.findChildViewById(rootView, id);
      if (vBar1 == null) {
        break missingId;
      }

      id = R.id.vBar2;
      View vBar2 = ViewBindings.findChildViewById(rootView, id);
      if (vBar2 == null) {
        break missingId;
      }

      id = R.id.vBar3;
      View vBar3 = ViewBindings.findChildViewById(rootView, id);
      if (vBar3 == null) {
        break missingId;
      }

      return new ActivityCreateWifiBinding((ConstraintLayout) rootView, btnGenerateQr, clCard,
          clRoot, etName, etPassword, ivArrowEncryption, llEncryption, title, tvEncryptionValue,
          tvLabelEncryption, tvLabelName, tvLabelPassword, vBar1, vBar2, vBar3);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // matches the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
