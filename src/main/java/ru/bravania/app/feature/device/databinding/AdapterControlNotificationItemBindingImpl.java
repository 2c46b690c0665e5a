/*
 * Fills the default variant of the notification indicator row from an ItemTelemetryImpl. setItem
 * stores the item, sets flag 0x1 and requests a rebind, while invalidateAll sets flag 0x2.
 * executeBindings takes the flags under the lock. When either flag is set and an item is present,
 * it passes the item to TelemetryBindingKt.setIcon for the image and to setTelemetryText for the
 * text.
 */
package ru.bravania.app.feature.device.databinding;

import ru.bravania.app.feature.device.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the default adapter_control_notification_item layout: icon and text come from the telemetry binding adapters.
 */
public class AdapterControlNotificationItemBindingImpl extends AdapterControlNotificationItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the shimmer is looked up by id, in slot 3. Slots 1 and 2 hold the image and text,
        // which carry expressions and are found through their layout tags. Slot 0 is the root.
        sViewsWithIds.put(R.id.shimmer, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterControlNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterControlNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.bravania.app.feature.device.control.AlertImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            );
        // The mapping tags are cleared from the bound views once they are in the fields.
        this.indicatorImage.setTag(null);
        this.indicatorValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was pending with 0x2, which the 0x3 mask in executeBindings
                // still catches.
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
        // This is the same id that setItem passes to notifyPropertyChanged. Any other id leaves
        // variableSet false.
        if (8060942 == variableId) {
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
            // The flag is ORed in, so a pending 0x2 from invalidateAll survives.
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
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.control.item.ItemTelemetryImpl item = mItem;
        // Right after construction the flags are 0x2, and a setItem call turns them into 0x3.
        // Either value masks to nonzero and runs the adapters. With a null item the adapters are
        // skipped, and the views keep whatever they showed before.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                ru.bravania.app.feature.device.control.binding.TelemetryBindingKt.setIcon(this.indicatorImage, item);
                ru.bravania.app.feature.device.control.binding.TelemetryBindingKt.setTelemetryText(this.indicatorValue, item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
