/*
 * Binds the layers picker layout to a LayersPickerViewModel. Three Boolean LiveData drive the
 * traffic, parkings and geofences switches, an availableLayers LiveData decides which rows are
 * shown, and taps on each row container go to the matching view model click method. Each LiveData
 * has its own observable slot and dirty bit, so one switch change rewrites only that switch, while
 * a new view model or invalidateAll touches everything. The geofences row, and the view at slot 5
 * with it, also needs the app config to allow geofences.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.AppConfig;
import ru.bravania.app.FeaturesConfig;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.map.ItemAvailableLayers;
import ru.bravania.app.feature.device.map.LayersPickerViewModel;

@SuppressWarnings("unchecked")
public class FragmentDialogLayersPickerBindingImpl extends FragmentDialogLayersPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 8–13 (the icons and titles) are found by id through this table because no
        // expression binds them. Slots 0–7 are found through layout tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trafficIcon, 8);
        sViewsWithIds.put(R.id.trafficTitle, 9);
        sViewsWithIds.put(R.id.parkingsIcon, 10);
        sViewsWithIds.put(R.id.parkingsTitle, 11);
        sViewsWithIds.put(R.id.geofencesIcon, 12);
        sViewsWithIds.put(R.id.geofencesTitle, 13);
    }

    /**
     * View at slot 5 that the parent class does not expose; it always gets the same visibility as
     * the geofences row.
     */
    @NonNull
    private final View mboundView5;
    /**
     * Source ids: mCallback30 is 1 (traffic row), mCallback31 is 2 (parkings row) and mCallback32
     * is 3 (geofences row). The id, not the field name, selects the view model method.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;

    public FragmentDialogLayersPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: eight tagged views plus six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentDialogLayersPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching onFieldChange: 0 availableLayers, 1 geofencesEnabled, 2
        // parkingsEnabled, 3 trafficEnabled.
        super(bindingComponent, root, 4
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[6]
                , (SwitchCompat) bindings[7]
                , (AppCompatTextView) bindings[13]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (SwitchCompat) bindings[4]
                , (AppCompatTextView) bindings[11]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (SwitchCompat) bindings[2]
                , (AppCompatTextView) bindings[9]
        );
        this.geofencesLayout.setTag(null);
        this.geofencesSwitch.setTag(null);
        this.layersPicker.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.parkingsLayout.setTag(null);
        this.parkingsSwitch.setTag(null);
        this.trafficLayout.setTag(null);
        this.trafficSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 3);
        mCallback31 = new OnClickListener(this, 2);
        // Schedules the first bind, which sets visibilities and switch states and attaches the row
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 alone is a full invalidation. It falls in every mask (0x31, 0x32, 0x34,
            // 0x38) and is the only bit that attaches the click listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the view model's returns false and changes nothing.
        if (8060958 == variableId) {
            setViewModel((LayersPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LayersPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is also in all four masks, so a new view model re-reads and re-registers
            // every LiveData. Listeners stay as they are because they look up mViewModel on each
            // click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8. An unknown
        // slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvailableLayers((LiveData<ItemAvailableLayers>) object, fieldId);
            case 1:
                return onChangeViewModelGeofencesEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelParkingsEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelTrafficEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAvailableLayers(LiveData<ItemAvailableLayers> ViewModelAvailableLayers, int fieldId) {
        // Only field id 0, the LiveData value, marks the binding dirty. Returning true lets the
        // base class schedule a rebind; the three hooks below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGeofencesEnabled(LiveData<Boolean> ViewModelGeofencesEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelParkingsEnabled(LiveData<Boolean> ViewModelParkingsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTrafficEnabled(LiveData<Boolean> ViewModelTrafficEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so bits set while views are being written
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppConfig viewModelAppConfig = null;
        FeaturesConfig viewModelAppConfigFeaturesConfig = null;
        LiveData<ItemAvailableLayers> viewModelAvailableLayers = null;
        ItemAvailableLayers viewModelAvailableLayersValue = null;
        boolean viewModelAvailableLayersGeofences = false;
        boolean viewModelAvailableLayersParking = false;
        boolean viewModelAvailableLayersTraffic = false;
        int viewModelAvailableLayersParkingViewVISIBLEViewGONE = 0;
        int viewModelAvailableLayersTrafficViewVISIBLEViewGONE = 0;
        boolean viewModelAppConfigFeaturesConfigGeofencesEnabled = false;
        boolean viewModelAvailableLayersGeofencesFeaturesConfigGeofencesEnabled = false;
        int viewModelAvailableLayersGeofencesFeaturesConfigGeofencesEnabledViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelGeofencesEnabled1 = null;
        Boolean viewModelGeofencesEnabled = null;
        boolean viewModelGeofencesEnabledGetValue = false;
        LiveData<Boolean> viewModelParkingsEnabled1 = null;
        Boolean viewModelParkingsEnabled = null;
        boolean viewModelParkingsEnabledGetValue = false;
        LiveData<Boolean> viewModelTrafficEnabled1 = null;
        Boolean viewModelTrafficEnabled = null;
        boolean viewModelTrafficEnabledGetValue = false;
        LayersPickerViewModel viewModel = mViewModel;

        // Mask 0x3f covers the six input bits. The higher bits ORed in below exist only in this
        // local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means an availableLayers change (0x1), a new view model (0x10) or full
            // invalidation (0x20); only these re-read which layers exist. For example, a
            // trafficEnabled change sets only 0x8 and skips this block, leaving every row's
            // visibility untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableLayers
                        viewModelAvailableLayers = viewModel.getAvailableLayers();
                    }
                // Registers slot 0 even with a null LiveData, which releases the observer of a
                // previous view model.
                updateLiveDataRegistration(0, viewModelAvailableLayers);


                if (viewModelAvailableLayers != null) {
                    // read viewModel.availableLayers.getValue()
                    viewModelAvailableLayersValue = viewModelAvailableLayers.getValue();
                }

                // A null view model, LiveData or value leaves all three layers false, so every row
                // ends up GONE.
                if (viewModelAvailableLayersValue != null) {
                    // read viewModel.availableLayers.getValue().geofences
                    viewModelAvailableLayersGeofences = viewModelAvailableLayersValue.getGeofences();
                    // read viewModel.availableLayers.getValue().parking
                    viewModelAvailableLayersParking = viewModelAvailableLayersValue.getParking();
                    // read viewModel.availableLayers.getValue().traffic
                    viewModelAvailableLayersTraffic = viewModelAvailableLayersValue.getTraffic();
                }
                // Setting 0x800 when the geofences layer exists is what later enables the
                // appConfig read. Otherwise 0x400 is set and the app config is not consulted.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelAvailableLayersGeofences) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelAvailableLayersParking) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelAvailableLayersTraffic) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.availableLayers.getValue().parking ? View.VISIBLE : View.GONE
                viewModelAvailableLayersParkingViewVISIBLEViewGONE = (viewModelAvailableLayersParking) ? View.VISIBLE : View.GONE;
                // read viewModel.availableLayers.getValue().traffic ? View.VISIBLE : View.GONE
                viewModelAvailableLayersTrafficViewVISIBLEViewGONE = (viewModelAvailableLayersTraffic) ? View.VISIBLE : View.GONE;
            }
            // Each switch block reads its own LiveData under its own mask: 0x32 for geofences,
            // 0x38 for traffic, 0x34 for parkings. safeUnbox turns a null Boolean into false, so a
            // LiveData with no value leaves the switch unchecked.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.geofencesEnabled
                        viewModelGeofencesEnabled1 = viewModel.getGeofencesEnabled();
                    }
                updateLiveDataRegistration(1, viewModelGeofencesEnabled1);


                if (viewModelGeofencesEnabled1 != null) {
                    // read viewModel.geofencesEnabled.getValue()
                    viewModelGeofencesEnabled = viewModelGeofencesEnabled1.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.geofencesEnabled.getValue())
                viewModelGeofencesEnabledGetValue = ViewDataBinding.safeUnbox(viewModelGeofencesEnabled);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trafficEnabled
                        viewModelTrafficEnabled1 = viewModel.getTrafficEnabled();
                    }
                updateLiveDataRegistration(3, viewModelTrafficEnabled1);


                if (viewModelTrafficEnabled1 != null) {
                    // read viewModel.trafficEnabled.getValue()
                    viewModelTrafficEnabled = viewModelTrafficEnabled1.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.trafficEnabled.getValue())
                viewModelTrafficEnabledGetValue = ViewDataBinding.safeUnbox(viewModelTrafficEnabled);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parkingsEnabled
                        viewModelParkingsEnabled1 = viewModel.getParkingsEnabled();
                    }
                updateLiveDataRegistration(2, viewModelParkingsEnabled1);


                if (viewModelParkingsEnabled1 != null) {
                    // read viewModel.parkingsEnabled.getValue()
                    viewModelParkingsEnabled = viewModelParkingsEnabled1.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.parkingsEnabled.getValue())
                viewModelParkingsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelParkingsEnabled);
            }
        }
        // Entered only when 0x800 was set above, which happens on a 0x31 pass where the geofences
        // layer is available. Each link of the app config chain is null-checked, with false as the
        // default.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appConfig
                    viewModelAppConfig = viewModel.getAppConfig();
                }

            if (viewModelAppConfig != null) {
                // read viewModel.appConfig.featuresConfig
                viewModelAppConfigFeaturesConfig = viewModelAppConfig.getFeaturesConfig();
            }

            if (viewModelAppConfigFeaturesConfig != null) {
                // read viewModel.appConfig.featuresConfig.geofencesEnabled
                viewModelAppConfigFeaturesConfigGeofencesEnabled = viewModelAppConfigFeaturesConfig.getGeofencesEnabled();
            }
        }
        // The geofences row needs both the layer and the feature flag. Geofences true with
        // featuresConfig.geofencesEnabled false gives GONE; geofences false gives GONE without
        // reading the flag; both true gives VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.availableLayers.getValue().geofences ? viewModel.appConfig.featuresConfig.geofencesEnabled : false
                viewModelAvailableLayersGeofencesFeaturesConfigGeofencesEnabled = viewModelAvailableLayersGeofences ? viewModelAppConfigFeaturesConfigGeofencesEnabled : false;
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelAvailableLayersGeofencesFeaturesConfigGeofencesEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            viewModelAvailableLayersGeofencesFeaturesConfigGeofencesEnabledViewVISIBLEViewGONE = (viewModelAvailableLayersGeofencesFeaturesConfigGeofencesEnabled) ? View.VISIBLE : View.GONE;
        }
        // Listeners go on the row containers, not on the switches, and only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.geofencesLayout.setOnClickListener(mCallback32);
            this.parkingsLayout.setOnClickListener(mCallback31);
            this.trafficLayout.setOnClickListener(mCallback30);
        }
        // mboundView5 takes the same visibility value as the geofences row.
        if ((dirtyFlags & 0x31L) != 0) {
            this.geofencesLayout.setVisibility(viewModelAvailableLayersGeofencesFeaturesConfigGeofencesEnabledViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelAvailableLayersGeofencesFeaturesConfigGeofencesEnabledViewVISIBLEViewGONE);
            this.parkingsLayout.setVisibility(viewModelAvailableLayersParkingViewVISIBLEViewGONE);
            this.trafficLayout.setVisibility(viewModelAvailableLayersTrafficViewVISIBLEViewGONE);
        }
        // A switch is written only when its own bit, the view model bit or the invalidation bit is
        // set.
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.geofencesSwitch, viewModelGeofencesEnabledGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.parkingsSwitch, viewModelParkingsEnabledGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.trafficSwitch, viewModelTrafficEnabledGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1 calls onTrafficClick, 2 calls onParkingsClick and 3 calls onGeofencesClick. The
        // view model is read once so the null check and the call use the same object, and clicks
        // while no view model is set do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                LayersPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTrafficClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LayersPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onParkingsClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LayersPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onGeofencesClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
