/*
 * Keeps the SMS-code dialog in step with TwoFactorViewModel through a dirty-flag bitmask.
 * setViewModel and changes to the observed smsError LiveData set bits and call requestRebind,
 * which schedules executeBindings. That method takes and clears the bits, then updates only the
 * parts whose bits were set. Text typed into smsCode reaches the model through an
 * OnTextChangedImpl watcher, and taps on accept go through mCallback1 to _internalCallbackOnClick,
 * which calls onConfirm.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.profile.R;

/**
 * Binding for R.layout.fragment_dialog_enter_sms_code: root tag "layout/fragment_dialog_enter_sms_code_0", bound views tagged
 * codeInput "binding_1", smsCode "binding_2", accept "binding_3".
 * The typed code goes to the TwoFactorViewModel, which answers with the error shown under it.
 */
public class FragmentDialogEnterSmsCodeBindingImpl extends FragmentDialogEnterSmsCodeBinding implements ru.bravania.app.feature.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions; mapBindings places title at index 4 and
        // close at index 5 so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.close, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Cached watcher, reused across rebinds so that a new model only changes its target instead of
     * creating another watcher.
     */
    private ru.bravania.app.feature.profile.databinding.FragmentDialogEnterSmsCodeBindingImpl.OnTextChangedImpl mViewModelOnSmsChangedOnTextChanged;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogEnterSmsCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root at 0, the three tagged views at 1 to 3,
        // and the two id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogEnterSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here the smsError LiveData in slot 0; each
        // view is taken from the array by its index.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding tags that the layout put on these views.
        this.mboundView0.setTag(null);
        this.codeInput.setTag(null);
        this.smsCode.setTag(null);
        this.accept.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.profile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Every section of executeBindings tests that bit, so the next pass
                // rebinds everything, including the click listener that no other bit sets.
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
        // This is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x2 and schedules a rebind. A null model is accepted: the next
     * pass then stops observing smsError and removes the text watcher.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the smsError LiveData registered in executeBindings; changes to any
                // other slot are ignored.
                return onChangeViewModelSmsError((androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.exception.SmsError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsError(androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.exception.SmsError> ViewModelSmsError, int fieldId) {
        // Only a BR._all notification marks the error bit; returning true asks the base class to
        // rebind.
        if (fieldId == ru.bravania.app.feature.profile.BR._all) {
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
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set new bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.exception.SmsError> viewModelSmsError = null;
        ru.bravania.app.feature.profile.contacts.exception.SmsError viewModelSmsErrorValue = null;
        ru.bravania.app.feature.profile.databinding.FragmentDialogEnterSmsCodeBindingImpl.OnTextChangedImpl viewModelOnSmsChangedOnTextChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getSmsError()
                viewModelSmsError = viewModel.getSmsError();
            }
            // Moves observation to whichever LiveData the current model returns, replacing any
            // earlier one; with no model it passes null and stops observing.
            updateLiveDataRegistration(0, viewModelSmsError);
            if (viewModelSmsError != null) {
                viewModelSmsErrorValue = viewModelSmsError.getValue();
            }
        }
        // Runs only when the model changed or a full rebind is pending, because the watcher
        // depends on the model alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelOnSmsChangedOnTextChanged = (((mViewModelOnSmsChangedOnTextChanged == null) ? (mViewModelOnSmsChangedOnTextChanged = new ru.bravania.app.feature.profile.databinding.FragmentDialogEnterSmsCodeBindingImpl.OnTextChangedImpl()) : mViewModelOnSmsChangedOnTextChanged).setValue(viewModel));
            }
            // Installs the watcher in place of the one set on an earlier pass; a null watcher
            // removes it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnSmsChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null error value skips the call, so whatever message codeInput showed before stays
            // in place.
            if (viewModelSmsErrorValue != null) {
                ru.bravania.app.feature.profile.contacts.PhoneBindingKt.setSmsErrorMessage(this.codeInput, viewModelSmsErrorValue);
            }
        }
        // The click listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.accept.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the id given to mCallback1. The model is read at click time, so a click
        // with no model does nothing.
        switch(sourceId) {
            case 1: {
                ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onConfirm();
                }
                break;
            }
        }
    }
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel value) {
            this.value = value;
            // Returns null for a null model, and the caller then installs no watcher at all.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            // Passes on the text, start, before and count arguments of TextWatcher.onTextChanged
            // without changing them.
            this.value.onSmsChanged(p0, p1, p2, p3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getSmsError()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
