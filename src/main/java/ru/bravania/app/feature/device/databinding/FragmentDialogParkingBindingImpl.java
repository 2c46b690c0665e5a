/*
 * Maps the parking dialog's views and applies no expressions. executeBindings sets nothing on any
 * view and only clears the dirty flags. setViewModel stores the model for getViewModel without
 * marking anything dirty. Pickers and buttons are reached through the public fields of the base
 * class.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class FragmentDialogParkingBindingImpl extends FragmentDialogParkingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each of these six views gets a fixed slot by id. The root ScrollView takes slot 0 and is
        // found by its binding tag instead.
        sViewsWithIds.put(R.id.parkingTitle, 1);
        sViewsWithIds.put(R.id.parkingHoursPicker, 2);
        sViewsWithIds.put(R.id.parkingMinutesDivider, 3);
        sViewsWithIds.put(R.id.parkingMinutesPicker, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.done, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentDialogParkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the title, 2 the hours picker, 3 the divider, 4 the
        // minutes picker, 5 cancel and 6 done.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogParkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.NumberPicker) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root carries a binding tag to clear, because the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.map.settings.MapSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.settings.MapSettingsViewModel ViewModel) {
        // Only stores the reference. No flag is set and no rebind is requested, so no pass
        // follows.
        this.mViewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the model, so the pass only zeroes the flags and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}
