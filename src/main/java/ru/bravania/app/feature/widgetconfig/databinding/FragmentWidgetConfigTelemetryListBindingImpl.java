/*
 * Binds the telemetry-list screen to a settings view model. It observes the model's LiveData of
 * available telemetry types and hands the current list to setRecyclerViewProperties for the
 * recycler view. Setters and observers only set bits in mDirtyFlags under this object's lock and
 * ask for a rebind. executeBindings later takes and clears those bits in one step and does the
 * view work, so several changes made before a pass fold into one update. The constructor ends with
 * invalidateAll, which schedules the first pass.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.widgetconfig.R;

public class FragmentWidgetConfigTelemetryListBindingImpl extends FragmentWidgetConfigTelemetryListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag, each mapped to its slot in the
     * bindings array; the toolbar lands in slot 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWidgetConfigTelemetryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 the root layout,
        // slot 1 the recycler view, slot 2 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetConfigTelemetryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the available-types LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag values the layout used to mark these views for binding.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone; executeBindings acts on any bit in
                // 0x7, so this one bit is enough to redo every binding.
                mDirtyFlags = 0x4L;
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
        // This is the only variable id the binding accepts; any other id changes nothing and
        // returns false.
        if (7143426 == variableId) {
            setSettingsViewModel((ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed, so the next pass reads the LiveData
            // from the new instance and registers it in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7143426);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot reports no change.
                return onChangeSettingsViewModelAvailableTelemetryTypes((androidx.lifecycle.LiveData<java.util.List<ru.bravania.sdk.widget.domain.model.TelemetryType>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelAvailableTelemetryTypes(androidx.lifecycle.LiveData<java.util.List<ru.bravania.sdk.widget.domain.model.TelemetryType>> SettingsViewModelAvailableTelemetryTypes, int fieldId) {
        // Only field id 0 counts as a change of the LiveData; it sets bit 0x1 and returns true to
        // report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit set by another thread during this
            // pass pending for the next one instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel settingsViewModel = mSettingsViewModel;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.sdk.widget.domain.model.TelemetryType>> settingsViewModelAvailableTelemetryTypes = null;
        java.util.List<ru.bravania.sdk.widget.domain.model.TelemetryType> settingsViewModelAvailableTelemetryTypesGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (settingsViewModel != null) {
                    // read SettingsViewModel.availableTelemetryTypes
                    settingsViewModelAvailableTelemetryTypes = settingsViewModel.getAvailableTelemetryTypes();
                }
                // Called even when the view model is null, so slot 0 always follows the current
                // model's LiveData, or none.
                updateLiveDataRegistration(0, settingsViewModelAvailableTelemetryTypes);


                if (settingsViewModelAvailableTelemetryTypes != null) {
                    // read SettingsViewModel.availableTelemetryTypes.getValue()
                    settingsViewModelAvailableTelemetryTypesGetValue = settingsViewModelAvailableTelemetryTypes.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setSettingsViewModel(null) the bits are 0x2, this test passes, and
            // setRecyclerViewProperties receives a null list.
            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setRecyclerViewProperties(this.recyclerView, settingsViewModelAvailableTelemetryTypesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SettingsViewModel.availableTelemetryTypes
        flag 1 (0x2L): SettingsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
