/*
 * Base for every screen: onCreate inflates the binding found from the subclass's type argument,
 * makes it the content, lets the subclass set up, then pads a chosen view by the status bar. Ads
 * go through AdHelper.
 */
package com.ixvivan.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ixvivan.biz.util.AdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Activity whose content is the binding named by the type argument. Written in Java so that
 * Kotlin subclasses and callers can use both {@code mViewBinding} and {@code getMViewBinding()}.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Null until onCreate inflates it.
     */
    protected VB mViewBinding;

    public VB getMViewBinding() {
        return mViewBinding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the concrete subclass, whose type argument names the binding; a class
        // without one throws IllegalStateException.
        mViewBinding = BindingReflection.inflate(getClass(), getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // Subclass setup runs before the inset view is asked for, so that view may come from the
        // binding or the subclass's state.
        onActivityCreated(savedInstanceState);
        // Null, the default, leaves the window as the theme set it.
        View insetView = getStatusBarInsetView();
        if (insetView != null) {
            // The content goes under the status bar and this view takes its height as top padding.
            StatusBarInsets.layoutUnderStatusBar(this);
            StatusBarInsets.padByStatusBar(insetView);
        }
    }

    /** Runs once the binding is the content view. */
    protected abstract void onActivityCreated(@Nullable Bundle savedInstanceState);

    /** The view padded at its top by the status bar; none by default. */
    @Nullable
    public View getStatusBarInsetView() {
        return null;
    }

    /** Shows an interstitial ad, then runs block once it is closed (at once when none shows). */
    public void checkAdAndRequestPermissions(Function0<Unit> block) {
        AdHelper.INSTANCE.showAdThen(this, null, null, block, 0);
    }
}
