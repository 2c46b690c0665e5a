/*
 * Binds the payment status screen to a PaymentStatusViewModel. The view model's card number
 * LiveData is observed in slot 0, and its current value is written into cardDesc through
 * ParkingPayBindingKt.setCardNumber; a tap on card calls onPaymentMethodClick. The other mapped
 * views are only handed to the superclass fields and get nothing from this class. Inputs set dirty
 * bits under a lock (0x1 card number changed, 0x2 view model replaced, 0x4 full invalidation), and
 * executeBindings later takes and clears those bits and updates only what they cover.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener;

public class FragmentParkingPayPaymentStatusBindingImpl extends FragmentParkingPayPaymentStatusBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns binding slots 3 to 24 to views found by id; slots 0 to 2, which hold the root, card
     * and cardDesc, are read by position in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.paymentStatus, 4);
        sViewsWithIds.put(R.id.paymentStatusTitle, 5);
        sViewsWithIds.put(R.id.paymentStatusDesc, 6);
        sViewsWithIds.put(R.id.cardTitle, 7);
        sViewsWithIds.put(R.id.cardImage, 8);
        sViewsWithIds.put(R.id.sessionStartedDesc, 9);
        sViewsWithIds.put(R.id.paymentStatusStartLayout, 10);
        sViewsWithIds.put(R.id.paymentStatusStart, 11);
        sViewsWithIds.put(R.id.paymentStatusStartText, 12);
        sViewsWithIds.put(R.id.paymentStatusActiveSessionLayout, 13);
        sViewsWithIds.put(R.id.paymentStatusActiveSessionRect1, 14);
        sViewsWithIds.put(R.id.paymentStatusActiveSessionRect2, 15);
        sViewsWithIds.put(R.id.paymentStatusActiveSessionRect3, 16);
        sViewsWithIds.put(R.id.paymentStatusActiveSession, 17);
        sViewsWithIds.put(R.id.paymentStatusActiveSessionText, 18);
        sViewsWithIds.put(R.id.paymentStatusFinishSessionLayout, 19);
        sViewsWithIds.put(R.id.paymentStatusFinishSession, 20);
        sViewsWithIds.put(R.id.paymentStatusFinishSessionText, 21);
        sViewsWithIds.put(R.id.paymentStatusPaymentLayout, 22);
        sViewsWithIds.put(R.id.paymentStatusPayment, 23);
        sViewsWithIds.put(R.id.paymentStatusPaymentText, 24);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The single listener, with source id 1, attached to card on a full invalidation.
     */
    @NonNull
    private final android.view.View.OnClickListener cardClickListener;
    /**
     * Starts at -1 so hasPendingBindings is true until invalidateAll in the constructor replaces
     * the bits with 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentParkingPayPaymentStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-slot array, one slot per view this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentParkingPayPaymentStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the card number LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags used to locate card, cardDesc and the root during mapping.
        this.card.setTag(null);
        this.cardDesc.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        cardClickListener = new OnClickListener(this, 1);
        // Schedules the first bind, which reads the card number and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x4 masks, so the next pass reads the card
                // number again and reattaches the listener.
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
        // Only this id is handled; any other id returns false without changing the binding.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 causes the card number to be read again from the new view model. It does not
            // reattach the listener, which reads mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a true result asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardNumber((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber> ViewModelCardNumber, int fieldId) {
        // fieldId 0 means the LiveData value changed; the bit is set under the same lock that
        // executeBindings takes.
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
        // Takes and clears the bits in one locked step, so a change during this pass causes
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemCardNumber> viewModelCardNumber = null;
        ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusViewModel viewModel = mViewModel;
        ru.bravania.app.feature.parkingpay.ItemCardNumber viewModelCardNumberRead = null;

        // 0x7 covers every input bit, so any change reads the card number again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCardNumber()
                    viewModelCardNumber = viewModel.getCardNumber();
                }
                // Registers the LiveData in slot 0 so later value changes reach
                // onChangeViewModelCardNumber; with no view model, null is passed.
                updateLiveDataRegistration(0, viewModelCardNumber);


                if (viewModelCardNumber != null) {
                    // read viewModel.getCardNumber().getValue()
                    viewModelCardNumberRead = viewModelCardNumber.getValue();
                }
        }
        // The listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(cardClickListener);
        }
        // setCardNumber receives null when there is no view model, no LiveData or no value yet.
        if ((dirtyFlags & 0x7L) != 0) {
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setCardNumber(this.cardDesc, viewModelCardNumberRead);
        }
    }

    /**
     * Every click reaches onPaymentMethodClick whatever its source id; only one listener, with id
     * 1, is created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.onPaymentMethodClick();
        }
    }
}
