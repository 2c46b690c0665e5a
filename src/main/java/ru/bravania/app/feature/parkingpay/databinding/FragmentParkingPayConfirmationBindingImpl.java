/*
 * Binds the parking-payment confirmation screen, wiring views from the inflated layout to a
 * confirmation view model and a feature view model, including views inside an included auto-stop
 * layout. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then copies and clears those bits, re-reads just the LiveData values whose bits
 * are set, and pushes them into the views through binding adapters. A pay-button click goes
 * through a callback object back into this class, which forwards it to the view model. The
 * included binding shares the lifecycle owner and is invalidated, checked and executed together
 * with this one.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener;

public class FragmentParkingPayConfirmationBindingImpl extends FragmentParkingPayConfirmationBinding implements OnClickListener.Listener {

    /**
     * Describes the single included layout: the view at index 10 holds the auto-stop layout, whose
     * binding lands in slot 12 of the 28-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(10, 
            new String[] {"layout_parking_pay_auto_stop"},
            new int[] {12},
            new int[] {R.layout.layout_parking_pay_auto_stop});
        // Views located by resource id rather than by tag, each mapped to a fixed slot from 13 to
        // 27 in the bindings array; the constructor's casts rely on these exact slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.parkingData, 14);
        sViewsWithIds.put(R.id.carLayout, 15);
        sViewsWithIds.put(R.id.carTitle, 16);
        sViewsWithIds.put(R.id.parkingZoneLayout, 17);
        sViewsWithIds.put(R.id.parkingZoneTitle, 18);
        sViewsWithIds.put(R.id.parkingZoneAddressTitle, 19);
        sViewsWithIds.put(R.id.timeLayout, 20);
        sViewsWithIds.put(R.id.costLayout, 21);
        sViewsWithIds.put(R.id.costTitle, 22);
        sViewsWithIds.put(R.id.feeLayout, 23);
        sViewsWithIds.put(R.id.feeTitle, 24);
        sViewsWithIds.put(R.id.cardLayout, 25);
        sViewsWithIds.put(R.id.cardTitle, 26);
        sViewsWithIds.put(R.id.ensureCorrectData, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Child binding for the included auto-stop layout; it receives featureViewModel and runs its
     * own bindings at the end of each executeBindings pass here.
     */
    @NonNull
    private final ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding mboundView101;
    // listeners
    private final android.view.View.OnClickListener mCallback32;

    /**
     * Maps the inflated view tree into a 28-slot array, with one slot per bound view, included
     * binding or id-located view, and passes that array to the private constructor.
     */
    public FragmentParkingPayConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentParkingPayConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed fields and matches LiveData slots 0 to 3 in
        // onFieldChange; each cast must match the view type at its slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Clears the tags that marked bound views in the layout, now that mapping has found them.
        this.carDesc.setTag(null);
        this.cardDesc.setTag(null);
        this.costDesc.setTag(null);
        this.feeDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView101 = (ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding) bindings[12];
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.mboundView101);
        this.parkingZoneAddressDesc.setTag(null);
        this.parkingZoneAddressLayout.setTag(null);
        this.parkingZoneDesc.setTag(null);
        this.pay.setTag(null);
        this.timeDesc.setTag(null);
        this.timeTitle.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        // Schedules the first full bind; it has to come after mCallback32 is created, because the
        // first executeBindings attaches that callback to the pay button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x40 instead of every bit: each mask tested in executeBindings includes
        // 0x40 (for example 0x61 = 0x40 | 0x20 | 0x1), so this one bit forces every view update.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView101.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any flag of this binding is set or if the included binding still has
        // pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; an id matching neither returns false, telling
        // the caller that this binding has no such variable. A value of the wrong type fails the
        // cast with a ClassCastException.
        if (7274496 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel) variable);
        }
        else if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.confirmation.ParkingPayConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
        synchronized(this) {
            // Bit 0x10 only drives the included binding's view model, through the 0x50 mask in
            // executeBindings.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's property, then asks for a rebind instead of
        // updating views directly.
        notifyPropertyChanged(7274496);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.confirmation.ParkingPayConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask (0x61, 0x62, 0x64, 0x68), so a new view
            // model causes all four LiveData fields to be re-read and re-observed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the included binding keeps its LiveData observations on the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot registered by updateLiveDataRegistration to its handler: 0 car
        // number, 1 price, 2 payment data, 3 card number. Returning true tells the base class that
        // a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice>) object, fieldId);
            case 2 :
                return onChangeViewModelPaymentData((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentData>) object, fieldId);
            case 3 :
                return onChangeViewModelCardNumber((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelCarNumber, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, sets the car-number bit 0x1; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice> ViewModelPrice, int fieldId) {
        // Same rule for price, which sets bit 0x2 and so updates the cost, fee and pay-button
        // texts.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentData(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentData> ViewModelPaymentData, int fieldId) {
        // Payment data sets bit 0x4, which also recomputes the zone-address visibility and the
        // time title.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber> ViewModelCardNumber, int fieldId) {
        // Card number sets bit 0x8, which reaches only the card description view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // new bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, so the whole pass works with the same
        // instances even if a setter runs in the meantime.
        ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel featureViewModel = mFeatureViewModel;
        java.lang.String viewModelZoneAddressId = null;
        int viewModelZoneAddressVisibility = 0;
        java.lang.String viewModelCarNumberValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber> viewModelCardNumber = null;
        ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentData viewModelPaymentDataValue = null;
        java.lang.String viewModelTimeTitleAndroidStringParkingPayProlongUntilTitleAndroidStringParkingPayParkingTime = null;
        ru.bravania.app.feature.parkingpay.ItemCardNumber viewModelCardNumberValue = null;
        ru.bravania.app.feature.parkingpay.confirmation.ParkingPayConfirmationViewModel viewModel = mViewModel;
        ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress viewModelPaymentDataAddress = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCarNumber = null;
        ru.bravania.app.feature.parkingpay.ItemParkingPrice viewModelPriceValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentData> viewModelPaymentData = null;
        java.lang.String viewModelZoneAddressAddress = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice> viewModelPrice = null;
        boolean viewModelPaymentDataZoneAddressImplInstance = false;
        boolean viewModelPaymentDataProlongDataInstance = false;

        // 0x6f covers bits 0x1 to 0x8, the view-model bit 0x20 and the full-invalidate bit 0x40;
        // only a featureViewModel change (0x10) skips this block.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carNumber
                        viewModelCarNumber = viewModel.getCarNumber();
                    }
                    // Called even when the LiveData is null, so the earlier observation in slot 0
                    // is replaced and an old view model's car number stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelCarNumber);


                    // With no view model or no LiveData, the value stays null, and that null is
                    // what the car text view receives.
                    if (viewModelCarNumber != null) {
                        // read viewModel.carNumber.getValue()
                        viewModelCarNumberValue = viewModelCarNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    // Same re-registration for the price LiveData in slot 1.
                    updateLiveDataRegistration(1, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceValue = viewModelPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentData
                        viewModelPaymentData = viewModel.getPaymentData();
                    }
                    // Same re-registration for the payment-data LiveData in slot 2.
                    updateLiveDataRegistration(2, viewModelPaymentData);


                    if (viewModelPaymentData != null) {
                        // read viewModel.paymentData.getValue()
                        viewModelPaymentDataValue = viewModelPaymentData.getValue();
                    }


                    // The address is read only from a non-null payment value; otherwise it stays
                    // null and fails the ItemZoneAddressImpl check below.
                    if (viewModelPaymentDataValue != null) {
                        // read viewModel.paymentData.getValue().address
                        viewModelPaymentDataAddress = viewModelPaymentDataValue.getAddress();
                    }


                    // read viewModel.paymentData.getValue() instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongData
                    viewModelPaymentDataProlongDataInstance = (viewModelPaymentDataValue) instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongData;
                // Records in the local flags which branch of the time-title choice applies: 0x1000
                // for prolong data, 0x800 otherwise. A null payment value counts as not prolong,
                // because instanceof on null is false.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPaymentDataProlongDataInstance) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.paymentData.getValue().address instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl
                    viewModelPaymentDataZoneAddressImplInstance = (viewModelPaymentDataAddress) instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl;
                // For an ItemZoneAddressImpl address, 0x500 sets 0x400, which the block below uses
                // to read the address text, plus 0x100; otherwise 0x280 sets 0x200 and 0x80. A
                // null address takes the else branch.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPaymentDataZoneAddressImplInstance) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
                // Prolong payments get the prolong-until title; any other payment value, or null,
                // gets the parking-time title, read from the time title view's resources.
                if (viewModelPaymentDataProlongDataInstance) {
                        viewModelTimeTitleAndroidStringParkingPayProlongUntilTitleAndroidStringParkingPayParkingTime = timeTitle.getResources().getString(R.string.parking_pay_prolong_until_title);
                } else {
                        viewModelTimeTitleAndroidStringParkingPayProlongUntilTitleAndroidStringParkingPayParkingTime = timeTitle.getResources().getString(R.string.parking_pay_parking_time);
                }
                    // The address row is shown only for an ItemZoneAddressImpl address; otherwise
                    // it is removed from the layout.
                    if(viewModelPaymentDataZoneAddressImplInstance) {
                        viewModelZoneAddressVisibility = android.view.View.VISIBLE;
                    } else {
                        viewModelZoneAddressVisibility = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                    // Same re-registration for the card-number LiveData in slot 3.
                    updateLiveDataRegistration(3, viewModelCardNumber);


                    if (viewModelCardNumber != null) {
                        // read viewModel.cardNumber.getValue()
                        viewModelCardNumberValue = viewModelCardNumber.getValue();
                    }
            }
        }
        // 0x400 is set only after the address has passed the ItemZoneAddressImpl check above, so
        // this cast holds; the null test still guards the read.
        if ((dirtyFlags & 0x400L) != 0) {

                ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl viewModelPaymentDataAddressImpl = (ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl) viewModelPaymentDataAddress;
                if (viewModelPaymentDataAddressImpl != null) {
                    // read (viewModel.paymentData.getValue().address as ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl).address
                    viewModelZoneAddressAddress = viewModelPaymentDataAddressImpl.getAddress();
                }
        }
        // Any address that is not an ItemZoneAddressImpl gets an empty string, so the hidden row
        // does not keep text from an earlier address.
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModelPaymentDataZoneAddressImplInstance) {
                    viewModelZoneAddressId = viewModelZoneAddressAddress;
            } else {
                    viewModelZoneAddressId = "";
            }
        }
        // Each view update below runs only when a bit of its mask is set; for example, a price
        // change (0x2) reaches the 0x62 block but leaves the car, card and address views
        // untouched.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carDesc, viewModelCarNumberValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setCardNumber(this.cardDesc, viewModelCardNumberValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // All three price views read the same ItemParkingPrice value, formatted by separate
            // binding adapters.
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setParkingCost(this.costDesc, viewModelPriceValue);
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setParkingFee(this.feeDesc, viewModelPriceValue);
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setPayPriceText(this.pay, viewModelPriceValue);
        }
        // 0x50 fires on a new featureViewModel or on a full invalidate, and hands that view model
        // to the included layout's binding.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView101.setViewModel(featureViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingZoneAddressDesc, viewModelZoneAddressId);
            this.parkingZoneAddressLayout.setVisibility(viewModelZoneAddressVisibility);
            // Zone number and period both read the whole payment-data value, while the address
            // text and the time title use values derived above.
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setZoneNumber(this.parkingZoneDesc, viewModelPaymentDataValue);
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setPeriod(this.timeDesc, viewModelPaymentDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTitle, viewModelTimeTitleAndroidStringParkingPayProlongUntilTitleAndroidStringParkingPayParkingTime);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidate, because mCallback32 never changes and needs no
            // rebinding when a view model changes.
            this.pay.setOnClickListener(mCallback32);
        }
        // Runs the included binding's pending updates last, after it has received the feature view
        // model above.
        executeBindingsOn(mboundView101);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.feature.parkingpay.confirmation.ParkingPayConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time rather than at bind time, so the current view model
        // gets the click; with none set, the click does nothing. sourceId is not checked because
        // this class creates only one callback, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onPayClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.carNumber
        flag 1 (0x2L): viewModel.price
        flag 2 (0x4L): viewModel.paymentData
        flag 3 (0x8L): viewModel.cardNumber
        flag 4 (0x10L): featureViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.paymentData.getValue().address instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl
        flag 8 (0x100L): viewModel.paymentData.getValue().address instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl?((viewModel.paymentData.getValue().address as ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl).address):""
        flag 9 (0x200L): viewModel.paymentData.getValue().address instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl?((viewModel.paymentData.getValue().address as ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl).address):""
        flag 10 (0x400L): (viewModel.paymentData.getValue().address as ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl).address
        flag 11 (0x800L): viewModel.paymentData.getValue() instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongData
        flag 12 (0x1000L): viewModel.paymentData.getValue() instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongData?@string/parking_pay_prolong_until_title:@string/parking_pay_parking_time
        flag 13 (0x2000L): viewModel.paymentData.getValue() instanceof ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentProlongData?@string/parking_pay_prolong_until_title:@string/parking_pay_parking_time
    flag mapping end*/
}
