/*
 * Concrete binding for the Mine tab: it maps the root and four ids into a five-slot array, keeps
 * the TabMineFragment page variable, and on the first bind installs a click listener on llMenuCard
 * that opens the About screen through the page. Dirty bits record what changed between setPage and
 * executeBindings.
 */
package com.pririnex.xiaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pririnex.xiaotu.BR;
import com.pririnex.xiaotu.R;
import com.pririnex.xiaotu.ui.fragment.TabMineFragment;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the mapBindings array. Slot 0 is the root, so the 4 ids use 1
        // to 4 and the array size below is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentPanel, 1);
        sViewsWithIds.put(R.id.ivMineAppIcon, 2);
        sViewsWithIds.put(R.id.llMenuCard, 3);
        sViewsWithIds.put(R.id.flAd, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: contentPanel
        // is slot 1, flAd slot 4, ivMineAppIcon slot 2 and llMenuCard slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the page variable, bit 1 the whole layout.
                mDirtyFlags = 0x2L;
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
        // Only BR.page (1) is known; any other id returns false and changes nothing. A value that
        // is not a TabMineFragment throws ClassCastException.
        if (BR.page == variableId) {
            setPage((TabMineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable TabMineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Sets only the page bit, which executeBindings does not test, so a later page reaches
            // the listener only because the listener reads mPage at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setPage landing during the rest
            // of the method queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the first pass installs the listener; after
        // setPage alone the flags are 0x1 and the listener is kept as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            // llMenuCard android:onClick="@{() -> page.startActivity(...)}": the About entry.
            this.llMenuCard.setOnClickListener(v -> { if (mPage != null) mPage.startActivity(new android.content.Intent(v.getContext(), com.pririnex.xiaotu.ui.activity.AboutActivity.class)); });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
