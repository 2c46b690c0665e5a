/*
 * Binds an ItemSmartComfortOptionWithModifier to a row with minus and plus buttons around a text
 * view that shows the item's integer value. enabled chooses the background drawable. available
 * sets the row's alpha, clickability and focusability. Each button is active only when its own
 * direction flag and available are both true. setItem and invalidateAll set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings snapshots the bits and, when 0x1 or 0x2 is
 * present, reads every field once and writes all views in two blocks.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class AdapterSmartComfortOptionModifierItemBindingImpl extends AdapterSmartComfortOptionModifierItemBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public AdapterSmartComfortOptionModifierItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: [0] root, [1] minus button, [2] value text, [3] plus button. The two
        // buttons go to the superclass constructor, and the other two stay in private fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterSmartComfortOptionModifierItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The buttons are stored by the superclass, so their tags are cleared through the
        // inherited fields.
        this.minus.setTag(null);
        this.plus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which passes the 0x3 mask in executeBindings and so
                // rewrites every view and both buttons.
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
        // Only the id that setItem reports through notifyPropertyChanged is accepted. Other ids
        // return false.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a setItem during this pass sets fresh
            // bits for the rebind it requests.
            mDirtyFlags = 0;
        }
        boolean itemIncreaseEnabled = false;
        ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier item = mItem;
        boolean itemDecreaseEnabled = false;
        boolean itemEnabled = false;
        boolean itemAvailable = false;
        java.lang.String stringValueOfItemValue = null;
        int itemValue = 0;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableMboundView0ContextItemEnabledR = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every flag false and value 0. The text then shows "0", the
                // background is the disabled one, and neither button nor the row is clickable.
                if (item != null) {
                    // read item.increaseEnabled
                    itemIncreaseEnabled = item.getIncreaseEnabled();
                    // read item.decreaseEnabled
                    itemDecreaseEnabled = item.getDecreaseEnabled();
                    // read item.enabled
                    itemEnabled = item.getEnabled();
                    // read item.available
                    itemAvailable = item.getAvailable();
                    // read item.value
                    itemValue = item.getValue();
                }
            // This and the next two checks record, in the local copy only, which side of the
            // enabled, increaseEnabled and decreaseEnabled choices was taken, using the bit pairs
            // in the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIncreaseEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDecreaseEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), itemEnabled ? R.drawable.smart_comfort_option_enabled : R.drawable.smart_comfort_option_disabled)
                androidxAppCompatResourcesGetDrawableMboundView0ContextItemEnabledR = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), itemEnabled ? R.drawable.smart_comfort_option_enabled : R.drawable.smart_comfort_option_disabled);
                // read String.valueOf(item.value)
                stringValueOfItemValue = java.lang.String.valueOf(itemValue);
        }

        // boolean1 controls minus and boolean2 controls plus. Both start false and are only
        // assigned and used when bits 0x3 are present.
        boolean boolean1 = false;
        boolean boolean2 = false;
        if ((dirtyFlags & 0x3L) != 0) {

            // available drives the alpha adapter and the row's clickable and focusable state
            // together, so an unavailable row also ignores taps and focus.
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setSmartComfortOptionAlpha(this.mboundView0, itemAvailable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxAppCompatResourcesGetDrawableMboundView0ContextItemEnabledR);
            this.mboundView0.setClickable(itemAvailable);
            this.mboundView0.setFocusable(itemAvailable);
            // The value is shown through String.valueOf, so 5 becomes "5" and -1 becomes "-1".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfItemValue);
                    // read (itemDecreaseEnabled) ? (itemAvailable)
                    boolean1 = ((itemDecreaseEnabled) ? (itemAvailable) : false);
                    // read (itemIncreaseEnabled) ? (itemAvailable)
                    boolean2 = ((itemIncreaseEnabled) ? (itemAvailable) : false);
        }
        // Each button is active only when its own direction is enabled and the row is available.
        // For example, decreaseEnabled true with available false gives boolean1 false, so minus
        // ignores taps even though decreasing is allowed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.minus.setClickable(boolean1);
            this.minus.setFocusable(boolean1);
            this.plus.setClickable(boolean2);
            this.plus.setFocusable(boolean2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.decreaseEnabled ? 0x8L : 0x4L
        flag 3 (0x8L): item.decreaseEnabled ? 0x8L : 0x4L
        flag 4 (0x10L): item.increaseEnabled ? 0x20L : 0x10L
        flag 5 (0x20L): item.increaseEnabled ? 0x20L : 0x10L
        flag 6 (0x40L): item.enabled ? 0x80L : 0x40L
        flag 7 (0x80L): item.enabled ? 0x80L : 0x40L
    flag mapping end*/
}
