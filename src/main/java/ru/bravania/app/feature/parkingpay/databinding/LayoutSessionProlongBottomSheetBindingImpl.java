/*
 * Binds the session-prolong bottom sheet to a ParkingPayMapViewModel. It observes LiveData for
 * session price, zone address, selected hours and the enabled state of the prolong, minus and plus
 * buttons. Their values drive the address text, a progress bar, button alphas and clickability,
 * and the included total-price binding. Each LiveData change or setViewModel call sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose mask matches. Four click listeners share one dispatcher that forwards to
 * whatever view model is current, and the nested price binding shares this binding's lifecycle
 * owner, invalidation and pending state.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.parkingpay.BR;
import ru.bravania.app.feature.parkingpay.ItemParkingPrice;
import ru.bravania.app.feature.parkingpay.ItemParkingPriceLoading;
import ru.bravania.app.feature.parkingpay.ParkingPayBindingKt;
import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress;
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddressImpl;
import ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener;
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel;
import ru.bravania.app.feature.parkingpay.map.model.ItemSelectedHours;

/**
 * Implementing the click interface lets one method serve all four clickable views. Every mask in
 * executeBindings is built from the bit layout in the flag mapping at the end of the class.
 */
public class LayoutSessionProlongBottomSheetBindingImpl extends LayoutSessionProlongBottomSheetBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, includes the total-price layout, and its binding lands in slot 7 of
        // the nine-slot bindings array.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_parking_session_total_price"},
                new int[] {7},
                new int[] { R.layout.layout_parking_session_total_price});
        sViewsWithIds = new SparseIntArray();
        // parkingProlongButtons carries no expressions, so it is found by its id and placed in
        // slot 8.
        sViewsWithIds.put(R.id.parkingProlongButtons, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This progress bar has no id and is reached only through bindings slot 4. It is visible only
     * while the session price is loading.
     */
    @NonNull
    private final ProgressBar mboundView4;
    // click callbacks, dispatched by source id to _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback13,
        mCallback10,
        mCallback11,
        mCallback12;

    /**
     * mapBindings walks the inflated tree and fills a nine-slot array: 0 root, 1 address, 2 minus
     * button, 3 prolong, 4 progress bar, 5 plus button, 6 early finish, 7 price binding, 8 button
     * container. The private constructor then unpacks that array.
     */
    public LayoutSessionProlongBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSessionProlongBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven matches cases 0 to 6 of onFieldChange. The casts must follow the slot order above,
        // or the wrong view lands in a field.
        super(bindingComponent, root, 7
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (LayoutParkingSessionTotalPriceBinding) bindings[7]
            , (MaterialButton) bindings[3]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageButton) bindings[5]
            );
        // Tags are cleared on the views once they are mapped. setRootTag then marks the root so
        // the binding can be found from its view.
        this.address.setTag(null);
        this.earlyFinish.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the included price binding as a child so it is tracked with this one.
        setContainedBinding(this.price);
        this.prolong.setTag(null);
        this.prolongMinusOneHour.setTag(null);
        this.prolongPlusOneHour.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 4);
        // Forces the first full bind. Without it, the prolong and early-finish listeners would
        // never be attached, because they are set only under the invalidate-all bit.
        invalidateAll();
    }

    /**
     * Assigning 0x100 instead of OR-ing is enough: every mask in executeBindings contains that
     * bit, so it covers any other pending bit. The child price binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        price.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or the included price binding still
     * has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (price.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the view model's variable id is accepted, and it is routed to setViewModel. Any other
     * id returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x80, which every LiveData mask contains. The next pass
     * therefore re-reads each LiveData from the new model and moves the observers. Views are
     * untouched until executeBindings runs.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included price binding observes its LiveData on the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        price.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and each case sets the dirty
     * bit of the same number. A true result asks for a rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSessionPrice((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice>) object, fieldId);
            case 1 :
                return onChangeViewModelZoneAddress((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress>) object, fieldId);
            case 2 :
                return onChangeViewModelProlongButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePrice((ru.bravania.app.feature.parkingpay.databinding.LayoutParkingSessionTotalPriceBinding) object, fieldId);
            case 4 :
                return onChangeViewModelProlongMinusButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedHours((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemSelectedHours>) object, fieldId);
            case 6 :
                return onChangeViewModelProlongPlusButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. Any other field id returns false and sets no
     * bit, and the same rule holds for every handler below.
     */
    private boolean onChangeViewModelSessionPrice(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.ItemParkingPrice> ViewModelSessionPrice, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelZoneAddress(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress> ViewModelZoneAddress, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelProlongButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProlongButtonEnabled, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangePrice(ru.bravania.app.feature.parkingpay.databinding.LayoutParkingSessionTotalPriceBinding Price, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelProlongMinusButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProlongMinusButtonEnabled, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelSelectedHours(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.map.model.ItemSelectedHours> ViewModelSelectedHours, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelProlongPlusButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProlongPlusButtonEnabled, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Takes the dirty bits under the lock and clears them. A change that arrives mid-pass
     * therefore sets fresh bits for another pass. The local copy later gains extra bits above
     * 0x100 that gate the second-stage reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false, 0 or 0f, and these defaults reach the views when the
        // model or a value is null. For example, no model gives a hidden, empty address, a hidden
        // progress bar, 0 hours and 0.5 alpha on all three buttons.
        String viewModelZoneAddressAddress = null;
        String viewModelZoneAddressText = null;
        boolean viewModelProlongPlusButtonEnabledBoolean = false;
        ItemZoneAddress viewModelZoneAddressGetValue = null;
        ItemZoneAddressImpl viewModelZoneAddress = null;
        boolean viewModelProlongButtonEnabledBoolean = false;
        LiveData<Boolean> viewModelProlongMinusButtonEnabledLiveData = null;
        Boolean viewModelProlongMinusButtonEnabledLiveDataGetValue = null;
        float viewModelProlongPlusButtonEnabledBooleanFloatPointFiveF10FloatPointF = 0f;
        LiveData<ItemSelectedHours> viewModelSelectedHoursLiveData = null;
        ItemSelectedHours viewModelSelectedHoursLiveDataGetValue = null;
        boolean viewModelProlongMinusButtonEnabledBoolean = false;
        float viewModelProlongMinusButtonEnabledBooleanFloatPointFiveF10FloatPointF = 0f;
        ParkingPayMapViewModel viewModel = mViewModel;
        LiveData<ItemZoneAddress> viewModelZoneAddressLiveData = null;
        boolean viewModelZoneAddressInstanceOfImpl = false;
        int viewModelZoneAddressViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelProlongButtonEnabledLiveData = null;
        Boolean viewModelProlongButtonEnabledLiveDataGetValue = null;
        boolean viewModelProlongButtonEnabledAndNotLoading = false;
        float viewModelProlongButtonAlpha = 0f;
        LiveData<Boolean> viewModelProlongPlusButtonEnabledLiveData = null;
        Boolean viewModelProlongPlusButtonEnabledLiveDataGetValue = null;
        LiveData<ItemParkingPrice> viewModelSessionPriceLiveData = null;
        ItemParkingPrice viewModelSessionPriceLiveDataGetValue = null;
        boolean viewModelSessionPriceLoading = false;
        int viewModelSessionPriceGetValueViewVISIBLEViewGONE = 0;
        int viewModelSelectedHoursGetHoursInt = 0;
        LiveData<ItemParkingPrice> viewModelSessionPriceLiveData1 = null;
        ItemParkingPrice viewModelSessionPriceLiveData1GetValue = null;
        boolean viewModelSessionPriceLoading1 = false;
        boolean viewModelSessionPriceNotLoading = false;

        // Skips every read when none of these bits is set, for example when only the price bit 0x8
        // is dirty.
        if ((dirtyFlags & 0x1f7L) != 0) {

            // Runs for a new session price, a new model or invalidate-all (0x1 | 0x80 | 0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sessionPrice
                        viewModelSessionPriceLiveData = viewModel.getSessionPrice();
                    }
                    // Registering on every pass moves the observer to the current model's LiveData
                    // and drops it when that is null.
                    updateLiveDataRegistration(0, viewModelSessionPriceLiveData);

                    if (viewModelSessionPriceLiveData != null) {
                        // read viewModel.sessionPrice.getValue()
                        viewModelSessionPriceLiveDataGetValue = viewModelSessionPriceLiveData.getValue();
                    }

                    // read viewModel.sessionPrice.getValue() instanceof ItemParkingPriceLoading
                    viewModelSessionPriceLoading = viewModelSessionPriceLiveDataGetValue instanceof ItemParkingPriceLoading;
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelSessionPriceLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.sessionPrice.getValue() instanceof ItemParkingPriceLoading ? View.VISIBLE : View.GONE
                    viewModelSessionPriceGetValueViewVISIBLEViewGONE = ((viewModelSessionPriceLoading) ? (View.VISIBLE) : (View.GONE));
            }

            // Runs when the zone address bit 0x2, the model bit or invalidate-all is set.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zoneAddress
                        viewModelZoneAddressLiveData = viewModel.getZoneAddress();
                    }
                    // Slot 1 is registered even when the LiveData is null, so swapping models
                    // leaves no stale observer.
                    updateLiveDataRegistration(1, viewModelZoneAddressLiveData);

                    if (viewModelZoneAddressLiveData != null) {
                        // read viewModel.zoneAddress.getValue()
                        viewModelZoneAddressGetValue = viewModelZoneAddressLiveData.getValue();
                    }

                    // read viewModel.zoneAddress.getValue() instanceof ItemZoneAddressImpl
                    viewModelZoneAddressInstanceOfImpl = viewModelZoneAddressGetValue instanceof ItemZoneAddressImpl;
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelZoneAddressInstanceOfImpl) {
                            // An ItemZoneAddressImpl value sets 0x410000, whose 0x400000 bit later
                            // allows the address to be read. Any other value, including null,
                            // hides the view and leaves its text empty.
                            dirtyFlags |= 0x410000L;
                    }
                    else {
                            dirtyFlags |= 0x208000L;
                    }
                }

                    // read viewModel.zoneAddress.getValue() instanceof ItemZoneAddressImpl ? View.VISIBLE : View.GONE
                    viewModelZoneAddressViewVISIBLEViewGONE = ((viewModelZoneAddressInstanceOfImpl) ? (View.VISIBLE) : (View.GONE));
            }

            // This mask also contains the session price bit 0x1, because the prolong alpha below
            // combines the enabled flag with the loading state.
            if ((dirtyFlags & 0x185L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prolongButtonEnabled
                        viewModelProlongButtonEnabledLiveData = viewModel.getProlongButtonEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelProlongButtonEnabledLiveData);

                    if (viewModelProlongButtonEnabledLiveData != null) {
                        // read viewModel.prolongButtonEnabled.getValue()
                        viewModelProlongButtonEnabledLiveDataGetValue = viewModelProlongButtonEnabledLiveData.getValue();
                    }
                    // read viewModel.prolongButtonEnabled.getValue().booleanValue()
                    viewModelProlongButtonEnabledBoolean = ViewDataBinding.safeUnbox(viewModelProlongButtonEnabledLiveDataGetValue);
                if((dirtyFlags & 0x185L) != 0) {
                    if(viewModelProlongButtonEnabledBoolean) {
                            // safeUnbox turned a null value into false. Only true sets 0x40000,
                            // the sole way into the second session-price read below.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }

            // Minus-button state: a null or false value gives 0.5 alpha and no click, true gives
            // full alpha and a working click.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prolongMinusButtonEnabled
                        viewModelProlongMinusButtonEnabledLiveData = viewModel.getProlongMinusButtonEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelProlongMinusButtonEnabledLiveData);

                    if (viewModelProlongMinusButtonEnabledLiveData != null) {
                        // read viewModel.prolongMinusButtonEnabled.getValue()
                        viewModelProlongMinusButtonEnabledLiveDataGetValue = viewModelProlongMinusButtonEnabledLiveData.getValue();
                    }
                    // read viewModel.prolongMinusButtonEnabled.getValue().booleanValue()
                    viewModelProlongMinusButtonEnabledBoolean = ViewDataBinding.safeUnbox(viewModelProlongMinusButtonEnabledLiveDataGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelProlongMinusButtonEnabledBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.prolongMinusButtonEnabled.getValue().booleanValue() ? 1.0f : 0.5f
                    viewModelProlongMinusButtonEnabledBooleanFloatPointFiveF10FloatPointF = ((viewModelProlongMinusButtonEnabledBoolean) ? (1.0f) : (0.5f));
            }

            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedHours
                        viewModelSelectedHoursLiveData = viewModel.getSelectedHours();
                    }
                    updateLiveDataRegistration(5, viewModelSelectedHoursLiveData);

                    if (viewModelSelectedHoursLiveData != null) {
                        // read viewModel.selectedHours.getValue()
                        viewModelSelectedHoursLiveDataGetValue = viewModelSelectedHoursLiveData.getValue();
                    }

                // A null selected-hours value leaves hours at 0, and that 0 is still passed to the
                // prolong text.
                if (viewModelSelectedHoursLiveDataGetValue != null) {
                    // read viewModel.selectedHours.getValue().getHours()
                    viewModelSelectedHoursGetHoursInt = viewModelSelectedHoursLiveDataGetValue.getHours();
                }
            }

            // The plus button follows the same rule as the minus button, driven by
            // prolongPlusButtonEnabled.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prolongPlusButtonEnabled
                        viewModelProlongPlusButtonEnabledLiveData = viewModel.getProlongPlusButtonEnabled();
                    }
                    updateLiveDataRegistration(6, viewModelProlongPlusButtonEnabledLiveData);

                    if (viewModelProlongPlusButtonEnabledLiveData != null) {
                        // read viewModel.prolongPlusButtonEnabled.getValue()
                        viewModelProlongPlusButtonEnabledLiveDataGetValue = viewModelProlongPlusButtonEnabledLiveData.getValue();
                    }
                    // read viewModel.prolongPlusButtonEnabled.getValue().booleanValue()
                    viewModelProlongPlusButtonEnabledBoolean = ViewDataBinding.safeUnbox(viewModelProlongPlusButtonEnabledLiveDataGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelProlongPlusButtonEnabledBoolean) {
                            dirtyFlags |= 0x100400L;
                    }
                    else {
                            dirtyFlags |= 0x80200L;
                    }
                }

                    // read viewModel.prolongPlusButtonEnabled.getValue().booleanValue() ? 1.0f : 0.5f
                    viewModelProlongPlusButtonEnabledBooleanFloatPointFiveF10FloatPointF = ((viewModelProlongPlusButtonEnabledBoolean) ? (1.0f) : (0.5f));
            }
        }

        // only evaluated when the prolong button is enabled
        if ((dirtyFlags & 0x40000L) != 0) {

                // Reached only through 0x40000, so the loading state is read only when the prolong
                // button is enabled; otherwise viewModelSessionPriceNotLoading stays false.
                if (viewModel != null) {
                    // read viewModel.sessionPrice
                    viewModelSessionPriceLiveData1 = viewModel.getSessionPrice();
                }
                // Uses the same slot 0 as the first session-price read, so both reads share one
                // observer.
                updateLiveDataRegistration(0, viewModelSessionPriceLiveData1);

                if (viewModelSessionPriceLiveData1 != null) {
                    // read viewModel.sessionPrice.getValue()
                    viewModelSessionPriceLiveData1GetValue = viewModelSessionPriceLiveData1.getValue();
                }

                // read viewModel.sessionPrice.getValue() instanceof ItemParkingPriceLoading
                viewModelSessionPriceLoading1 = viewModelSessionPriceLiveData1GetValue instanceof ItemParkingPriceLoading;
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelSessionPriceLoading1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read !(viewModel.sessionPrice.getValue() instanceof ItemParkingPriceLoading)
            viewModelSessionPriceNotLoading = !viewModelSessionPriceLoading1;
        }
        // 0x400000 is set only when the zone address value is an ItemZoneAddressImpl, so this cast
        // cannot fail.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read (ItemZoneAddressImpl)(viewModel.zoneAddress.getValue())
            viewModelZoneAddress = (ItemZoneAddressImpl) viewModelZoneAddressGetValue;

                if (viewModelZoneAddress != null) {
                    // read ((ItemZoneAddressImpl)(viewModel.zoneAddress.getValue())).address
                    viewModelZoneAddressAddress = viewModelZoneAddress.getAddress();
                }
        }
        // Enabled and loading gives false. Enabled and not loading gives true. Disabled gives
        // false without looking at the price.
        if ((dirtyFlags & 0x185L) != 0) {

            // read viewModel.prolongButtonEnabled ? !(viewModel.sessionPrice.getValue() instanceof ItemParkingPriceLoading) : false
            viewModelProlongButtonEnabledAndNotLoading = ((viewModelProlongButtonEnabledBoolean) ? (viewModelSessionPriceNotLoading) : (false));
                    if((dirtyFlags & 0x185L) != 0) {
                        if(viewModelProlongButtonEnabledAndNotLoading) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                    // The combined state drives only this alpha: 1.0 when the button is enabled
                    // and the price is not loading, 0.5 otherwise.
                    viewModelProlongButtonAlpha = ((viewModelProlongButtonEnabledAndNotLoading) ? (1.0f) : (0.5f));
        }
        // The text falls back to an empty string whenever the value is not an ItemZoneAddressImpl.
        if ((dirtyFlags & 0x182L) != 0) {

                // read viewModel.zoneAddress.getValue() instanceof ItemZoneAddressImpl ? address : ""
                viewModelZoneAddressText = ((viewModelZoneAddressInstanceOfImpl) ? (viewModelZoneAddressAddress) : (""));
        }

        if ((dirtyFlags & 0x185L) != 0) {

            // setAlpha exists from API 11, hence the guard; the same check guards the plus and
            // minus alphas.
            if (getBuildSdkInt() >= 11) {

                this.prolong.setAlpha(viewModelProlongButtonAlpha);
            }
        }
        // These two listeners never change, so they are attached only under the invalidate-all
        // bit, which the constructor sets.
        if ((dirtyFlags & 0x100L) != 0) {

            this.earlyFinish.setOnClickListener(mCallback12);
            this.prolong.setOnClickListener(mCallback10);
        }
        // Text and visibility are updated together whenever the zone address or the model changes.
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.address, viewModelZoneAddressText);
            this.address.setVisibility(viewModelZoneAddressViewVISIBLEViewGONE);
        }
        // setProlongHoursText receives the hours as an int, 0 when no value is set.
        if ((dirtyFlags & 0x1a0L) != 0) {

            ParkingPayBindingKt.setProlongHoursText(this.prolong, viewModelSelectedHoursGetHoursInt);
        }
        // The progress bar is VISIBLE only while the session price value is an
        // ItemParkingPriceLoading, and GONE otherwise.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView4.setVisibility(viewModelSessionPriceGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.prolongPlusOneHour.setAlpha(viewModelProlongPlusButtonEnabledBooleanFloatPointFiveF10FloatPointF);
            }
            // ViewBindingAdapter.setOnClick attaches the listener and sets clickable from the same
            // flag. A disabled plus button therefore ignores taps while staying visible at 0.5
            // alpha.
            ViewBindingAdapter.setOnClick(this.prolongPlusOneHour, mCallback11, viewModelProlongPlusButtonEnabledBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.prolongMinusOneHour.setAlpha(viewModelProlongMinusButtonEnabledBooleanFloatPointFiveF10FloatPointF);
            }
            // The minus button follows the same rule, driven by prolongMinusButtonEnabled.
            ViewBindingAdapter.setOnClick(this.prolongMinusOneHour, mCallback13, viewModelProlongMinusButtonEnabledBoolean);
        }
        // The included price binding gets the model only when the model bit or invalidate-all is
        // set (0x180).
        if ((dirtyFlags & 0x180L) != 0) {

            this.price.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in the same pass, so the price views update together
        // with this sheet.
        executeBindingsOn(price);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time, so a click after setViewModel(null) does nothing. Ids 1,
        // 2 and 3 call the minus, prolong and plus handlers.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ParkingPayMapViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onProlongMinusClick();
                }
                break;
            }
            case 2: {
                ParkingPayMapViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onProlongClick();
                }
                break;
            }
            case 3: {
                ParkingPayMapViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onProlongPlusClick();
                }
                break;
            }
            // Source id 4 belongs to the early-finish view and calls cancelProlong.
            case 4: {
                ParkingPayMapViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.cancelProlong();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sessionPrice
        flag 1 (0x2L): viewModel.zoneAddress
        flag 2 (0x4L): viewModel.prolongButtonEnabled
        flag 3 (0x8L): price
        flag 4 (0x10L): viewModel.prolongMinusButtonEnabled
        flag 5 (0x20L): viewModel.selectedHours
        flag 6 (0x40L): viewModel.prolongPlusButtonEnabled
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
