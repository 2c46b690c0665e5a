/*
 * Binds BeaconInputViewModel to the beacon input form. The deviceName and imei LiveData fill the
 * name and IMEI fields, and the view model's onDeviceNameChanged and onImeiChanged receive each
 * edit. The phone field and the three layout wrappers are only looked up by id. LiveData callbacks
 * and setViewModel set bits in mDirtyFlags; executeBindings takes and clears them under the lock
 * and runs only the blocks whose masks match, so a change to one LiveData rewrites only its own
 * field.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.WizardBindingKt;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.input.BeaconInputViewModel;

public class FragmentWizBeaconInputBindingImpl extends FragmentWizBeaconInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take the slots after the bound ones: name wrapper 3, IMEI wrapper 4, phone
        // wrapper 5 and the phone field 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wiz_input_name, 3);
        sViewsWithIds.put(R.id.wiz_input_imei, 4);
        sViewsWithIds.put(R.id.wiz_input_phone, 5);
        sViewsWithIds.put(R.id.phoneEdit, 6);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private FragmentWizBeaconInputBindingImpl.OnTextChangedImpl mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private FragmentWizBeaconInputBindingImpl.OnTextChangedImpl1 mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentWizBeaconInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the name field at 1, the IMEI field at 2, then the four
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, deviceName at 0 and imei at 1. The argument order follows the base
        // constructor, so imeiEdit takes slot 2 and nameEdit takes slot 1, not the array order.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            );
        // Only the views with binding expressions had layout tags to clear; phoneEdit is found by
        // id and keeps its own tag.
        this.imeiEdit.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask used in executeBindings (0xf, 0xd, 0xc and 0xe), so all
                // blocks run.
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
        if (7798786 == variableId) {
            setViewModel((BeaconInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BeaconInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 likewise falls in 0xd, 0xc and 0xe, so a new view model refreshes both texts and
            // both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the indices given to updateLiveDataRegistration: 0 for
        // deviceName and 1 for imei.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelImei((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(LiveData<String> ViewModelDeviceName, int fieldId) {
        // Only field id 0, a new LiveData value, sets a bit: 0x1 for deviceName here, and 0x2 for
        // imei below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImei(LiveData<String> ViewModelImei, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps bits set during this pass for the
            // following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDeviceNameGetValue = null;
        LiveData<String> viewModelDeviceName = null;
        LiveData<String> viewModelImei = null;
        String viewModelImeiGetValue = null;
        FragmentWizBeaconInputBindingImpl.OnTextChangedImpl viewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        BeaconInputViewModel viewModel = mViewModel;
        FragmentWizBeaconInputBindingImpl.OnTextChangedImpl1 viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the deviceName, view model and invalidate bits. Example: an IMEI emit
            // gives 0x2, and 0x2 & 0xd is 0, so the name is neither re-read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Re-registering with null drops the observer on a replaced view model's
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }
            }

                // 0xc covers only the view model and invalidate bits, because the listeners do not
                // depend on either LiveData value.
                if ((dirtyFlags & 0xcL) != 0) {

                        // Both listener objects are created once and reused; each pass only
                        // retargets them.
                        if (viewModel != null) {
                            // read viewModel.onImeiChanged
                            viewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new FragmentWizBeaconInputBindingImpl.OnTextChangedImpl()) : mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                            // read viewModel.onDeviceNameChanged
                            viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new FragmentWizBeaconInputBindingImpl.OnTextChangedImpl1()) : mViewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                        }
                }
            // 0xe covers the imei, view model and invalidate bits. For the same 0x2 example, this
            // block alone runs and re-reads imei.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.imei
                        viewModelImei = viewModel.getImei();
                    }
                    updateLiveDataRegistration(1, viewModelImei);


                    if (viewModelImei != null) {
                        // read viewModel.imei.getValue()
                        viewModelImeiGetValue = viewModelImei.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when the view model or the imei LiveData is null, or when the LiveData
            // holds no value yet.
            WizardBindingKt.setEditTextData(this.imeiEdit, viewModelImeiGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model both listener arguments stay null, so no text-change callback
            // is forwarded.
            TextViewBindingAdapter.setTextWatcher(this.imeiEdit, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnDeviceNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            WizardBindingKt.setEditTextData(this.nameEdit, viewModelDeviceNameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private BeaconInputViewModel value;
        /**
         * Returns null for a null view model, so the result can be passed as no listener.
         */
        public OnTextChangedImpl setValue(BeaconInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Forwards the arguments unchanged to onImeiChanged on the view model from the last
            // setValue call.
            this.value.onImeiChanged(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged{
        private BeaconInputViewModel value;
        public OnTextChangedImpl1 setValue(BeaconInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Same as above, but forwards to onDeviceNameChanged for the name field.
            this.value.onDeviceNameChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel.imei
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    */
}
