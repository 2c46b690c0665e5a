/*
 * Binds the reset-fuel-settings dialog. It shows the from and to indicator texts and a target
 * message, read from three LiveData values on a ResetFuelSettingsViewModel, and sends Reset clicks
 * to the model's onResetClick. Changes are recorded as bits in mDirtyFlags by setViewModel, by
 * onFieldChange when an observed LiveData emits, or by invalidateAll. requestRebind then leads to
 * executeBindings, which reads and clears the bits under the lock and refreshes the views. With no
 * model, both indicator texts are set to null and the message keeps its previous content.
 */
package ru.bravania.app.feature.device.databinding;

import ru.bravania.app.feature.device.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the current conversion (from, to) and the message for the target; Reset calls the view model.
 */
public class FragmentDialogResetFuelSettingsBindingImpl extends FragmentDialogResetFuelSettingsBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these views are found by id, and they fill slots 5 to 11 of the bindings array.
        // Slots 0 to 4 hold the root and the four tagged views that the bindings write to or
        // attach a listener to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.dialogTitle, 7);
        sViewsWithIds.put(R.id.indicatorFrom, 8);
        sViewsWithIds.put(R.id.indicatorFromImage, 9);
        sViewsWithIds.put(R.id.indicatorTo, 10);
        sViewsWithIds.put(R.id.indicatorToImage, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentDialogResetFuelSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 is the total slot count: the root, four tagged views and seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDialogResetFuelSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 3 is the number of observed fields, matching registration ids 0, 1 and 2 in
        // executeBindings. The casts must follow the super constructor's parameter order. Several
        // slots share a type, so a swap would still compile.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.dialogMessage.setTag(null);
        this.indicatorFromValue.setTag(null);
        this.indicatorToValue.setTag(null);
        this.reset.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x10, so the first pass fills every text and attaches the Reset listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending bits. Nothing is lost, because 0x10 falls
                // inside the 0x1f mask and all three values are recomputed anyway.
                mDirtyFlags = 0x10L;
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
        // setViewModel passes this same id to notifyPropertyChanged. Any other id returns false
        // and stores nothing.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new model. It lies inside the 0x1f mask, so the next pass re-reads all
            // three LiveData from the new model but does not touch the Reset listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData has its own bit: id 0 (indicatorFromText) sets 0x1, id 1
        // (indicatorToText) sets 0x2 and id 2 (targetFuelConversion) sets 0x4. Returning true
        // requests a rebind. A fieldId other than 0 sets no flag and returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a flag set during this pass waits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewModel viewModel = mViewModel;
        // Any of the five bits refreshes all three values together. Example: if only
        // indicatorToText emits, the flags are 0x2. Then 0x2 & 0x1f is nonzero, so every text is
        // reset, while 0x2 & 0x10 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> indicatorFromText = viewModel != null ? viewModel.getIndicatorFromText() : null;
            // Re-registering moves the observer to the current model's LiveData. It drops the
            // observer when the model or the LiveData is null.
            updateLiveDataRegistration(0, indicatorFromText);
            java.lang.String indicatorFromTextValue = indicatorFromText != null ? indicatorFromText.getValue() : null;
            androidx.lifecycle.LiveData<java.lang.String> indicatorToText = viewModel != null ? viewModel.getIndicatorToText() : null;
            updateLiveDataRegistration(1, indicatorToText);
            java.lang.String indicatorToTextValue = indicatorToText != null ? indicatorToText.getValue() : null;
            androidx.lifecycle.LiveData<ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion> targetFuelConversion = viewModel != null ? viewModel.getTargetFuelConversion() : null;
            updateLiveDataRegistration(2, targetFuelConversion);
            ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion targetFuelConversionValue = targetFuelConversion != null ? targetFuelConversion.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorFromValue, indicatorFromTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorToValue, indicatorToTextValue);
            // A null target skips the call, so the message keeps whatever it showed before.
            if (targetFuelConversionValue != null) {
                ru.bravania.app.feature.device.fuelsettings.ui.EditFuelSettingsBindingKt.resetFuelSettingsTargetTitle(this.dialogMessage, targetFuelConversionValue);
            }
        }
        // Only a full invalidate attaches the listener. The listener reads mViewModel at click
        // time, so swapping the model needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.reset.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once into a local variable, so a concurrent setViewModel cannot change
        // it between the null check and the call. A click with no model does nothing.
        ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (viewModel != null) viewModel.onResetClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
