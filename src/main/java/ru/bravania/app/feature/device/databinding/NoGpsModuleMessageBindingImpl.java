/*
 * Binds a fixed layout of a root container and two text views. It declares no variables or
 * observable fields, so a binding pass only clears the dirty flag. The views are located once
 * through mapBindings with the id-to-index table and handed to the base class. The constructor
 * then schedules a first rebind.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import ru.bravania.app.feature.device.R;

public class NoGpsModuleMessageBindingImpl extends NoGpsModuleMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, which is why the
     * constructor asks for 3 slots while only two ids appear here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noGpsModule, 1);
        sViewsWithIds.put(R.id.gpsModuleAttention, 2);
    }
    /**
     * -1 marks every bit dirty until invalidateAll sets it to 1. A value of 0 means nothing is
     * pending, which is what hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    public NoGpsModuleMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoGpsModuleMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.gpsModuleAttentionContainer.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
