/*
 * Binds the reed edit screen's name field to a ReedEditViewModel. The view model's reed-name
 * LiveData fills the edit text, its validation LiveData is applied to the surrounding input
 * layout, and typing is sent back through onReedNameChanged. setViewModel and the two LiveData
 * observers set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose masks match. Every read or write of mDirtyFlags is
 * guarded by synchronizing on the binding itself.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class FragmentReedEditBindingImpl extends FragmentReedEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is listed here, at slot 3; the constructor's casts show that slot 0 is
        // the root, slot 1 the input layout and slot 2 the edit text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnTextChangedImpl reedNameTextWatcher;

    public FragmentReedEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are allocated, and the cast indices in the private constructor must agree
        // with them: 0 root, 1 input layout, 2 edit text, 3 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentReedEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slot 0 (validation) and
        // slot 1 (reed name) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Tags are cleared once the views have been collected into the bindings array.
        this.reedNameEdit.setTag(null);
        this.reedNameInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first pass refreshes
        // every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xd, 0xc and 0xe), so the next
                // pass rereads the view model and refreshes the text, the watcher and the
                // validation.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after any
            // setViewModel call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only recognised variable id, the same one setViewModel announces through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.reed.ReedEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.reed.ReedEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model re-registers both LiveData fields
            // and retargets the text watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the validation
        // LiveData and 1 for the reed name; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReedNameValidation((androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation>) object, fieldId);
            case 1 :
                return onChangeViewModelReedName((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReedNameValidation(androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> ViewModelReedNameValidation, int fieldId) {
        // Only fieldId 0 counts as a value change; it sets bit 0x1, which only the 0xd mask
        // includes, so just the validation adapter runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReedName(androidx.lifecycle.LiveData<String> ViewModelReedName, int fieldId) {
        // Bit 0x2 is matched only by the 0xe mask, so only the edit text's content is refreshed.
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
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.validation.Validation> viewModelReedNameValidation = null;
        androidx.lifecycle.LiveData<String> viewModelReedName = null;
        ru.bravania.app.feature.device.settings.reed.ReedEditViewModel viewModel = mViewModel;
        ru.bravania.app.validation.Validation viewModelReedNameValidationGetValue = null;
        java.lang.String viewModelReedNameGetValue = null;
        OnTextChangedImpl viewModelReedNameTextWatcher = null;

        // 0xf is the union of all four bits. For example, after only the reed name changes,
        // dirtyFlags is 0x2: it passes 0xe but not 0xd or 0xc, so the text is updated while the
        // validation and the watcher stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.reedNameValidation
                    viewModelReedNameValidation = viewModel != null ? viewModel.getReedNameValidation() : null;
                    // Points observed slot 0 at the current view model's LiveData, or at null when
                    // there is no view model, so a replaced view model's LiveData stops marking
                    // this binding dirty.
                    updateLiveDataRegistration(0, viewModelReedNameValidation);


                    if (viewModelReedNameValidation != null) {
                        // read viewModel.reedNameValidation.getValue()
                        viewModelReedNameValidationGetValue = viewModelReedNameValidation.getValue();
                    }
            }
            // With no view model, viewModelReedNameTextWatcher stays null and the adapter below
            // receives a null OnTextChanged.
            if ((dirtyFlags & 0xcL) != 0) {
                // read viewModel != null
                if (viewModel != null) {
                    // One watcher instance is kept and only retargeted, so switching view models
                    // does not allocate a new listener.
                    if (reedNameTextWatcher == null) {
                            reedNameTextWatcher = new OnTextChangedImpl();
                    }
                    reedNameTextWatcher.setValue(viewModel);
                    viewModelReedNameTextWatcher = reedNameTextWatcher;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.reedName
                    viewModelReedName = viewModel != null ? viewModel.getReedName() : null;
                    updateLiveDataRegistration(1, viewModelReedName);


                    if (viewModelReedName != null) {
                        // read viewModel.reedName.getValue()
                        viewModelReedNameGetValue = viewModelReedName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value, from a missing view model, LiveData or value, is passed to the adapter
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reedNameEdit, viewModelReedNameGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the on-text-changed callback is supplied, and the before, after and inverse
            // listeners are null, so edits reach the view model only through onReedNameChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reedNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelReedNameTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the current Validation value, which is null when there is no view model, no
            // LiveData or no value yet.
            ru.bravania.app.feature.device.settings.reed.ReedBindingKt.setReedNameValidation(this.reedNameInput, viewModelReedNameValidationGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that typing is forwarded to; it is replaced each time the 0xc mask fires
         * with a non-null view model.
         */
        private ru.bravania.app.feature.device.settings.reed.ReedEditViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.device.settings.reed.ReedEditViewModel value) {
            this.value = value;
            // Returns null for a null target, so the result can be used directly as either the
            // listener or no listener.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // The CharSequence and the start, before and count arguments are passed on unchanged.
            this.value.onReedNameChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reedNameValidation
        flag 1 (0x2L): viewModel.reedName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
