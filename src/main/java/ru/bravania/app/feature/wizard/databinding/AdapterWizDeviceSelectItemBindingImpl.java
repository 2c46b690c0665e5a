/*
 * Pushes an ItemDevice's selected flag and device name onto a single radio button inside a frame.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the bits under the object's lock. When either bit is set,
 * it reads the item and applies the checked state and the text. The constructor takes the views
 * found by mapBindings, clears their tags, and finishes with invalidateAll, so a full bind is
 * pending from the start.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice;

public class AdapterWizDeviceSelectItemBindingImpl extends AdapterWizDeviceSelectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views. Both bound views are found through
        // their binding tags, which fill the two slots counted in mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatRadioButton mboundView1;

    public AdapterWizDeviceSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterWizDeviceSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable inside the item is watched. That is
        // also why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag after mapping removes the binding marker from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any earlier bits. 0x2 on its own still passes the 0x3
                // test in executeBindings.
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
            // binding variable id of "item"
            if (7798784 == variableId) {
                // Any other id falls to the else branch and returns false, which tells the caller
                // that this binding has no such variable.
                setItem((ItemDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemDevice Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about the new item before the rebind is scheduled.
        notifyPropertyChanged(7798784);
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
            // Reading and zeroing the flags in one locked block means a setItem that arrives
            // during a bind sets fresh bits and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDeviceName = null;
        boolean itemSelected = false;
        ItemDevice item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place, so the radio button is unchecked
                // and its text is set to null.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.deviceName
                    itemDeviceName = item.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem(device) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
            // setters run with the device's selected and deviceName values.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemSelected);
            TextViewBindingAdapter.setText(this.mboundView1, itemDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
