/*
 * Connects the fragment_mapbox views to a MapViewModel and a TrackViewModel, and forwards both
 * models to the nested binding of the included fullscreen map buttons layout. Setters and the
 * LiveData change callback set bits in mDirtyFlags. executeBindings takes a snapshot of those
 * bits, clears them, sets the toolbar title from the device name and hands the models to the
 * nested binding, then runs that binding's pending updates in the same pass. Invalidation, the
 * pending check and the lifecycle owner are passed down to the nested binding, so both bindings
 * stay in step.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMapboxBindingImpl extends FragmentMapboxBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 1 (the ConstraintLayout mapLayout) includes
        // layout_fullscreen_map_buttons, whose binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fullscreen_map_buttons"},
            new int[] {3},
            new int[] {ru.bravania.app.feature.device.R.layout.layout_fullscreen_map_buttons});
        // Views that have ids but no expressions take slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.mapboxBannersLayout, 4);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.starlineMapsLogo, 5);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.trackBottomSheet, 6);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.eventsBottomSheet, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMapboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMapboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for the nested mapButtons binding and slot 1 for
        // viewModel.device.
        super(bindingComponent, root, 2
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[7]
            , (ru.bravania.app.feature.device.databinding.LayoutFullscreenMapButtonsBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[6]
            );
        // Links the nested binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.mapButtons);
        this.mapLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts with bit 0x10, which every mask in executeBindings contains, so the first pass
        // sets the title and both nested view models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Also resets the nested binding, so a full refresh reaches the included buttons too.
        mapButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one.
        if (mapButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same id 8060958 names the viewModel variable here and in the map settings binding,
        // each time with a different model type.
        if (8060955 == variableId) {
            setTrackViewModel((ru.bravania.app.feature.device.map.TrackViewModel) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrackViewModel(@Nullable ru.bravania.app.feature.device.map.TrackViewModel TrackViewModel) {
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so just the nested binding's track model is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060955);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.map.MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1a and 0x18: the toolbar title is re-read and the new model is
            // passed to mapButtons.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included buttons layout is observed with the same
        // lifecycle as this binding.
        mapButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapButtons((ru.bravania.app.feature.device.databinding.LayoutFullscreenMapButtonsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapButtons(ru.bravania.app.feature.device.databinding.LayoutFullscreenMapButtonsBinding MapButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks below; the pass it causes only reaches
                    // executeBindingsOn for the nested binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice> ViewModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls in mask 0x1a, so only the toolbar title is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass get their own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.map.TrackViewModel trackViewModel = mTrackViewModel;
        java.lang.String viewModelDeviceName = null;
        ru.bravania.app.feature.device.map.MapViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice> viewModelDevice = null;
        ru.bravania.app.feature.device.map.model.ItemDevice viewModelDeviceValue = null;

        // Runs for a device change, a new view model or a full refresh; a null model, LiveData,
        // value or name leaves the title null.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
            // Slot 1 follows the current device LiveData so its changes reach
            // onChangeViewModelDevice.
            updateLiveDataRegistration(1, viewModelDevice);


            if (viewModelDevice != null) {
                    // read viewModel.device.getValue()
                    viewModelDeviceValue = viewModelDevice.getValue();
                }


            if (viewModelDeviceValue != null) {
                    // read viewModel.device.getValue().getName()
                    viewModelDeviceName = viewModelDeviceValue.getName();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Setting the model on the nested binding marks it dirty there; its views are written
            // by the executeBindingsOn call at the end.
            this.mapButtons.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mapButtons.setTrackViewModel(trackViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.toolbar.setTitle(viewModelDeviceName);
        }
        // Runs last so the nested binding works with the view models just passed to it, whether or
        // not any bit here was set.
        executeBindingsOn(mapButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapButtons
        flag 1 (0x2L): viewModel.device
        flag 2 (0x4L): trackViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
