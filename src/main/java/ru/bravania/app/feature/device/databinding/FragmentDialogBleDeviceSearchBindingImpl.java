/*
 * Binds the BLE device search dialog to a BleSettingsViewModel. It shows the model's auto-connect
 * progress in the progress bar and the step text, and calls cancelAutoConnect when the accept
 * button is clicked. Setting the model, or a change in its autoConnectProgress LiveData, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under
 * the lock and pushes the current value to the views through BleSettingsBindingKt. mDirtyFlags is
 * shared between setViewModel, the LiveData callback and the rebind, and every later read or write
 * of it happens inside synchronized(this).
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.settings.ble.AutoConnectProgress;
import ru.bravania.app.feature.device.settings.ble.BleSettingsBindingKt;
import ru.bravania.app.feature.device.settings.ble.BleSettingsViewModel;

public class FragmentDialogBleDeviceSearchBindingImpl extends FragmentDialogBleDeviceSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views at indices 4 to 6 are found by id. Indices 1 to 3 (progress, step, acceptBtn)
        // carry binding expressions and are cast in the constructor below.
        sViewsWithIds.put(R.id.dialogTitle, 4);
        sViewsWithIds.put(R.id.dialogMessage, 5);
        sViewsWithIds.put(R.id.progressContainer, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback8;

    public FragmentDialogBleDeviceSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogBleDeviceSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots: slot 0 holds the autoConnectProgress LiveData.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (ProgressBar) bindings[1]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[2]
            );
        this.acceptBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.step.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the initial binding, which is the only case in which the click
                // listener is attached.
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
        // 8060958 is the generated id of the "viewModel" variable
        if (8060958 == variableId) {
            setViewModel((BleSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BleSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: replacing the model sets 0x2. The next executeBindings sees it within mask
            // 0x7, reads the new model's LiveData, moves the slot 0 observer to it and redraws
            // progress and step, while the click listener is left as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot id reports no change.
                return onChangeViewModelAutoConnectProgress((LiveData<AutoConnectProgress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAutoConnectProgress(LiveData<AutoConnectProgress> ViewModelAutoConnectProgress, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the binding is dirty, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<AutoConnectProgress> viewModelAutoConnectProgress = null;
        AutoConnectProgress viewModelAutoConnectProgressGetValue = null;
        BleSettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoConnectProgress
                    viewModelAutoConnectProgress = viewModel.getAutoConnectProgress();
                }
                // This is called even when the model or its LiveData is null, so an observer on a
                // previous LiveData is dropped rather than left attached. LiveData updates arrive
                // only once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelAutoConnectProgress);

                if (viewModelAutoConnectProgress != null) {
                    // read viewModel.autoConnectProgress.getValue()
                    viewModelAutoConnectProgressGetValue = viewModelAutoConnectProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.acceptBtn.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, or no value yet, both helpers receive null.
            BleSettingsBindingKt.setBleAutoConnectProgress(this.progress, viewModelAutoConnectProgressGetValue);
            BleSettingsBindingKt.setBleAutoConnectStep(this.step, viewModelAutoConnectProgressGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        BleSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local, so a model cleared on another thread between the
        // check and the call cannot cause a null dereference. With no model set, the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.cancelAutoConnect();
        }
    }
    // dirty flags: 0x1L viewModel.autoConnectProgress, 0x2L viewModel, 0x4L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
