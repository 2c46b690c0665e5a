/*
 * Feeds the device list of a BleDevicesViewModel into the bleDevices RecyclerView. The list
 * LiveData is watched through observable slot 0. Three events mark mDirtyFlags and request a
 * rebind: a change to that list (0x1), a new view model (0x2) and invalidateAll (0x4).
 * executeBindings then reads the current list and hands it to WizardBindingKt.setData. This screen
 * has no click handling.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizBleDevicesBindingImpl extends FragmentWizBleDevicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, in slot 2. The root uses slot 0 and the RecyclerView uses
        // slot 1.
        sViewsWithIds.put(R.id.selectDeviceTitle, 2);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentWizBleDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWizBleDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives observable slot 0, which holds the bleDevices LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.bleDevices.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first pass reads the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 7798786 is accepted. Any other id returns false and leaves the model unchanged.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewModel ViewModel) {
        // The field is stored before 0x2 is raised, so the rebind reads the new model's list.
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
                return onChangeViewModelBleDevices((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBleDevices(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice>> ViewModelBleDevices, int fieldId) {
        // fieldId 0 marks a change in the list's value. It sets 0x1 and returns true to schedule a
        // rebind.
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
            // Taking and clearing the flags in one lock keeps a change made during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice> viewModelBleDevicesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice>> viewModelBleDevices = null;
        ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bleDevices
                    viewModelBleDevices = viewModel.getBleDevices();
                }
            // Slot 0 is registered again on each pass, so after setViewModel the observed LiveData
            // follows the new model.
            updateLiveDataRegistration(0, viewModelBleDevices);

            // A null model or a null LiveData leaves the list null.
            if (viewModelBleDevices != null) {
                // read viewModel.bleDevices.getValue()
                viewModelBleDevicesGetValue = viewModelBleDevices.getValue();
            }
        }
        // Any of the three bits passes the current list to setData, even when that list is null.
        // How a null or empty list is shown is decided inside setData.
        if ((dirtyFlags & 0x7L) != 0) {

            ru.bravania.app.feature.wizard.WizardBindingKt.setData(this.bleDevices, viewModelBleDevicesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bleDevices
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
