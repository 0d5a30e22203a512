/*
 * Declares the Home tab binding's ten view fields, the four cards, the icon button row with its
 * three buttons, and the bottom scan controls, which the subclass fills once through the
 * constructor. Every inflate and bind overload ends in ViewDataBinding, the plain ones with
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.R;

/**
 * Abstract base for the fragment_tab1 layout (the Home tab). Its concrete instance is produced
 * through the data binding layout lookup in inflate() and bind().
 */
public abstract class FragmentTab1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCardQr;

  @NonNull
  public final ConstraintLayout clCardScan;

  @NonNull
  public final ConstraintLayout clCardText;

  @NonNull
  public final ConstraintLayout clCardWifi;

  @NonNull
  public final ConstraintLayout clIconButtons;

  @NonNull
  public final FrameLayout flBtnContact;

  @NonNull
  public final FrameLayout flBtnUrl;

  @NonNull
  public final FrameLayout flBtnWifi;

  @NonNull
  public final ImageView ivBottomScan;

  @NonNull
  public final LinearLayout llScanBtn;

  /**
   * The parameter order here is the contract with the subclass; each argument goes into the field
   * of the same name, and _localFieldCount is passed on to ViewDataBinding.
   */
  public FragmentTab1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCardQr, ConstraintLayout clCardScan, ConstraintLayout clCardText,
      ConstraintLayout clCardWifi, ConstraintLayout clIconButtons, FrameLayout flBtnContact,
      FrameLayout flBtnUrl, FrameLayout flBtnWifi, ImageView ivBottomScan, LinearLayout llScanBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCardQr = clCardQr;
    this.clCardScan = clCardScan;
    this.clCardText = clCardText;
    this.clCardWifi = clCardWifi;
    this.clIconButtons = clIconButtons;
    this.flBtnContact = flBtnContact;
    this.flBtnUrl = flBtnUrl;
    this.flBtnWifi = flBtnWifi;
    this.ivBottomScan = ivBottomScan;
    this.llScanBtn = llScanBtn;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component given here is handed to inflateInternal in place of the default one.
    return ViewDataBinding.<FragmentTab1Binding>inflateInternal(inflater, R.layout.fragment_tab1, null, false, component);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a parent for layout params and, when attachToRoot is true, attaches the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so attaching is left to inflateInternal.
    return ViewDataBinding.<FragmentTab1Binding>inflateInternal(inflater, R.layout.fragment_tab1, root, attachToRoot, component);
  }

  public static FragmentTab1Binding bind(@NonNull View view) {
    // For a tree that is already inflated, bound under the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTab1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on `view` having been inflated from fragment_tab1.
    return (FragmentTab1Binding)bind(component, view, R.layout.fragment_tab1);
  }
}
