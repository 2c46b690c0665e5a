/*
 * Fills a BLE device row from an ItemBle. setItem stores the item and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. Each rebind pass reads the address and name and sends the whole item to
 * a status adapter. No observable fields are watched (the count is 0 and onFieldChange returns
 * false), so later changes inside the same ItemBle appear only after setItem or invalidateAll is
 * called again.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.settings.ble.ItemBle;

public class AdapterBleDeviceItemBindingImpl extends AdapterBleDeviceItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // runtime fields
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;

    public AdapterBleDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, taken from the casts below: the root at 0, name at 1, code at 2 and status
        // at 3. Views are found by their tags alone, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterBleDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.bleDeviceStatus.setTag(null);
        this.deviceCode.setTag(null);
        this.deviceName.setTag(null);
        this.notificationsLayout.setTag(null);
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 0x2, which lies in the 0x3 mask, so the first
                // pass always runs the setters.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted; any other id returns false and leaves the row
        // alone.
        if (8060942 == variableId) {
            setItem((ItemBle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemBle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.settings.ble.ItemBle item = mItem;
        java.lang.String itemAddress = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the name and code texts are set to
                // null.
                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter receives the item itself, possibly null, and derives the status view
            // from it.
            ru.bravania.app.feature.device.settings.ble.BleSettingsBindingKt.setBleItemActivated(this.bleDeviceStatus, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceCode, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
