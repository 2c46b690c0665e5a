/*
 * Binds the IMEI entry screen to a VisionDeviceLinkInputViewModel in both directions. The view
 * model's imei LiveData is written into imeiEdit, and each text change in imeiEdit goes to the
 * view model's onImeiChanged. Three dirty bits drive executeBindings: 0x1 for an imei change, 0x2
 * for a new view model and 0x4 for invalidateAll. The displayed text follows all three bits, but
 * the text watcher is rebuilt only on 0x2 and 0x4.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.WizardBindingKt;

public class FragmentWizVisionDeviceLinkInputBindingImpl extends FragmentWizVisionDeviceLinkInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 go to views found by id. Only imeiEdit (slot 1) and the root (slot 0) are
        // found by binding tag, so only those two tags are cleared.
        sViewsWithIds.put(R.id.setImeiDesc, 2);
        sViewsWithIds.put(R.id.visionImei, 3);
        sViewsWithIds.put(R.id.scanQrCodeButton, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnTextChangedImpl mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentWizVisionDeviceLinkInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWizVisionDeviceLinkInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.imeiEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass with 0x4 runs both the text block and the watcher block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; 0x4 alone satisfies both the 0x7 and the 0x6 masks.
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
        // Any other variable id returns false and leaves the view model unchanged.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImei((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImei(androidx.lifecycle.LiveData<java.lang.String> ViewModelImei, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the text dirty and asks for a rebind.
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
            // Copies and resets under the lock so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewModel viewModel = mViewModel;
        java.lang.String viewModelImeiGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImei = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imei
                    viewModelImei = viewModel.getImei();
                }
                // Moves the single observed slot 0 to the current view model's imei LiveData; null
                // unregisters it.
                updateLiveDataRegistration(0, viewModelImei);


                if (viewModelImei != null) {
                    // read viewModel.imei.getValue()
                    viewModelImeiGetValue = viewModelImei.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes null when there is no view model or no value yet.
            WizardBindingKt.setEditTextData(this.imeiEdit, viewModelImeiGetValue);
        }
        // The 0x6 mask leaves out 0x1, so an imei change rewrites the text without reinstalling
        // the watcher. For example, flags 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            // One OnTextChangedImpl is created lazily and reused, and setValue points it at the
            // current view model. With no view model a null callback is passed, so text changes go
            // nowhere. The before-change and after-change callbacks and the inverse listener are
            // always null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.imeiEdit, null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(((mViewModel != null) ? (((mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(mViewModel)) : null)), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that every text change goes to; each setValue replaces it.
         */
        private ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass no callback at all, rather than
            // one that would call through null.
            return ((value) == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Forwards the four TextWatcher arguments unchanged. value is set at this point,
            // because executeBindings installs this object only through setValue with a non-null
            // view model.
            this.value.onImeiChanged(text, start, before, count); 

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
