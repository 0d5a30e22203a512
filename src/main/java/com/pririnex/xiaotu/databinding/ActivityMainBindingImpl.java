/*
 * Concrete data binding for the main layout with no variables and no observed fields, so its
 * binding work comes down to bookkeeping of dirty flags. The public constructor collects the views
 * into an indexed array. The private constructor hands those slots to the parent's fields.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's own
 * lock.
 */
package com.pririnex.xiaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the
        // root, which is why 10 slots are requested for nine ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flFragmentContainer, 1);
        sViewsWithIds.put(R.id.clBottomNav, 2);
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.llSelectedHome, 4);
        sViewsWithIds.put(R.id.ivTabHome, 5);
        sViewsWithIds.put(R.id.tvTabHome, 6);
        sViewsWithIds.put(R.id.llSelectedMine, 7);
        sViewsWithIds.put(R.id.ivTabMine, 8);
        sViewsWithIds.put(R.id.tvTabMine, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange returning false, since nothing is observed. Each
        // slot is cast by the index set in the static block; for example, clBottomNav comes from
        // slot 2 and guideline1 from slot 3.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (Guideline) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's plain tag after mapping, then calling setRootTag, links the root
        // view to this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending, and requestRebind then schedules
                // executeBindings.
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
            // With no expressions to evaluate, executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first rebind clears them
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
