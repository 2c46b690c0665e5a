/*
 * Concrete binding for the access-password dialog that keeps the password field, its text listener
 * and the done button in step with an EnterPassViewModel. Setting the model, or a change in its
 * password LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the object's lock and updates only the views whose inputs changed.
 * Clicks on doneBtn return through _internalCallbackOnClick to the model's onDoneClick, and typing
 * in passwordEditText reaches the model's onPasswordChanged through OnTextChangedImpl.
 */
package ru.bravania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

/**
 * Implements the callback Listener so one OnClickListener instance, built with source id 1, routes
 * clicks back into this object.
 */
public class FragmentDialogAccessPassBindingImpl extends FragmentDialogAccessPassBinding implements ru.bravania.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no binding expression to their slots in the array mapBindings
        // fills; slots 0 to 2 (root layout, passwordEditText, doneBtn) are found through their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.passwordLayout, 4);
        sViewsWithIds.put(R.id.fingerprintBtn, 5);
        sViewsWithIds.put(R.id.logoutBtn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Single click listener for doneBtn, created once in the constructor and attached on the first
     * binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private OnTextChangedImpl mViewModelOnPasswordChangedListener;

    // runtime flags before & after reference resolution
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogAccessPassBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        // mapBindings walks the root view and fills 7 slots, which the private constructor then
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogAccessPassBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 1 is the count of observed local fields: the password LiveData, handled as field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // These views were found by tag, so the tags are cleared once lookup is done.
        this.doneBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEditText.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on the same view can
        // return it.
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.generated.callback.OnClickListener(this, 1);
        // Forces a complete first pass, since the flag invalidateAll sets falls inside every mask
        // that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value; 0x4 lies
                // inside the 0x7 and 0x6 masks and is the only trigger for the click listener, so
                // one pass refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: viewModel
        if (4 == variableId) {
            setViewModel((ru.bravania.app.access.password.EnterPassViewModel) variable);
        }
        else {
            // Ids other than 4 leave the binding untouched and return false, so the caller can
            // tell the variable does not exist here.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.access.password.EnterPassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks the model itself as changed: it triggers the 0x7 and 0x6 branches but
            // not the 0x4 click-listener branch.
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property callbacks that variable 4 changed before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
                // in executeBindings.
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only field id 0, a change of the LiveData value as a whole, sets flag 0x1 and returns
        // true so a rebind follows.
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
            // Copying and clearing under the lock keeps changes flagged during the pass for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        ru.bravania.app.access.password.EnterPassViewModel viewModel = mViewModel;
        ru.bravania.app.databinding.FragmentDialogAccessPassBindingImpl.OnTextChangedImpl viewModelOnPasswordChangedListener = null;
        java.lang.String textViewValue = null;

        // 0x7 covers all flags: a new password value (0x1), a new model (0x2) or full invalidation
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Moves the observer to whatever LiveData the current model exposes; with no
                // model, null is registered in slot 0.
                updateLiveDataRegistration(0, viewModelPassword);


                // The listener object is reused across passes and only repointed at the new model,
                // so a bare password change (0x1) skips this.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel::onPasswordChanged
                    viewModelOnPasswordChangedListener = ((mViewModelOnPasswordChangedListener == null) ? (mViewModelOnPasswordChangedListener = new OnTextChangedImpl()) : mViewModelOnPasswordChangedListener).setValue(viewModel);
                }


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    textViewValue = viewModelPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation; the callback reads mViewModel at click time, so
            // a model change needs no new listener.
            this.doneBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Sets null text when there is no model or the LiveData holds no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, textViewValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the onTextChanged hook is wired; a null listener, from a null model, removes
            // the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnPasswordChangedListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.access.password.EnterPassViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The sourceId is not checked, as doneBtn's callback is the only one; a click before any
        // model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onDoneClick();
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.access.password.EnterPassViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.access.password.EnterPassViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result be passed straight on as no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // value is non-null here for instances handed out by setValue, since a null model
            // yields null instead of this.
            this.value.onPasswordChanged(s, start, before, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
