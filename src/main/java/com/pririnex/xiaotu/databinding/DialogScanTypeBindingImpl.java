/*
 * Concrete binding for the scan-type dialog. It gives the root slot 0 and the twelve id'd views
 * slots 1 to 12, lets mapBindings fill a 13-entry array, and passes the typed entries to the base
 * constructor. The layout has no variables, so the dirty-flag cycle only sets a bit when
 * invalidated and clears it when executed, without writing any view.
 */
package com.pririnex.xiaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.R;

public class DialogScanTypeBindingImpl extends DialogScanTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers follow the views' layout order; for example clCard1 is slot 3 and ivCard1Img
        // is slot 4. Changing a number requires the matching index in the private constructor to
        // change as well.
        sViewsWithIds.put(R.id.tvDialogTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.clCard1, 3);
        sViewsWithIds.put(R.id.ivCard1Img, 4);
        sViewsWithIds.put(R.id.tvCard1Title, 5);
        sViewsWithIds.put(R.id.tvCard1Subtitle, 6);
        sViewsWithIds.put(R.id.tvCard1Btn, 7);
        sViewsWithIds.put(R.id.clCard2, 8);
        sViewsWithIds.put(R.id.ivCard2Img, 9);
        sViewsWithIds.put(R.id.tvCard2Title, 10);
        sViewsWithIds.put(R.id.tvCard2Subtitle, 11);
        sViewsWithIds.put(R.id.tvCard2Btn, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogScanTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and the twelve id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogScanTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. tvDialogTitle is slot
        // 1 but comes last, and clCard1 is slot 3 but comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // This dialog's root is a LinearLayout. If the layout root changes type, this cast throws
        // when the binding is built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidation bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a nonzero flag counts as pending, and the flag is read under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The binding pass only resets the flags; this layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
