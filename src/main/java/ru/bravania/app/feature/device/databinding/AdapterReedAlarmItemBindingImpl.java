/*
 * Concrete reed alarm row binding: it maps a FrameLayout root and the number TextView, and each
 * rebind writes the item's number as decimal text. setItem or invalidateAll set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock and updates the text
 * when either bit is present.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterReedAlarmItemBindingImpl extends AdapterReedAlarmItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdapterReedAlarmItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterReedAlarmItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Root FrameLayout at index 0, kept only so its tag can be cleared; the number view is
        // index 1.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reedNum.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so the text shows "0" even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this id sets the item; other ids return false and change nothing.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setItem during the view update leaves
            // a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemNumber2 = null;
        ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator item = mItem;
        int itemNumber = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item keeps itemNumber at 0 and String.valueOf still runs, so the view
                // shows "0"; an item numbered 3 shows "3".
                if (item != null) {
                    // read item.number
                    itemNumber = item.getNumber();
                }


                // read String.valueOf(item.number)
                androidxDatabindingViewDataBindingSafeUnboxItemNumber2 = java.lang.String.valueOf(itemNumber);
        }
        // 0x3L matches the item bit or the invalidate bit, so either one refreshes the text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reedNum, androidxDatabindingViewDataBindingSafeUnboxItemNumber2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
