/*
 * Binds the device-codes screen to a DeviceCodesViewModel. The view model's service and emergency
 * code LiveData fill two text fields, their validation LiveData drive the error display of the two
 * surrounding layouts through setCodeError, and edits in each field are forwarded to the view
 * model's change handlers. A long of dirty bits, shared under the object's lock, records what
 * changed. setViewModel, invalidateAll and the four LiveData observers set bits and request a
 * rebind; executeBindings later takes and clears the bits, re-reads only the matching values and
 * pushes them into the views. The constructor ends with invalidateAll so the first pass refreshes
 * every view.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;

public class FragmentDeviceCodesBindingImpl extends FragmentDeviceCodesBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 11 of the array that mapBindings fills; the private constructor
     * casts those slots and hands them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.hintContainer, 6);
        sViewsWithIds.put(R.id.hintIcon, 7);
        sViewsWithIds.put(R.id.hintText, 8);
        sViewsWithIds.put(R.id.warningText, 9);
        sViewsWithIds.put(R.id.serviceCodeDescription, 10);
        sViewsWithIds.put(R.id.emergencyCodeDescription, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnTextChangedImpl1 mEmergencyCodeTextWatcher;
    /**
     * The two listener objects are created on the first bind that has a view model and are kept
     * afterwards; each later rebind only retargets them at the current view model.
     */
    private OnTextChangedImpl mServiceCodeTextWatcher;

    public FragmentDeviceCodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11, matching the highest index used in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceCodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, the LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The root and the four views that executeBindings writes to have their tags cleared once
        // they are mapped.
        this.emergencyCodeField.setTag(null);
        this.emergencyCodeLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceCodeField.setTag(null);
        this.serviceCodeLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view, even before
        // a view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flag. Bit 0x20 appears in every mask that executeBindings tests,
     * so it alone forces a full refresh, and it replaces the initial all-ones value. requestRebind
     * then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: only the id compared below routes to setViewModel. Any
     * other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7208961 == variableId) {
            setViewModel((ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and then sets bit 0x10 under the lock. Because 0x10 is in every mask,
     * the next pass re-reads all four LiveData, moves their observers to the new view model's
     * objects and retargets both text watchers. With null, every value read is null, so the fields
     * get null text, setCodeError gets null and no watcher is passed.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that the view model changed before the rebind
        // is requested.
        notifyPropertyChanged(7208961);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under slot localFieldId changes. The slot numbers match
     * the updateLiveDataRegistration calls in executeBindings, and an unknown slot reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmergencyCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelServiceCodeValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation>) object, fieldId);
            case 2 :
                return onChangeViewModelServiceCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmergencyCodeValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers sets one dirty bit, 0x1 in this one. LiveData changes arrive
     * with fieldId 0; any other id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelEmergencyCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceCodeValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation> ViewModelServiceCodeValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelServiceCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmergencyCodeValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation> ViewModelEmergencyCodeValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that the methods above request. It first gathers every value it needs,
     * then writes the views. Each write is guarded by the same mask as its read, so a view is
     * touched only when one of its inputs is dirty.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation viewModelServiceCodeValidationGetValue = null;
        java.lang.String viewModelEmergencyCodeGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmergencyCode1 = null;
        ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModel viewModel = mViewModel;
        java.lang.String viewModelServiceCodeGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation> viewModelEmergencyCodeValidation = null;
        OnTextChangedImpl1 viewModelOnEmergencyCodeChanged = null;
        ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation viewModelEmergencyCodeValidationGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.devicecodes.models.CodeValidation> viewModelServiceCodeValidation1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelServiceCode1 = null;
        OnTextChangedImpl viewModelOnServiceCodeChanged = null;

        // 0x3f covers all six bits, so this block runs whenever anything is dirty. A given value
        // is re-read only if its own bit, the view-model bit 0x10 or the full-refresh bit 0x20 is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: the emergency code LiveData emits and onFieldChange sets 0x1. Here 0x1 &
            // 0x31 is nonzero, so the value is re-read and later written to the field, while 0x1 &
            // 0x30 is zero, so the watchers are left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.emergencyCode
                    viewModelEmergencyCode1 = (viewModel != null) ? viewModel.getEmergencyCode() : null;
                    // Registering on every such pass moves the slot 0 observer to the current view
                    // model's LiveData, or drops it when that LiveData is null.
                    updateLiveDataRegistration(0, viewModelEmergencyCode1);


                    if (viewModelEmergencyCode1 != null) {
                        // read viewModel.emergencyCode.getValue()
                        viewModelEmergencyCodeGetValue1 = viewModelEmergencyCode1.getValue();
                    }
            }
            // Watchers are prepared only when there is a view model; otherwise both stay null and
            // the watcher write below passes no listener.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {
                    // read (viewModel)::onServiceCodeChanged
                    viewModelOnServiceCodeChanged = (((mServiceCodeTextWatcher == null) ? (mServiceCodeTextWatcher = new OnTextChangedImpl()) : mServiceCodeTextWatcher).setValue(viewModel));
                    // read (viewModel)::onEmergencyCodeChanged
                    viewModelOnEmergencyCodeChanged = (((mEmergencyCodeTextWatcher == null) ? (mEmergencyCodeTextWatcher = new OnTextChangedImpl1()) : mEmergencyCodeTextWatcher).setValue(viewModel));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.serviceCodeValidation
                    viewModelServiceCodeValidation1 = (viewModel != null) ? viewModel.getServiceCodeValidation() : null;
                    updateLiveDataRegistration(1, viewModelServiceCodeValidation1);


                    if (viewModelServiceCodeValidation1 != null) {
                        // read viewModel.serviceCodeValidation.getValue()
                        viewModelServiceCodeValidationGetValue = viewModelServiceCodeValidation1.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.serviceCode
                    viewModelServiceCode1 = (viewModel != null) ? viewModel.getServiceCode() : null;
                    updateLiveDataRegistration(2, viewModelServiceCode1);


                    if (viewModelServiceCode1 != null) {
                        // read viewModel.serviceCode.getValue()
                        viewModelServiceCodeGetValue = viewModelServiceCode1.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.emergencyCodeValidation
                    viewModelEmergencyCodeValidation = (viewModel != null) ? viewModel.getEmergencyCodeValidation() : null;
                    updateLiveDataRegistration(3, viewModelEmergencyCodeValidation);


                    if (viewModelEmergencyCodeValidation != null) {
                        // read viewModel.emergencyCodeValidation.getValue()
                        viewModelEmergencyCodeValidationGetValue = viewModelEmergencyCodeValidation.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyCodeField, viewModelEmergencyCodeGetValue1);
        }
        // Only view-model changes and full refreshes reach this write, because the watchers depend
        // on nothing else; a LiveData emission never reinstalls them.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emergencyCodeField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmergencyCodeChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serviceCodeField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnServiceCodeChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The validation value is null when the LiveData holds no value yet or there is no
            // view model, and it is passed to setCodeError as is.
            ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesBindingKt.setCodeError(this.emergencyCodeLayout, viewModelEmergencyCodeValidationGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceCodeField, viewModelServiceCodeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesBindingKt.setCodeError(this.serviceCodeLayout, viewModelServiceCodeValidationGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModel value;
        /**
         * Retargets the shared listener and returns null instead of itself when given null, so the
         * caller ends up passing no watcher at all.
         */
        public OnTextChangedImpl1 setValue(@Nullable ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards all four TextWatcher arguments unchanged to the view model's emergency-code
            // handler.
            this.value.onEmergencyCodeChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same pattern as OnTextChangedImpl1, but attached to the service code field and forwarding to
     * onServiceCodeChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModel value;
        public OnTextChangedImpl setValue(@Nullable ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onServiceCodeChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emergencyCode
        flag 1 (0x2L): viewModel.serviceCodeValidation
        flag 2 (0x4L): viewModel.serviceCode
        flag 3 (0x8L): viewModel.emergencyCodeValidation
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
