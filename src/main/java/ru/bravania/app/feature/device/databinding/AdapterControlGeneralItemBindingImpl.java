/*
 * Concrete binding for the telemetry row, driven by a two-bit dirty mask: 0x1 means a new item and
 * 0x2 means a full refresh. setItem and invalidateAll only set bits and request a rebind.
 * executeBindings then clears the mask under the lock and passes the item to the icon and text
 * setters in TelemetryBindingKt. Nothing inside the item is observed, so a change within the same
 * ItemTelemetry object needs another setItem call.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.control.binding.TelemetryBindingKt;
import ru.bravania.app.feature.device.control.item.ItemTelemetry;

public class AdapterControlGeneralItemBindingImpl extends AdapterControlGeneralItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterControlGeneralItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, used below as root layout 0, image 1 and text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterControlGeneralItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        // setRootTag then ties the root to this binding for later bind() lookups.
        this.indicatorImage.setTag(null);
        this.indicatorValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass with the refresh bit, so the views are bound even if setItem is
        // never called (with a null item).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with just the refresh bit.
                // executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, e.g. after setItem and before executeBindings clears the
        // mask.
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
        // variable id of "item"
        if (8060942 == variableId) {
            setItem((ItemTelemetry) variable);
        }
        else {
            // Any other id returns false to tell the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemTelemetry Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same mask under that
            // lock.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemTelemetry item = mItem;
        // 0x3 covers both bits. For example, after invalidateAll the mask is 0x2, 0x2 & 0x3 is
        // nonzero, and both views receive the current item, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
                TelemetryBindingKt.setIcon(this.indicatorImage, item);
                TelemetryBindingKt.setTelemetryText(this.indicatorValue, item);
        }
    }
    /**
     * The field initializer sets all ones, but the constructor's invalidateAll replaces that with
     * 0x2 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
