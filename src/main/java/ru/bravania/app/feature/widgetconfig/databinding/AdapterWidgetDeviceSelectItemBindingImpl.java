/*
 * Binds one ItemDevice to a device row: the FrameLayout root receives the whole item through
 * setDeviceSelected, and the text view receives its device name. setItem stores the item, sets
 * dirty bit 0x1, notifies observers and requests a rebind. executeBindings then swaps the dirty
 * flags out under the lock and updates both views when bit 0x1 or the invalidate-all bit 0x2 is
 * set. No field is observed, so changes inside an ItemDevice reach the views only after setItem or
 * invalidateAll is called again.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterWidgetDeviceSelectItemBindingImpl extends AdapterWidgetDeviceSelectItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public AdapterWidgetDeviceSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: slot 0 the FrameLayout root, slot 1 the text view; sIncludes and
        // sViewsWithIds are null because no other view needs lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterWidgetDeviceSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Neither view is a public field of the base class, so these private fields are
        // executeBindings' only handles to them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so the pass after construction updates both views
                // even while item is still null.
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
        // variable id of item
        if (7143425 == variableId) {
            setItem((ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice Item) {
        // A null item is allowed and shows as empty text.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7143425);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step keeps a concurrent setItem from being lost,
            // since its new bit starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice item = mItem;
        java.lang.String cvtItemDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only the name lookup needs the null check; setDeviceSelected below is handed the
                // item itself, null included.
                if (item != null) {
                    // read item.deviceName
                    cvtItemDeviceName = item.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root receives the full item rather than a derived value, so setDeviceSelected
            // decides how selection is shown.
            ru.bravania.app.feature.widgetconfig.deviceselect.DeviceSelectionBindingKt.setDeviceSelected(this.mboundView0, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cvtItemDeviceName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
