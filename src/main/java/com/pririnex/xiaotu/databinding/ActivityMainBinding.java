/*
 * Declares the typed view fields of the main layout, covering the bottom navigation tabs and the
 * fragment container. It builds on the data binding base class and not on plain view binding.
 * Every factory delegates to ViewDataBinding, which inflates or binds the layout and supplies the
 * concrete subclass. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.pririnex.xiaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomNav;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final LinearLayout llSelectedHome;

  @NonNull
  public final LinearLayout llSelectedMine;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  /**
   * The views arrive already resolved. _localFieldCount is forwarded to the base class, which uses
   * it to size its tracking of observed fields.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomNav, FrameLayout flFragmentContainer, Guideline guideline1,
      ImageView ivTabHome, ImageView ivTabMine, LinearLayout llSelectedHome,
      LinearLayout llSelectedMine, TextView tvTabHome, TextView tvTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomNav = clBottomNav;
    this.flFragmentContainer = flFragmentContainer;
    this.guideline1 = guideline1;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.llSelectedHome = llSelectedHome;
    this.llSelectedMine = llSelectedMine;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag inflate detached, matching the one-argument overload.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which receives the
    // parent and the flag together.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the given layout id, and the result is cast to this
    // type, so the view must belong to activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
