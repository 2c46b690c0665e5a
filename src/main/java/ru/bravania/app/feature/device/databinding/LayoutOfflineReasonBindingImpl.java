/*
 * Keeps the offline-reason views in step with ConnectionStatusViewModel by observing its
 * deviceStatusInfo LiveData. It writes that value into the date-time text, the reason text and the
 * reason text's style, and sends clicks on the whole layout to onOfflineTooltipClick. In
 * mDirtyFlags, bit 0x1 means the LiveData value changed, 0x2 means a new model was set and 0x4
 * means a full invalidation. Setters and change callbacks only set bits and request a rebind;
 * executeBindings later takes the bits and writes the views.
 */
package ru.bravania.app.feature.device.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class LayoutOfflineReasonBindingImpl extends LayoutOfflineReasonBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The info image has an id but no binding expression, so it is found by id and put in slot
        // 3 of the bindings array; the other views take slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info, 3);
    }
    /**
     * A single listener built in the constructor with source id 1; clicks come back through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutOfflineReasonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOfflineReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // One local field: slot 0 holds the observed deviceStatusInfo LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.dateTimeView.setTag(null);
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
        // Only id 8060958 is accepted; any other id returns false, so the caller can tell the
        // variable was not handled.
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
     * fieldId 0 signals that the LiveData value changed. Returning true tells the runtime a rebind
     * is needed.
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
        // Copying and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and is bound in the next pass instead of being lost.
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
                // This runs even when viewModel is null, so slot 0 always tracks the LiveData of
                // the current model, or none, rather than that of an earlier model.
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

            // With no model, no LiveData or no value yet, these setters receive a null item and
            // the reason setter receives a null status, so each must handle null.
            ru.bravania.app.feature.device.control.binding.StatusBindingKt.setDateTime(this.dateTimeView, viewModelDeviceStatusInfoGetValue);
            ru.bravania.app.feature.device.DeviceBindingKt.setOfflineReason(this.offlineReasonView, viewModelDeviceStatusInfoGetValueStatus);
            ru.bravania.app.feature.device.control.binding.StatusBindingKt.setOfflineReasonTextStyle(this.offlineReasonView, viewModelDeviceStatusInfoGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation (0x4), not when the model changes. The callback
            // reads mViewModel at click time, so this one listener still reaches the newest model.
            this.offlineReasonLayout.setOnClickListener(mCallback1);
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




            // A click made before any model is set does nothing.
            viewModel.onOfflineTooltipClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
