/*
 * Binds a layout rooted in a LinearLayout, which has no data variables, to ten views found by id.
 * The public constructor has mapBindings walk the view tree once into an 11-slot array, and the
 * private constructor casts those slots into the base class fields and the root. Rebinding state
 * lives in mDirtyFlags, guarded by the instance lock: invalidateAll sets its one bit and requests
 * a rebind, hasPendingBindings reports that bit, and executeBindings clears it without touching
 * any view.
 */
package com.pririnex.xiaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.R;

public class FragmentTab1BindingImpl extends FragmentTab1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the mapBindings array. Slot 0 is the root, so the 10 ids use 1
        // to 10 and the array size below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llScanBtn, 1);
        sViewsWithIds.put(R.id.flBtnUrl, 2);
        sViewsWithIds.put(R.id.flBtnWifi, 3);
        sViewsWithIds.put(R.id.flBtnContact, 4);
        sViewsWithIds.put(R.id.clIconButtons, 5);
        sViewsWithIds.put(R.id.clCardScan, 6);
        sViewsWithIds.put(R.id.clCardText, 7);
        sViewsWithIds.put(R.id.clCardWifi, 8);
        sViewsWithIds.put(R.id.clCardQr, 9);
        sViewsWithIds.put(R.id.ivBottomScan, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTab1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root in slot 0 and each listed id at its own slot; sIncludes is
        // null, so no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTab1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slots are passed in the order of the base
        // constructor's parameters, not in slot order, so the clCard views in slots 9, 6, 7 and 8
        // come first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout tag that mapBindings read; setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one dirty bit, because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing bindings only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
