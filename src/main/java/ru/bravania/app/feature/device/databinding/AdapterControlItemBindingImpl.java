/*
 * Implements the telemetry control item binding. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings hands the item to setIcon and setTelemetryText for the
 * indicator image and the value text. Bit 0x2, set by invalidateAll, covers the first pass, so
 * both views are bound once even before any item is set, with a null item. The flags are read and
 * cleared under the object lock, so a concurrent setItem schedules another pass.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterControlItemBindingImpl extends AdapterControlItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because every view here is bound, so none needs an id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterControlItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, indicatorImage at 1 and indicatorValue at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterControlItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ru.bravania.app.feature.device.control.AlertImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the binding tags the layout used to mark these views, freeing them for other
        // uses.
        this.indicatorImage.setTag(null);
        this.indicatorValue.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask tested in executeBindings, forcing a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding id of the "item" variable
        if (8060942 == variableId) {
            // Any other id makes this return false so the caller knows the variable was not taken.
            setItem((ru.bravania.app.feature.device.control.item.ItemTelemetryImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.control.item.ItemTelemetryImpl Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-refresh bit while marking the item as changed.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing the item property are told before the rebind is scheduled.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared together, so a change made while the views
            // update sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.control.item.ItemTelemetryImpl item = mItem;

        // Both adapters run whenever either bit is set; for example, flags of 0x2 alone still
        // rebind both views.
        if ((dirtyFlags & 0x3L) != 0) {
            ru.bravania.app.feature.device.control.binding.TelemetryBindingKt.setIcon(this.indicatorImage, item);
            ru.bravania.app.feature.device.control.binding.TelemetryBindingKt.setTelemetryText(this.indicatorValue, item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
