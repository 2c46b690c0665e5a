/*
 * Concrete row binding that copies an ItemBleDevice's code and device name into the two text
 * views. setItem stores the item, sets dirty bit 0x1 under the lock and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the bits and, when either is set, reads both
 * getters and writes both views. No observable values are registered, so changes inside an item
 * show only after setItem or invalidateAll runs again.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterWizBleDeviceItemBindingImpl extends AdapterWizBleDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view here has an id-only slot; all three are located through their layout tags, which
        // the constructor clears.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterWizBleDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, deviceName at 1, deviceCode at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterWizBleDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.deviceCode.setTag(null);
        this.deviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial bit and sits inside the 0x3 mask, so the first pass writes
                // the views even before an item is set.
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
        // Any other id returns false, so a generic caller can tell the variable was not taken.
        if (7798784 == variableId) {
            setItem((ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the item bit so a pending initial bit survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7798784);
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
        ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice item = mItem;
        java.lang.String itemCode = null;
        java.lang.String itemDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, which clears text left in the views by a
                // previously bound item.
                if (item != null) {
                    // read item.code
                    itemCode = item.getCode();
                    // read item.deviceName
                    itemDeviceName = item.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written whenever any bit is set, since the item is the only input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceCode, itemCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, itemDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
