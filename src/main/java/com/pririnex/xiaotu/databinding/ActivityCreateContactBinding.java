/*
 * Binds the contact-creation layout: the three entry fields with their labels, the three bar
 * views, the title bar, the card container and the generate button become final public fields.
 * Creation runs from inflate to bind to the private constructor, so a holder only exists once
 * every required view has been found. After that the fields never change, and all of them point
 * into the one view tree whose root getRoot returns.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnex.xiaotu.R;
import com.ixvivan.common.base.BaseTitleLayout;

public final class ActivityCreateContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerateQr;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContact1;

  @NonNull
  public final EditText etName;

  @NonNull
  public final BaseTitleLayout title;

  @NonNull
  public final TextView tvLabelContact;

  @NonNull
  public final TextView tvLabelContact1;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final View vBar1;

  @NonNull
  public final View vBar2;

  @NonNull
  public final View vBar3;

  private ActivityCreateContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGenerateQr, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etContact, @NonNull EditText etContact1,
      @NonNull EditText etName, @NonNull BaseTitleLayout title, @NonNull TextView tvLabelContact,
      @NonNull TextView tvLabelContact1, @NonNull TextView tvLabelName, @NonNull View vBar1,
      @NonNull View vBar2, @NonNull View vBar3) {
    this.rootView = rootView;
    this.btnGenerateQr = btnGenerateQr;
    this.clCard = clCard;
    this.clRoot = clRoot;
    this.etContact = etContact;
    this.etContact1 = etContact1;
    this.etName = etName;
    this.title = title;
    this.tvLabelContact = tvLabelContact;
    this.tvLabelContact1 = tvLabelContact1;
    this.tvLabelName = tvLabelName;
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
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until something adds it, so
    // callers that need parent-sized params should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, not the parent, so bind
    // receives the view it expects. The parent, if given, only supplies layout params. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_create_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first absent id, so a layout missing several of
    // these views reports only the first one, checked from btnGenerateQr down to vBar3.
    missingId: {
      id = R.id.btnGenerateQr;
      // findChildViewById searches the descendants of the root, excluding the root itself, and
      // returns null instead of throwing when none has the id.
      Button btnGenerateQr = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQr == null) {
        break missingId;
      }

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      // clRoot needs no lookup because it is the root view cast, so clRoot and getRoot() are the
      // same object. A root that is not a ConstraintLayout fails here with a ClassCastException,
      // not with the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContact1;
      EditText etContact1 = ViewBindings.findChildViewById(rootView, id);
      if (etContact1 == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabelContact;
      TextView tvLabelContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContact == null) {
        break missingId;
      }

      id = R.id.tvLabelContact1;
      TextView tvLabelContact1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContact1 == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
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

      return new ActivityCreateContactBinding((ConstraintLayout) rootView, btnGenerateQr, clCard,
          clRoot, etContact, etContact1, etName, title, tvLabelContact, tvLabelContact1,
          tvLabelName, vBar1, vBar2, vBar3);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the view as the layout does and not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
