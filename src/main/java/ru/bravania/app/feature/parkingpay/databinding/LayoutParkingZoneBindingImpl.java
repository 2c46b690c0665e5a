/*
 * Keeps the parking zone header in step with a ParkingPayMapViewModel by observing two LiveData,
 * selectedParkingZone as local field 0 and zoneAddress as field 1. A selectedParkingZone change
 * refreshes the title and description through ParkingPayBindingKt helpers, while a zoneAddress
 * change refreshes the address text and its visibility. setViewModel, invalidateAll and the change
 * handlers set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * then takes and clears the bits and updates only the views those bits cover.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl;

public class LayoutParkingZoneBindingImpl extends LayoutParkingZoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutParkingZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutParkingZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two fields are observed. The views are not in index order: bindings[1] is the title, [2]
        // the address and [3] the description, matching the superclass parameter order of address,
        // description, title.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingZoneAddress.setTag(null);
        this.parkingZoneDesc.setTag(null);
        this.parkingZoneTitle.setTag(null);
        setRootTag(root);
        // Called last so the first pass finds every field set. It replaces the all-ones start
        // value with full-rebind bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings, 0xd and 0xe, so this one bit
                // refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is handled; other ids return false and change nothing.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 also lies in both masks, so swapping the model re-reads both LiveData and
            // registers on the new ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field numbers match the updateLiveDataRegistration calls; any other id is not
                // observed and reports no change.
                return onChangeViewModelSelectedParkingZone((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetection>) object, fieldId);
            case 1 :
                return onChangeViewModelZoneAddress((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedParkingZone(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetection> ViewModelSelectedParkingZone, int fieldId) {
        // Only field id 0 counts. It sets 0x1, so just the title and description are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZoneAddress(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress> ViewModelZoneAddress, int fieldId) {
        // Bit 0x2 limits the next pass to the address view.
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
            // The snapshot and clear happen under the lock, so bits set while views are being
            // updated run in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringVmzoneAddressAddress = null;
        java.lang.String viewModelZoneAddressAddress = null;
        ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress viewModelZoneAddressValue = null;
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        int viewModelZoneAddressValueIsItemZoneAddressImplViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelZoneAddressValueIsItemZoneAddressImpl = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress> viewModelZoneAddress = null;
        ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetection viewModelSelectedParkingZoneValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemZoneDetection> viewModelSelectedParkingZone = null;

        // 0xd covers 0x1, 0x4 and 0x8. Example: a zoneAddress change alone sets 0x2, which misses
        // this mask, so the title and description are left untouched.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedParkingZone
                    viewModelSelectedParkingZone = viewModel.getSelectedParkingZone();
                }
                updateLiveDataRegistration(0, viewModelSelectedParkingZone);


                if (viewModelSelectedParkingZone != null) {
                    // read viewModel.selectedParkingZone.getValue()
                    viewModelSelectedParkingZoneValue = viewModelSelectedParkingZone.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.zoneAddress
                    viewModelZoneAddress = viewModel.getZoneAddress();
                }
                updateLiveDataRegistration(1, viewModelZoneAddress);


                if (viewModelZoneAddress != null) {
                    // read viewModel.zoneAddress.getValue()
                    viewModelZoneAddressValue = viewModelZoneAddress.getValue();
                }


                // read (viewModel.zoneAddress.getValue()) instanceof (ItemZoneAddressImpl)
                viewModelZoneAddressValueIsItemZoneAddressImpl = viewModelZoneAddressValue instanceof ItemZoneAddressImpl;
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelZoneAddressValueIsItemZoneAddressImpl) {
                        // These bits exist only in the local copy. 0xa0 carries 0x80, which the
                        // next block tests before reading the address. 0x50 does not, so for any
                        // other value, null included, the address is never read.
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read (viewModel.zoneAddress.getValue()) instanceof (ItemZoneAddressImpl) ? View.VISIBLE : View.INVISIBLE
                viewModelZoneAddressValueIsItemZoneAddressImplViewVISIBLEViewINVISIBLE = viewModelZoneAddressValueIsItemZoneAddressImpl ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelZoneAddressValue != null) {
                    // read ((ItemZoneAddressImpl) (viewModel.zoneAddress.getValue())).getAddress()
                    viewModelZoneAddressAddress = ((ItemZoneAddressImpl) viewModelZoneAddressValue).getAddress();
                }
        }
        // Any value that is not an ItemZoneAddressImpl, null included, yields an empty string
        // rather than a stale address.
        if ((dirtyFlags & 0xeL) != 0) {

                // read (viewModel.zoneAddress.getValue()) instanceof (ItemZoneAddressImpl) ? ((ItemZoneAddressImpl) (viewModel.zoneAddress.getValue())).getAddress() : ""
                javaLangStringVmzoneAddressAddress = viewModelZoneAddressValueIsItemZoneAddressImpl ? viewModelZoneAddressAddress : "";
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingZoneAddress, javaLangStringVmzoneAddressAddress);
            // INVISIBLE rather than GONE keeps the address view's space in the layout when there
            // is no address.
            this.parkingZoneAddress.setVisibility(viewModelZoneAddressValueIsItemZoneAddressImplViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both helpers get the same value, which is null when there is no model or the
            // LiveData holds no value yet.
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setZoneDetection(this.parkingZoneDesc, viewModelSelectedParkingZoneValue);
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setZoneWithNumber(this.parkingZoneTitle, viewModelSelectedParkingZoneValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedParkingZone
        flag 1 (0x2L): viewModel.zoneAddress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
