/*
 * Binds one ItemEarlyReminder to its row. setItem stores the item, sets dirty bit 0x1 and requests
 * a rebind; executeBindings later takes and clears the dirty bits and copies item.selected into
 * the radio's checked state. The flag word is shared by the setter and the rebind pass and is
 * always accessed under synchronized(this). A setItem that arrives during a rebind therefore sets
 * a fresh bit and is handled by the next pass.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder;

public class AdapterEarlyReminderItemBindingImpl extends AdapterEarlyReminderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterEarlyReminderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the LinearLayout root and index 1 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterEarlyReminderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatRadioButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending item bit with the invalidate-all bit, which is enough
                // because executeBindings treats both bits alike.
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
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 7077888 is the binding variable id of "item"
        if (7077888 == variableId) {
            setItem((ItemEarlyReminder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemEarlyReminder Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified before the rebind is requested; the radio
        // itself changes only when bindings execute.
        notifyPropertyChanged(7077888);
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
            // Copies and clears the flags inside the lock, so a change made while views are being
            // written sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected1 = false;
        ItemEarlyReminder item = mItem;

        // The mask 0x3 covers both the item bit and invalidate-all; for example, right after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the radio is written even before
        // any item is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, itemSelected1 stays false and the radio is unchecked.
                if (item != null) {
                    // read item.selected
                    itemSelected1 = item.getSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radio, itemSelected1);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
