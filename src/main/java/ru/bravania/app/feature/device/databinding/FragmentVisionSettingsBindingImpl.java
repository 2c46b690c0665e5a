/*
 * Keeps the IMEI text, the name text and the name's visibility in step with three LiveData values
 * of VisionSettingsViewModel. setViewModel and LiveData change callbacks set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits under the lock, reads all
 * three LiveData again from the current view model and writes them to the views. The lock guards
 * only the flags, so changes that arrive close together merge into one pending set.
 */
package ru.bravania.app.feature.device.databinding;

import ru.bravania.app.feature.device.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * IMEI and name follow the view model; the name is hidden while the camera has none.
 */
public class FragmentVisionSettingsBindingImpl extends FragmentVisionSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id. Indexes 3 and 4 place removeDevice
        // and toolbar in the bindings array, while slots 0 to 2 hold the root and the two text
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.removeDevice, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVisionSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 is the size of the bindings array, one slot for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVisionSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 3 is the number of observed fields. They are the imei, deviceName and deviceNameVisible
        // LiveData, registered as slots 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.deviceName.setTag(null);
        this.imei.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x10, so the first pass reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because the full-rebind bit already causes
                // every value to be bound again.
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
        // Only the id that setViewModel also notifies is accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.vision.settings.VisionSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.vision.settings.VisionSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model, and the OR keeps any bits that are already pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060958);
        // The rebind is requested after the flag is set, so the next executeBindings sees the new
        // model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its dirty bit: slot 0 (imei) to 0x1, slot 1 (deviceName)
        // to 0x2 and slot 2 (deviceNameVisible) to 0x4. Only field id 0 marks a change, and
        // returning true is what leads ViewDataBinding to schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.vision.settings.VisionSettingsViewModel viewModel = mViewModel;
        // 0x1f covers all five bits, so any single change rebinds all three values. For example, a
        // deviceName update (0x2) also rewrites the IMEI text.
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> imei = viewModel != null ? viewModel.getImei() : null;
            // Re-registering moves observation to the LiveData of the current view model. When the
            // view model is null, the slot gets null and the old observation is dropped.
            updateLiveDataRegistration(0, imei);
            java.lang.String imeiValue = imei != null ? imei.getValue() : null;
            androidx.lifecycle.LiveData<java.lang.String> deviceName = viewModel != null ? viewModel.getDeviceName() : null;
            updateLiveDataRegistration(1, deviceName);
            java.lang.String deviceNameValue = deviceName != null ? deviceName.getValue() : null;
            androidx.lifecycle.LiveData<java.lang.Boolean> deviceNameVisible = viewModel != null ? viewModel.getDeviceNameVisible() : null;
            updateLiveDataRegistration(2, deviceNameVisible);
            java.lang.Boolean deviceNameVisibleValue = deviceNameVisible != null ? deviceNameVisible.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imei, imeiValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceNameValue);
            // safeUnbox turns a null Boolean into false, so the name stays GONE until
            // deviceNameVisible holds true, including while no view model is set.
            this.deviceName.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(deviceNameVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
