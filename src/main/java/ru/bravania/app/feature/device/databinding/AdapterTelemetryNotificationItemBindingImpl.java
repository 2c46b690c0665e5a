/*
 * Binds a telemetry notification row. setItem stores the item, marks bit 0x1 and requests a
 * rebind, and executeBindings passes a non-null item to
 * TelemetryBindingKt.setEditableTelemetryText for the row's text. The flags are set and cleared
 * under the object's lock, and the view write happens after the lock is released.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Bit 0x1 marks a new item and 0x2 a full invalidation. The text (binding_1) is filled by the
 * editable telemetry binding adapter once an item is set.
 */
public class AdapterTelemetryNotificationItemBindingImpl extends AdapterTelemetryNotificationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // close is found by id in slot 2 and gets no binding; the root and the text are found by
        // tag.
        sViewsWithIds.put(R.id.close, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public AdapterTelemetryNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 text, 2 close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterTelemetryNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with no item, so it leaves the text as it was inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops a pending 0x1, which is harmless because 0x2 leads to the
                // same write.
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
        // This is the only accepted id, and it matches the id setItem passes to
        // notifyPropertyChanged; any other id returns false.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.control.item.ItemEditableTelemetry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.control.item.ItemEditableTelemetry Item) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setItem during this pass schedule a fresh rebind.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.control.item.ItemEditableTelemetry item = mItem;

        // A null item writes nothing, so the text keeps its last value; otherwise either dirty bit
        // leads to the write.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            ru.bravania.app.feature.device.control.binding.TelemetryBindingKt.setEditableTelemetryText(this.mboundView1, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
