/*
 * Shows the address of a selected parking zone and passes two view models into three included
 * layouts. Setters and LiveData callbacks OR bits into mDirtyFlags; executeBindings takes and
 * clears them under the lock, reads viewModel.zoneAddress, and sets the address text and the
 * visibility of the address and of a second view by whether the value is an ItemZoneAddressImpl.
 * It then gives the feature view model to the auto-stop include and the map view model to the
 * total-price and pay-button includes, and runs the three nested bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach the includes too.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel;
import ru.bravania.app.feature.parkingpay.R;

public class LayoutZoneSelectedBottomSheetBindingImpl extends LayoutZoneSelectedBottomSheetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the three includes sit inside the view at index 1 and take slots 4,
        // 5 and 6, paired by layout name and layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_parking_pay_auto_stop", "layout_parking_session_total_price", "layout_pay_buttons"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_parking_pay_auto_stop, R.layout.layout_parking_session_total_price,
                R.layout.layout_pay_buttons});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The total-price include has no public field, so this class keeps it and must invalidate it,
     * run it and pass it the lifecycle owner itself.
     */
    @NonNull
    private final ru.bravania.app.feature.parkingpay.databinding.LayoutParkingSessionTotalPriceBinding mboundView11;
    /**
     * Shown and hidden together with the address text.
     */
    @NonNull
    private final android.view.View mboundView3;

    public LayoutZoneSelectedBottomSheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutZoneSelectedBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 for the zone-address LiveData, 1 for the pay buttons and 2 for the
        // auto-stop include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (ru.bravania.app.feature.parkingpay.databinding.LayoutPayButtonsBinding) bindings[6]
            );
        this.address.setTag(null);
        // Each include is linked to this binding as its container the same way.
        setContainedBinding(this.autoStopLayout);
        this.infoLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ru.bravania.app.feature.parkingpay.databinding.LayoutParkingSessionTotalPriceBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.parkingPayButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 means rebind everything; every mask tested in executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, because this binding's flags do not cover their
        // own expressions.
        autoStopLayout.invalidateAll();
        mboundView11.invalidateAll();
        parkingPayButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include counts as pending here.
        if (autoStopLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (parkingPayButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 7274496 is the id notified for featureViewModel and 7274498 the one for viewModel; any
        // other id returns false.
        if (7274496 == variableId) {
            setFeatureViewModel((ParkingPayFeatureViewModel) variable);
        }
        else if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureViewModel(@androidx.annotation.Nullable ParkingPayFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
        synchronized(this) {
            // 0x8 is tested only by the auto-stop mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7274496);
        super.requestRebind();
    }

    public void setViewModel(@androidx.annotation.Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in both the address mask 0x31 and the include mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes use the same owner, so their LiveData observation follows this binding's
        // host.
        super.setLifecycleOwner(lifecycleOwner);
        autoStopLayout.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        parkingPayButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is registered for viewModel.zoneAddress in executeBindings; a change
                // sets 0x1, which is in mask 0x31, so the address branch reruns.
                return onChangeViewModelZoneAddress((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress>) object, fieldId);
            case 1 :
                return onChangeParkingPayButtons((ru.bravania.app.feature.parkingpay.databinding.LayoutPayButtonsBinding) object, fieldId);
            case 2 :
                return onChangeAutoStopLayout((ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelZoneAddress(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress> ViewModelZoneAddress, int fieldId) {
        // Only fieldId 0, the change of the whole observed object, is handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParkingPayButtons(ru.bravania.app.feature.parkingpay.databinding.LayoutPayButtonsBinding ParkingPayButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 and 0x4 appear in no mask tested by executeBindings, so these changes
                    // are only reported as handled.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoStopLayout(ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding AutoStopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress> viewModelZoneAddress = null;
        ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl viewModelZoneAddressGetValue = null;
        java.lang.String addressAddress = null;
        int viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImplViewVISIBLEViewGONE = 0;
        java.lang.CharSequence address1 = null;
        ParkingPayFeatureViewModel featureViewModel = mFeatureViewModel;
        boolean viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImpl = false;
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress viewModelZoneAddressGetValue1 = null;

        // 0x31 is 0x1 | 0x10 | 0x20: the LiveData value changed, the view model changed, or a full
        // rebind.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.zoneAddress
                    viewModelZoneAddress = viewModel.getZoneAddress();
                }
            // Called even when the LiveData is null, which drops observation left over from a
            // previous view model.
            updateLiveDataRegistration(0, viewModelZoneAddress);


            if (viewModelZoneAddress != null) {
                // read viewModel.zoneAddress.getValue()
                viewModelZoneAddressGetValue1 = viewModelZoneAddress.getValue();
            }


            // null is never an instance, so a missing view model, missing LiveData or empty value
            // all take the hidden path.
            viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImpl = (viewModelZoneAddressGetValue1) instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl;
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImpl) {
                        // 0x80 and 0x200 record the instanceof result for this pass only, 0x40 and
                        // 0x100 the other case; of these only 0x80 is tested afterwards.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


            viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImplViewVISIBLEViewGONE = ((viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImpl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // Reached only when the instanceof test passed, so the cast cannot fail.
                viewModelZoneAddressGetValue = ((ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl) (viewModelZoneAddressGetValue1));
                // read ((ItemZoneAddressImpl) viewModel.zoneAddress.getValue()).address
                addressAddress = ((viewModelZoneAddressGetValue) != null ? viewModelZoneAddressGetValue.getAddress() : null);
        }
        // Example: a value of type ItemZoneAddressImpl with address "abc" gives text "abc" with
        // the address and mboundView3 VISIBLE; a null value gives "" with both GONE.
        if ((dirtyFlags & 0x31L) != 0) {

                // read (viewModel.zoneAddress.getValue() instanceof ItemZoneAddressImpl) ? ((ItemZoneAddressImpl) viewModel.zoneAddress.getValue()).address : ""
                address1 = ((viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImpl) ? addressAddress : "");
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, address1);
            this.address.setVisibility(viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImplViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelZoneAddressGetValueInstanceofRuBravaniaAppFeatureParkingpayConfirmationModelItemZoneAddressImplViewVISIBLEViewGONE);
        }
        // 0x28 is 0x8 | 0x20: a new feature view model or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {

            this.autoStopLayout.setViewModel(featureViewModel);
        }
        // 0x30 is 0x10 | 0x20: a new map view model or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView11.setViewModel(viewModel);
            this.parkingPayButtons.setViewModel(viewModel);
        }
        // Each include's pending bindings run here, after its view model was set above, so parent
        // and includes update in the same pass.
        executeBindingsOn(autoStopLayout);
        executeBindingsOn(mboundView11);
        executeBindingsOn(parkingPayButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
