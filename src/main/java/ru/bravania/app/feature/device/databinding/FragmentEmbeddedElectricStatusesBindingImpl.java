/*
 * Fills the electric statuses views from a single LiveData of the electric status on the view
 * model and forwards taps on the root wrapper to the view model's openElectricStatuses. Setting
 * the view model, or a change of that LiveData, only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads the status once and derives each view's value from its lid,
 * port error, charging, battery and limit fields. The click listener is installed only on a pass
 * that follows invalidateAll, while the status views refresh on passes caused by the model or its
 * status.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class FragmentEmbeddedElectricStatusesBindingImpl extends FragmentEmbeddedElectricStatusesBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are found by id alone; mapBindings places them in slots 8
     * to 12, from which the private constructor casts them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressContainer, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.descriptionContainer, 10);
        sViewsWithIds.put(R.id.portIndicatorIcon, 11);
        sViewsWithIds.put(R.id.flow, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEmbeddedElectricStatusesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 7 hold the tagged views that carry expressions, and 8 to 12 hold the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEmbeddedElectricStatusesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed source: the electric status LiveData, registered at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Only the tagged views in slots 0 to 7 get their tags cleared; the id-only views are left
        // as they are.
        this.batteryValueText.setTag(null);
        this.chargingDescription.setTag(null);
        this.chargingIndicator.setTag(null);
        this.limitIndicator.setTag(null);
        this.limitText.setTag(null);
        this.portIndicatorLayout.setTag(null);
        this.progressEndBound.setTag(null);
        this.wrapper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback0 exists, so the first pass, which sees bit 0x8, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the click listener, and it is also part of
                // mask 0xd, so the status views are refreshed on the same pass.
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
        if (8060936 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.device.DeviceFeatureViewModel) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
    }
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass take the status LiveData from the new model and move the
            // index 0 observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered source; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelElectricStatus((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelElectricStatus(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus> ViewModelElectricStatus, int fieldId) {
        // A change to the LiveData value arrives with field id 0; other ids set no bit.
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
            // Taking and clearing the bits under the lock lets changes made during this pass raise
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelElectricStatusHasOpenLid = false;
        boolean viewModelElectricStatusHasPortError = false;
        ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValue viewModelElectricStatusBatteryValue = null;
        ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModel viewModel = mViewModel;
        ru.bravania.app.feature.device.electricstatuses.models.ItemBatteryValueIndicator viewModelBatteryValueIndicator = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus> viewModelElectricStatus = null;
        android.graphics.drawable.Drawable portIndicatorBackground = null;
        boolean viewModelElectricStatusCharging = false;
        ru.bravania.app.feature.device.electricstatuses.models.ItemElectricStatus viewModelElectricStatusGetValue = null;
        int viewModelElectricStatusChargingViewVISIBLEViewGONE = 0;
        int portIndicatorVisibility = 0;
        boolean chargingWithClosedLid = false;
        boolean chargingDescriptionShown = false;
        int chargingDescriptionVisibility = 0;
        ru.bravania.app.feature.device.electricstatuses.models.ItemLimit viewModelElectricStatusLimit = null;
        ru.bravania.app.feature.device.electricstatuses.models.ItemLimitIndicator viewModelLimitIndicator = null;

        // Mask 0xd is invalidate (0x8), a new model (0x4) or a status value change (0x1); every
        // status-driven view depends on the same value, so all of them share this one mask.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.electricStatus
                    viewModelElectricStatus = viewModel.getElectricStatus();
                }
            // With no model this registers null, dropping any observer held at index 0.
            updateLiveDataRegistration(0, viewModelElectricStatus);


            if (viewModelElectricStatus != null) {
                // read viewModel.electricStatus.getValue()
                viewModelElectricStatusGetValue = viewModelElectricStatus.getValue();
            }


            // With a null status every flag stays false and every model stays null. The charging
            // indicator, port indicator and description then end up GONE, the port layout keeps
            // the normal background, and the binding adapters get null.
            if (viewModelElectricStatusGetValue != null) {
                viewModelElectricStatusHasOpenLid = viewModelElectricStatusGetValue.getHasOpenLid();
                viewModelElectricStatusHasPortError = viewModelElectricStatusGetValue.getHasPortError();
                viewModelElectricStatusBatteryValue = viewModelElectricStatusGetValue.getBatteryValue();
                viewModelElectricStatusLimit = viewModelElectricStatusGetValue.getLimit();
                viewModelElectricStatusCharging = viewModelElectricStatusGetValue.isCharging();
                viewModelBatteryValueIndicator = viewModelElectricStatusGetValue.getBatteryValueIndicator();
                viewModelLimitIndicator = viewModelElectricStatusGetValue.getLimitIndicator();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelElectricStatusHasOpenLid) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelElectricStatusHasPortError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                // 0x22000 includes 0x2000, which lets the closed-lid check below run; 0x11000
                // leaves that bit clear.
                if(viewModelElectricStatusCharging) {
                        dirtyFlags |= 0x22000L;
                }
                else {
                        dirtyFlags |= 0x11000L;
                }
            }
                // A port error selects the error background, otherwise the normal one; both are
                // resolved with the context of the port indicator layout.
                portIndicatorBackground = ((viewModelElectricStatusHasPortError) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(portIndicatorLayout.getContext(), R.drawable.error_electric_indicator_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(portIndicatorLayout.getContext(), R.drawable.electric_indicator_background)));
                // read viewModel.electricStatus.getValue().charging ? View.VISIBLE : View.GONE
                viewModelElectricStatusChargingViewVISIBLEViewGONE = ((viewModelElectricStatusCharging) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // An open lid alone gives VISIBLE; without an open lid the port error flag decides, so
        // neither gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.electricStatus.getValue().hasOpenLid ? true : viewModel.electricStatus.getValue().hasPortError
            boolean hasOpenLidOrPortError = ((viewModelElectricStatusHasOpenLid) ? (true) : (viewModelElectricStatusHasPortError));
            if((dirtyFlags & 0xdL) != 0) {
                if(hasOpenLidOrPortError) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            portIndicatorVisibility = ((hasOpenLidOrPortError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only while charging, via bit 0x2000; a closed lid then makes this true.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read !viewModel.electricStatus.getValue().hasOpenLid
            chargingWithClosedLid = !viewModelElectricStatusHasOpenLid;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Covers the not-charging case, where the step above was skipped, so the result is
            // true only for charging with a closed lid.
            if (!viewModelElectricStatusCharging) {
                chargingWithClosedLid = false;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(chargingWithClosedLid) {
                        // 0x20 lets the port-error step below run only in the charging, closed-lid
                        // case.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read !viewModel.electricStatus.getValue().hasPortError
            chargingDescriptionShown = !viewModelElectricStatusHasPortError;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // the description is shown only while charging with a closed lid and no port error
            if (!chargingWithClosedLid) {
                // Example: charging with the lid closed and no port error gives VISIBLE; adding a
                // port error, opening the lid or stopping charging gives GONE.
                chargingDescriptionShown = false;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(chargingDescriptionShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            chargingDescriptionVisibility = ((chargingDescriptionShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All status views are written together from the values derived above; the battery, limit
        // and indicator values go through the ElectricBindingKt binding adapters.
        if ((dirtyFlags & 0xdL) != 0) {

            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setBatteryValue(this.batteryValueText, viewModelElectricStatusBatteryValue);
            this.chargingDescription.setVisibility(chargingDescriptionVisibility);
            this.chargingIndicator.setVisibility(viewModelElectricStatusChargingViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setLimitIndicator(this.limitIndicator, viewModelLimitIndicator);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setLimitText(this.limitText, viewModelElectricStatusLimit);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.portIndicatorLayout, portIndicatorBackground);
            this.portIndicatorLayout.setVisibility(portIndicatorVisibility);
            ru.bravania.app.feature.device.electricstatuses.ui.ElectricBindingKt.setBatteryValueIndicator(this.progressEndBound, viewModelBatteryValueIndicator);
        }
        // Tested on 0x8 alone, so the listener is set on the first pass and after invalidateAll,
        // not on model or status changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.wrapper.setOnClickListener(mCallback0);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the tap happens, so a model set after binding still receives it;
        // with no model the tap does nothing. sourceId is not checked, since mCallback0 is the
        // only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openElectricStatuses();
        }
    }
}
