/*
 * Concrete binding for adapter_unit_item: it maps the row's three views, keeps the ItemUnit passed
 * to setItem or setVariable, and pushes it into the views when a rebind runs. Each change ORs a
 * bit into mDirtyFlags under the instance lock and then requests a rebind. executeBindings reads
 * and clears the flags in one locked step. It then sets the title through setMeasureUnitsTitle and
 * the radio button's checked state from item.getSelected(). A null item leaves the title as it was
 * and unchecks the radio button.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Bit 0x1 marks a new item and 0x2 a full invalidation. binding_1 shows the unit title and
 * binding_2 is checked for the selected unit.
 */
public class AdapterUnitItemBindingImpl extends AdapterUnitItemBinding {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton mboundView2;

    public AdapterUnitItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the root; with no includes and no id map, slot 0 is
        // the ConstraintLayout, 1 the text view and 2 the radio button, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterUnitItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first rebind writes the views even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit, which costs nothing because 0x2
                // alone already passes the 0x3 mask in executeBindings.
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
        // Only this id is handled; for any other id the value is ignored and false is returned, so
        // the caller can tell it was not applied.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.device.ItemUnit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.device.ItemUnit Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id that setVariable routes here, so listeners on the item property hear of the
        // change.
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
            // Reading and clearing in one locked block means a setItem that arrives during the
            // pass sets its bit again and asks for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        ru.bravania.app.device.ItemUnit item = mItem;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 = 0x1, which is non-zero,
        // so the views are refreshed; after invalidateAll, 0x2 & 0x3 = 0x2 does the same.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // Skipped for a null item, so a reused row keeps its previous title until a
                // non-null item arrives.
                ru.bravania.app.feature.device.settings.units.MeasureUnitsBindingKt.setMeasureUnitsTitle(this.mboundView1, item);
            }
            // Runs even when item is null, with itemSelected still false, so a cleared row shows
            // the button unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
