/*
 * Binds the OTP login layout to a LoginWithOtpViewModel, recording pending work in a bit mask that
 * executeBindings turns into view updates. Setting the view model sets bit 0x2, a new value from
 * the model's otpValidation LiveData sets bit 0x1, and invalidateAll sets 0x4, which every mask in
 * executeBindings includes, so a full rebind refreshes everything. On each pass the error shown on
 * otpInput follows the LiveData value, and otpView's text watcher forwards typed text to
 * onOtpChanged. The button's clicks reach onLoginClick through one callback object. After
 * construction, each change to the mask holds the lock on this binding.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.bravania.app.feature.auth.R;

public class FragmentLoginWithOtpBindingImpl extends FragmentLoginWithOtpBinding implements ru.bravania.app.feature.auth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for the views found by id. Slots 0 to 3 come
     * from tagged views, and the private constructor's casts rely on these numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.loginWithOtpTitle, 5);
        sViewsWithIds.put(R.id.loginWithOtpDescription, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private ru.bravania.app.feature.auth.databinding.FragmentLoginWithOtpBindingImpl.OnTextChangedImpl mViewOtpTextChangedComBravaniaAppFeatureAuthLoginLoginWithOtpViewModelOnOtpChangedAndroidTextCharSequenceIntIntIntAndroidAppDatabindingInverseAdapterInverseBindingListener;

    /**
     * Starts at -1 so every bit is set, but the constructor's call to invalidateAll replaces it
     * with 0x4 before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginWithOtpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 7-entry array indexed by slot. The length must be the highest
        // slot used (6) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginWithOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which holds the otpValidation LiveData. The
        // array entries are cast in the order the parent constructor expects.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The tags on these views were needed only to locate them, so they are cleared. setRootTag
        // then attaches this binding to root.
        this.loginWithOtp.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otpInput.setTag(null);
        this.otpView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings apply everything, including the click listener, which is
        // set only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: every mask tested in
                // executeBindings contains it.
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
        // Only this id is accepted. Any other id returns false so the caller knows the variable
        // was ignored.
        if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.login.LoginWithOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.auth.login.LoginWithOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads otpValidation and rebuilds the text watcher but leaves the click
            // listener in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered through updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelOtpValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.validation.OtpValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.validation.OtpValidation> ViewModelOtpValidation, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as fieldId 0. Bit 0x1 schedules only the error message
            // refresh, and returning true tells the base class to request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.validation.OtpValidation> viewModelOtpValidation = null;
        ru.bravania.app.feature.auth.databinding.FragmentLoginWithOtpBindingImpl.OnTextChangedImpl androidxAppDatabindingInverseAdapterInverseBindingListenerValue = null;
        ru.bravania.app.feature.auth.login.LoginWithOtpViewModel viewModel = mViewModel;
        ru.bravania.app.feature.auth.validation.OtpValidation viewModelOtpValidationPhoneNumberStatus = null;

        // For example, after the constructor dirtyFlags is 0x4, so every block below runs. After a
        // LiveData emission only, it is 0x1: the error message is refreshed, while the watcher
        // (0x6) and click listener (0x4) are left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.otpValidation
                    viewModelOtpValidation = viewModel.getOtpValidation();
                    // Only a new view model or a full invalidation rebuilds the watcher. A
                    // validation change alone leaves it as it is.
                    if ((dirtyFlags & 0x6L) != 0) {
                        androidxAppDatabindingInverseAdapterInverseBindingListenerValue = mViewOtpTextChangedComBravaniaAppFeatureAuthLoginLoginWithOtpViewModelOnOtpChangedAndroidTextCharSequenceIntIntIntAndroidAppDatabindingInverseAdapterInverseBindingListener;
                        // The listener object is created once and reused. Only the view model it
                        // targets is replaced.
                        if (androidxAppDatabindingInverseAdapterInverseBindingListenerValue == null) {
                            androidxAppDatabindingInverseAdapterInverseBindingListenerValue = new OnTextChangedImpl();
                            mViewOtpTextChangedComBravaniaAppFeatureAuthLoginLoginWithOtpViewModelOnOtpChangedAndroidTextCharSequenceIntIntIntAndroidAppDatabindingInverseAdapterInverseBindingListener = androidxAppDatabindingInverseAdapterInverseBindingListenerValue;
                        }
                        androidxAppDatabindingInverseAdapterInverseBindingListenerValue = androidxAppDatabindingInverseAdapterInverseBindingListenerValue.setValue(viewModel);
                    }
                }
                // Runs even when viewModel is null, passing null, which drops the observer on an
                // earlier model's LiveData so its updates stop arriving.
                updateLiveDataRegistration(0, viewModelOtpValidation);


                if (viewModelOtpValidation != null) {
                    // read viewModel.otpValidation.getValue()
                    viewModelOtpValidationPhoneNumberStatus = viewModelOtpValidation.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback reads mViewModel at click time, so swapping models needs no new
            // listener.
            this.loginWithOtp.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no model or the LiveData holds no value yet.
            ru.bravania.app.feature.auth.login.LoginBindingKt.setOtpErrorMessage(this.otpInput, viewModelOtpValidationPhoneNumberStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model the listener value stays null, so the OnTextChanged part of the
            // watcher is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)androidxAppDatabindingInverseAdapterInverseBindingListenerValue, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.auth.login.LoginWithOtpViewModel viewModel = mViewModel;



        // The model is read once into a local, so the check and the call see the same object.
        // sourceId is not examined because the only callback created uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onLoginClick();
        }
    }
    // Forwards text changes of the OTP field to the view model
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.login.LoginWithOtpViewModel value;
        /**
         * Stores the model and returns this, or null when the model is null. Callers then pass
         * null to setTextWatcher instead of installing a watcher with no target.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.auth.login.LoginWithOtpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start,
            int before, int count) {
            // Passes all four arguments through unchanged.
            this.value.onOtpChanged(s, start, before, count);
        }
    }
}
