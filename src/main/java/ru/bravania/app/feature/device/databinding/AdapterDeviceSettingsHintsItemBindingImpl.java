/*
 * Implements the hints item binding for a layout that declares no variables. The constructor finds
 * the root FrameLayout and the hints RecyclerView through mapBindings and then schedules one pass.
 * The dirty flag only records that a pass is pending, and executeBindings just clears it.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * A layout with no variables; the hints list is found by id only.
 */
public class AdapterDeviceSettingsHintsItemBindingImpl extends AdapterDeviceSettingsHintsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills a two-slot array: the root at slot 0 and this view at slot 1.
        sViewsWithIds.put(R.id.hints, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdapterDeviceSettingsHintsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterDeviceSettingsHintsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removing the tag that mapBindings matched on frees the root's tag for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks full invalidation, which is the only reason this binding has
                // to rebind.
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
            // No id is stored and true is returned for all of them, because the layout has no
            // variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to super is 0, so there is never an observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flag under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
        // No variables and no expressions: nothing to bind.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
