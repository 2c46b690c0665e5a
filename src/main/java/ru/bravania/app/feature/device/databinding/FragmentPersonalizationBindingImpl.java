/*
 * Binds the personalization screen to PersonalizationViewModel. The view model's device LiveData
 * decides which settings rows are visible, and four row click listeners forward clicks to the view
 * model. The dirty bits are 0x1 for a changed device value, 0x2 for a replaced view model and 0x4
 * for full invalidation. executeBindings reads the current ItemDeviceSettings, maps its four flags
 * to VISIBLE or GONE, and attaches the click listeners only when 0x4 is set. Clicks come back
 * through _internalCallbackOnClick with source ids 1 to 4.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.bravania.app.feature.device.generated.callback.OnClickListener;

/**
 * Implementing Listener lets each OnClickListener call back into _internalCallbackOnClick with its
 * own source id.
 */
public class FragmentPersonalizationBindingImpl extends FragmentPersonalizationBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions take slots 8 to 18, after the expression-bound
        // views in slots 0 to 7.
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.toolbar, 8);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.configurationIcon, 9);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.configuration, 10);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.editTelemetryIcon, 11);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.editTelemetryTitle, 12);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.mainScreenIcon, 13);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.mainScreen, 14);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.measureUnitIcon, 15);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.measureUnitTitle, 16);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.carConfigIcon, 17);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.carConfigTitle, 18);
    }

    /**
     * The root LinearLayout, in slot 0.
     */
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View mboundView4;
    @Nullable
    private final android.view.View mboundView6;

    /**
     * Same scheme as the dirty bits in the overview: it starts at -1 (all set) until the
     * constructor's invalidateAll sets 0x4, and it is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentPersonalizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover the 8 expression-bound views (0 to 7) and the 11 id-only views (8 to 18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is for the device LiveData at local id 0. The casts follow
        // the superclass's alphabetical parameter order, not slot order: bindings[17] comes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the layout tags that mapBindings used to find the bound views.
        this.carConfigLayout.setTag(null);
        this.configurationLayout.setTag(null);
        this.editTelemetryLayout.setTag(null);
        this.mainScreenLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.measureUnitLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 also passes the 0x4 test in executeBindings, so every
                // invalidateAll re-attaches the four click listeners as well as recomputing
                // visibility.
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
        // Accepts only id 8060958, the id that setViewModel reports; other ids return false and
        // change nothing.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.control.model.PersonalizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.control.model.PersonalizationViewModel ViewModel) {
        // Sets bit 0x2, which does not include 0x4, so replacing the view model updates visibility
        // but leaves the listeners in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the device LiveData registered in executeBindings.
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceSettings> ViewModelDevice, int fieldId) {
        // Only fieldId 0 marks the device dirty; returning true makes the base class schedule a
        // rebind.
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
            // Snapshot and clear under the lock, so a change that arrives during binding queues
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDeviceHasCommands = false;
        boolean viewModelDeviceIsMeasureUnitChangeAvailable = false;
        boolean viewModelDeviceHasVehicles = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemDeviceSettings> viewModelDevice = null;
        int viewModelDeviceHasVehiclesBooleanTrueVISIBLEVISIBILITYGONE = 0;
        boolean viewModelDeviceHasIndicators = false;
        int viewModelDeviceIsMeasureUnitChangeAvailableBooleanTrueVISIBLEVISIBILITYGONE = 0;
        int viewModelDeviceHasCommandsBooleanTrueVISIBLEVISIBILITYGONE = 0;
        ru.bravania.app.feature.device.settings.ItemDeviceSettings viewModelDeviceGetValue = null;
        int viewModelDeviceHasVehiclesBooleanTrueVISIBLEVISIBILITYGONE1 = 0;
        ru.bravania.app.feature.device.control.model.PersonalizationViewModel viewModel = mViewModel;
        int viewModelDeviceHasIndicatorsBooleanTrueVISIBLEVISIBILITYGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                // Passing null here drops the observer of any earlier device LiveData.
                updateLiveDataRegistration(0, viewModelDevice);


                if (viewModelDevice != null) {
                    // read viewModel.device.getValue()
                    viewModelDeviceGetValue = viewModelDevice.getValue();
                }
                // A null view model, LiveData or value leaves all four flags false, so every row
                // whose visibility is bound here, and both views in slots 4 and 6, becomes GONE.
                if (viewModelDeviceGetValue != null) {
                    // read viewModel.device.getValue().hasVehicles
                    viewModelDeviceHasVehicles = viewModelDeviceGetValue.getHasVehicles();
                    // read viewModel.device.getValue().hasCommands
                    viewModelDeviceHasCommands = viewModelDeviceGetValue.getHasCommands();
                    // read viewModel.device.getValue().isMeasureUnitChangeAvailable()
                    viewModelDeviceIsMeasureUnitChangeAvailable = viewModelDeviceGetValue.isMeasureUnitChangeAvailable();
                    // read viewModel.device.getValue().hasIndicators
                    viewModelDeviceHasIndicators = viewModelDeviceGetValue.getHasIndicators();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceHasVehicles) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceHasCommands) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceIsMeasureUnitChangeAvailable) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeviceHasIndicators) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.device.getValue().hasVehicles ? View.VISIBLE : View.GONE
                viewModelDeviceHasVehiclesBooleanTrueVISIBLEVISIBILITYGONE = ((viewModelDeviceHasVehicles) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.device.getValue().isMeasureUnitChangeAvailable() ? View.VISIBLE : View.GONE
                viewModelDeviceIsMeasureUnitChangeAvailableBooleanTrueVISIBLEVISIBILITYGONE = ((viewModelDeviceIsMeasureUnitChangeAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.device.getValue().hasCommands ? View.VISIBLE : View.GONE
                viewModelDeviceHasCommandsBooleanTrueVISIBLEVISIBILITYGONE = ((viewModelDeviceHasCommands) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.device.getValue().hasIndicators ? View.VISIBLE : View.GONE
                viewModelDeviceHasIndicatorsBooleanTrueVISIBLEVISIBILITYGONE = ((viewModelDeviceHasIndicators) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Slot 4 shows when either flag is true. Example: hasVehicles false and measure unit
        // available true gives carConfigLayout and slot 6 GONE, while measureUnitLayout and slot 4
        // are VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (hasVehicles || isMeasureUnitChangeAvailable()) ? View.VISIBLE : View.GONE
                boolean viewModelDeviceHasVehiclesOrMeasureUnit = viewModelDeviceHasVehicles || viewModelDeviceIsMeasureUnitChangeAvailable;
                if(viewModelDeviceHasVehiclesOrMeasureUnit) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                viewModelDeviceHasVehiclesBooleanTrueVISIBLEVISIBILITYGONE1 = ((viewModelDeviceHasVehiclesOrMeasureUnit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // mainScreenLayout is not listed, so its visibility is never changed here and stays as the
        // layout declares it.
        if ((dirtyFlags & 0x7L) != 0) {

            this.carConfigLayout.setVisibility(viewModelDeviceHasVehiclesBooleanTrueVISIBLEVISIBILITYGONE);
            this.configurationLayout.setVisibility(viewModelDeviceHasCommandsBooleanTrueVISIBLEVISIBILITYGONE);
            this.editTelemetryLayout.setVisibility(viewModelDeviceHasIndicatorsBooleanTrueVISIBLEVISIBILITYGONE);
            this.mboundView4.setVisibility(viewModelDeviceHasVehiclesBooleanTrueVISIBLEVISIBILITYGONE1);
            this.mboundView6.setVisibility(viewModelDeviceHasVehiclesBooleanTrueVISIBLEVISIBILITYGONE);
            this.measureUnitLayout.setVisibility(viewModelDeviceIsMeasureUnitChangeAvailableBooleanTrueVISIBLEVISIBILITYGONE);
        }
        // Listeners are attached only on full invalidation: once in the constructor, and again
        // after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.configurationLayout.setOnClickListener(mCallback11);
            this.editTelemetryLayout.setOnClickListener(mCallback12);
            this.mainScreenLayout.setOnClickListener(mCallback13);
            this.measureUnitLayout.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                    // mViewModel is read at click time, so clicks reach the current view model; a
                    // click while it is null is ignored.
                    ru.bravania.app.feature.device.control.model.PersonalizationViewModel viewModel = mViewModel;
                    boolean viewModelNonNull1 = viewModel != null;
                    if (viewModelNonNull1) {

                        // Configuration row (mCallback11).
                        viewModel.onCommandsClick();
                    }
                break;
            }
            case 2: {
                    ru.bravania.app.feature.device.control.model.PersonalizationViewModel viewModel = mViewModel;
                    boolean viewModelNonNull1 = viewModel != null;
                    if (viewModelNonNull1) {

                        // Edit telemetry row (mCallback12).
                        viewModel.onEditTelemetryClick();
                    }
                break;
            }
            case 3: {
                    ru.bravania.app.feature.device.control.model.PersonalizationViewModel viewModel = mViewModel;
                    boolean viewModelNonNull1 = viewModel != null;
                    if (viewModelNonNull1) {

                        // Main screen row (mCallback13).
                        viewModel.onMainScreenClick();
                    }
                break;
            }
            case 4: {
                    ru.bravania.app.feature.device.control.model.PersonalizationViewModel viewModel = mViewModel;
                    boolean viewModelNonNull1 = viewModel != null;
                    if (viewModelNonNull1) {

                        // Measure unit row (mCallback14).
                        viewModel.onMeasureUnitClick();
                    }
                break;
            }
        }
    }
}
