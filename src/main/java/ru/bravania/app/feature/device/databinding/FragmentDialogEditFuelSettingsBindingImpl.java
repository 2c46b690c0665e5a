/*
 * Binds the fuel-settings edit dialog to an EditFuelSettingsViewModel by copying five LiveData
 * values (both indicator texts, the volume text, the volume validation and the target fuel
 * conversion) into views, and by sending accept clicks and volume text edits back to the view
 * model. The only shared state is the mDirtyFlags bitmask, and every access to it holds the object
 * lock. setViewModel, invalidateAll and the onChange handlers set bits in it. executeBindings
 * takes a snapshot of the bits, clears them, then re-reads and re-observes only the LiveData whose
 * bit, the view-model bit 0x20 or the full-refresh bit 0x40 is set.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;

public class FragmentDialogEditFuelSettingsBindingImpl extends FragmentDialogEditFuelSettingsBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are found by id and put in slots 7–13 of the bindings
     * array; slots 0–6 are not listed here and are found by view tags, which the constructor
     * clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.indicatorFrom, 8);
        sViewsWithIds.put(R.id.indicatorFromImage, 9);
        sViewsWithIds.put(R.id.arrow, 10);
        sViewsWithIds.put(R.id.indicatorTo, 11);
        sViewsWithIds.put(R.id.indicatorToImage, 12);
        sViewsWithIds.put(R.id.cancel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // listeners
    private OnTextChangedImpl mOnVolumeChanged;
    // status bit map
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 14-slot array (indices 0–13) that the
     * private constructor takes apart.
     */
    public FragmentDialogEditFuelSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDialogEditFuelSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field ids 0–4, one for each observed LiveData. Array indices are
        // passed in the order of the parent constructor's parameters, not in slot order, so each
        // index must match its parameter's view type or the cast fails.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Tags that were used to find views are cleared once the views are held in fields.
        this.accept.setTag(null);
        this.fuelVolume.setTag(null);
        this.fuelVolumeEdit.setTag(null);
        this.indicatorFromValue.setTag(null);
        this.indicatorToValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // runs binding
        invalidateAll();
    }

    /**
     * A single bit, 0x40, is enough for a full refresh because every mask tested in
     * executeBindings includes it, for example 0x40 & 0x61 != 0, so all five values are re-read
     * and the accept listener is attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the -1 value the field starts with, counts as pending work.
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
     * Only the one variable id that setViewModel also notifies is accepted. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every property mask (0x61, 0x62, 0x64, 0x68, 0x70, 0x60), so swapping
     * the model makes the next pass drop the old model's LiveData observers and register on the
     * new model's.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0–4), and each handler maps
     * slot n to bit 1<<n. Returning true marks a rebind as needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorFromText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorToText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVolumeValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.fuelsettings.model.FuelVolumeValidation>) object, fieldId);
            case 3 :
                return onChangeViewModelVolume((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTargetFuelConversion((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole value, sets the bit. Other field ids are ignored and
     * do not cause a rebind.
     */
    private boolean onChangeViewModelIndicatorFromText(androidx.lifecycle.LiveData<java.lang.String> ViewModelIndicatorFromText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorToText(androidx.lifecycle.LiveData<java.lang.String> ViewModelIndicatorToText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolumeValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.fuelsettings.model.FuelVolumeValidation> ViewModelVolumeValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolume(androidx.lifecycle.LiveData<java.lang.String> ViewModelVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetFuelConversion(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion> ViewModelTargetFuelConversion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and clearing the flags under the lock means a change that arrives during this pass
     * sets new bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIndicatorFromTextGet = null;
        ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelIndicatorFromText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelIndicatorToText = null;
        java.lang.String viewModelIndicatorToTextGet = null;
        java.lang.String viewModelVolumeGet = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.fuelsettings.model.FuelVolumeValidation> viewModelVolumeValidation = null;
        ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion viewModelTargetFuelConversionGet = null;
        ru.bravania.app.feature.device.fuelsettings.model.FuelVolumeValidation viewModelVolumeValidationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVolume = null;
        ru.bravania.app.feature.device.databinding.FragmentDialogEditFuelSettingsBindingImpl.OnTextChangedImpl viewModelOnVolumeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion> viewModelTargetFuelConversion = null;

        // 0x7f covers all seven bits. When the only bit set is 0x40, the reads below still run,
        // because each mask includes 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only indicatorFromText changed, flags are 0x1, so 0x1 & 0x61 runs this
            // block, and every other mask (0x62, 0x64, 0x68, 0x70, 0x60) yields zero, so only
            // indicatorFromValue is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorFromText
                        viewModelIndicatorFromText = viewModel.getIndicatorFromText();
                    }
                    // Registration runs even with a null LiveData so that slot 0 stops observing
                    // whatever LiveData it tracked before.
                    updateLiveDataRegistration(0, viewModelIndicatorFromText);


                    if (viewModelIndicatorFromText != null) {
                        // read viewModel.indicatorFromText.getValue()
                        viewModelIndicatorFromTextGet = viewModelIndicatorFromText.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorToText
                        viewModelIndicatorToText = viewModel.getIndicatorToText();
                    }
                    updateLiveDataRegistration(1, viewModelIndicatorToText);


                    if (viewModelIndicatorToText != null) {
                        // read viewModel.indicatorToText.getValue()
                        viewModelIndicatorToTextGet = viewModelIndicatorToText.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volumeValidation
                        viewModelVolumeValidation = viewModel.getVolumeValidation();
                    }
                    updateLiveDataRegistration(2, viewModelVolumeValidation);


                    if (viewModelVolumeValidation != null) {
                        // read viewModel.volumeValidation.getValue()
                        viewModelVolumeValidationGetValue = viewModelVolumeValidation.getValue();
                    }
            }
            // The watcher depends only on the model, so only the model bit or a full refresh
            // rebuilds it; the value-change bits 0x1–0x10 never reach it.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // One OnTextChangedImpl is reused across passes and only has its target
                        // view model replaced.
                        if (mOnVolumeChanged == null) {
                            mOnVolumeChanged = new OnTextChangedImpl();
                        }
                        viewModelOnVolumeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mOnVolumeChanged.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volume
                        viewModelVolume = viewModel.getVolume();
                    }
                    updateLiveDataRegistration(3, viewModelVolume);


                    if (viewModelVolume != null) {
                        // read viewModel.volume.getValue()
                        viewModelVolumeGet = viewModelVolume.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetFuelConversion
                        viewModelTargetFuelConversion = viewModel.getTargetFuelConversion();
                    }
                    updateLiveDataRegistration(4, viewModelTargetFuelConversion);


                    if (viewModelTargetFuelConversion != null) {
                        // read viewModel.targetFuelConversion.getValue()
                        viewModelTargetFuelConversionGet = viewModelTargetFuelConversion.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full refresh. The callback reads mViewModel when clicked, so a
            // later model swap needs no re-attach.
            this.accept.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs with a null value when the model or its LiveData is null, so the layout's
            // validation state is reset rather than left stale.
            ru.bravania.app.feature.device.fuelsettings.ui.EditFuelSettingsBindingKt.setVolumeValidation(this.fuelVolume, viewModelVolumeValidationGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The edit text receives the LiveData's current string on each volume change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelVolumeEdit, viewModelVolumeGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Only an on-text-changed hook is installed; the before, after and inverse-binding
            // listeners are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fuelVolumeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnVolumeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // A null model or LiveData writes null text into the indicator view.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorFromValue, viewModelIndicatorFromTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorToValue, viewModelIndicatorToTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The message view is updated through a project adapter from the target conversion
            // value, which may be null.
            ru.bravania.app.feature.device.fuelsettings.ui.EditFuelSettingsBindingKt.setFuelSettingsTargetTitle(this.message, viewModelTargetFuelConversionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the saveSettings call use
        // the same object; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.saveSettings();
        }
    }
    /**
     * Adapter from the text-changed hook to the view model. setValue returns null for a null
     * model, so no hook is handed out without a target.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            // value is non-null here because in this class setValue is only called with a non-null
            // model before this object is given to the adapter.
            this.value.onVolumeChanged(p0, p1, p2, p3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorFromText
        flag 1 (0x2L): viewModel.indicatorToText
        flag 2 (0x4L): viewModel.volumeValidation
        flag 3 (0x8L): viewModel.volume
        flag 4 (0x10L): viewModel.targetFuelConversion
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
