/*
 * Drives the embedded map fragment's views from three view models: the device status and geo
 * availability, the map settings' map types, and the wrapper's map-visible and supports-geo flags.
 * Setters and LiveData change callbacks only set bits in a shared dirty-flag word under the object
 * lock and then request a rebind. executeBindings later snapshots and clears that word, recomputes
 * only the expressions whose bits are set, and applies three visibility values and two click
 * listeners. Reads are lazy: a LiveData behind a short-circuiting condition is fetched and
 * observed only when its branch is reached. Both clicks come back through _internalCallbackOnClick
 * and go to the wrapper view model.
 */
package ru.bravania.app.feature.device.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Implements the click-callback listener so each clickable view gets a small listener object that
 * carries a source id, and every click lands in _internalCallbackOnClick with that id.
 */
public class FragmentEmbeddedMapBindingImpl extends FragmentEmbeddedMapBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * mapBindings finds the other slots through the layout's own tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 follow the five expression views in slots 0 to 4, which is why the array
        // size passed to mapBindings is 8.
        sViewsWithIds.put(R.id.mapContainer, 5);
        sViewsWithIds.put(R.id.showMapButtonIcon, 6);
        sViewsWithIds.put(R.id.showMapButtonText, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Callback ids 1 and 2 identify the two clickable views in _internalCallbackOnClick; both
     * listeners are created once in the constructor and reused.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Public entry point that collects the layout's eight views into an array and hands it to the
     * private constructor.
     */
    public FragmentEmbeddedMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEmbeddedMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The count 5 is the number of observed LiveData slots, matching localFieldId cases 0 to 4
        // in onFieldChange; the array casts decide which slot becomes which named view.
        super(bindingComponent, root, 5
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clearing the view tags removes the markers by which mapBindings located these expression
        // views.
        this.mapHiddenLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.shadingOfflineLayer.setTag(null);
        this.showMapButton.setTag(null);
        this.wrapper.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback25 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them under the 0x100 bit.
        mCallback26 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag word with just the full-rebind bit 0x100 and
        // schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Bit 0x100 is part of each group mask tested in executeBindings (0x12a, 0x1d5, 0x184), so it
     * forces every expression to be recomputed and the click listeners to be attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reads the flag word under the same lock the writers use; any set bit, such as a variable or
     * LiveData change not yet applied, counts as pending.
     */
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
     * Dispatches a variable id to its typed setter and returns false for any other id, so the
     * caller can tell the variable was ignored; a value of the wrong type fails with a
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        if (8060933 == variableId) {
            setDeviceFeatureViewModel((ru.bravania.app.feature.device.DeviceFeatureViewModel) variable);
        }
        else if (8060944 == variableId) {
            setMapSettingsViewModel((ru.bravania.app.feature.device.map.settings.MapSettingsViewModel) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.embeddedmap.EmbeddedMapWrapperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new view model is only read at the next executeBindings; bit 0x20 belongs only to the
     * 0x12a group, so only the offline shading is recomputed.
     */
    @Override
    public void setDeviceFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel DeviceFeatureViewModel) {
        this.mDeviceFeatureViewModel = DeviceFeatureViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8060933);
        super.requestRebind();
    }
    /**
     * Bit 0x40 belongs only to the 0x1d5 group, so a new map settings view model recomputes the
     * hidden-map layout alone.
     */
    @Override
    public void setMapSettingsViewModel(@Nullable ru.bravania.app.feature.device.map.settings.MapSettingsViewModel MapSettingsViewModel) {
        this.mMapSettingsViewModel = MapSettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8060944);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in both 0x1d5 and 0x184, so a new wrapper view model recomputes both the
     * hidden-map layout and the show-map button.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.embeddedmap.EmbeddedMapWrapperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, and each slot maps to one dirty bit: 0 to
     * 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10. Returning true asks the base class for a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapSettingsViewModelMapTypes((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes>) object, fieldId);
            case 1 :
                return onChangeDeviceFeatureViewModelDeviceStatus((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.StatusType>) object, fieldId);
            case 2 :
                return onChangeViewModelMapVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDeviceFeatureViewModelIsGeoAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSupportsGeo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapSettingsViewModelMapTypes(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes> MapSettingsViewModelMapTypes, int fieldId) {
        // Only field id 0 sets the bit and returns true; any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceFeatureViewModelDeviceStatus(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.StatusType> DeviceFeatureViewModelDeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMapVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceFeatureViewModelIsGeoAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> DeviceFeatureViewModelIsGeoAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupportsGeo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSupportsGeo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages: condition values are read first, and their outcomes are recorded as extra
     * bits in the local copy of the flags. Dependent values are then read only for the outcomes
     * that need them, and last the views are updated group by group. Mask 0x12a covers full
     * rebind, the device feature view model, isGeoAvailable and device status; 0x1d5 covers full
     * rebind, the wrapper and map settings view models, supportsGeo, mapVisible and map types;
     * 0x184 covers full rebind, the wrapper view model and mapVisible.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and zeroed under the lock, a change arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works on one consistent set of view
        // models even if a setter runs meanwhile.
        ru.bravania.app.feature.device.map.settings.MapSettingsViewModel mapSettingsViewModel = mMapSettingsViewModel;
        ru.bravania.app.feature.device.DeviceFeatureViewModel deviceFeatureViewModel = mDeviceFeatureViewModel;
        int showMapButtonViewModelMapVisibleInt8Int0 = 0;
        ru.bravania.app.feature.device.embeddedmap.EmbeddedMapWrapperViewModel viewModel = mViewModel;
        int shadingOfflineLayerDeviceFeatureViewModelDeviceStatusIsOfflineInt0Int8 = 0;
        java.lang.Boolean deviceFeatureViewModelIsGeoAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> deviceFeatureViewModelIsGeoAvailable = null;
        java.lang.Boolean viewModelMapVisibleGetValue = null;
        boolean mapSettingsViewModelMapTypesGetValueMapsEnabled1 = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemMapTypes> mapSettingsViewModelMapTypes = null;
        ru.bravania.app.feature.device.map.model.ItemMapTypes mapSettingsViewModelMapTypesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMapVisible = null;
        java.lang.Boolean viewModelSupportsGeoGetValue = null;
        boolean mapHiddenLayoutGone = false;
        int mapHiddenLayoutViewModelMapVisibleInt8viewModelMapVisibleBoolean01 = 0;
        ru.bravania.app.feature.device.model.StatusType deviceFeatureViewModelDeviceStatusGetValue = null;
        boolean deviceFeatureViewModelIsGeoAvailableGetValue1 = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.StatusType> deviceFeatureViewModelDeviceStatus = null;
        boolean deviceFeatureViewModelDeviceStatusIsOffline = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSupportsGeo = null;
        boolean viewModelSupportsGeoGetValue1 = false;
        boolean viewModelMapVisibleGetValue1 = false;
        boolean viewModelMapVisibleViewModelSupportsGeo = false;
        boolean deviceFeatureViewModelDeviceStatusIsOfflineIsGeoAvailable = false;

        if ((dirtyFlags & 0x12aL) != 0) {

                    // read mDeviceFeatureViewModel != null ? mDeviceFeatureViewModel.getDeviceStatus() : null
                    deviceFeatureViewModelDeviceStatus = ((deviceFeatureViewModel != null) ? deviceFeatureViewModel.getDeviceStatus() : null);
            // Re-registering slot 1 moves the observer to the current status LiveData, or drops it
            // when the view model is null.
            updateLiveDataRegistration(1, deviceFeatureViewModelDeviceStatus);

                    // read mDeviceFeatureViewModel != null ? mDeviceFeatureViewModel.getDeviceStatus().getValue() : null
                    deviceFeatureViewModelDeviceStatusGetValue = ((deviceFeatureViewModelDeviceStatus != null) ? deviceFeatureViewModelDeviceStatus.getValue() : null);

                    // read mDeviceFeatureViewModel.getDeviceStatus().getValue() instanceof StatusType.Offline
                    deviceFeatureViewModelDeviceStatusIsOffline = ((deviceFeatureViewModelDeviceStatusGetValue) instanceof ru.bravania.app.feature.device.model.StatusType.Offline);
            // The offline outcome is stored as bit 0x40000, which later decides whether
            // isGeoAvailable is read at all.
            if((dirtyFlags & 0x12aL) != 0) {
                if(deviceFeatureViewModelDeviceStatusIsOffline) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x1d5L) != 0) {

                    // read mViewModel != null ? mViewModel.getMapVisible() : null
                    viewModelMapVisible = ((viewModel != null) ? viewModel.getMapVisible() : null);
            updateLiveDataRegistration(2, viewModelMapVisible);

                    // read mViewModel != null ? mViewModel.getMapVisible().getValue() : null
                    viewModelMapVisibleGetValue = ((viewModelMapVisible != null) ? viewModelMapVisible.getValue() : null);
                    // read safeUnbox(mViewModel != null ? mViewModel.getMapVisible().getValue() : null)
                    viewModelMapVisibleGetValue1 = ViewDataBinding.safeUnbox(viewModelMapVisibleGetValue);
            if((dirtyFlags & 0x1d5L) != 0) {
                // A true mapVisible sets 0x4000, the only case in which supportsGeo is read below.
                if(viewModelMapVisibleGetValue1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x184L) != 0) {
                if(viewModelMapVisibleGetValue1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // safeUnbox turns a null Boolean into false, so a missing mapVisible value leaves the
            // show-map button VISIBLE (0); true gives GONE (8).
            if((dirtyFlags & 0x184L) != 0) {
                // read safeUnbox(mViewModel != null ? mViewModel.getMapVisible().getValue() : null) ? View.GONE : View.VISIBLE
                showMapButtonViewModelMapVisibleInt8Int0 = ((viewModelMapVisibleGetValue1) ? (8) : (0));
            }
        }
        // Reached only when the device is offline, so isGeoAvailable is observed only in that
        // state; while online, the earlier registration for slot 3 is left as it was.
        if ((dirtyFlags & 0x40000L) != 0) {

                    // read mDeviceFeatureViewModel != null ? mDeviceFeatureViewModel.isGeoAvailable() : null
                    deviceFeatureViewModelIsGeoAvailable = ((deviceFeatureViewModel != null) ? deviceFeatureViewModel.isGeoAvailable() : null);
            updateLiveDataRegistration(3, deviceFeatureViewModelIsGeoAvailable);

                    // read mDeviceFeatureViewModel != null ? mDeviceFeatureViewModel.isGeoAvailable().getValue() : null
                    deviceFeatureViewModelIsGeoAvailableGetValue = ((deviceFeatureViewModelIsGeoAvailable != null) ? deviceFeatureViewModelIsGeoAvailable.getValue() : null);
                    // read safeUnbox(mDeviceFeatureViewModel != null ? mDeviceFeatureViewModel.isGeoAvailable().getValue() : null)
                    deviceFeatureViewModelIsGeoAvailableGetValue1 = ViewDataBinding.safeUnbox(deviceFeatureViewModelIsGeoAvailableGetValue);
        }
        // Reached only when mapVisible is true, matching the short-circuit in mapVisible ?
        // supportsGeo : false.
        if ((dirtyFlags & 0x4000L) != 0) {

                    // read mViewModel != null ? mViewModel.getSupportsGeo() : null
                    viewModelSupportsGeo = ((viewModel != null) ? viewModel.getSupportsGeo() : null);
            updateLiveDataRegistration(4, viewModelSupportsGeo);

                    // read mViewModel != null ? mViewModel.getSupportsGeo().getValue() : null
                    viewModelSupportsGeoGetValue = ((viewModelSupportsGeo != null) ? viewModelSupportsGeo.getValue() : null);
                    // read safeUnbox(mViewModel != null ? mViewModel.getSupportsGeo().getValue() : null)
                    viewModelSupportsGeoGetValue1 = ViewDataBinding.safeUnbox(viewModelSupportsGeoGetValue);
        }
        if ((dirtyFlags & 0x1d5L) != 0) {

                // read mapVisible ? supportsGeo : false
                viewModelMapVisibleViewModelSupportsGeo = ((viewModelMapVisibleGetValue1) ? (viewModelSupportsGeoGetValue1) : (false));
            // The combined result sets bit 0x10000 when the map is visible and geo is supported,
            // and otherwise 0x8000, which gates the map-types read.
            if((dirtyFlags & 0x1d5L) != 0) {
                if(viewModelMapVisibleViewModelSupportsGeo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // For example, an offline status with isGeoAvailable true gives true and makes the shading
        // layer VISIBLE (0); an online status, or a null or false isGeoAvailable, gives GONE (8).
        if ((dirtyFlags & 0x12aL) != 0) {

                // read deviceStatus instanceof StatusType.Offline ? isGeoAvailable : false
                deviceFeatureViewModelDeviceStatusIsOfflineIsGeoAvailable = ((deviceFeatureViewModelDeviceStatusIsOffline) ? (deviceFeatureViewModelIsGeoAvailableGetValue1) : (false));
            if((dirtyFlags & 0x12aL) != 0) {
                if(deviceFeatureViewModelDeviceStatusIsOfflineIsGeoAvailable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read (deviceStatus instanceof StatusType.Offline ? isGeoAvailable : false) ? View.VISIBLE : View.GONE
            shadingOfflineLayerDeviceFeatureViewModelDeviceStatusIsOfflineInt0Int8 = ((deviceFeatureViewModelDeviceStatusIsOfflineIsGeoAvailable) ? (0) : (8));
        }
        // Map types are read only when the combined visible-and-supported flag is false, because a
        // true flag already makes the hidden-map layout GONE.
        if ((dirtyFlags & 0x8000L) != 0) {

                    // read mMapSettingsViewModel != null ? mMapSettingsViewModel.getMapTypes() : null
                    mapSettingsViewModelMapTypes = ((mapSettingsViewModel != null) ? mapSettingsViewModel.getMapTypes() : null);
            updateLiveDataRegistration(0, mapSettingsViewModelMapTypes);

                // A null LiveData and a null value both fall back to mapsEnabled false, whose
                // negation makes the hidden-map layout GONE.
                if (mapSettingsViewModelMapTypes != null) {
                    // read mMapSettingsViewModel.getMapTypes().getValue()
                    mapSettingsViewModelMapTypesGetValue = mapSettingsViewModelMapTypes.getValue();
                }

                // read !(mMapSettingsViewModel.getMapTypes().getValue().getMapsEnabled())
                mapSettingsViewModelMapTypesGetValueMapsEnabled1 = !((mapSettingsViewModelMapTypesGetValue != null) ? mapSettingsViewModelMapTypesGetValue.getMapsEnabled() : false);
        }
        // Example: mapVisible true, supportsGeo false and mapsEnabled true give false, so
        // mapHiddenLayout is VISIBLE (0); mapVisible false with mapsEnabled false gives true and
        // GONE (8).
        if ((dirtyFlags & 0x1d5L) != 0) {

                // read (mapVisible ? supportsGeo : false) ? true : !mapsEnabled
                mapHiddenLayoutGone = ((viewModelMapVisibleViewModelSupportsGeo) ? (true) : (mapSettingsViewModelMapTypesGetValueMapsEnabled1));
            if((dirtyFlags & 0x1d5L) != 0) {
                if(mapHiddenLayoutGone) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read ((mapVisible ? supportsGeo : false) ? true : !mapsEnabled) ? View.GONE : View.VISIBLE
            mapHiddenLayoutViewModelMapVisibleInt8viewModelMapVisibleBoolean01 = ((mapHiddenLayoutGone) ? (8) : (0));
        }

        if ((dirtyFlags & 0x1d5L) != 0) {
            this.mapHiddenLayout.setVisibility(mapHiddenLayoutViewModelMapVisibleInt8viewModelMapVisibleBoolean01);
        }
        // Listeners are set only on a full rebind, since they never depend on a variable's value.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback25);
            this.showMapButton.setOnClickListener(mCallback26);
        }
        // Each view is touched only if one of its inputs changed, so unrelated LiveData emissions
        // leave it alone.
        if ((dirtyFlags & 0x12aL) != 0) {
            this.shadingOfflineLayer.setVisibility(shadingOfflineLayerDeviceFeatureViewModelDeviceStatusIsOfflineInt0Int8);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.showMapButton.setVisibility(showMapButtonViewModelMapVisibleInt8Int0);
        }
    }
    /**
     * Both source ids, for the view in slot 1 and for showMapButton, lead to the same action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.device.embeddedmap.EmbeddedMapWrapperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local so the null check and the call use the
                // same reference; with no view model set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToFullscreenMap();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.device.embeddedmap.EmbeddedMapWrapperViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToFullscreenMap();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
