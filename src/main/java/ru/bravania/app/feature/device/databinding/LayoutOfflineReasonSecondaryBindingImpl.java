/*
 * Observes ConnectionStatusViewModel's deviceStatusInfo LiveData and shows only the status from
 * its value as the offline reason text. Clicks on that text view go to onOfflineTooltipClick. In
 * mDirtyFlags, bit 0x1 marks a changed LiveData value, 0x2 a newly set model and 0x4 a full
 * invalidation. setViewModel, onFieldChange and invalidateAll only set bits and request a rebind;
 * executeBindings takes and clears the bits under the lock, then writes the text and, on a full
 * invalidation, the listener.
 */
package ru.bravania.app.feature.device.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutOfflineReasonSecondaryBindingImpl extends LayoutOfflineReasonSecondaryBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views come from the bindings array as slots 0 and 1, and no view is found by id
        // alone, so no id map is needed.
        sViewsWithIds = null;
    }
    /**
     * A single listener with source id 1, created in the constructor; clicks return through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutOfflineReasonSecondaryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOfflineReasonSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // One local field: slot 0 is the observed deviceStatusInfo LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.offlineReasonLayout.setTag(null);
        this.offlineReasonView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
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
        // Only id 8060958 sets the model; any other id returns false to show it was not handled.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceStatusInfo((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the LiveData value. It marks bit 0x1 and returns true so a rebind
     * follows.
     */
    private boolean onChangeViewModelDeviceStatusInfo(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo> ViewModelDeviceStatusInfo, int fieldId) {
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
        // Taking and clearing the flags together under the lock means changes made during binding
        // set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.model.StatusType viewModelDeviceStatusInfoGetValueStatus = null;
        ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel viewModel = mViewModel;
        ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo viewModelDeviceStatusInfoGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo> viewModelDeviceStatusInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceStatusInfo
                    viewModelDeviceStatusInfo = viewModel.getDeviceStatusInfo();
                }
                // This is called even with a null LiveData, so the observed slot always matches
                // the current model or is empty.
                updateLiveDataRegistration(0, viewModelDeviceStatusInfo);


                if (viewModelDeviceStatusInfo != null) {
                    // read viewModel.deviceStatusInfo.getValue()
                    viewModelDeviceStatusInfoGetValue = viewModelDeviceStatusInfo.getValue();
                }


                if (viewModelDeviceStatusInfoGetValue != null) {
                    // read viewModel.deviceStatusInfo.getValue().status
                    viewModelDeviceStatusInfoGetValueStatus = viewModelDeviceStatusInfoGetValue.getStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model, a null LiveData or a missing value all result in a null status being
            // passed here.
            ru.bravania.app.feature.device.DeviceBindingKt.setOfflineReason(this.offlineReasonView, viewModelDeviceStatusInfoGetValueStatus);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Here the click target is the text view itself. It is set only on a full invalidation
            // (0x4), and the callback reads mViewModel when clicked, so a later model is still
            // reached.
            this.offlineReasonView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.device.control.model.ConnectionStatusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Reached only when a model is set; without one the click is ignored.
            viewModel.onOfflineTooltipClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
