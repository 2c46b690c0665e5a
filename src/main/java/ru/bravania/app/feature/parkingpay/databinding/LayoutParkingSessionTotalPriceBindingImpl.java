/*
 * Binds a ParkingPayMapViewModel to the session total-price layout. It observes the view model's
 * sessionPrice LiveData and shows exactly one of two LinearLayouts, depending on whether the
 * current value is an ItemParkingPriceFailed. It passes the same value to the shimmer and the
 * price text, and routes clicks on the last text view to onRetryLoadPrice. setViewModel,
 * invalidateAll and LiveData changes set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes and clears those bits, then updates only the views they
 * cover.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acting as the callback listener lets a single OnClickListener created with source id 1 forward
 * clicks into _internalCallbackOnClick.
 */
public class LayoutParkingSessionTotalPriceBindingImpl extends LayoutParkingSessionTotalPriceBinding implements ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener.Listener {

    /**
     * With both tables null, mapBindings finds every view through its binding tag, with no
     * included layouts and no lookups by id.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public LayoutParkingSessionTotalPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of bound views. mapBindings returns them indexed 0 to 5, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutParkingSessionTotalPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the sessionPrice LiveData, registered as
        // field 0 in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties the root view to this binding so that later lookups from the root find it.
        setRootTag(root);
        // listeners
        mCallback9 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 1);
        // Runs last so the first bind sees every view field assigned. It replaces the all-ones
        // start value of mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because executeBindings tests both 0x7 and 0x4: 0x4 refreshes
                // the price views and attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Only the view model id is accepted. Any other id changes nothing and returns false.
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
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads sessionPrice from the
            // new model. A null model binds a null price.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSessionPrice((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSessionPrice(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice> ViewModelSessionPrice, int fieldId) {
        // Only field id 0 marks sessionPrice dirty and returns true to schedule a rebind; any
        // other id is ignored.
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
            // The snapshot and clear happen under the lock, so bits set while views are being
            // updated survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.parkingpay.ItemParkingPrice viewModelSessionPriceValue = null;
        int mboundView1AndroidVisibilityInt = 0;
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice> viewModelSessionPrice = null;
        boolean viewModelSessionPriceValueIsFailed = false;
        int mboundView4AndroidVisibilityInt = 0;

        // Example: for an ItemParkingPriceFailed value, mboundView4 becomes VISIBLE and
        // mboundView1 GONE. Any other value gives the reverse, including null from a missing model
        // or an unset LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sessionPrice
                    viewModelSessionPrice = viewModel.getSessionPrice();
                }
                // Registering on every pass keeps the observed LiveData the one the current model
                // returns; with no model, null is passed.
                updateLiveDataRegistration(0, viewModelSessionPrice);


                if (viewModelSessionPrice != null) {
                    // read viewModel.sessionPrice.getValue()
                    viewModelSessionPriceValue = viewModelSessionPrice.getValue();
                }


                // read viewModel.sessionPrice.getValue() is ItemParkingPriceFailed
                viewModelSessionPriceValueIsFailed = viewModelSessionPriceValue instanceof ru.bravania.app.feature.parkingpay.ItemParkingPriceFailed;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSessionPriceValueIsFailed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.sessionPrice.getValue() is ItemParkingPriceFailed ? View.VISIBLE : View.GONE
                mboundView4AndroidVisibilityInt = viewModelSessionPriceValueIsFailed ? android.view.View.VISIBLE : android.view.View.GONE;


                // read !(viewModel.sessionPrice.getValue() is ItemParkingPriceFailed)
                viewModelSessionPriceValueIsFailed = !viewModelSessionPriceValueIsFailed;
            // From this point viewModelSessionPriceValueIsFailed holds the negation, true when the
            // value is not a failure, and so it drives mboundView1.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSessionPriceValueIsFailed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !(viewModel.sessionPrice.getValue() is ItemParkingPriceFailed) ? View.VISIBLE : View.GONE
                mboundView1AndroidVisibilityInt = viewModelSessionPriceValueIsFailed ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidVisibilityInt);
            // The shimmer and the price text get the same possibly null value on every pass that
            // sets the visibilities, so all four views move together.
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setShimmer(this.mboundView2, viewModelSessionPriceValue);
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setTotalParkingCost(this.mboundView3, viewModelSessionPriceValue);
            this.mboundView4.setVisibility(mboundView4AndroidVisibilityInt);
        }
        // Only the full-rebind bit attaches the listener, so a sessionPrice change does not
        // reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView5.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before setViewModel, or after the model is set to null, does nothing. sourceId
        // is not read, since this binding registers a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRetryLoadPrice();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sessionPrice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
