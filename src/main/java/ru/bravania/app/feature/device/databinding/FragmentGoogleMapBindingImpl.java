/*
 * Binds the map fragment's view tree to a MapViewModel and a TrackViewModel, and passes both on to
 * the included fullscreen map-buttons binding. The static tables tell mapBindings where each view
 * goes: the included buttons layout, nested under slot 1, lands in slot 3, and three view ids fill
 * slots 4 to 6 of a 7-slot array. The setters and the change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only what they cover: the toolbar title from the device name, and the two view
 * models on the buttons binding. Work still pending in the buttons binding also counts as pending
 * here.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

public class FragmentGoogleMapBindingImpl extends FragmentGoogleMapBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the slot count that mapBindings uses, and it must match the highest slot index cast
        // in the private constructor plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_fullscreen_map_buttons"},
            new int[] {3},
            new int[] {ru.bravania.app.feature.device.R.layout.layout_fullscreen_map_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.googleMapBannersLayout, 4);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.trackBottomSheet, 5);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.eventsBottomSheet, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentGoogleMapBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root view and fills a 7-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to the view type the base
        // class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGoogleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is the buttons binding
        // (setContainedBinding) and id 1 is the device LiveData (updateLiveDataRegistration);
        // onFieldChange switches on these same ids.
        super(bindingComponent, root, 2
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (ru.bravania.app.feature.device.databinding.LayoutFullscreenMapButtonsBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[5]
            );
        // Registers the nested buttons binding as local field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.mapButtons);
        this.mapLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Forces a first full pass, so the toolbar and the buttons binding get values before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit for a full refresh, and every mask in executeBindings (0x1a,
                // 0x18, 0x14) includes it, so this one bit makes every block run.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too; its pass then runs inside executeBindingsOn at
        // the end of executeBindings.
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
        // Checked outside the lock, because the nested binding guards its own flags.
        if (mapButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any unknown id, so the caller can tell that the variable does not
        // belong to this layout; the two accepted ids are the same ones the setters pass to
        // notifyPropertyChanged.
        boolean variableSet = true;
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
    public void setTrackViewModel(@androidx.annotation.Nullable ru.bravania.app.feature.device.map.TrackViewModel TrackViewModel) {
        // The field is stored before the bit is set, so the pass scheduled below reads the new
        // model; bit 0x4 is covered only by mask 0x14, so only the buttons binding gets the track
        // model again.
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060955);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable ru.bravania.app.feature.device.map.MapViewModel ViewModel) {
        // Bit 0x8 falls under both 0x1a and 0x18, so a new map model re-reads the device title and
        // is also passed to the buttons binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMapButtons((ru.bravania.app.feature.device.databinding.LayoutFullscreenMapButtonsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapButtons(ru.bravania.app.feature.device.databinding.LayoutFullscreenMapButtonsBinding MapButtons, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit and returns true; any other field id of the buttons
            // binding leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice> ViewModelDevice, int fieldId) {
        switch (fieldId) {
            // A new device value sets 0x2, which is covered only by mask 0x1a, so only the toolbar
            // title is recomputed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceName = null;
        ru.bravania.app.feature.device.map.TrackViewModel trackViewModel = mTrackViewModel;
        ru.bravania.app.feature.device.map.MapViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice> viewModelDevice = null;
        ru.bravania.app.feature.device.map.model.ItemDevice viewModelDeviceValue = null;
        java.lang.String viewModelDeviceValueName = null;

        // 0x1a is 0x2 | 0x8 | 0x10. For example, setViewModel sets 0x8, 0x8 & 0x1a = 0x8, which is
        // not zero, so the device chain is read again.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDevice()
                    viewModelDevice = viewModel.getDevice();
                }
                // The registration is renewed even when viewModelDevice is null, so after the view
                // model is replaced or cleared, the old device LiveData no longer marks this
                // binding dirty.
                updateLiveDataRegistration(1, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.getDevice().getValue()
                    viewModelDeviceValue = viewModelDevice.getValue();
                }

                // A null anywhere in the chain (no view model, no LiveData, no value) leaves the
                // name null, and the toolbar title is then set to null.
                if ((viewModelDeviceValue) != null) {
                    // read viewModel.getDevice().getValue().getName()
                    viewModelDeviceValueName = viewModelDeviceValue.getName();
                }
                viewModelDeviceName = viewModelDeviceValueName;
        }
        // 0x18 is 0x8 | 0x10: the map model is passed on only when it was replaced or on a full
        // refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mapButtons.setViewModel(viewModel);
        }
        // 0x14 is 0x4 | 0x10: the same rule for the track model.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mapButtons.setTrackViewModel(trackViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.toolbar.setTitle(viewModelDeviceName);
        }
        // Runs the nested binding's pending work in this same pass, so it applies the view models
        // set just above.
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
