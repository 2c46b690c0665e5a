/*
 * Binds an editable telemetry row. setItem stores the item, marks bit 0x1 and requests a rebind,
 * and executeBindings then passes the item to TelemetryBindingKt to set the icon and the text.
 * Marks from setItem and invalidateAll are kept in mDirtyFlags under the object's lock and cleared
 * at the start of each pass.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Bit 0x1 marks a new item and 0x2 a full invalidation. image (binding_1) and the text
 * (binding_2) are filled by the editable telemetry binding adapters once an item is set.
 */
public class AdapterTelemetryItemBindingImpl extends AdapterTelemetryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close button is found by id in slot 3 and gets no binding; the root, image and text
        // are found by tag.
        sViewsWithIds.put(R.id.close, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public AdapterTelemetryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 image, 2 text, 3 close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterTelemetryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (ru.bravania.app.feature.device.control.AlertImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no item set yet, that pass writes nothing.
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
        // This is the only accepted id, and it matches the one setItem passes to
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
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets a setItem during this pass schedule a
        // fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.control.item.ItemEditableTelemetry item = mItem;

        // With a null item nothing is written, so the icon and text keep whatever the previous
        // bind left in them. A non-null item after a 0x1 or 0x2 mark updates both.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            ru.bravania.app.feature.device.control.binding.TelemetryBindingKt.setIcon(this.image, item);
            ru.bravania.app.feature.device.control.binding.TelemetryBindingKt.setEditableTelemetryText(this.mboundView2, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
