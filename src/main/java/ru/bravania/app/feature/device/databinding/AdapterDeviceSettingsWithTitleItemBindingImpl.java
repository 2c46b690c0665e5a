/*
 * Implements the title row binding. It locates the root, icon, title and description views through
 * mapBindings and records the item passed to setItem. setItem and invalidateAll mark dirty bits
 * under the object lock and request a rebind. executeBindings takes and clears those bits but
 * writes nothing, so the views must be filled through the public fields.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * The layout binds no expression; the views are found by id and filled by the view holder.
 */
public class AdapterDeviceSettingsWithTitleItemBindingImpl extends AdapterDeviceSettingsWithTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        // mapBindings fills four slots: the root at 0, then icon, title and description at 1, 2
        // and 3.
        sViewsWithIds.put(R.id.description, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterDeviceSettingsWithTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterDeviceSettingsWithTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 3, 1 and 2 to fit the parameter order description, icon, title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Dropping the tag that mapBindings used to find the root leaves the tag free for other
        // code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for full invalidation, and bit 0x1 is set by setItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // With no child bindings, any set bit is the only pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids make the method return false without touching the item.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.settings.ItemDeviceSettingWithTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.settings.ItemDeviceSettingWithTitle Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending invalidation bit, so a setItem right after construction gives
            // flags 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks, using the same id that setVariable matches.
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock means a setItem during this pass sets its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.settings.ItemDeviceSettingWithTitle item = mItem;
        // The item is kept for the view holder; the layout binds no expression to it.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
