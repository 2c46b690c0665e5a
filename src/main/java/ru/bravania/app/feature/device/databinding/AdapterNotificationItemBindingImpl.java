/*
 * Concrete binding for the notification row: it finds the three views, tracks pending work in a
 * dirty-flag word, and on each rebind copies the item's name, enabled and checked state into the
 * text view and check box. setItem or invalidateAll set a flag and request a rebind.
 * executeBindings later takes and clears the flags under the object lock and then writes the
 * views.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterNotificationItemBindingImpl extends AdapterNotificationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public AdapterNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is ordered with the root first, so index 0 is the layout, 1 the text
        // view and 2 the check box. A local field count of 0 means there are no observable fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.checkBox.setTag(null);
        this.notification.setTag(null);
        this.notificationsLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show their defaults even if setItem is never
        // called.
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
        // Only this variable id is accepted; any other id returns false and leaves mItem
        // untouched.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.settings.notifications.ItemNotification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.settings.notifications.ItemNotification Item) {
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
            // Flags are read and zeroed in one locked step, so a setItem arriving during the view
            // writes sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemEnabled = false;
        boolean itemChecked = false;
        ru.bravania.app.feature.device.settings.notifications.ItemNotification item = mItem;

        // 0x3L covers both the item flag and the invalidateAll flag, so either one refreshes every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: the text is null and the check box is
                // unchecked and disabled.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.enabled
                    androidxDatabindingViewDataBindingSafeUnboxItemEnabled = item.isEnabled();
                    // read item.checked
                    itemChecked = item.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
            this.checkBox.setEnabled(androidxDatabindingViewDataBindingSafeUnboxItemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notification, itemName);
            ru.bravania.app.feature.device.settings.notifications.NotificationsBindingKt.setNotificationNameColor(this.notification, androidxDatabindingViewDataBindingSafeUnboxItemEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
