/*
 * Binds the layers_picker views to a MapSettingsViewModel: the two switches show the current
 * values of its parkingsEnabled and trafficEnabled LiveData. Bits in mDirtyFlags record what has
 * changed, and the mapping of bits is listed at the end of the class. Setters, LiveData callbacks
 * arriving through onFieldChange, and invalidateAll set bits and request a rebind. executeBindings
 * then takes and clears the bits, re-reads only the affected LiveData and updates only the
 * switches concerned. Methods read and write mDirtyFlags under the instance lock.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class LayersPickerBindingImpl extends LayersPickerBinding {

    /**
     * There are no included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 3 to 10 are found by id, while slots
        // 0 to 2 (the root layout and the two switches) carry binding expressions and are located
        // by mapBindings through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapSectionTitle, 3);
        sViewsWithIds.put(R.id.hideLayers, 4);
        sViewsWithIds.put(R.id.trafficLayout, 5);
        sViewsWithIds.put(R.id.trafficIcon, 6);
        sViewsWithIds.put(R.id.trafficTitle, 7);
        sViewsWithIds.put(R.id.parkingsLayout, 8);
        sViewsWithIds.put(R.id.parkingsIcon, 9);
        sViewsWithIds.put(R.id.parkingsTitle, 10);
    }

    public LayersPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, one slot per view this
        // binding keeps; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayersPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for parkingsEnabled and id 1 for
        // trafficEnabled, matching onFieldChange. The slots follow the base constructor's
        // parameter order; for example hideLayers comes from slot 4 and the root layersPicker from
        // slot 0.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The tags used to locate these views are cleared once the views are mapped.
        this.layersPicker.setTag(null);
        this.parkingsSwitch.setTag(null);
        this.trafficSwitch.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Leaves only bit 0x10, which every guard in executeBindings includes, so the first pass
        // reads both LiveData values and sets both switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed in, because 0x10 alone already forces
                // every expression to be re-evaluated.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a change has been recorded that executeBindings has not yet
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060944 == variableId) {
            setMapSettingsViewModel((ru.bravania.app.feature.device.map.settings.MapSettingsViewModel) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMapSettingsViewModel(@Nullable ru.bravania.app.feature.device.map.settings.MapSettingsViewModel MapSettingsViewModel) {
        this.mMapSettingsViewModel = MapSettingsViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new model refreshes both switches
            // and moves both LiveData registrations to the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060944);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.MapViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapSettingsViewModelParkingsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMapSettingsViewModelTrafficEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapSettingsViewModelParkingsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> MapSettingsViewModelParkingsEnabled, int fieldId) {
        // A LiveData change arrives with fieldId 0, so any emission sets bit 0x1; any other field
        // id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapSettingsViewModelTrafficEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> MapSettingsViewModelTrafficEnabled, int fieldId) {
        // Same as above for the traffic LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.map.settings.MapSettingsViewModel mapSettingsViewModel = mMapSettingsViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> mapSettingsViewModelParkingsEnabled = null;
        java.lang.Boolean mapSettingsViewModelParkingsEnabledGetValue = null;
        boolean safeUnboxMapSettingsViewModelParkingsEnabledGetValue = false;
        java.lang.Boolean mapSettingsViewModelTrafficEnabledGetValue = null;
        boolean safeUnboxMapSettingsViewModelTrafficEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> mapSettingsViewModelTrafficEnabled = null;

        // 0x17 covers every bit that feeds a switch: both LiveData bits, the settings model and
        // the invalidate bit. A change to the map view model alone (0x8) skips all work.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: a parkingsEnabled emission leaves dirtyFlags at 0x1. Since 0x1 & 0x15 is
            // non-zero this block runs, while 0x1 & 0x16 is zero, so trafficSwitch is left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (mapSettingsViewModel != null) {
                        // read mapSettingsViewModel.parkingsEnabled
                        mapSettingsViewModelParkingsEnabled = mapSettingsViewModel.getParkingsEnabled();
                    }
                    // Moves observer slot 0 to the current LiveData; with no model the argument is
                    // null, which drops the old observation.
                    updateLiveDataRegistration(0, mapSettingsViewModelParkingsEnabled);


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value leaves the switch unchecked.
                    if (mapSettingsViewModelParkingsEnabled != null) {
                        // read mapSettingsViewModel.parkingsEnabled.getValue()
                        mapSettingsViewModelParkingsEnabledGetValue = mapSettingsViewModelParkingsEnabled.getValue();
                    }
                    // read safeUnbox(mapSettingsViewModel.parkingsEnabled.getValue())
                    safeUnboxMapSettingsViewModelParkingsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mapSettingsViewModelParkingsEnabledGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (mapSettingsViewModel != null) {
                        // read mapSettingsViewModel.trafficEnabled
                        mapSettingsViewModelTrafficEnabled = mapSettingsViewModel.getTrafficEnabled();
                    }
                    // Moves observer slot 1 to the current traffic LiveData, or drops it when
                    // there is no model.
                    updateLiveDataRegistration(1, mapSettingsViewModelTrafficEnabled);


                    if (mapSettingsViewModelTrafficEnabled != null) {
                        // read mapSettingsViewModel.trafficEnabled.getValue()
                        mapSettingsViewModelTrafficEnabledGetValue = mapSettingsViewModelTrafficEnabled.getValue();
                    }
                    // read safeUnbox(mapSettingsViewModel.trafficEnabled.getValue())
                    safeUnboxMapSettingsViewModelTrafficEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mapSettingsViewModelTrafficEnabledGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Only the checked state is pushed to the view; this binding sets up no path from a
            // user toggle back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.parkingsSwitch, safeUnboxMapSettingsViewModelParkingsEnabledGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trafficSwitch, safeUnboxMapSettingsViewModelTrafficEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapSettingsViewModel.parkingsEnabled
        flag 1 (0x2L): mapSettingsViewModel.trafficEnabled
        flag 2 (0x4L): mapSettingsViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
