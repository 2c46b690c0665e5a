/*
 * Concrete binding for the filter item. It maps the card root to index 0 and the image to index 1,
 * then draws both from the current ItemFilter. setItem and setVariable raise bit 0x1 and
 * invalidateAll raises bit 0x2. When any bit within 0x3 is set, executeBindings passes the item to
 * the setFilterIcon and setFilterBackgroundColor helpers for the image and the card. Flags are
 * read and cleared under the object lock, so a change made during a pass waits for the next one.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.history.HistoryBindingKt;

public class AdapterHistoryFilterItemBindingImpl extends AdapterHistoryFilterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public AdapterHistoryFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterHistoryFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.image.setTag(null);
        // The card root has no public field in the parent, so it is kept privately here for the
        // background helper.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit, but executeBindings tests the mask 0x3, so a full
                // refresh redraws both views even when no item was ever set, and it passes null to
                // the helpers.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding holds no such variable.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.history.ItemFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.history.ItemFilter Item) {
        // Stored before the flag is raised, so the pass triggered by requestRebind reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock: a setItem that arrives after this point raises the
            // flag again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both helpers receive the same item.
        ru.bravania.app.feature.device.history.ItemFilter item = mItem;

        // Example: after only setItem the flags are 0x1, 0x1 & 0x3 is non-zero, so both views are
        // redrawn; after the pass the flags are 0 and nothing runs until the next change.
        if ((dirtyFlags & 0x3L) != 0) {
            HistoryBindingKt.setFilterIcon(this.image, item);
            HistoryBindingKt.setFilterBackgroundColor(this.mboundView0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
