/*
 * Implements the electric-statuses binding: it looks up the layout's views once, watches two
 * LiveData values of the view model, and on each rebind copies their current contents into
 * visibilities, backgrounds and the ElectricBindingKt setters. One word, mDirtyFlags, links the
 * parts. setViewModel, invalidateAll and the two LiveData callbacks each set a bit under the
 * object's lock. executeBindings takes and clears the word, then updates only the views whose
 * inputs are flagged. Electric-status views refresh when bit 0, 2 or 3 is set, and the car image
 * when bit 1, 2 or 3 is set. A missing view model or value leaves sections hidden and the port
 * views on their normal drawables.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.electricstatuses.ElectricStatusesViewModel;

/**
 * Views come out of the mapBindings array by fixed index, so each index below must match the
 * layout's view order and class.
 */
public class FragmentElectricStatusesBindingImpl extends FragmentElectricStatusesBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 19 to 28 of the bindings
        // array. Slots 0 to 18 hold the views that carry binding tags, and their tags are cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.portIndicatorIcon, 20);
        sViewsWithIds.put(R.id.currentIndicatorIcon, 21);
        sViewsWithIds.put(R.id.statusesLayout, 22);
        sViewsWithIds.put(R.id.progressContainer, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.flow, 25);
        sViewsWithIds.put(R.id.timeToFullLabel, 26);
        sViewsWithIds.put(R.id.batteryHealthLabel, 27);
        sViewsWithIds.put(R.id.gainLabel, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root once and returns a 29-slot array whose slot 0 is the root
     * LinearLayout; the private constructor then casts each slot into its field.
     */
    public FragmentElectricStatusesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentElectricStatusesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: slot 0 for electricStatus and slot 1 for
        // vehicleResources, matching onFieldChange. Each cast assumes the view at that index has
        // that class. If the layout's views are reordered or retyped without changing these
        // indices, construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            );
        // Clears the tags that let mapBindings find the tagged views; the views found by id in
        // slots 19 to 28 are left as they are.
        this.batteryHealthLayout.setTag(null);
        this.batteryHealthValue.setTag(null);
        this.batteryValueText.setTag(null);
        this.carView.setTag(null);
        this.chargingDescription.setTag(null);
        this.chargingIndicator.setTag(null);
        this.currentIndicatorLayout.setTag(null);
        this.currentIndicatorPointer.setTag(null);
        this.currentIndicatorText.setTag(null);
        this.gainLayout.setTag(null);
        this.gainValue.setTag(null);
        this.limitIndicator.setTag(null);
        this.limitText.setTag(null);
        // The root LinearLayout from slot 0 has no public field, so it is kept in a private one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.portIndicatorLayout.setTag(null);
        this.portIndicatorPointer.setTag(null);
        this.progressEndBound.setTag(null);
        this.timeToFullLayout.setTag(null);
        this.timeToFullValue.setTag(null);
        // Stores this binding on the root view so that later lookups from the root view return the
        // same binding.
        setRootTag(root);
        // Sets bit 3 so the first executeBindings refreshes every view even if no view model has
        // been set. In that case every value is a default: optional sections and port views are
        // GONE and the car image gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((ElectricStatusesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ElectricStatusesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelElectricStatus((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleResources((androidx.lifecycle.LiveData<ru.bravania.app.device.ItemVehicleResources>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelElectricStatus(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus> ViewModelElectricStatus, int fieldId) {
        // Only fieldId 0, a new value of the whole LiveData, sets bit 0. Returning true reports
        // the change so the base class can schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleResources(androidx.lifecycle.LiveData<ru.bravania.app.device.ItemVehicleResources> ViewModelVehicleResources, int fieldId) {
        // Same rule for vehicleResources with bit 1, which falls inside only the 0xe mask and so
        // refreshes only the car image.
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
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every later step uses this local copy even if setViewModel runs meanwhile.
        ru.bravania.app.feature.device.electricstatuses.ElectricStatusesViewModel viewModel = mViewModel;
        // Every local starts at null, false or 0. Those defaults are what the views receive when
        // the view model, a LiveData or its value is null.
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus> viewModelElectricStatus = null;
        ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealth viewModelElectricStatusBatteryHealth = null;
        ru.bravania.app.feature.device.electricstatuses.models.ItemLimitIndicator viewModelElectricStatusLimitIndicator = null;
        android.graphics.drawable.Drawable portIndicatorLayoutAndroidDrawableErrorElectricIndicatorBackgroundPortIndicatorLayoutAndroidDrawableElectricIndicatorBackground = null;
        boolean viewModelElectricStatusHasOpenLid = false;
        boolean viewModelElectricStatusHasPortError = false;
        boolean viewModelElectricStatusHasOpenLidOrHasPortError = false;
        int viewModelElectricStatusHasOpenLidOrHasPortErrorViewVISIBLEViewGONE = 0;
        boolean viewModelElectricStatusIsCharging = false;
        android.graphics.drawable.Drawable portIndicatorPointerAndroidDrawableErrorLineToBackgroundPortIndicatorPointerAndroidDrawableLineToBackground = null;
        ru.bravania.app.feature.device.electricstatuses.models.ItemCurrent viewModelElectricStatusCurrent = null;
        boolean viewModelElectricStatusCurrentAvailable = false;
        ru.bravania.app.device.ItemVehicleResources viewModelVehicleResourcesValue = null;
        ru.bravania.app.feature.device.electricstatuses.models.ItemGain viewModelElectricStatusGain = null;
        androidx.lifecycle.LiveData<ru.bravania.app.device.ItemVehicleResources> viewModelVehicleResources = null;
        ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueIndicator viewModelElectricStatusBatteryValueIndicator = null;
        int viewModelElectricStatusCurrentAvailableViewVISIBLEViewGONE = 0;
        boolean viewModelElectricStatusBatteryHealthAvailable = false;
        int viewModelElectricStatusBatteryHealthAvailableViewVISIBLEViewGONE = 0;
        ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus viewModelElectricStatusValue = null;
        boolean viewModelElectricStatusGainAvailable = false;
        int viewModelElectricStatusIsChargingViewVISIBLEViewGONE = 0;
        boolean viewModelElectricStatusTimeToFullAvailable = false;
        int viewModelElectricStatusTimeToFullAvailableViewVISIBLEViewGONE = 0;
        ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValue viewModelElectricStatusBatteryValue = null;
        ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFull viewModelElectricStatusTimeToFull = null;
        ru.bravania.app.feature.device.electricstatuses.models.ItemLimit viewModelElectricStatusLimit = null;
        int viewModelElectricStatusGainAvailableViewVISIBLEViewGONE = 0;

        // 0xf covers any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: electricStatus emitted, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.electricStatus
                        viewModelElectricStatus = viewModel.getElectricStatus();
                    }
                    // Points slot 0 at the current LiveData and drops any earlier one, so
                    // onFieldChange fires when it emits. With null the slot is cleared, so an old
                    // model's status no longer drives these views.
                    updateLiveDataRegistration(0, viewModelElectricStatus);


                    if (viewModelElectricStatus != null) {
                        // read viewModel.electricStatus.getValue()
                        viewModelElectricStatusValue = viewModelElectricStatus.getValue();
                    }


                    // All status fields are read in one block. If the value is null they keep
                    // their defaults, so hasPortError, isCharging and hasOpenLid are false and
                    // every model is null.
                    if (viewModelElectricStatusValue != null) {
                        // read viewModel.electricStatus.getValue().current
                        viewModelElectricStatusCurrent = viewModelElectricStatusValue.getCurrent();
                        // read viewModel.electricStatus.getValue().hasPortError
                        viewModelElectricStatusHasPortError = viewModelElectricStatusValue.getHasPortError();
                        // read viewModel.electricStatus.getValue().batteryValue
                        viewModelElectricStatusBatteryValue = viewModelElectricStatusValue.getBatteryValue();
                        // read viewModel.electricStatus.getValue().limit
                        viewModelElectricStatusLimit = viewModelElectricStatusValue.getLimit();
                        // read viewModel.electricStatus.getValue().isCharging
                        viewModelElectricStatusIsCharging = viewModelElectricStatusValue.isCharging();
                        // read viewModel.electricStatus.getValue().gain
                        viewModelElectricStatusGain = viewModelElectricStatusValue.getGain();
                        // read viewModel.electricStatus.getValue().batteryValueIndicator
                        viewModelElectricStatusBatteryValueIndicator = viewModelElectricStatusValue.getBatteryValueIndicator();
                        // read viewModel.electricStatus.getValue().batteryHealth
                        viewModelElectricStatusBatteryHealth = viewModelElectricStatusValue.getBatteryHealth();
                        // read viewModel.electricStatus.getValue().hasOpenLid
                        viewModelElectricStatusHasOpenLid = viewModelElectricStatusValue.getHasOpenLid();
                        // read viewModel.electricStatus.getValue().timeToFull
                        viewModelElectricStatusTimeToFull = viewModelElectricStatusValue.getTimeToFull();
                        // read viewModel.electricStatus.getValue().limitIndicator
                        viewModelElectricStatusLimitIndicator = viewModelElectricStatusValue.getLimitIndicator();
                    }

                // hasPortError selects the error drawables for both the port pointer and the port
                // layout, each loaded through AppCompatResources with that view's own context.
                // false, including a missing status, selects the normal drawables.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelElectricStatusHasPortError) {
                            dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    // isCharging yields one visibility, VISIBLE or GONE, that the charging
                    // description and the charging indicator share.
                    if(viewModelElectricStatusIsCharging) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    // hasOpenLid is used only later, combined with hasPortError to decide whether
                    // the port views are shown.
                    if(viewModelElectricStatusHasOpenLid) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.electricStatus.getValue().current instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemCurrentImpl
                viewModelElectricStatusCurrentAvailable = viewModelElectricStatusCurrent instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemCurrentImpl;
                // read viewModel.electricStatus.getValue().hasPortError ? @drawable/error_line_to_background : @drawable/line_to_background
                portIndicatorPointerAndroidDrawableErrorLineToBackgroundPortIndicatorPointerAndroidDrawableLineToBackground = viewModelElectricStatusHasPortError ? androidx.appcompat.content.res.AppCompatResources.getDrawable(portIndicatorPointer.getContext(), R.drawable.error_line_to_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(portIndicatorPointer.getContext(), R.drawable.line_to_background);
                // read viewModel.electricStatus.getValue().hasPortError ? @drawable/error_electric_indicator_background : @drawable/electric_indicator_background
                portIndicatorLayoutAndroidDrawableErrorElectricIndicatorBackgroundPortIndicatorLayoutAndroidDrawableElectricIndicatorBackground = viewModelElectricStatusHasPortError ? androidx.appcompat.content.res.AppCompatResources.getDrawable(portIndicatorLayout.getContext(), R.drawable.error_electric_indicator_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(portIndicatorLayout.getContext(), R.drawable.electric_indicator_background);
                // read viewModel.electricStatus.getValue().isCharging ? View.VISIBLE : View.GONE
                viewModelElectricStatusIsChargingViewVISIBLEViewGONE = viewModelElectricStatusIsCharging ? View.VISIBLE : View.GONE;
                // read viewModel.electricStatus.getValue().gain instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemGainImpl
                viewModelElectricStatusGainAvailable = viewModelElectricStatusGain instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemGainImpl;
                // read viewModel.electricStatus.getValue().batteryHealth instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthImpl
                viewModelElectricStatusBatteryHealthAvailable = viewModelElectricStatusBatteryHealth instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthImpl;
                // read viewModel.electricStatus.getValue().timeToFull instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFullImpl
                viewModelElectricStatusTimeToFullAvailable = viewModelElectricStatusTimeToFull instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFullImpl;
            // A section counts as available only when its model is the Impl subtype; null or any
            // other subtype gives false and View.GONE. For example, a timeToFull of another
            // ItemTimeToFull type hides timeToFullLayout, yet setTimeToFullText still receives
            // that object.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelElectricStatusCurrentAvailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelElectricStatusGainAvailable) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelElectricStatusBatteryHealthAvailable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelElectricStatusTimeToFullAvailable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read viewModel.electricStatus.getValue().current instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemCurrentImpl ? View.VISIBLE : View.GONE
            viewModelElectricStatusCurrentAvailableViewVISIBLEViewGONE = viewModelElectricStatusCurrentAvailable ? View.VISIBLE : View.GONE;
            // read viewModel.electricStatus.getValue().gain instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemGainImpl ? View.VISIBLE : View.GONE
            viewModelElectricStatusGainAvailableViewVISIBLEViewGONE = viewModelElectricStatusGainAvailable ? View.VISIBLE : View.GONE;
            // read viewModel.electricStatus.getValue().batteryHealth instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryHealthImpl ? View.VISIBLE : View.GONE
            viewModelElectricStatusBatteryHealthAvailableViewVISIBLEViewGONE = viewModelElectricStatusBatteryHealthAvailable ? View.VISIBLE : View.GONE;
            // read viewModel.electricStatus.getValue().timeToFull instanceof ru.bravania.app.feature.device.electricstatuses.models.ItemTimeToFullImpl ? View.VISIBLE : View.GONE
            viewModelElectricStatusTimeToFullAvailableViewVISIBLEViewGONE = viewModelElectricStatusTimeToFullAvailable ? View.VISIBLE : View.GONE;
        }

            }

            // 0xe is bits 1, 2 and 3, so an electricStatus emission alone leaves the car image
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleResources
                        viewModelVehicleResources = viewModel.getVehicleResources();
                    }
                    // Same registration rule as slot 0, applied to vehicleResources.
                    updateLiveDataRegistration(1, viewModelVehicleResources);


                    if (viewModelVehicleResources != null) {
                        // read viewModel.vehicleResources.getValue()
                        viewModelVehicleResourcesValue = viewModelVehicleResources.getValue();
                    }
            }
        // The port views are shown when the lid is open or the port reports an error. With
        // hasOpenLid true and hasPortError false they are VISIBLE on the normal drawables; with
        // both false they are GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.electricStatus.getValue().hasOpenLid || viewModel.electricStatus.getValue().hasPortError
                viewModelElectricStatusHasOpenLidOrHasPortError = viewModelElectricStatusHasOpenLid || viewModelElectricStatusHasPortError;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelElectricStatusHasOpenLidOrHasPortError) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (hasOpenLid || hasPortError) ? View.VISIBLE : View.GONE
                viewModelElectricStatusHasOpenLidOrHasPortErrorViewVISIBLEViewGONE = viewModelElectricStatusHasOpenLidOrHasPortError ? View.VISIBLE : View.GONE;
        }
        // Every electric-status setter runs even with null inputs, so the ElectricBindingKt
        // functions must handle null models when there is no status.
        if ((dirtyFlags & 0xdL) != 0) {

            this.batteryHealthLayout.setVisibility(viewModelElectricStatusBatteryHealthAvailableViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setBatteryHealthText(this.batteryHealthValue, viewModelElectricStatusBatteryHealth);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setBatteryValue(this.batteryValueText, viewModelElectricStatusBatteryValue);
            this.chargingDescription.setVisibility(viewModelElectricStatusIsChargingViewVISIBLEViewGONE);
            this.chargingIndicator.setVisibility(viewModelElectricStatusIsChargingViewVISIBLEViewGONE);
            // The current pointer and its layout share one visibility, so both appear or hide
            // together.
            this.currentIndicatorLayout.setVisibility(viewModelElectricStatusCurrentAvailableViewVISIBLEViewGONE);
            this.currentIndicatorPointer.setVisibility(viewModelElectricStatusCurrentAvailableViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setCurrentText(this.currentIndicatorText, viewModelElectricStatusCurrent);
            this.gainLayout.setVisibility(viewModelElectricStatusGainAvailableViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setGainText(this.gainValue, viewModelElectricStatusGain);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setLimitIndicator(this.limitIndicator, viewModelElectricStatusLimitIndicator);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setLimitText(this.limitText, viewModelElectricStatusLimit);
            // Both port views get their background and their shared visibility here; the
            // background is set even while the view is GONE.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.portIndicatorLayout, portIndicatorLayoutAndroidDrawableErrorElectricIndicatorBackgroundPortIndicatorLayoutAndroidDrawableElectricIndicatorBackground);
            this.portIndicatorLayout.setVisibility(viewModelElectricStatusHasOpenLidOrHasPortErrorViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.portIndicatorPointer, portIndicatorPointerAndroidDrawableErrorLineToBackgroundPortIndicatorPointerAndroidDrawableLineToBackground);
            this.portIndicatorPointer.setVisibility(viewModelElectricStatusHasOpenLidOrHasPortErrorViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setBatteryValueIndicator(this.progressEndBound, viewModelElectricStatusBatteryValueIndicator);
            this.timeToFullLayout.setVisibility(viewModelElectricStatusTimeToFullAvailableViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setTimeToFullText(this.timeToFullValue, viewModelElectricStatusTimeToFull);
        }
        // The car image gets null when either the view model or the vehicleResources value is
        // null.
        if ((dirtyFlags & 0xeL) != 0) {

            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setVehicleResources(this.carView, viewModelVehicleResourcesValue);
        }
    }
    // dirty flag: bit 0 electricStatus, bit 1 vehicleResources, bit 2 viewModel, bit 3 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
