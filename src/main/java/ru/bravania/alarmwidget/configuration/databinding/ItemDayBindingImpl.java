/*
 * Hands the current ItemDay and the toggle button to AlarmWidgetBindingKt.setDay whenever the item
 * is replaced or everything is invalidated. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and makes the
 * call. Changes inside an ItemDay are not observed, so they reach the button only through another
 * setItem or invalidateAll.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.alarmwidget.common.model.ItemDay;
import ru.bravania.alarmwidget.configuration.AlarmWidgetBindingKt;

public class ItemDayBindingImpl extends ItemDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views need lookup by id: the root button is the single bound view, hence one slot in
        // mapBindings.
        sViewsWithIds = null;
    }

    public ItemDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[0]
            );
        // Clears the marker tag used to find the button during mapBindings.
        this.button.setTag(null);
        setRootTag(root);
        // Schedules an initial pass, so setDay runs once even with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh; executeBindings checks it together with bit 0.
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
        // 7340033: binding id of the "item" variable
        if (7340033 == variableId) {
            // Non-ItemDay values throw ClassCastException; null passes through to setDay.
            setItem((ItemDay) variable);
        }
        else {
            // Any other variable id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemDay Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7340033);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field callbacks never request work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setItem racing with this pass set a new bit and
            // trigger a later rebind.
            mDirtyFlags = 0;
        }
        ru.bravania.alarmwidget.common.model.ItemDay item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

            // setDay is given the item unchanged, null included.
            AlarmWidgetBindingKt.setDay(this.button, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
