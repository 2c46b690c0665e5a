/*
 * Mirrors two LiveData<String> values of VisionStandaloneInputViewModel, name and IMEI, into the
 * two edit fields, and sends each field's text changes back to the model's onNameChanged and
 * onImeiChanged. Changes are recorded as bits in mDirtyFlags under the object's lock.
 * setViewModel, invalidateAll and LiveData callbacks arriving through onFieldChange set bits and
 * request a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose inputs changed. The two nested listener classes are cached and re-pointed at the current
 * model rather than recreated.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.WizardBindingKt;
import ru.bravania.app.feature.wizard.steps.vision.input.VisionStandaloneInputViewModel;

public class FragmentWizVisionStandaloneInputBindingImpl extends FragmentWizVisionStandaloneInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The root and the two edit fields have no entry here; mapBindings places them at slots 0, 1
     * and 2, which the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setImeiDesc, 3);
        sViewsWithIds.put(R.id.visionName, 4);
        sViewsWithIds.put(R.id.visionImei, 5);
        sViewsWithIds.put(R.id.scanQrCodeButton, 6);
    }

    /**
     * Root ConstraintLayout, kept so its binding tag can be cleared in the constructor.
     */
    @Nullable
    private final ConstraintLayout mboundView0;
    // Dirty bits: 1 name, 2 imei, 4 view model, 8 invalidate all
    private long mDirtyFlags;
    /**
     * Cached across rebinds: executeBindings creates it once and afterwards only re-points it at
     * the current model.
     */
    private OnTextChangedImpl mViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * 7 is the size of the bindings array: the root at 0, the two edit fields at 1 and 2, and the
     * four id-mapped views at 3 to 6.
     */
    public FragmentWizVisionStandaloneInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentWizVisionStandaloneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes the name LiveData and slot 1 the IMEI LiveData. Array
        // indices match sViewsWithIds: 2 is imeiEdit, 1 nameEdit, 6 the scan button, 3 the
        // description, 5 the IMEI layout and 4 the name layout.
        super(bindingComponent, root, 2, (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[4]);
        // -1 marks every bit dirty until invalidateAll below narrows it to bit 8, which still
        // satisfies every mask tested in executeBindings.
        this.mDirtyFlags = -1;
        // Tags used by mapBindings to locate views are cleared once the views are resolved.
        this.imeiEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        // Associates this binding with the root view so the root can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone meets every mask (15, 12, 13, 14) checked in
            // executeBindings, so all views are refreshed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only one variable id is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (7798786 != variableId) {
            return false;
        }
        setViewModel((VisionStandaloneInputViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable VisionStandaloneInputViewModel ViewModel) {
        // The field is written before the lock is taken; dirty bit 4 then makes the next pass
        // rebuild both listeners and reread both texts from the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Lets observers of the @Bindable property learn that the model was replaced.
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 name,
        // 1 IMEI). Only fieldId 0 is handled; any other value returns false and triggers no
        // rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelImei((LiveData) object, fieldId);
        } else if (fieldId != 0) {
            return false;
        } else {
            return onChangeViewModelName((LiveData) object, fieldId);
        }
    }

    private boolean onChangeViewModelName(LiveData<String> ViewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only bit 1 is set, so the next pass rereads the name alone and leaves the listeners
            // and the IMEI untouched.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelImei(LiveData<String> ViewModelImei, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OnTextChangedImpl1 viewModelImeiViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
        String viewModelImeiGetValue;
        OnTextChangedImpl viewModelNameViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
        String viewModelNameGetValue;
        // Flags are copied and cleared under the lock, so changes arriving while the views update
        // set fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VisionStandaloneInputViewModel viewModel = this.mViewModel;
        // 15 covers every bit; with none set, nothing is read and all locals stay null. Example:
        // after only the IMEI LiveData fires, flags are 2, so 15&2 is nonzero while 12&2 and 13&2
        // are zero, and only the IMEI branch below runs.
        if ((15 & dirtyFlags) != 0) {
            // Listeners are rebuilt only when the model changed or everything is invalid (bits 4
            // or 8). A null model yields null listeners, which the setTextWatcher calls below
            // install as no watcher.
            if ((dirtyFlags & 12) == 0 || viewModel == null) {
                viewModelNameViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
                viewModelImeiViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
            } else {
                OnTextChangedImpl nameOnTextChangedImpl = this.mViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                if (nameOnTextChangedImpl == null) {
                    nameOnTextChangedImpl = new OnTextChangedImpl();
                    this.mViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = nameOnTextChangedImpl;
                }
                // setValue returns null only for a null model, which this branch excludes, so here
                // it returns the cached instance.
                viewModelNameViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = nameOnTextChangedImpl.setValue(viewModel);
                OnTextChangedImpl1 imeiOnTextChangedImpl1 = this.mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                if (imeiOnTextChangedImpl1 == null) {
                    imeiOnTextChangedImpl1 = new OnTextChangedImpl1();
                    this.mViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = imeiOnTextChangedImpl1;
                }
                viewModelImeiViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = imeiOnTextChangedImpl1.setValue(viewModel);
            }
            // Mask 13 combines the name bit 1, the model bit 4 and the invalidate bit 8.
            if ((dirtyFlags & 13) == 0) {
                viewModelNameGetValue = null;
            } else {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                // Called even with null, so slot 0 follows the current model's LiveData and drops
                // any earlier one; without it, name changes on a swapped-in model would not reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    // getValue can be null before the LiveData is first set, and that null is
                    // passed on to setEditTextData.
                    viewModelNameGetValue = viewModelName.getValue();
                } else {
                    viewModelNameGetValue = null;
                }
            }
            // Mask 14 combines the IMEI bit 2, the model bit 4 and the invalidate bit 8.
            if ((dirtyFlags & 14) == 0) {
                viewModelImeiGetValue = null;
            } else {
                LiveData<String> viewModelImei = null;
                if (viewModel != null) {
                    viewModelImei = viewModel.getImei();
                }
                // Same as the name case, tying IMEI changes to slot 1 and so to
                // onChangeViewModelImei.
                updateLiveDataRegistration(1, viewModelImei);
                if (viewModelImei != null) {
                    viewModelImeiGetValue = viewModelImei.getValue();
                } else {
                    viewModelImeiGetValue = null;
                }
            }
        } else {
            viewModelNameGetValue = null;
            viewModelNameViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
            viewModelImeiGetValue = null;
            viewModelImeiViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        }
        // Text is pushed only when its own bit, the model bit or the invalidate bit is set,
        // matching the mask under which the value was read.
        if ((dirtyFlags & 14) != 0) {
            WizardBindingKt.setEditTextData(this.imeiEdit, viewModelImeiGetValue);
        }
        if ((dirtyFlags & 12) != 0) {
            // Only the onTextChanged slot is supplied; the before and after callbacks and the
            // attribute-change listener are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.imeiEdit, null, viewModelImeiViewModelOnImeiChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, viewModelNameViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
        }
        if ((dirtyFlags & 13) != 0) {
            // Same mask as the name read above, so the field is written only when the name value
            // was freshly read.
            WizardBindingKt.setEditTextData(this.nameEdit, viewModelNameGetValue);
        }
    }

    /**
     * Forwards nameEdit text changes to the model; one instance is kept per binding and re-pointed
     * through setValue.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private VisionStandaloneInputViewModel value;

        /**
         * Returns null for a null model so the caller installs no watcher rather than one that
         * would call into a null model.
         */
        public OnTextChangedImpl setValue(VisionStandaloneInputViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Relies on setValue having stored a non-null model, since the binding installs this
            // listener only when setValue returned it.
            this.value.onNameChanged(s, start, before, count);
        }
    }

    /**
     * Same scheme as OnTextChangedImpl, but it forwards imeiEdit changes to onImeiChanged.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged {
        private VisionStandaloneInputViewModel value;

        public OnTextChangedImpl1 setValue(VisionStandaloneInputViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onImeiChanged(s, start, before, count);
        }
    }
}
