/*
 * Connects the trunk sharing screen to a TrunkSharingViewModel in both directions. Two LiveData
 * strings fill the access time label and the name field, and text typed into the name field is
 * forwarded to onNameTextChanged. Two click callbacks call onTimePickerClick and
 * onAllowAccessClick. State changes only OR bits into mDirtyFlags and request a rebind;
 * executeBindings then reads the bits once and refreshes each view only when a bit it depends on
 * is set. Each LiveData has its own local field id, which onFieldChange routes to its own bit.
 */
package ru.bravania.app.feature.sharing.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public class FragmentTrunkSharingBindingImpl extends FragmentTrunkSharingBinding implements ru.bravania.app.feature.sharing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id. Slots 0 to 4 are the tagged root, name field, access time
        // row, access time value and allow button.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.trunkContainer, 6);
        sViewsWithIds.put(R.id.trunkAccessTitle, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.accessTimeTitle, 9);
        sViewsWithIds.put(R.id.button_container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private OnTextChangedImpl nameTextChangedListener;

    public FragmentTrunkSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // 11 is the number of bound views, slots 0 to 10 of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTrunkSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 observed values: selectedExpirationTime under field id 0 and vehicleDescription under
        // field id 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.accessTime.setTag(null);
        this.accessTimeValue.setTag(null);
        this.allowAccess.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask used in executeBindings (0xc, 0xd, 0xe and 0x8). The
                // first pass therefore sets both texts, installs the text watcher and attaches the
                // click listeners.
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
        if (7667713 == variableId) {
            setViewModel((ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes 0xc, 0xd and 0xe but not 0x8. A new view model refreshes both texts, both
            // LiveData registrations and the text watcher, while the click listeners stay because
            // they read mViewModel when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field ids follow the updateLiveDataRegistration calls in executeBindings: 0 for
                // the expiration time, 1 for the vehicle description.
                return onChangeViewModelSelectedExpirationTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedExpirationTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedExpirationTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Example: selectedExpirationTime gets a new value, bit 0x1 is set, and 0x1 &
                    // 0xd is nonzero, so accessTimeValue is rewritten. 0x1 & 0xe and 0x1 & 0xc are
                    // zero, so the name field's text and watcher are left alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVehicleDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelVehicleDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 passes only the 0xe mask, so just the name field text is reset from
                    // vehicleDescription.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the setters' lock means a change arriving mid-pass sets fresh
        // bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedExpirationTime = null;
        ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedExpirationTimeGetValue = null;
        java.lang.String viewModelVehicleDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVehicleDescription = null;
        OnTextChangedImpl viewModelOnNameTextChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // The text hook depends only on the view model, so it is rebuilt on a new view
                // model or the initial pass. With a null view model it stays null.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                                // read viewModel::onNameTextChanged
                                if (nameTextChangedListener == null) {
                                    nameTextChangedListener = new OnTextChangedImpl();
                                }
                                // For a non-null view model, setValue returns this same instance
                                // now pointed at that view model.
                                viewModelOnNameTextChanged = nameTextChangedListener.setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                                // read viewModel.selectedExpirationTime
                                viewModelSelectedExpirationTime = viewModel.getSelectedExpirationTime();
                        }
                        // Re-registering moves the observer to the current LiveData, or removes it
                        // when there is none, so only the current view model's value reaches
                        // onFieldChange.
                        updateLiveDataRegistration(0, viewModelSelectedExpirationTime);

                        if (viewModelSelectedExpirationTime != null) {
                                // read viewModel.selectedExpirationTime.getValue
                                viewModelSelectedExpirationTimeGetValue = viewModelSelectedExpirationTime.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                                // read ViewModel.vehicleDescription
                                viewModelVehicleDescription = viewModel.getVehicleDescription();
                        }
                        // Registered under field id 1, matching case 1 in onFieldChange.
                        updateLiveDataRegistration(1, viewModelVehicleDescription);

                        if (viewModelVehicleDescription != null) {
                                // read viewModel.vehicleDescription.getValue
                                viewModelVehicleDescriptionGetValue = viewModelVehicleDescription.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached on the initial pass only; later view model changes do not reattach them.
            this.accessTime.setOnClickListener(mCallback3);
            this.allowAccess.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no value yet, null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessTimeValue, viewModelSelectedExpirationTimeGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This setText runs before setTextWatcher below, so on the initial pass no watcher is
            // attached yet when the field is first filled.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelVehicleDescriptionGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the onTextChanged hook is supplied. The before and after hooks and the
            // inverse-binding listener are null, so nothing is written back to vehicleDescription
            // by the binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnNameTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingViewModel viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener in the constructor; a click that finds
        // no view model does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAllowAccessClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTimePickerClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingViewModel value;
        /**
         * Returns null for a null view model, so the binding gets no text hook rather than one
         * with no target.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){
            // Passes the text, start, before and count arguments through unchanged.
            value.onNameTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedExpirationTime
        flag 1 (0x2L): viewModel.vehicleDescription
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
