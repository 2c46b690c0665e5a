/*
 * Implements the horizontal control binding by filling the base-class fields from the mapped view
 * hierarchy and tracking changed inputs as bits in mDirtyFlags. Setters and LiveData callbacks
 * only set bits and request a rebind. executeBindings later snapshots and clears those bits under
 * the same lock, and recomputes only the outputs whose input mask overlaps them. The page
 * indicator is shown only when the device view model's screen config is a ScreenConfigDefault with
 * more than one page. The map settings view model is forwarded to the included
 * maps-disabled-message binding, which shares this binding's invalidation, pending check,
 * lifecycle owner and execution pass.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.ScreenConfigDefault;
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType;

public class FragmentControlHorizontalBindingImpl extends FragmentControlHorizontalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots match the count passed to mapBindings below. The root in slot 0 contains
        // the maps_disabled_message include, whose binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"maps_disabled_message"},
            new int[] {2},
            new int[] {R.layout.maps_disabled_message});
        // Views found by id go to slots 3 to 6. Slot 1, the indicator, has no entry here, yet the
        // constructor still reads it from bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carIndicationFragment, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.controlButtonsFragment, 5);
        sViewsWithIds.put(R.id.horizontalControlBannersLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentControlHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of seven entries, indexed as in the
        // static tables, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentControlHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Field 0 is the screen config LiveData and
        // field 1 is the included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (ru.bravania.app.feature.device.databinding.MapsDisabledMessageBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Links the include to this binding so it is treated as part of this one when rebinding.
        setContainedBinding(this.mapsDisabledMessage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views during mapping; the bound view references are
        // kept in fields from here on.
        this.mboundView0.setTag(null);
        this.viewPagerIndicator.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks checked in executeBindings, 0x15 and 0x18, so one
                // invalidation recomputes the indicator and also re-sets the include's view model.
                mDirtyFlags = 0x10L;
        }
        mapsDisabledMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding runs
        // that work in executeBindings.
        if (mapsDisabledMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A known id with an object of the wrong type fails the cast.
        if (8060933 == variableId) {
            setDeviceFeatureViewModel((ru.bravania.app.feature.device.DeviceFeatureViewModel) variable);
        }
        else if (8060944 == variableId) {
            setMapSettingsViewModel((ru.bravania.app.feature.device.map.settings.MapSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel DeviceFeatureViewModel) {
        this.mDeviceFeatureViewModel = DeviceFeatureViewModel;
        synchronized(this) {
            // 0x4 lies in the 0x15 mask, so a new view model causes its screen config to be read
            // again and the LiveData observer to be moved.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable maps to this setter, so listeners on this binding see
        // the change.
        notifyPropertyChanged(8060933);
        super.requestRebind();
    }
    public void setMapSettingsViewModel(@Nullable ru.bravania.app.feature.device.map.settings.MapSettingsViewModel MapSettingsViewModel) {
        this.mMapSettingsViewModel = MapSettingsViewModel;
        synchronized(this) {
            // 0x8 lies only in the 0x18 mask, so this change re-sets the include's view model
            // without recomputing the indicator.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060944);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes LiveData inside the include observe the same lifecycle as this binding.
        mapsDisabledMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceFeatureViewModelScreenConfig((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig>) object, fieldId);
            case 1 :
                return onChangeMapsDisabledMessage((ru.bravania.app.feature.device.databinding.MapsDisabledMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceFeatureViewModelScreenConfig(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig> DeviceFeatureViewModelScreenConfig, int fieldId) {
        // Only field id 0 marks the binding dirty; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapsDisabledMessage(ru.bravania.app.feature.device.databinding.MapsDisabledMessageBinding MapsDisabledMessage, int fieldId) {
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
        synchronized(this) {
            // Reading and zeroing the flags inside the lock means a change that lands during the
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig> deviceFeatureViewModelScreenConfig = null;
        boolean deviceFeatureViewModelScreenConfigIsVisible = false;
        ru.bravania.app.feature.device.DeviceFeatureViewModel deviceFeatureViewModel = mDeviceFeatureViewModel;
        ru.bravania.app.feature.device.map.settings.MapSettingsViewModel mapSettingsViewModel = mMapSettingsViewModel;
        int deviceFeatureViewModelScreenConfigIsDefaultCaseCastedScreenConfigDefaultPagesSizeInt1 = 0;
        java.util.List<ItemMainScreenWidgetType> deviceFeatureViewModelScreenConfigPages = null;
        boolean deviceFeatureViewModelScreenConfigIsDefaultScreenConfigDefaultInt0 = false;
        ru.bravania.app.feature.device.ScreenConfig deviceFeatureViewModelScreenConfigValue = null;

        // 0x15 covers three cases: the screen config value changed (0x1), the view model was
        // replaced (0x4), or the whole binding was invalidated (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

                if (deviceFeatureViewModel != null) {
                    // read deviceFeatureViewModel.screenConfig
                    deviceFeatureViewModelScreenConfig = deviceFeatureViewModel.getScreenConfig();
                }
                // Moves the observer to the current LiveData, or drops it when the view model or
                // its LiveData is null, so that later value changes arrive as field 0.
                updateLiveDataRegistration(0, deviceFeatureViewModelScreenConfig);


                // A null view model, a null LiveData or an unset value all leave the value null.
                // Null fails the instanceof test below, which hides the indicator.
                if (deviceFeatureViewModelScreenConfig != null) {
                    // read deviceFeatureViewModel.screenConfig.getValue()
                    deviceFeatureViewModelScreenConfigValue = deviceFeatureViewModelScreenConfig.getValue();
                }


                // read deviceFeatureViewModel.screenConfig.getValue() instanceof ru.bravania.app.feature.device.ScreenConfigDefault
                deviceFeatureViewModelScreenConfigIsDefaultScreenConfigDefaultInt0 = deviceFeatureViewModelScreenConfigValue instanceof ScreenConfigDefault;
            if((dirtyFlags & 0x15L) != 0) {
                if(deviceFeatureViewModelScreenConfigIsDefaultScreenConfigDefaultInt0) {
                        // 0x100 and 0x80 exist only in this local copy; they select whether the
                        // page count is read next.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        int viewPagerIndicatorVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Pages are read only when the value is a ScreenConfigDefault, so the cast below cannot
        // fail. A null page list leaves the size at 0, which counts as not visible.
        if ((dirtyFlags & 0x100L) != 0) {

                if (deviceFeatureViewModelScreenConfigValue != null) {
                    // read ((ru.bravania.app.feature.device.ScreenConfigDefault) (deviceFeatureViewModel.screenConfig.getValue())).getPages()
                    deviceFeatureViewModelScreenConfigPages = ((ru.bravania.app.feature.device.ScreenConfigDefault) (deviceFeatureViewModelScreenConfigValue)).getPages();
                }


                if (deviceFeatureViewModelScreenConfigPages != null) {
                    // read ((ru.bravania.app.feature.device.ScreenConfigDefault) (deviceFeatureViewModel.screenConfig.getValue())).getPages().size()
                    deviceFeatureViewModelScreenConfigIsDefaultCaseCastedScreenConfigDefaultPagesSizeInt1 = deviceFeatureViewModelScreenConfigPages.size();
                }


                // read ((ru.bravania.app.feature.device.ScreenConfigDefault) (deviceFeatureViewModel.screenConfig.getValue())).getPages().size() > 1
                deviceFeatureViewModelScreenConfigIsVisible = deviceFeatureViewModelScreenConfigIsDefaultCaseCastedScreenConfigDefaultPagesSizeInt1 > 1;
        }
        // Example: a ScreenConfigDefault with 3 pages gives 3 > 1 and VISIBLE. A config with 1
        // page, or any other config type, leaves the flag false and the indicator GONE.
        if ((dirtyFlags & 0x15L) != 0) {

                // the indicator is only shown for a default screen config with more than one page
                if (!deviceFeatureViewModelScreenConfigIsDefaultScreenConfigDefaultInt0) {
                    deviceFeatureViewModelScreenConfigIsVisible = false;
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(deviceFeatureViewModelScreenConfigIsVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read indicator visible ? View.VISIBLE : View.GONE
                viewPagerIndicatorVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = ((deviceFeatureViewModelScreenConfigIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 covers two cases: the map settings view model was replaced (0x8), or the whole
        // binding was invalidated (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            this.mapsDisabledMessage.setViewModel(mapSettingsViewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.viewPagerIndicator.setVisibility(viewPagerIndicatorVisibleAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Runs the include's pending bindings in this same pass, after its view model has been set
        // above.
        executeBindingsOn(mapsDisabledMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceFeatureViewModel.screenConfig
        flag 1 (0x2L): mapsDisabledMessage
        flag 2 (0x4L): deviceFeatureViewModel
        flag 3 (0x8L): mapSettingsViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewPagerIndicator hidden
        flag 6 (0x40L): viewPagerIndicator visible
        flag 7 (0x80L): deviceFeatureViewModel.screenConfig is not a ru.bravania.app.feature.device.ScreenConfigDefault
        flag 8 (0x100L): deviceFeatureViewModel.screenConfig instanceof ru.bravania.app.feature.device.ScreenConfigDefault
    flag mapping end*/
}
