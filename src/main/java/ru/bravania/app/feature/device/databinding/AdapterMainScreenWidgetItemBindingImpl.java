/*
 * Binds an ItemMainScreenModule onto a row with a switch and a title. The constructor maps four
 * slots: the LinearLayout root at 0, title at 1, the switch at 2, and dragIcon at 3, found by id.
 * It then schedules a first pass. setItem raises bit 0x1 and invalidateAll raises bit 0x2; when
 * either is set, executeBindings copies item.isEnabled into the switch and passes the item to
 * setMainScreenModuleTitle for the title.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class AdapterMainScreenWidgetItemBindingImpl extends AdapterMainScreenWidgetItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // dragIcon is located by id only and fills slot 3, the last of the four slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.dragIcon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterMainScreenWidgetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterMainScreenWidgetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.enabled.setTag(null);
        // The root has no public field in the parent, so it is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising only the refresh bit is enough, because executeBindings tests the mask
                // 0x3.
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
            setItem((ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule Item) {
        // Stored before the flag is raised, so the scheduled pass reads the new item.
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
            // Snapshot, then clear under the lock: a later setItem raises bit 0x1 again and is
            // handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to false, so with a null item the switch is shown unchecked.
        boolean itemEnabled = false;
        ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.enabled
                itemEnabled = item.isEnabled();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // CompoundButtonBindingAdapter.setChecked writes only when the state differs, so an
            // unchanged value does not re-fire the switch's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabled, itemEnabled);
            // Receives the item itself, which is null when none was set.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setMainScreenModuleTitle(this.title, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
