/*
 * Binds the device-link wizard screen to a VisionDeviceLinkViewModel. It shows the view model's
 * selected device in selectedDeviceName and forwards clicks on selectedDeviceView to the view
 * model. Each change sets a bit in mDirtyFlags: 0x1 when the selectedDevice LiveData fires, 0x2 on
 * setViewModel and 0x4 on invalidateAll. requestRebind then leads to executeBindings, which takes
 * and clears those bits under the lock and updates only the views whose mask matches. Clicks reach
 * _internalCallbackOnClick through the listener object built in the constructor.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.WizardBindingKt;

public class FragmentWizVisionDeviceLinkBindingImpl extends FragmentWizVisionDeviceLinkBinding implements ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. The numbers are their slots in
        // the array that mapBindings fills, so slots 3 and 4 must match the casts passed to the
        // super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linkWithDeviceDesc, 3);
        sViewsWithIds.put(R.id.selectedDeviceTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public FragmentWizVisionDeviceLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: the root is slot 0, the tagged views are slots
        // 1 and 2, and the id-mapped views are slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWizVisionDeviceLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the selectedDevice LiveData uses it,
        // registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done, the tags that marked the bound views are cleared so those views
        // are free for other use.
        this.mboundView0.setTag(null);
        this.selectedDeviceName.setTag(null);
        this.selectedDeviceView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit so the first executeBindings runs every block, including the one-time
        // click-listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are dropped. 0x4 alone still
                // passes both the 0x7 and the 0x4 masks, so a full pass runs.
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
        // Only this id is recognized. Any other id returns false and leaves the view model
        // unchanged.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on the same id that setVariable dispatches on, then schedules a
        // rebind for the 0x2 bit.
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDevice((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDevice>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDevice(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDevice> ViewModelSelectedDevice, int fieldId) {
        // fieldId 0 is a whole-value change of the LiveData. Returning true tells the base class
        // to schedule a rebind.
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
            // Copies and resets the flags under the lock, so a change that arrives while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewModel viewModel = mViewModel;
        ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDevice viewModelSelectedDeviceGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemSelectedDevice> viewModelSelectedDevice = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedDevice
                    viewModelSelectedDevice = viewModel.getSelectedDevice();
                }
                // Registers again on every pass, so the observer follows whatever LiveData the
                // current view model returns. Passing null drops the old observer, for example
                // after setViewModel(null).
                updateLiveDataRegistration(0, viewModelSelectedDevice);


                if (viewModelSelectedDevice != null) {
                    // read viewModel.selectedDevice.getValue()
                    viewModelSelectedDeviceGetValue = viewModelSelectedDevice.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs with null when there is no view model or the LiveData has no value yet, so the
            // adapter receives null in those cases.
            WizardBindingKt.setVisionSelectedDevice(this.selectedDeviceName, viewModelSelectedDeviceGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Guarded by 0x4 only. The listener object never changes, so a later setViewModel
            // (0x2) or LiveData change (0x1) skips this line.
            this.selectedDeviceView.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was read once into a local, so a setViewModel on another thread cannot null
        // it between this check and the call. With no view model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSelectDeviceClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
