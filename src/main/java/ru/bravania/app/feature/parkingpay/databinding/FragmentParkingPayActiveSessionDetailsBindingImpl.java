/*
 * Links the active-session details layout to its view models through a bitmask of dirty flags.
 * Setting either view model, a change in the card-number LiveData, or a change in the nested
 * auto-stop binding sets a bit and requests a rebind. executeBindings then takes a snapshot of the
 * mask, clears it, and updates only the views whose inputs are marked. The view model's data goes
 * to the address and price views, the card number to cardDesc, and the feature view model to the
 * nested binding. A tap on the card goes through the callback with id 1 to the view model's
 * onPaymentMethodClick. The nested binding shares the lifecycle owner and is invalidated and run
 * together with this one.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.ParkingPayBindingKt;
import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsBindingKt;
import ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener;

public class FragmentParkingPayActiveSessionDetailsBindingImpl extends FragmentParkingPayActiveSessionDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tree uses 14 slots in total. Slot 1 is the view that contains the included auto-stop
        // layout, and the binding of that layout goes in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_parking_pay_auto_stop"},
            new int[] {6},
            new int[] {R.layout.layout_parking_pay_auto_stop});
        // Views that carry an id but no expression get slots 7 to 13, so the constructor can pick
        // them out of the mapped array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.address, 8);
        sViewsWithIds.put(R.id.priceLayout, 9);
        sViewsWithIds.put(R.id.priceTitle, 10);
        sViewsWithIds.put(R.id.priceCalculationDesc, 11);
        sViewsWithIds.put(R.id.cardTitle, 12);
        sViewsWithIds.put(R.id.cardImage, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Assigned once in the constructor and attached to the card only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentParkingPayActiveSessionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-entry array, using sIncludes and
        // sViewsWithIds to decide which slot each view or included binding goes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentParkingPayActiveSessionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is the cardNumber LiveData and slot 1 is
        // autoStopLayout, matching the cases in onFieldChange. The remaining arguments are slots
        // from the array, for example card at 4, cardDesc at 5 and priceDesc at 3.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Links the included binding to this one, so rebind requests from it are handled through
        // this binding.
        setContainedBinding(this.autoStopLayout);
        // Clears the tags that marked these bound views for mapping, now that their references
        // have been captured.
        this.card.setTag(null);
        this.cardDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.priceDesc.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings applies every expression,
        // including the one-time click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag for expressions that depend on nothing. Every mask tested in
                // executeBindings (0x19, 0x18, 0x14, 0x10) contains it, so this single bit re-runs
                // every block.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated as well, because it is executed from this binding's
        // executeBindings.
        autoStopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (autoStopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable ids of featureViewModel and viewModel
        if (7274496 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel) variable);
        }
        else if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
        synchronized(this) {
            // Only the 0x14 block tests this bit, so a new feature view model re-sets the nested
            // binding's view model and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7274496);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside both 0x19 and 0x18, so a new view model re-reads the card number and
            // also the address and price data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        autoStopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used at registration: 0 from updateLiveDataRegistration(0,
        // ...) and 1 for the contained auto-stop binding. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardNumber((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber>) object, fieldId);
            case 1 :
                return onChangeAutoStopLayout((ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber> ViewModelCardNumber, int fieldId) {
        // fieldId 0 means the whole object changed, which is how a LiveData emission is reported
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoStopLayout(ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBinding AutoStopLayout, int fieldId) {
        // No mask in executeBindings includes 0x2, so a change in the nested binding only leads to
        // a rebind pass whose effect is executeBindingsOn(autoStopLayout).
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
            // The mask is copied and cleared under the lock, so any change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel featureViewModel = mFeatureViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber> viewModelCardNumber = null;
        ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsViewModel viewModel = mViewModel;
        ru.bravania.app.feature.parkingpay.ItemCardNumber viewModelCardNumberGetValue = null;
        ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData viewModelData = null;

        if ((dirtyFlags & 0x19L) != 0) {

            // Data is re-read only when the view model itself changed or on a full invalidation.
            // For example, a card-number emission sets only 0x1, and 0x1 & 0x18 is 0, so the
            // address and price are left alone.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
            }

            if (viewModel != null) {
                // read viewModel.cardNumber
                viewModelCardNumber = viewModel.getCardNumber();
            }
            // Moves the slot-0 observer onto the current LiveData. If the view model is null,
            // nothing is observed afterwards.
            updateLiveDataRegistration(0, viewModelCardNumber);

            // The value stays null if the LiveData has not emitted yet or the view model is null,
            // and setCardNumber then receives null.
            if (viewModelCardNumber != null) {
                // read viewModel.cardNumber.getValue()
                viewModelCardNumberGetValue = viewModelCardNumber.getValue();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.autoStopLayout.setViewModel(featureViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on the full invalidation
            // set by invalidateAll.
            this.card.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ParkingPayBindingKt.setCardNumber(this.cardDesc, viewModelCardNumberGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ActiveSessionDetailsBindingKt.setActiveSessionDetailsAddress(this.mboundView2, viewModelData);
            ActiveSessionDetailsBindingKt.setActiveSessionDetailsPricePerHour(this.priceDesc, viewModelData);
        }
        // Runs after this binding's own updates, so the nested binding sees the feature view model
        // that was just set.
        executeBindingsOn(autoStopLayout);
    }
    /**
     * There is only one callback, so sourceId is not checked. A click while no view model is set
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPaymentMethodClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardNumber
        flag 1 (0x2L): autoStopLayout
        flag 2 (0x4L): featureViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
