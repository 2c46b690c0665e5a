/*
 * Binds the activation-code screen's view model to its views. The code LiveData fills the code
 * edit field, the view model's onCodeChanged receives each text change, and the app's UI config
 * decides whether the scan-QR button is shown. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one locked step and refreshes only the views whose bits are set. The constructor
 * calls invalidateAll, so the first pass runs every branch.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.AppConfig;
import ru.bravania.app.UiConfig;
import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.WizardBindingKt;
import ru.bravania.app.feature.wizard.steps.activationcode.ActivationCodeInputViewModel;

public class FragmentWizActivationCodeInputBindingImpl extends FragmentWizActivationCodeInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots after the bound ones,
        // codeInput at 3 and phoneHint at 4, so that mapBindings can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.codeInput, 3);
        sViewsWithIds.put(R.id.phoneHint, 4);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private FragmentWizActivationCodeInputBindingImpl.OnTextChangedImpl mViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentWizActivationCodeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ScrollView at 0, the code edit at 1, the scan button at 2, and the
        // two id-only views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWizActivationCodeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the code LiveData at index 0. The casts must match the
        // slots that mapBindings filled.
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[2]
            );
        // Bound views carry layout tags that mapBindings used to find them, and these are cleared
        // once the views are held in fields.
        this.codeEdit.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.scanQrCodeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both masks in executeBindings (0x7
                // and 0x6), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This id is the same one that setViewModel passes to notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (7798786 == variableId) {
            setViewModel((ActivationCodeInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ActivationCodeInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed. It falls inside both 0x7 and 0x6, so
            // the listener, the button visibility and the code text are all rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the code LiveData registered in executeBindings, is watched. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCode(LiveData<String> ViewModelCode, int fieldId) {
        // Field id 0 stands for a new value of the LiveData, and only then is bit 0x1 set.
        // Example: the code emits a new string and dirtyFlags becomes 0x1, which passes the 0x7
        // test but not 0x6, so only the edit text is rewritten.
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
            // Snapshots and clears the flags under the lock, so bits set by a callback during this
            // pass are kept for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCodeGetValue = null;
        ActivationCodeInputViewModel viewModel = mViewModel;
        LiveData<String> viewModelCode = null;
        int viewModelCanScanCodeViewVISIBLEViewGONE = 0;
        FragmentWizActivationCodeInputBindingImpl.OnTextChangedImpl viewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        AppConfig viewModelAppConfig = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The listener and the button visibility depend only on the view model, not on the
                // code value, so they are skipped when only bit 0x1 is set.
                if ((dirtyFlags & 0x6L) != 0) {

                        // A single OnTextChangedImpl is created lazily and reused across passes;
                        // only its target view model is replaced.
                        if (viewModel != null) {
                            // read viewModel.onCodeChanged
                            viewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new FragmentWizActivationCodeInputBindingImpl.OnTextChangedImpl()) : mViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                            // read viewModel.appConfig
                            viewModelAppConfig = viewModel.getAppConfig();
                        }

                        // read viewModel.appConfig.uiConfig
                        UiConfig viewModelAppConfigUiConfig = null;
                        // read viewModel.appConfig.uiConfig.scanQrCodeButtonVisible
                        boolean viewModelAppConfigUiConfigScanQrCodeButtonVisible = false;

                        // Each step of the appConfig.uiConfig chain is null-checked. A null
                        // anywhere along it leaves the flag false, which hides the button.
                        if (viewModelAppConfig != null) {
                            // read viewModel.appConfig.uiConfig
                            viewModelAppConfigUiConfig = viewModelAppConfig.getUiConfig();
                        }
                        if (viewModelAppConfigUiConfig != null) {
                                // read viewModel.appConfig.uiConfig.scanQrCodeButtonVisible
                                viewModelAppConfigUiConfigScanQrCodeButtonVisible = viewModelAppConfigUiConfig.getScanQrCodeButtonVisible();
                        }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelAppConfigUiConfigScanQrCodeButtonVisible) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read viewModel.appConfig.uiConfig.scanQrCodeButtonVisible ? View.VISIBLE : View.GONE
                        viewModelCanScanCodeViewVISIBLEViewGONE = ((viewModelAppConfigUiConfigScanQrCodeButtonVisible) ? (View.VISIBLE) : (View.GONE));
                }

                // Read even when only the code changed. With a null view model the LiveData stays
                // null.
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                // Re-registers the observer for slot 0 on every pass. Passing null drops the
                // previous registration, so swapping the view model stops updates from the old
                // LiveData.
                updateLiveDataRegistration(0, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Gets null when the view model or its LiveData is null, or when the LiveData holds no
            // value yet.
            WizardBindingKt.setEditTextData(this.codeEdit, viewModelCodeGetValue);
        }
        // With a null view model the watcher argument is null and the visibility is GONE, because
        // the flag defaulted to false.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            this.scanQrCodeButton.setVisibility(viewModelCanScanCodeViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private ActivationCodeInputViewModel value;
        /**
         * Returns null for a null view model, so callers can pass the result straight to
         * setTextWatcher as no listener.
         */
        public OnTextChangedImpl setValue(ActivationCodeInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Forwards the text-change arguments unchanged to the view model held by the last
            // setValue call.
            this.value.onCodeChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.appConfig.uiConfig.scanQrCodeButtonVisible is false
        flag 4 (0x10L): viewModel.appConfig.uiConfig.scanQrCodeButtonVisible is true
    */
}
