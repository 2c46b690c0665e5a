/*
 * Keeps the device transfer screen in step with its view model through a bit mask of dirty flags.
 * Setting the view model, or a change in its transferCode LiveData, sets a flag and requests a
 * rebind. executeBindings then clears the flags and rereads
 * viewModel.getTransferCode().getValue().getCode() into the transferCode text view, re-registering
 * the LiveData observer on the way. Clicks on copyCode arrive through mCallback81 and go on to the
 * view model's onCopyToClipboardClick. The flags are always read and written under the object's
 * lock.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;

public class FragmentDeviceTransferBindingImpl extends FragmentDeviceTransferBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 3 to 7 of the bindings array. Slots 0 to 2 hold the root
        // LinearLayout, transferCode and copyCode, which are located by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.deviceTransferDescr, 4);
        sViewsWithIds.put(R.id.otpLayout, 5);
        sViewsWithIds.put(R.id.transferCodeTitle, 6);
        sViewsWithIds.put(R.id.transferCodeDescr, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public FragmentDeviceTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one for each view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves local field 0 for the observed transferCode LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags through which mapBindings located these views. setRootTag then marks the
        // root with this binding.
        this.copyCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transferCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new OnClickListener(this, 1);
        // Sets the full-invalidation flag and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 belongs to no variable and is set only here, so executeBindings
                // attaches the click listener only on a full invalidation. It also falls within
                // the 0x7 mask, so the text is rebound as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted. For any other id nothing changes and false is returned. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8060958: viewModel
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.DeviceTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.DeviceTransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks a new view model. The later bind rereads the text but leaves the
            // click listener alone, since the listener reads mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the transferCode LiveData registered in executeBindings. No other field
        // is observed, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransferCode((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemTransferCode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransferCode(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemTransferCode> ViewModelTransferCode, int fieldId) {
        // 0: any property changed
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
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated therefore sets fresh flags for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTransferCodeCode = null;
        ru.bravania.app.feature.device.settings.ItemTransferCode viewModelTransferCodeGetValue = null;
        ru.bravania.app.feature.device.settings.DeviceTransferViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ItemTransferCode> viewModelTransferCode = null;

        // Any of the three flags triggers the read. Each step of the chain stops at null, so a
        // missing view model, LiveData or value leaves the code null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.transferCode
                    viewModelTransferCode = viewModel.getTransferCode();
                }
                // Re-registers local field 0 on the LiveData now returned, so replacing the view
                // model moves observation to the new LiveData. A null argument drops the
                // registration.
                updateLiveDataRegistration(0, viewModelTransferCode);


                if (viewModelTransferCode != null) {
                    // read viewModel.transferCode.getValue()
                    viewModelTransferCodeGetValue = viewModelTransferCode.getValue();
                }


                if (viewModelTransferCodeGetValue != null) {
                    // read viewModel.transferCode.getValue().getCode()
                    viewModelTransferCodeCode = viewModelTransferCodeGetValue.getCode();
                }
        }
        // Example: after setViewModel the flags are 0x2. Then 0x2 & 0x4 is 0, so the listener is
        // not touched, while 0x2 & 0x7 is nonzero, so the text is rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.copyCode.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferCode, viewModelTransferCodeCode);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.device.settings.DeviceTransferViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model is set, or after it is set to null, does nothing. Neither
        // sourceId nor the clicked view is used.
        if (viewModelJavaLangObjectNull) {



            viewModel.onCopyToClipboardClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transferCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
