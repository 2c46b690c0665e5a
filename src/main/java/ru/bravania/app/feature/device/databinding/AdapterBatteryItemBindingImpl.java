/*
 * Fills a battery row from a Battery. setBattery stores the value and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. Each rebind pass reads the time and value once and writes them to the
 * two text views. No observable fields are watched (the count is 0 and onFieldChange returns
 * false), so changes inside a Battery object show only after setBattery or invalidateAll is called
 * again.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.batterychart.model.Battery;

public class AdapterBatteryItemBindingImpl extends AdapterBatteryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // runtime fields
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;

    public AdapterBatteryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, taken from the casts below: the root at 0, the time text at 1 and the
        // description at 2. Views are found by their tags alone, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterBatteryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.batteryDescription.setTag(null);
        this.batteryTime.setTag(null);
        this.historyBg.setTag(null);
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 0x2. That bit falls in the 0x3 mask, so the first
                // pass renders whatever battery is set, or the empty defaults.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the battery variable id is accepted; any other id returns false and changes
        // nothing.
        if (8060929 == variableId) {
            setBattery((Battery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBattery(@Nullable Battery Battery) {
        this.mBattery = Battery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060929);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setBattery that arrives mid-pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.batterychart.model.Battery battery = mBattery;
        float batteryValue = 0.0f;
        java.lang.String batteryTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null battery, value stays 0.0f and time stays null. The description
                // adapter then receives 0 and the time text is set to null.
                if (battery != null) {
                    // read battery.time
                    batteryTime = battery.getTime();
                    // read battery.value
                    batteryValue = battery.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ru.bravania.app.feature.device.batterychart.ui.BatteryBindingKt.setBatteryDescription(this.batteryDescription, batteryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTime, batteryTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): battery
        flag 1 (0x2L): null
    flag mapping end*/
}
