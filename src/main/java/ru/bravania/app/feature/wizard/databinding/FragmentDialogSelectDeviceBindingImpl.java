/*
 * Concrete dialog binding that keeps the RecyclerView in step with the view model's devices
 * LiveData. setViewModel sets bit 0x2. Each bind pass re-reads viewModel.getDevices() and
 * registers that LiveData in local field slot 0. When the LiveData later emits, onFieldChange sets
 * bit 0x1, so another pass runs and calls WizardBindingKt.setData with the current list.
 * invalidateAll sets bit 0x4, and any of the three bits triggers the full read and apply. The
 * constructor maps three views and finishes with invalidateAll.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.WizardBindingKt;
import ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewModel;
import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice;

public class FragmentDialogSelectDeviceBindingImpl extends FragmentDialogSelectDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title has no binding expression, so it is found by id at slot 2. devices at slot 1
        // and the root at slot 0 are found through binding tags.
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDialogSelectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSelectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot used for the devices
        // LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find the list.
        this.devices.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // binding variable id of "viewModel"
            if (7798786 == variableId) {
                // Any other id returns false.
                setViewModel((VisionDeviceLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VisionDeviceLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set here. The old LiveData registration is replaced at the next
            // bind, when updateLiveDataRegistration runs with the new model's list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other slot reports no change.
                return onChangeViewModelDevices((LiveData<List<ItemDevice>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevices(LiveData<List<ItemDevice>> ViewModelDevices, int fieldId) {
        // field id 0 stands for "all properties"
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the same lock that the setters use means an emission
            // arriving mid-bind sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        VisionDeviceLinkViewModel viewModel = mViewModel;
        LiveData<List<ItemDevice>> viewModelDevices = null;
        List<ItemDevice> viewModelDevicesGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.devices
                        viewModelDevices = viewModel.getDevices();
                    }
                    // This runs even when viewModelDevices is null, so a null model drops the
                    // earlier registration and no stale list keeps triggering binds.
                    updateLiveDataRegistration(0, viewModelDevices);


                    // A LiveData that has not received a value yet returns null from getValue, so
                    // setData can receive null both here and when the model is absent.
                    if (viewModelDevices != null) {
                        // read viewModel.devices.getValue()
                        viewModelDevicesGetValue = viewModelDevices.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an emission sets the flags to 0x1, and 0x1 & 0x7 is nonzero, so setData
            // receives the LiveData's current list.
            WizardBindingKt.setData(this.devices, viewModelDevicesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.devices
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
