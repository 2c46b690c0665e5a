/*
 * Binds one device row of a list to its views. A caller passes an ItemDeviceList through setItem
 * or setVariable, which sets a dirty bit and asks for a rebind. executeBindings then reads name,
 * type, reorderEnabled and shared from the item. It writes these values to two text views and two
 * icon visibilities, and passes the whole item to three Kotlin binding adapters. The dirty flags
 * are shared between the setter thread and the binding pass, so every read and write of them
 * happens under a lock on this object.
 */
package ru.bravania.app.feature.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.devices.ItemDeviceList;

public class ItemAdapterDeviceBindingImpl extends ItemAdapterDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings only collects views that carry
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAdapterDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: slot 0 is the root ConstraintLayout and slots 1 to 6 are the six
        // child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAdapterDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. The casts must follow the order of the superclass
        // constructor parameters, which is why the slot indexes are not in order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.deviceName.setTag(null);
        this.deviceStatus.setTag(null);
        this.deviceStatusDescr.setTag(null);
        this.deviceType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreIcon.setTag(null);
        this.sharedIcon.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can return it.
        setRootTag(root);
        // Forces a first full binding pass, so the views are filled even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "everything". It falls inside the 0x3 mask in executeBindings, so
                // the whole item branch runs. This assignment also replaces the all-ones initial
                // value of the field.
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
        // This id is the only variable this layout accepts. setItem passes the same id to
        // notifyPropertyChanged, and any other id returns false without storing anything.
        if (8126464 == variableId) {
            setItem((ItemDeviceList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemDeviceList Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any bits still pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126464);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setItem that runs during
        // this pass sets a fresh bit and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        ru.bravania.app.feature.devices.ItemDeviceList item = mItem;
        java.lang.String itemType = null;
        boolean itemReorderEnabled = false;
        int itemReorderEnabledViewVISIBLEViewGONE = 0;
        int itemSharedViewVISIBLEViewGONE = 0;
        boolean itemShared = false;

        // Mask 0x3 covers both a new item (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the texts stay null and both booleans stay false, so both icons
                // end up GONE.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.type
                    itemType = item.getType();
                    // read item.reorderEnabled
                    itemReorderEnabled = item.getReorderEnabled();
                    // read item.shared
                    itemShared = item.getShared();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemReorderEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShared) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read itemReorderEnabled ? View.VISIBLE : View.GONE
                itemReorderEnabledViewVISIBLEViewGONE = ((itemReorderEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemShared ? View.VISIBLE : View.GONE
                itemSharedViewVISIBLEViewGONE = ((itemShared) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, itemName);
            // The item goes in unchanged, even when null, so these three adapters must handle a
            // null item.
            ru.bravania.app.feature.devices.DeviceBindingKt.setDeviceStatusImage(this.deviceStatus, item);
            ru.bravania.app.feature.devices.DeviceBindingKt.setDeviceStatus(this.deviceStatusDescr, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceType, itemType);
            ru.bravania.app.feature.devices.DeviceBindingKt.setDeviceSelected(this.mboundView0, item);
            this.moreIcon.setVisibility(itemReorderEnabledViewVISIBLEViewGONE);
            this.sharedIcon.setVisibility(itemSharedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.shared ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.shared ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.reorderEnabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.reorderEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
