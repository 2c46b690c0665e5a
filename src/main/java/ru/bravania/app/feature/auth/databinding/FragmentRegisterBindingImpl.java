/*
 * Binds the registration screen's views to a RegisterViewModel: the view model's five LiveData
 * values feed the text fields and the captcha visibility, and text edits and two button clicks go
 * back to the view model. Each change (a new view model, a LiveData update, or invalidateAll) sets
 * a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose masks match. Four small OnTextChanged
 * adapters route typing to view model methods, and the two click callbacks read mViewModel afresh
 * on each click.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.auth.R;

/**
 * Implements the generated callback listener so both click listeners created in the constructor
 * land in _internalCallbackOnClick, told apart by their source id.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements ru.bravania.app.feature.auth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 9 to 12 of the bindings
        // array; mapBindings fills the remaining slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.emailInput, 10);
        sViewsWithIds.put(R.id.passwordInput, 11);
        sViewsWithIds.put(R.id.repeatPasswordInput, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private OnTextChangedImpl mViewModelOnRepeatChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl2 mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl3 mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot per mapped view, indices 0 to 12, which
        // the private constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching LiveData registration slots 0 to 4
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the tags left on the views during mapping; the root then gets the binding's own
        // tag so the binding can be found from the root view.
        this.captchaCode.setTag(null);
        this.captchaImageView.setTag(null);
        this.captchaInput.setTag(null);
        this.captchaUpdateBtn.setTag(null);
        this.emailView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.register.setTag(null);
        this.repeatView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 2);
        mCallback22 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial state even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every section mask in executeBindings includes it,
                // so all sections run, and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the read takes the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted; any other id returns false so the caller
        // knows nothing was set here.
        if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.auth.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks the view model itself as changed; every section mask includes it, so a
            // new view model re-reads all five LiveData, moves their observers and rebuilds the
            // text adapters.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 captchaCode, 1 captcha,
        // 2 email, 3 repeat, 4 password. A true result means a bit was marked dirty and a rebind
        // is wanted; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptcha((androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRepeat((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelCaptchaCode, int fieldId) {
        // Only fieldId 0, the LiveData value itself, counts. Each handler sets its own bit: 0x1
        // here, then 0x2 captcha, 0x4 email, 0x8 repeat, 0x10 password.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha> ViewModelCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeat(androidx.lifecycle.LiveData<java.lang.String> ViewModelRepeat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change that arrives while binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, 0 or false, so with no view model the fields get null text,
        // the text adapters are null and the captcha views end up GONE.
        int viewModelCaptchaGetImageWrappedVISIBLEViewModelCaptchaNOTVISIBLE = 0;
        java.lang.String viewModelRepeatGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelCaptchaCodeGetValue = null;
        ru.bravania.app.feature.auth.captcha.Captcha viewModelCaptchaGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        // mViewModel is read once, so every section below uses the same instance even if
        // setViewModel runs meanwhile.
        ru.bravania.app.feature.auth.register.RegisterViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaptchaCode = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha> viewModelCaptcha = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRepeat = null;
        boolean viewModelCaptchaImageNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        OnTextChangedImpl viewModelOnRepeatChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl1 viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl2 viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl3 viewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x7f covers bits 0x1 through 0x40; if none of them is set, nothing is read here.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask joins a field's own bit with 0x20 and 0x40, e.g. 0x61 = captchaCode 0x1 |
            // view model 0x20 | full refresh 0x40, so the field is re-read when its LiveData
            // changes, when the view model is replaced, or on a full refresh.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captchaCode
                        viewModelCaptchaCode = viewModel.getCaptchaCode();
                    }
                    // Called even when the LiveData is null, so the observer in slot 0 moves to
                    // the new LiveData, or is dropped when there is none.
                    updateLiveDataRegistration(0, viewModelCaptchaCode);


                    if (viewModelCaptchaCode != null) {
                        // read viewModel.captchaCode.getValue()
                        viewModelCaptchaCodeGetValue = viewModelCaptchaCode.getValue();
                    }
            }
            // The captcha LiveData only drives visibility: a null captcha value (or no view model)
            // gives View.GONE and any captcha gives View.VISIBLE; the value is applied below to
            // the image, its input and its refresh button.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();
                    }
                    // Slot 1 is re-pointed the same way, so later captcha updates reach
                    // onFieldChange case 1 and set bit 0x2.
                    updateLiveDataRegistration(1, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read viewModel.captcha.getValue()
                        viewModelCaptchaGetValue = viewModelCaptcha.getValue();
                    }


                    // read (viewModel.captcha.getValue()) == (null)
                    viewModelCaptchaImageNull = (viewModelCaptchaGetValue) == (null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelCaptchaImageNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModel.captcha.getValue()) == (null) ? View.GONE : View.VISIBLE
                    viewModelCaptchaGetImageWrappedVISIBLEViewModelCaptchaNOTVISIBLE = ((viewModelCaptchaImageNull) ? (View.GONE) : (View.VISIBLE));
            }
            // The four text adapters depend on the view model alone, so only 0x20 or 0x40 rebuilds
            // them. Each cached adapter is reused and pointed at the current view model through
            // setValue; with no view model the locals stay null.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::onRepeatChanged
                        viewModelOnRepeatChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnRepeatChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnRepeatChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnRepeatChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read viewModel::onEmailChanged
                        viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read viewModel::onPasswordChanged
                        viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl2()) : mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read viewModel::onCaptchaCodeChanged
                        viewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl3()) : mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    }
            }
            // Example: an email update sets 0x4, and 0x4 & 0x64 is nonzero, so only this read and
            // the emailView setText run; the other fields keep their last text.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeat
                        viewModelRepeat = viewModel.getRepeat();
                    }
                    updateLiveDataRegistration(3, viewModelRepeat);


                    if (viewModelRepeat != null) {
                        // read viewModel.repeat.getValue()
                        viewModelRepeatGetValue = viewModelRepeat.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // Writes start only after all reads are done, and each write uses the same mask as its
        // read section, so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaCode, viewModelCaptchaCodeGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Only the on-change hook is given; the before and after hooks and the inverse
            // listener are null, so edits reach the view model through these four callbacks, not
            // through two-way binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnRepeatChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // One visibility value is shared by three views, so the captcha image, its input and its
        // refresh button always show or hide together.
        if ((dirtyFlags & 0x62L) != 0) {

            this.captchaImageView.setVisibility(viewModelCaptchaGetImageWrappedVISIBLEViewModelCaptchaNOTVISIBLE);
            this.captchaInput.setVisibility(viewModelCaptchaGetImageWrappedVISIBLEViewModelCaptchaNOTVISIBLE);
            this.captchaUpdateBtn.setVisibility(viewModelCaptchaGetImageWrappedVISIBLEViewModelCaptchaNOTVISIBLE);
        }
        // The click listeners never change, so they are attached only on a full refresh (0x40) and
        // not when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.captchaUpdateBtn.setOnClickListener(mCallback22);
            this.register.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, viewModelEmailGetValue);
        }
        // Password text is written only when bit 0x10, 0x20 or 0x40 is set; with no view model the
        // text becomes null.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatView, viewModelRepeatGetValue);
        }
    }
    /**
     * Adapts the view model's onRepeatChanged to the OnTextChanged hook for repeatView; one
     * instance is cached in a field and pointed at the current view model on each pass.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.register.RegisterViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.auth.register.RegisterViewModel value) {
            this.value = value;
            // Returns null instead of itself when there is no view model, so the watcher is
            // installed with no callback rather than one that would call a null value.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onRepeatChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same adapter pattern as OnTextChangedImpl, forwarding edits of emailView to onEmailChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.register.RegisterViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.auth.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onEmailChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same adapter pattern, forwarding edits of the password field to onPasswordChanged.
     */
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.register.RegisterViewModel value;
        public OnTextChangedImpl2 setValue(ru.bravania.app.feature.auth.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onPasswordChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same adapter pattern, forwarding edits of captchaCode to onCaptchaCodeChanged.
     */
    public static class OnTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.register.RegisterViewModel value;
        public OnTextChangedImpl3 setValue(ru.bravania.app.feature.auth.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onCaptchaCodeChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Receives clicks from the two callbacks made in the constructor: sourceId 2 is the register
     * button and 1 is the captcha refresh button; any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ru.bravania.app.feature.auth.register.RegisterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, a register click is dropped without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRegisterClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ru.bravania.app.feature.auth.register.RegisterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard: with no view model the captcha refresh click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUpdateCaptchaClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
