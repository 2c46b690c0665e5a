/*
 * Binds the request-pin step's view model to its layout: phoneEdit shows and reports the phone
 * number, and infoView2 gets a description built from the cmd value. setViewModel, invalidateAll
 * and the LiveData callbacks set bits in a dirty-flag long and ask for a rebind. executeBindings
 * later takes and clears the bits and refreshes only what they cover. The phone and cmd LiveData
 * objects use observer slots 0 and 1, and one reusable listener forwards phone edits to the view
 * model.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizSmRequestPinBindingImpl extends FragmentWizSmRequestPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views with ids but no expressions, which mapBindings places at indexes 3 to 5. The
     * root, infoView2 and phoneEdit carry expressions and take indexes 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.infoView1, 3);
        sViewsWithIds.put(R.id.phoneInput, 4);
        sViewsWithIds.put(R.id.importContactsIcon, 5);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Built on the first bind that has a view model and reused later; setValue only replaces the
     * view model it forwards to.
     */
    private FragmentWizSmRequestPinBindingImpl.OnTextChangedImpl phoneWatcher;

    public FragmentWizSmRequestPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWizSmRequestPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots back the observers for phone (slot 0) and cmd (slot 1) that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Tags on the bound views are cleared once mapBindings has used them. setRootTag then
        // links this binding to root, and invalidateAll queues the first bind.
        this.infoView2.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xc, 0xd and 0xe masks, so the first pass sets the watcher,
                // the phone text and the description.
                mDirtyFlags = 0x8L;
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
        // variable id of viewModel
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in every mask, so replacing the view model re-reads phone and cmd,
            // re-registers both observers and rebuilds the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCmd((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // A phone value change sets 0x1, which only the 0xd mask contains, so only phoneEdit's
        // text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCmd(androidx.lifecycle.LiveData<java.lang.String> ViewModelCmd, int fieldId) {
        // A cmd change sets 0x2, which only 0xe contains, so only infoView2 is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so bits set by changes during this pass
        // trigger a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewModel viewModel = mViewModel;
        java.lang.String viewModelCmdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        FragmentWizSmRequestPinBindingImpl.OnTextChangedImpl viewModelPhoneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCmd = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                if(viewModel != null) {
                    // read (viewModel::onPhoneChanged)
                    viewModelPhoneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((phoneWatcher == null) ? (phoneWatcher = new FragmentWizSmRequestPinBindingImpl.OnTextChangedImpl()) : phoneWatcher).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                // Called even with a null view model; passing null removes the observer from any
                // earlier phone LiveData.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cmd
                        viewModelCmd = viewModel.getCmd();
                    }
                // As with phone, null unregisters any previous cmd LiveData, so a replaced view
                // model stops driving infoView2.
                updateLiveDataRegistration(1, viewModelCmd);


                if (viewModelCmd != null) {
                    // read viewModel.cmd.getValue()
                    viewModelCmdGetValue = viewModelCmd.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no view model, no cmd LiveData or no value in it.
            ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinBindingKt.setSigmodRequestBindingDesc(this.infoView2, viewModelCmdGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.phoneEdit, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only after a view model change or a full invalidation. With a null view model
            // the listener is null, so phone edits are forwarded nowhere.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelPhoneAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * It is only handed to a view while non-null, because setValue returns null instead of
         * this for a null view model; onTextChanged relies on that.
         */
        private ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewModel value;
        public FragmentWizSmRequestPinBindingImpl.OnTextChangedImpl setValue(ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
            value.onPhoneChanged(text, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.cmd
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
