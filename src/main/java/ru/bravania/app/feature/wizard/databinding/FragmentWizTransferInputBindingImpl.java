/*
 * Keeps the transfer-input form in step with a TransferInputViewModel. The view model's code
 * LiveData is pushed into the edit field through WizardBindingKt.setEditTextData, and each text
 * change in the field is forwarded to the view model's onCodeChanged. Changes are tracked as bits
 * in mDirtyFlags: a LiveData emission, a new view model and a full invalidation each set their own
 * bit and request a rebind. executeBindings then takes and clears the bits under the lock and
 * updates only what those bits cover. The constructor maps the layout's views into slots, clears
 * their tags and calls invalidateAll so that the first pass binds everything.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.transfer.TransferInputViewModel;

public class FragmentWizTransferInputBindingImpl extends FragmentWizTransferInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id; the value is their slot in the array
        // that mapBindings fills (codeInput in slot 2, phoneHint in slot 3).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.codeInput, 2);
        sViewsWithIds.put(R.id.phoneHint, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnTextChangedImpl mViewModelOnCodeChanged;

    public FragmentWizTransferInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root ScrollView, 1 is the edit field and 2 and 3 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWizTransferInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the code LiveData, which executeBindings registers as field
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.codeEdit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set; because it falls inside both masks tested in
                // executeBindings (0x7 and 0x6), it alone rebinds both the text and the watcher.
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
        // 7798786 is the only variable id this binding accepts; any other id leaves the state
        // untouched and returns false.
        if (7798786 == variableId) {
            setViewModel((TransferInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TransferInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; it is in both the 0x7 and 0x6 masks, so the text and
            // the text watcher are both rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the code LiveData registered in executeBindings; any other field id
                // is ignored.
                return onChangeViewModelCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelCode, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true so that a rebind follows; any other id
        // changes nothing.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is read and cleared under the lock, so a change arriving during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelCode = null;
        ru.bravania.app.feature.wizard.steps.transfer.TransferInputViewModel viewModel = mViewModel;
        OnTextChangedImpl viewModelOnCodeChanged = null;
        java.lang.String viewModelCodeGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                // Registration runs again on every pass, so a replaced view model moves the
                // observation to its own LiveData; with no view model, null is passed and the old
                // observation is dropped.
                updateLiveDataRegistration(0, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
        }
        // Example: a code emission sets only 0x1, and 0x1 & 0x6 is 0, so the watcher is not
        // rebuilt and only the text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel::onCodeChanged
                viewModelOnCodeChanged = (((mViewModelOnCodeChanged == null) ? (mViewModelOnCodeChanged = new OnTextChangedImpl()) : mViewModelOnCodeChanged).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every code emission as well as on a view model change; with no view model or
            // no value, it passes null.
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.codeEdit, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the on-text-changed hook is supplied; the before-change, after-change and
            // inverse-binding hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnCodeChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }


    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private TransferInputViewModel value;
        /**
         * Returns this for a non-null view model and null otherwise, so the caller can hand the
         * result straight to the adapter.
         */
        public OnTextChangedImpl setValue(TransferInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text, its start index, the replaced length and the new length unchanged
            // to the view model.
            value.onCodeChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
