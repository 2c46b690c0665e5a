/*
 * Binds the M25 request-pin wizard screen to a BeaconM25RequestPinViewModel. The view model's
 * phone and cmd LiveData are observed and pushed into the phone edit field and the second info
 * text, and edits to the phone field go back to the view model through a text watcher. Setting the
 * view model, invalidating, or an emission from either LiveData each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose bits are set. Whenever the view model changes, both LiveData are read again and
 * re-registered, so observation follows the current view model.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizBeaconM25RequestPinBindingImpl extends FragmentWizBeaconM25RequestPinBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.infoView1, 3);
        sViewsWithIds.put(R.id.phoneInput, 4);
        sViewsWithIds.put(R.id.importContactsIcon, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private OnTextChangedImpl phoneTextChanged;

    public FragmentWizBeaconM25RequestPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ScrollView, 1 and 2 are the tagged views that carry
        // expressions (infoView2, phoneEdit), and 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconM25RequestPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per LiveData (phone in slot 0, cmd in
        // slot 1), matching the slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Clearing the tags on the expression views and setting the root tag happen before
        // invalidateAll, which schedules the first full bind.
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
                // Assigns rather than ORs: bit 0x8 falls in every mask used by executeBindings
                // (0xc, 0xd, 0xe, 0xf), so every bound view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own dirty bits are checked, since it has no included child bindings.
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
        // Only this one variable id is accepted; any other id leaves the binding untouched and
        // returns false.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewModel ViewModel) {
        // Bit 0x4 makes the next pass read both LiveData again and rebuild the text watcher; a
        // null view model yields null values for both views and no watcher.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for phone, 1 for cmd;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCmd((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 marks phone dirty (bit 0x1); returning true signals that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCmd(androidx.lifecycle.LiveData<java.lang.String> ViewModelCmd, int fieldId) {
        // Same rule as the phone handler but sets bit 0x2, so only the cmd-dependent view is
        // refreshed.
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
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPhoneGetValue = null;
        java.lang.String ViewModelCmdGetValue = null;
        ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelCmd = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone = null;
        OnTextChangedImpl ViewModelOnPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChangedBeforeTextChangedOnTextChangedTextWatcher = null;

        // Example: when only phone emits, dirtyFlags is 0x1; 0x1 & 0xd is non-zero, so phone is
        // re-read and applied, while 0x1 & 0xe and 0x1 & 0xc are zero, leaving the cmd text and
        // the watcher as they were.
        if ((dirtyFlags & 0xfL) != 0) {
                    // The watcher depends only on the view model itself, so it is rebuilt on bit
                    // 0x4 or 0x8, never on a LiveData emission.
                    if ((dirtyFlags & 0xcL) != 0) {
                        if (ViewModel != null) {
                            // One watcher object is created lazily and then reused; only its
                            // target view model is replaced.
                            if (phoneTextChanged == null) {
                                phoneTextChanged = new OnTextChangedImpl();
                            }
                            ViewModelOnPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChangedBeforeTextChangedOnTextChangedTextWatcher = phoneTextChanged.setValue(ViewModel);
                        }
                    }

                if ((dirtyFlags & 0xdL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.phone
                            ViewModelPhone = ViewModel.getPhone();
                        }
                        // Registers the current phone LiveData in slot 0, replacing any earlier
                        // one, so its emissions reach onFieldChange; passing null when the view
                        // model is null drops the observation.
                        updateLiveDataRegistration(0, ViewModelPhone);

                        if (ViewModelPhone != null) {
                            // read ViewModel.phone.getValue()
                            ViewModelPhoneGetValue = ViewModelPhone.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.cmd
                            ViewModelCmd = ViewModel.getCmd();
                        }
                        // Slot 1 for cmd, under the same rules as slot 0.
                        updateLiveDataRegistration(1, ViewModelCmd);

                        if (ViewModelCmd != null) {
                            // read ViewModel.cmd.getValue()
                            ViewModelCmdGetValue = ViewModelCmd.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs when cmd or the view model changed, or after a full invalidation; the value is
            // null when the view model or its LiveData is null.
            ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinBindingKt.setSigmodRequestBindingDesc(this.infoView2, ViewModelCmdGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ru.bravania.app.feature.wizard.WizardBindingKt.setEditTextData(this.phoneEdit, ViewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the on-text-changed callback is set; with a null view model that callback is
            // null as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)ViewModelOnPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChangedBeforeTextChangedOnTextChangedTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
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
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * View model that receives phone edits; replaced on each pass with bit 0x4 or 0x8 set.
         */
        private ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewModel value) {
            this.value = value;
            // Returning null for a null view model means no listener is installed, so
            // onTextChanged does not run against a null target.
            return this.value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Forwards each change of the phone field, with its start, replaced length and new
            // length, to the view model.
            this.value.onPhoneChanged(s, start, before, count);
        }
    }

}
