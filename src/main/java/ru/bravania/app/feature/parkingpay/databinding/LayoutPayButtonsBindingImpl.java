/*
 * Keeps a row of parking-pay controls in step with a ParkingPayMapViewModel: a minus-one-hour
 * button, a pay button, a progress bar and a plus-one-hour button. Setting the view model, or a
 * change in any of its five observed LiveData values, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, rereads only the LiveData whose bits
 * are set, and pushes alpha, visibility, clickable state and the hours text to the views. Clicks
 * come back through three OnClickListener objects that share _internalCallbackOnClick, which
 * forwards each one to the view model by its source id.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPayButtonsBindingImpl extends LayoutPayButtonsBinding implements ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the parkingDurationButtons view at slot 5 of the bindings array, so mapBindings
        // finds it by view id rather than by a binding tag; slot 5 is then handed to the
        // superclass.
        sViewsWithIds.put(ru.bravania.app.feature.parkingpay.R.id.parkingDurationButtons, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 3, the progress bar whose visibility follows whether the session price is loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit layout: 0x1 payButtonEnabled, 0x2 sessionPrice, 0x4 payMinusButtonEnabled, 0x8
     * selectedHours, 0x10 payPlusButtonEnabled, 0x20 view model replaced, 0x40 full rebind. Every
     * bit starts set, and the constructor's invalidateAll narrows this to 0x40 before any binding
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPayButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 6 views into an array in the slot order the private
        // constructor expects; sIncludes is null because this layout includes no nested bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPayButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many observed-field slots to keep, matching the LiveData
        // registrations numbered 0 to 4 in executeBindings. Array slots 1, 5, 2 and 4 become
        // minusOneHour, parkingDurationButtons, pay and plusOneHour.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        // Clearing the tags on bound views removes the markers mapBindings used to find them;
        // setRootTag then tags the root with this binding.
        this.minusOneHour.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.pay.setTag(null);
        this.plusOneHour.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x40 is part of every mask tested
                // in executeBindings, so this alone forces every view update, including the
                // one-time pay click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from a view-model change, a LiveData change
            // or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable is accepted, and a value of the wrong type fails the cast
        // with ClassCastException. Any other id returns false so the caller knows this layout has
        // no such variable.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every LiveData mask, so a new view model makes executeBindings reread and
            // re-register all five LiveData properties.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and each slot has its own dirty bit. A true return tells the base class that the change
        // affects this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSessionPrice((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice>) object, fieldId);
            case 2 :
                return onChangeViewModelPayMinusButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedHours((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemSelectedHours>) object, fieldId);
            case 4 :
                return onChangeViewModelPayPlusButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one rule: only fieldId 0, a change of the whole LiveData value,
     * marks its bit and returns true; any other id returns false and leaves mDirtyFlags untouched.
     */
    private boolean onChangeViewModelPayButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPayButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 feeds both the progress bar visibility (mask 0x62) and the pay button's enabled
     * alpha (mask 0x63).
     */
    private boolean onChangeViewModelSessionPrice(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice> ViewModelSessionPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 affects only the minus button (mask 0x64).
     */
    private boolean onChangeViewModelPayMinusButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPayMinusButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 affects only the pay button text (mask 0x68).
     */
    private boolean onChangeViewModelSelectedHours(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemSelectedHours> ViewModelSelectedHours, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 affects only the plus button (mask 0x70).
     */
    private boolean onChangeViewModelPayPlusButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPayPlusButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and resets the field in one locked step, so a change that arrives
        // while the views are being updated sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPayButtonEnabled = null;
        boolean safeUnboxViewModelPayButtonEnabled = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice> viewModelSessionPrice = null;
        ru.bravania.app.feature.parkingpay.ItemParkingPrice viewModelSessionPriceGetValue = null;
        boolean viewModelSessionPriceLoading = false;
        int viewModelSessionPriceLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPayMinusButtonEnabled = null;
        boolean safeUnboxViewModelPayMinusButtonEnabled = false;
        float viewModelPayMinusButtonEnabledAlpha = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemSelectedHours> viewModelSelectedHours = null;
        ru.bravania.app.feature.parkingpay.map.model.ItemSelectedHours viewModelSelectedHoursGetValue = null;
        int viewModelSelectedHoursGetHours = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPayPlusButtonEnabled = null;
        boolean safeUnboxViewModelPayPlusButtonEnabled = false;
        float viewModelPayPlusButtonEnabledAlpha = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice> viewModelSessionPrice1 = null;
        ru.bravania.app.feature.parkingpay.ItemParkingPrice viewModelSessionPrice1GetValue = null;
        boolean viewModelSessionPrice1Loading = false;
        boolean payEnabled = false;
        float payAlpha = 0;

        // 0x7f covers all seven real dirty bits. The higher bits set below exist only in this
        // local copy as branch markers and never reach mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x63L) != 0) {
                    // Read viewModel.payButtonEnabled
                        viewModelPayButtonEnabled = (viewModel != null) ? viewModel.getPayButtonEnabled() : null;
                    // Pointing slot 0 at the current LiveData makes later payButtonEnabled changes
                    // reach onChangeViewModelPayButtonEnabled. With no view model, null is
                    // registered and nothing is observed.
                    updateLiveDataRegistration(0, viewModelPayButtonEnabled);


                    // Read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.payButtonEnabled)
                        safeUnboxViewModelPayButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayButtonEnabled != null ? viewModelPayButtonEnabled.getValue() : null);
                    if((dirtyFlags & 0x63L) != 0) {
                        // safeUnbox turns a null LiveData or null value into false, so without a
                        // view model the pay button counts as disabled. When the value is true,
                        // marker 0x100000 makes the block further down read sessionPrice again so
                        // both values can be combined.
                        if(safeUnboxViewModelPayButtonEnabled) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
            }
            // The progress bar is VISIBLE only while sessionPrice holds an
            // ItemParkingPriceLoading. A null view model, a null LiveData, a null value or any
            // other price type all give GONE.
            if ((dirtyFlags & 0x62L) != 0) {
                    // Read viewModel.sessionPrice
                        viewModelSessionPrice = (viewModel != null) ? viewModel.getSessionPrice() : null;
                    updateLiveDataRegistration(1, viewModelSessionPrice);


                    // Read viewModel.sessionPrice.getValue()
                        viewModelSessionPriceGetValue = (viewModelSessionPrice != null) ? viewModelSessionPrice.getValue() : null;

                    // Read viewModel.sessionPrice.getValue() instanceof ru.bravania.app.feature.parkingpay.ItemParkingPriceLoading
                        viewModelSessionPriceLoading = viewModelSessionPriceGetValue instanceof ru.bravania.app.feature.parkingpay.ItemParkingPriceLoading;
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelSessionPriceLoading) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // Read viewModel.sessionPrice.getValue() instanceof ru.bravania.app.feature.parkingpay.ItemParkingPriceLoading ? View.VISIBLE : View.GONE
                        viewModelSessionPriceLoadingViewVISIBLEViewGONE = viewModelSessionPriceLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Minus button: alpha is 1.0 when payMinusButtonEnabled is true and 0.5 otherwise, and
            // the same boolean later decides whether the button is clickable.
            if ((dirtyFlags & 0x64L) != 0) {
                    // Read viewModel.payMinusButtonEnabled
                        viewModelPayMinusButtonEnabled = (viewModel != null) ? viewModel.getPayMinusButtonEnabled() : null;
                    updateLiveDataRegistration(2, viewModelPayMinusButtonEnabled);


                    // Read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.payMinusButtonEnabled)
                        safeUnboxViewModelPayMinusButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayMinusButtonEnabled != null ? viewModelPayMinusButtonEnabled.getValue() : null);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(safeUnboxViewModelPayMinusButtonEnabled) {
                                dirtyFlags |= 0x50000L;
                        }
                        else {
                                dirtyFlags |= 0x28000L;
                        }
                    }


                    // Read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.payMinusButtonEnabled) ? 1.0f : 0.5f
                        viewModelPayMinusButtonEnabledAlpha = safeUnboxViewModelPayMinusButtonEnabled ? 1.0f : 0.5f;
            }
            // The hours text comes from getHours of the current ItemSelectedHours. It falls back
            // to 0 when the view model, the LiveData or its value is null.
            if ((dirtyFlags & 0x68L) != 0) {
                    // Read viewModel.selectedHours
                        viewModelSelectedHours = (viewModel != null) ? viewModel.getSelectedHours() : null;
                    updateLiveDataRegistration(3, viewModelSelectedHours);


                    // Read viewModel.selectedHours.getValue()
                        viewModelSelectedHoursGetValue = (viewModelSelectedHours != null) ? viewModelSelectedHours.getValue() : null;

                    // Read viewModel.selectedHours.getValue().getHours()
                        viewModelSelectedHoursGetHours = (viewModelSelectedHoursGetValue != null) ? viewModelSelectedHoursGetValue.getHours() : 0;
            }
            // The plus button follows the minus logic, using slot 4 and dirty bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {
                    // Read viewModel.payPlusButtonEnabled
                        viewModelPayPlusButtonEnabled = (viewModel != null) ? viewModel.getPayPlusButtonEnabled() : null;
                    updateLiveDataRegistration(4, viewModelPayPlusButtonEnabled);


                    // Read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.payPlusButtonEnabled)
                        safeUnboxViewModelPayPlusButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayPlusButtonEnabled != null ? viewModelPayPlusButtonEnabled.getValue() : null);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(safeUnboxViewModelPayPlusButtonEnabled) {
                                dirtyFlags |= 0x500L;
                        }
                        else {
                                dirtyFlags |= 0x280L;
                        }
                    }


                    // Read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.payPlusButtonEnabled) ? 1.0f : 0.5f
                        viewModelPayPlusButtonEnabledAlpha = safeUnboxViewModelPayPlusButtonEnabled ? 1.0f : 0.5f;
            }
        }
        // Runs only when payButtonEnabled was true in this pass. It rereads sessionPrice and falls
        // back to the value read above when the view model is null, so the pay button can be
        // dimmed while a price is loading.
        if ((dirtyFlags & 0x100000L) != 0) {

                    // Read viewModel.sessionPrice
                        viewModelSessionPrice1 = (viewModel != null) ? viewModel.getSessionPrice() : viewModelSessionPrice;
                    updateLiveDataRegistration(1, viewModelSessionPrice1);


                    // Read viewModel.sessionPrice.getValue()
                        viewModelSessionPrice1GetValue = (viewModelSessionPrice1 != null) ? viewModelSessionPrice1.getValue() : viewModelSessionPriceGetValue;

                    // Read viewModel.sessionPrice.getValue() instanceof ru.bravania.app.feature.parkingpay.ItemParkingPriceLoading
                        viewModelSessionPrice1Loading = viewModelSessionPrice1GetValue instanceof ru.bravania.app.feature.parkingpay.ItemParkingPriceLoading;
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelSessionPrice1Loading) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
        }
        // Worked case: payButtonEnabled true and sessionPrice holding an ItemParkingPriceLoading
        // give payEnabled false and payAlpha 0.5. If payButtonEnabled is false, the result is
        // false without looking at the price.
        if ((dirtyFlags & 0x63L) != 0) {

                    // Read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.payButtonEnabled) ? !(viewModel.sessionPrice.getValue() instanceof ru.bravania.app.feature.parkingpay.ItemParkingPriceLoading) : false
                        payEnabled = (safeUnboxViewModelPayButtonEnabled) ? (!viewModelSessionPrice1Loading) : false;
                    if((dirtyFlags & 0x63L) != 0) {
                        if(payEnabled) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // Read payEnabled ? 1.0f : 0.5f
                        payAlpha = (payEnabled) ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setVisibility(viewModelSessionPriceLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // View.setAlpha exists only from API 11, so older builds skip the alpha but still get
            // the click state.
            if (getBuildSdkInt() >= 11) {
                this.minusOneHour.setAlpha(viewModelPayMinusButtonEnabledAlpha);
            }
            // setOnClick installs mCallback1 and sets clickable from payMinusButtonEnabled, so a
            // disabled minus button is dimmed and ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.minusOneHour, mCallback1, safeUnboxViewModelPayMinusButtonEnabled);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs when the hours change, when the view model is replaced or on a full rebind, and
            // passes 0 when no selection is available.
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setPayHoursText(this.pay, viewModelSelectedHoursGetHours);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.pay.setAlpha(payAlpha);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The pay listener does not depend on any view-model value, so it is attached only on
            // a full rebind (0x40).
            this.pay.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.plusOneHour.setAlpha(viewModelPayPlusButtonEnabledAlpha);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.plusOneHour, mCallback3, safeUnboxViewModelPayPlusButtonEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 minus, 2 pay, 3 plus. Each
        // branch does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPayMinusClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPayClick(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPayPlusClick();
                }
                break;
            }
        }
    }
}
