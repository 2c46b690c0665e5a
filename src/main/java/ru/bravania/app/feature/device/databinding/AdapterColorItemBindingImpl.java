/*
 * Implements the color item binding. It keeps the ItemColor in mColor and, on each rebind, passes
 * it to setColorSample for the sample view and shows the selected icon only when the color reports
 * selected. Dirty bits track changes: 0x1 marks a new color, 0x2 forces a full refresh, and 0x4 or
 * 0x8 record which branch of the selected test ran. setColor sets its bit and requests a rebind.
 * executeBindings snapshots and clears the flags under the object lock before touching views, so a
 * change that arrives mid-pass schedules another pass.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterColorItemBindingImpl extends AdapterColorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view in the array is either bound or the root, so none needs an id lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdapterColorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the FrameLayout root at 0, colorItem at 1 and selectedIcon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.colorItem.setTag(null);
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.selectedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask tested in executeBindings, so views refresh even when
            // no color has been set.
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
        // binding id of the "color" variable
        if (8060931 == variableId) {
            // Any other id makes this return false so the caller knows the variable was not taken.
            setColor((ru.bravania.app.feature.device.settings.geofences.models.ItemColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColor(@Nullable ru.bravania.app.feature.device.settings.geofences.models.ItemColor Color) {
        this.mColor = Color;
        synchronized(this) {
            // Setting only the color bit with OR keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing the color property are told before the rebind is scheduled.
        notifyPropertyChanged(8060931);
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
            // Reading and clearing in one locked step means a setColor during this pass sets a
            // fresh bit that triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.settings.geofences.models.ItemColor color = mColor;
        // The default 0 is only read inside the 0x3 branch, where it is always assigned first.
        int colorSelectedVFalse8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean colorSelected = false;

                // A null color counts as not selected, so the icon becomes GONE.
                if (color != null) {
                    // read color.getSelected()
                    colorSelected = color.getSelected();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(colorSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read color.getSelected() ? View.VISIBLE : View.GONE
                colorSelectedVFalse8 = ((colorSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setColorSample receives the color as is, including null.
            ru.bravania.app.feature.device.DeviceBindingKt.setColorSample(this.colorItem, color);
            this.selectedIcon.setVisibility(colorSelectedVFalse8);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
