/*
 * Implements the SMS code confirmation dialog binding. It forwards every edit of the code field to
 * the view model's onSmsChanged, shows the model's smsError LiveData on the input layout, and
 * calls onConfirm with the current contact id when accept is clicked. setContactId, setViewModel,
 * invalidateAll and the LiveData observer each set a bit in mDirtyFlags, and executeBindings
 * consumes them, touching only the views whose inputs changed. The contact id has no view of its
 * own and is read only when the click arrives.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.contacts.ContactsViewModel;
import ru.bravania.app.feature.profile.generated.callback.OnClickListener;

public class FragmentDialogConfirmSmsCodeBindingImpl extends FragmentDialogConfirmSmsCodeBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Title and close have no binding expressions, so they are located by id at indices 4 and
        // 5; close is exposed by the base class but gets no listener here.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.close, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Built with source id 1, the only id this class uses, so _internalCallbackOnClick needs no
     * switch.
     */
    private final View.OnClickListener mCallback14;

    /**
     * One OnTextChangedImpl is created lazily and reused across passes, with its target reset to
     * the current view model each time.
     */
    private OnTextChangedImpl mViewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Bits: 0x1 smsError changed, 0x2 contact id set, 0x4 view model set, 0x8 full invalidation;
     * the initial -1 keeps hasPendingBindings true until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogConfirmSmsCodeBindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDialogConfirmSmsCodeBindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Index 3 is accept, 2 the edit text and 1 the input layout; the localFieldCount of 1
        // gives one observable slot, which is used for smsError.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[5],
                (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
                (TextView) bindings[4]);
        this.accept.setTag(null);
        this.codeEdit.setTag(null);
        this.codeInput.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every mask in executeBindings, so the next pass wires the accept
            // listener, the text watcher and the error message.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are recognised, the contact id and the view model; any other id returns
        // false.
        if (7864320 == variableId) {
            setContactId((java.lang.Long) variable);
        } else if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.contacts.ContactsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContactId(@Nullable java.lang.Long ContactId) {
        this.mContactId = ContactId;
        synchronized (this) {
            // Bit 0x2 lies outside all masks in executeBindings, so setting only the id redraws
            // nothing; the new value is picked up from mContactId at the next accept click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7864320);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
            @Nullable ru.bravania.app.feature.profile.contacts.ContactsViewModel ViewModel
    ) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 re-targets the text watcher and re-reads smsError from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSmsError((androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.exception.SmsError>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSmsError(
            androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.exception.SmsError> ViewModelSmsError,
            int fieldId
    ) {
        // Only field id 0, a change of the LiveData's value, marks bit 0x1, and the true result
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // contactId
        java.lang.Long contactId = mContactId;
        // viewModel
        ru.bravania.app.feature.profile.contacts.ContactsViewModel viewModel =
                mViewModel;
        // viewModel.smsError
        androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.exception.SmsError> viewModelSmsError =
                null;
        // viewModel::onSmsChanged
        OnTextChangedImpl viewModelOnSmsChanged = null;
        // viewModel.smsError.getValue()
        ru.bravania.app.feature.profile.contacts.exception.SmsError viewModelSmsErrorGetValue =
                null;

        // Mask 0xd is 0x1|0x4|0x8, so the error value is re-read when the LiveData fires, the
        // model changes or everything is invalidated, but not for a contact id change.
        if ((dirtyFlags & 0xdL) != 0) {
            // The watcher depends only on the model and not on smsError, hence the narrower 0xc
            // mask; with no model the local stays null.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSmsChanged
                    viewModelOnSmsChanged = (((mViewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnSmsChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                }
            }


            // read viewModel.smsError
            viewModelSmsError = viewModel != null ? viewModel.getSmsError() : null;
            // Registering slot 0 on each pass keeps the observer on the current model's LiveData,
            // whose changes arrive in onFieldChange.
            updateLiveDataRegistration(0, viewModelSmsError);


            if (viewModelSmsError != null) {
                // read viewModel.smsError.getValue()
                viewModelSmsErrorGetValue = viewModelSmsError.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.accept.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: after setViewModel(m) the flags hold 0x4, so the edit text gets a watcher
            // whose onTextChanged calls m.onSmsChanged; after setViewModel(null) a null
            // OnTextChanged is passed instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) viewModelOnSmsChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model, a null LiveData or a null value all pass null here; what null shows is
            // up to setSmsErrorMessage.
            ru.bravania.app.feature.profile.contacts.PhoneBindingKt.setSmsErrorMessage(this.codeInput, viewModelSmsErrorGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // contactId
        java.lang.Long contactId = mContactId;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.profile.contacts.ContactsViewModel viewModel =
                mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // contactId may be null and is passed as is; when no model is set the click is
            // ignored.
            viewModel.onConfirm(contactId);
        }
    }

    public static class OnTextChangedImpl implements
            androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private ContactsViewModel value;

        /**
         * Returns null for a null model, so the caller hands the watcher no listener instead of
         * one with nothing to forward to.
         */
        public OnTextChangedImpl setValue(ContactsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Reached only through a watcher built in executeBindings, which calls setValue only
            // with a non-null model.
            this.value.onSmsChanged(text, start, before, count);
        }
    }
}
