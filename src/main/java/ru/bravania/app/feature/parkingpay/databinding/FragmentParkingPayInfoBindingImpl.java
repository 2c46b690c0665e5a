/*
 * Binds a ParkingPayInfoViewModel to the parking-pay info screen, applying only the updates whose
 * inputs changed. Setting the view model, or a change in one of its four LiveData values, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads the affected values, re-registers their LiveData and writes visibility, texts, spinner
 * position, error state and the text watcher. User actions flow back through the callback objects
 * and OnTextChangedImpl to the view model, and are dropped while no view model is set. mDirtyFlags
 * is only touched under the instance lock.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.parkingpay.R;

public class FragmentParkingPayInfoBindingImpl extends FragmentParkingPayInfoBinding implements ru.bravania.app.feature.parkingpay.generated.callback.OnItemSelected.Listener, ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sIncludes is null because the layout has no included bindings. The id map places the
     * toolbar, refresh layout, images, addCarInfoDesc, linkCardInfo and policy at indices 10 to
     * 16. executeBindings never writes to any of these views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.parkingPayImageBackground, 12);
        sViewsWithIds.put(R.id.parkingPayImageForeground, 13);
        sViewsWithIds.put(R.id.addCarInfoDesc, 14);
        sViewsWithIds.put(R.id.linkCardInfo, 15);
        sViewsWithIds.put(R.id.policy, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first bind with a non-null view model, then reused, with setValue swapping
     * its target model.
     */
    private ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayInfoBindingImpl.OnTextChangedImpl mViewModelOnCarNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // callbacks
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback27;
    /**
     * Created once in the constructor and attached only when bit 0x20 is set. Because they read
     * mViewModel at click time, they need no reattachment after setViewModel.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 17-entry array. Views listed in sViewsWithIds go to
     * indices 10 to 16, and the bound views fill indices 0 to 9.
     */
    public FragmentParkingPayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of LiveData slots, matching ids 0 to 3 in updateLiveDataRegistration and
     * onFieldChange. The index-to-parameter mapping must match the array mapBindings built; for
     * example, index 7 is addCarInfo, 9 is linkCard and 0 is the root layout.
     */
    private FragmentParkingPayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Tag values are cleared on the views bound by index, and setRootTag records this binding
        // on the root.
        this.addCarInfo.setTag(null);
        this.addCarInfoLayout.setTag(null);
        this.carCategory.setTag(null);
        this.carNumber.setTag(null);
        this.carNumberEt.setTag(null);
        this.linkCard.setTag(null);
        this.linkCardLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingPayInfoDesc.setTag(null);
        this.parkingPayInfoTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ru.bravania.app.feature.parkingpay.generated.callback.OnItemSelected(this, 1);
        mCallback28 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 2);
        mCallback29 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Assigns exactly 0x20, replacing any pending bits. That one bit is enough because every mask
     * in executeBindings (0x31, 0x32, 0x34, 0x30, 0x38) contains it. It is also the only bit that
     * attaches the click and spinner listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit counts as pending, including the ones set by invalidateAll or setViewModel.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the id that setViewModel also reports through notifyPropertyChanged is accepted; any
     * other id returns false. For the accepted id, an object that is not a ParkingPayInfoViewModel
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is contained in 0x31, 0x32, 0x34 and 0x38, so the next pass re-reads and
     * re-registers all four LiveData against the new model. It is also in 0x30, so the text
     * watcher is rebuilt.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 parkingInfoState, 1
     * carNumber, 2 carNumberValidation, 3 selectedCategory. Returning true means the change needs
     * a rebind; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelParkingInfoState((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.info.model.ItemParkingInfoState>) object, fieldId);
            case 1 :
                return onChangeViewModelCarNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCarNumberValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.info.model.CarNumberValidation>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedCategory((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers sets its own bit (0x1, 0x2, 0x4, 0x8 for slots 0 to 3), and only
     * for fieldId 0. Any other fieldId reports no change and leaves mDirtyFlags as it is.
     */
    private boolean onChangeViewModelParkingInfoState(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.info.model.ItemParkingInfoState> ViewModelParkingInfoState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelCarNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarNumberValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.info.model.CarNumberValidation> ViewModelCarNumberValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCategory(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectedCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass rather than being lost. Bit 0x1 is state, 0x2 car number, 0x4
     * validation, 0x8 category, 0x10 view model and 0x20 full refresh. For example, if only
     * carNumber changed, dirtyFlags is 0x2, so only the 0x32 blocks run and only carNumberEt's
     * text is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelParkingInfoTitleGetResourcesGetStringViewModelParkingInfoTitleGetResourcesGetStringParking_pay_help_title = null;
        int viewModelAddCarInfoLayoutAndroidViewVisibleViewModelAddCarInfoLayoutAndroidViewGone = 0;
        int viewModelLinkCardLayoutAndroidViewVisibleViewModelLinkCardLayoutAndroidViewGone = 0;
        int viewModelSelectedCategoryInt0 = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.info.model.ItemParkingInfoState> viewModelParkingInfoState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCarNumber = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.parkingpay.info.model.CarNumberValidation> viewModelCarNumberValidation = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedCategory = null;
        ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel viewModel = mViewModel;
        ru.bravania.app.feature.parkingpay.info.model.ItemParkingInfoState viewModelParkingInfoStateGetValue = null;
        java.lang.String viewModelCarNumberGetValue = null;
        java.lang.String viewModelParkingInfoDescGetResourcesGetStringViewModelParkingInfoDescGetResourcesGetStringParking_pay_link_card_help_desc = null;
        java.lang.Integer viewModelSelectedCategoryGetValue = null;
        ru.bravania.app.feature.parkingpay.info.model.CarNumberValidation viewModelCarNumberValidationGetValue = null;
        ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayInfoBindingImpl.OnTextChangedImpl viewModelOnCarNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean viewModelParkingInfoStateGetValueAddInfo = false;
        boolean viewModelParkingInfoStateGetValueLinkCard = false;

        // 0x3f covers all six bits, so any pending change enters this read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.parkingInfoState
                        viewModelParkingInfoState = viewModel.getParkingInfoState();
                    }
                    // The registration is redone on every pass through this block, so after a
                    // view-model swap slot 0 follows the new model's LiveData. A null LiveData is
                    // passed through as well.
                    updateLiveDataRegistration(0, viewModelParkingInfoState);


                    // If there is no view model, no LiveData or no value, the value stays null.
                    // The == checks below then both give false.
                    if (viewModelParkingInfoState != null) {
                        // read viewModel.parkingInfoState.getValue()
                        viewModelParkingInfoStateGetValue = viewModelParkingInfoState.getValue();
                    }


                    // read viewModel.parkingInfoState.getValue().AddInfo
                    viewModelParkingInfoStateGetValueAddInfo = (viewModelParkingInfoStateGetValue) == (ru.bravania.app.feature.parkingpay.info.model.ItemParkingInfoState.ADD_INFO);
                    // read viewModel.parkingInfoState.getValue().LinkCard
                    viewModelParkingInfoStateGetValueLinkCard = (viewModelParkingInfoStateGetValue) == (ru.bravania.app.feature.parkingpay.info.model.ItemParkingInfoState.LINK_CARD);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelParkingInfoStateGetValueAddInfo) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelParkingInfoStateGetValueLinkCard) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // the add-info layout is shown only in the ADD_INFO state
                    viewModelAddCarInfoLayoutAndroidViewVisibleViewModelAddCarInfoLayoutAndroidViewGone = ((viewModelParkingInfoStateGetValueAddInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // title and description follow the ADD_INFO state
                    viewModelParkingInfoTitleGetResourcesGetStringViewModelParkingInfoTitleGetResourcesGetStringParking_pay_help_title = ((viewModelParkingInfoStateGetValueAddInfo) ? (parkingPayInfoTitle.getResources().getString(R.string.parking_pay_help_title)) : (parkingPayInfoTitle.getResources().getString(R.string.parking_pay_link_card_help_title)));
                    // Example: with state LINK_CARD or null, addInfo is false, so the link-card
                    // title and description are shown. With null, both layouts are also GONE.
                    viewModelParkingInfoDescGetResourcesGetStringViewModelParkingInfoDescGetResourcesGetStringParking_pay_link_card_help_desc = ((viewModelParkingInfoStateGetValueAddInfo) ? (parkingPayInfoDesc.getResources().getString(R.string.parking_pay_help_desc)) : (parkingPayInfoDesc.getResources().getString(R.string.parking_pay_link_card_help_desc)));
                    // the link-card layout is shown only in the LINK_CARD state
                    viewModelLinkCardLayoutAndroidViewVisibleViewModelLinkCardLayoutAndroidViewGone = ((viewModelParkingInfoStateGetValueLinkCard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same read-and-register pattern for slot 1. The text stays null when there is no view
            // model or no value.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.carNumber
                        viewModelCarNumber = viewModel.getCarNumber();
                    }
                    updateLiveDataRegistration(1, viewModelCarNumber);


                    if (viewModelCarNumber != null) {
                        // read viewModel.carNumber.getValue()
                        viewModelCarNumberGetValue = viewModelCarNumber.getValue();
                    }
            }
            // Slot 2. The validation value, possibly null, is handed as is to
            // setCarNumberErrorMessage further down.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.carNumberValidation
                        viewModelCarNumberValidation = viewModel.getCarNumberValidation();
                    }
                    updateLiveDataRegistration(2, viewModelCarNumberValidation);


                    if (viewModelCarNumberValidation != null) {
                        // read viewModel.carNumberValidation.getValue()
                        viewModelCarNumberValidationGetValue = viewModelCarNumberValidation.getValue();
                    }
            }
            // This block has no LiveData, so the text hook only changes with the view model or on
            // a full refresh. With a null view model the local stays null, and a null hook is
            // installed below.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {

                        if (mViewModelOnCarNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                            mViewModelOnCarNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayInfoBindingImpl.OnTextChangedImpl();
                        }
                        // Returns the same cached object, now pointing at this view model.
                        viewModelOnCarNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnCarNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                    }
            }
            // Slot 3. A null Integer is turned into position 0 below.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedCategory
                        viewModelSelectedCategory = viewModel.getSelectedCategory();
                    }
                    updateLiveDataRegistration(3, viewModelSelectedCategory);


                    if (viewModelSelectedCategory != null) {
                        // read viewModel.selectedCategory.getValue()
                        viewModelSelectedCategoryGetValue = viewModelSelectedCategory.getValue();
                    }


                    // null selection falls back to position 0
                    viewModelSelectedCategoryInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedCategoryGetValue);
            }
        }
        // Only the full-refresh bit attaches these listeners. The spinner gets no nothing-selected
        // hook and no inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addCarInfo.setOnClickListener(mCallback28);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.carCategory, mCallback27, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            this.linkCard.setOnClickListener(mCallback29);
        }
        // Both visibilities and both texts come from the two state flags computed in the 0x31
        // block.
        if ((dirtyFlags & 0x31L) != 0) {

            this.addCarInfoLayout.setVisibility(viewModelAddCarInfoLayoutAndroidViewVisibleViewModelAddCarInfoLayoutAndroidViewGone);
            this.linkCardLayout.setVisibility(viewModelLinkCardLayoutAndroidViewVisibleViewModelLinkCardLayoutAndroidViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingPayInfoDesc, viewModelParkingInfoDescGetResourcesGetStringViewModelParkingInfoDescGetResourcesGetStringParking_pay_link_card_help_desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingPayInfoTitle, viewModelParkingInfoTitleGetResourcesGetStringViewModelParkingInfoTitleGetResourcesGetStringParking_pay_help_title);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.carCategory, viewModelSelectedCategoryInt0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The TextInputLayout gets the validation value unchanged, including null, through the
            // project's setCarNumberErrorMessage adapter.
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setCarNumberErrorMessage(this.carNumber, viewModelCarNumberValidationGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The view model's carNumber value is written into the field whenever slot 1, the view
            // model or a full refresh is dirty. Edits go back through the watcher installed below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNumberEt, viewModelCarNumberGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the on-change hook is set; the before-change and after-change hooks and the
            // inverse listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carNumberEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnCarNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only the position, the third event argument, is forwarded; parent, view and row id are
        // ignored. Selections made while no view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCategorySelected(callbackArg_2);
        }
    }
    /**
     * Id 3 comes from linkCard's listener and id 2 from addCarInfo's. Each reads mViewModel at
     * click time and does nothing when it is null. Any other id falls through without effect.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onLinkCardClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onAddInfoClick();
                }
                break;
            }
        }
    }
    /**
     * A single shared adapter from the text-watcher hook to the view model; setValue re-points it
     * instead of a new object being made each pass.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel value;
        /**
         * Returns null for a null model, so a caller installs no hook. The stored value is
         * replaced either way.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.parkingpay.info.ParkingPayInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            // Forwards all four arguments unchanged to the model last stored. executeBindings only
            // calls setValue with a non-null model.
            value.onCarNumberChanged(p0, p1, p2, p3);
        }
    }
}
