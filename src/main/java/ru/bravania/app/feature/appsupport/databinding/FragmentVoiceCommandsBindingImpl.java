/*
 * Binds the voice-commands screen to an AppSupportFeatureViewModel using a four-bit dirty mask.
 * Bits are set when the view model is replaced or when its items or device LiveData changes. On
 * the next rebind, executeBindings clears the mask and pushes only the affected values into the
 * views. Items go to the recycler through AppSupportBindingKt.setData, the device's name and phone
 * go into two text views, and a click on the linear layout is routed through an OnClickListener
 * with source id 1 to the view model's onCallDeviceClick. Every read or write of the mask happens
 * under the instance lock.
 */
package ru.bravania.app.feature.appsupport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel;
import ru.bravania.app.feature.appsupport.generated.callback.OnClickListener;

public class FragmentVoiceCommandsBindingImpl extends FragmentVoiceCommandsBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings fills its slots only from the views that carry
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentVoiceCommandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 hold the scroll view, the linear layout and the two text views, and 4
        // holds the recycler handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceCommandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: slot 0 for viewModel.items and slot 1 for
        // viewModel.device, the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the first binding pass has a non-null listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every branch of executeBindings, because the items mask 0xd
                // and the device mask 0xe both contain it, and it is the only bit that attaches
                // the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by invalidateAll, means a binding pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is handled; any other id leaves the binding untouched
        // and returns false.
        if (7340034 == variableId) {
            setViewModel((AppSupportFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AppSupportFeatureViewModel ViewModel) {
        // The 0x4 bit lies in both 0xd and 0xe, so a new view model makes the next pass re-read
        // and re-register both the items and the device LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7340034);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for items, 1 for device;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.appsupport.model.ItemCommand>>) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<ru.bravania.sdk.device.domain.model.Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.appsupport.model.ItemCommand>> ViewModelItems, int fieldId) {
        // fieldId 0 is the LiveData's own value change; 0x1 is in 0xd but not in 0xe, so only the
        // recycler branch reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<ru.bravania.sdk.device.domain.model.Device> ViewModelDevice, int fieldId) {
        // 0x2 is in 0xe but not in 0xd, so a device change refreshes name and phone without
        // touching the recycler.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so bits set after this point survive
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceGetValueName = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.appsupport.model.ItemCommand>> viewModelItems = null;
        androidx.lifecycle.LiveData<ru.bravania.sdk.device.domain.model.Device> viewModelDevice = null;
        java.util.List<ru.bravania.app.feature.appsupport.model.ItemCommand> viewModelItemsGetValue = null;
        java.lang.String viewModelDeviceGetValuePhone = null;
        ru.bravania.sdk.device.domain.model.Device viewModelDeviceGetValue = null;
        // Read once into a local so every branch below works on the same view model even if
        // setViewModel runs meanwhile.
        ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so this check skips the work only when the mask is empty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is items 0x1 plus view model 0x4 plus full rebind 0x8. Example: after only a
            // device change the mask is 0x2, and 0x2 & 0xd is 0, so the items LiveData is neither
            // re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Called even when viewModelItems is null, so slot 0 always follows the current
                // items LiveData or none at all.
                updateLiveDataRegistration(0, viewModelItems);


                // A null view model or LiveData leaves the list null, and null is what setData
                // then receives.
                if (viewModelItems != null) {
                    // read ViewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                updateLiveDataRegistration(1, viewModelDevice);


                if (viewModelDevice != null) {
                    // read ViewModel.device.getValue()
                    viewModelDeviceGetValue = viewModelDevice.getValue();
                }


                // With no device value both strings stay null, and null is passed as the text of
                // both text views.
                if (viewModelDeviceGetValue != null) {
                    // read ViewModel.device.getValue().phone
                    viewModelDeviceGetValuePhone = viewModelDeviceGetValue.getPhone();
                    // read ViewModel.device.getValue().name
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceGetValueName = viewModelDeviceGetValue.getName();
                }
            }
        }
        // Only the full-rebind bit attaches the listener, so it is set after construction or
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Uses the same 0xe mask as the reads above, so the text views are written only when name
        // and phone were freshly computed and never with the nulls left by a skipped branch.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceGetValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDeviceGetValuePhone);
        }
        // Same mask as the items read, so the recycler is not reset to null when only the device
        // changed.
        if ((dirtyFlags & 0xdL) != 0) {

            ru.bravania.app.feature.appsupport.AppSupportBindingKt.setData(this.recycler, viewModelItemsGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel viewModel = mViewModel;



        // mViewModel is read once and checked, so a click with no view model set is ignored;
        // sourceId is not consulted because only one callback exists here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCallDeviceClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.device
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
