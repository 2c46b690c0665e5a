/*
 * Binds the alarm settings screen to an AlarmSettingsViewModel. setViewModel marks a dirty bit.
 * executeBindings then fetches the view model's alarms LiveData, registers it for observation in
 * slot 0, and passes its current list to the empty-view and recycler-view helpers. When that
 * LiveData later changes, onFieldChange sets its own bit, so the next pass repeats the same reads.
 * The dirty mask is shared between these paths and guarded by synchronizing on this.
 */
package ru.bravania.app.feature.alarmsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.alarmsettings.R;

public class FragmentSettingsAlarmBindingImpl extends FragmentSettingsAlarmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have no binding expression and are found by resource id. Their indices 3, 4 and
     * 5 match the slots the constructor casts to AppBarLayout, Toolbar and FloatingActionButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * The bindings array has 6 slots, covering view indices 0 to 5.
     */
    public FragmentSettingsAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0, which executeBindings uses for the
        // alarms list.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.emptyView.setTag(null);
        // The root CoordinatorLayout at index 0 is kept in a field of its own because the
        // superclass has no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh bit, and it falls within the 0x7 test, so the next pass reads and
     * binds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only the view-model id is accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7471110 == variableId) {
            setViewModel((ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7471110);
        super.requestRebind();
    }

    /**
     * Only slot 0, the alarms LiveData, is observed. A change reported for any other slot is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlarmsList((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.alarmsettings.model.AlarmState>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlarmsList(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.alarmsettings.model.AlarmState>> ViewModelAlarmsList, int fieldId) {
        // Field id 0 is a change in the LiveData's value. Setting 0x1 and returning true asks for
        // a rebind, while other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModel viewModel = mViewModel;
        java.util.List<ru.bravania.app.feature.alarmsettings.model.AlarmState> viewModelAlarmsListValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.alarmsettings.model.AlarmState>> viewModelAlarmsList = null;

        // Any of the three bits reruns the whole chain. A new view model can bring a new LiveData,
        // and a new value means a new list.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.alarmsList
                    viewModelAlarmsList = viewModel.getAlarmsList();
                }
                // Called even when the LiveData is null, so slot 0 always follows whichever
                // LiveData the current view model returns, or none.
                updateLiveDataRegistration(0, viewModelAlarmsList);


                if (viewModelAlarmsList != null) {
                    // read viewModel.alarmsList.getValue()
                    viewModelAlarmsListValue = viewModelAlarmsList.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // Both helpers get the same list. It is null when there is no view model, no
                // LiveData or no value yet.
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setEmptyViewState(this.emptyView, viewModelAlarmsListValue);
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setRecyclerViewProperties(this.recyclerView, viewModelAlarmsListValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alarmsList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
