/*
 * Binds the device transfer screen to a DeviceTransferViewModel. The transferCode text view shows
 * the code string from the view model's getTransferCode LiveData, and a tap on copyCode calls
 * onCopyToClipboardClick. Changes set bits in mDirtyFlags: 0x1 means the LiveData value changed,
 * 0x2 means the view model was replaced, and 0x4 means a full refresh. requestRebind then
 * schedules executeBindings, which takes and clears those bits under the lock and updates only the
 * views they cover. The constructor maps eight views from the root and creates the click callback,
 * and it must end with invalidateAll so the first pass binds everything.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.deviceinfo.R;

/**
 * Binding for R.layout.fragment_device_transfer: root tag "layout/fragment_device_transfer_0", bound views tagged
 * transferCode "binding_1", copyCode "binding_2".
 * Shows the transfer code and copies it on a tap of the copy icon.
 */
public class FragmentDeviceTransferBindingImpl extends FragmentDeviceTransferBinding implements ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots of the bindings array that mapBindings fills. Slots 3 to 7 are
        // views found by id, slots 1 and 2 are the views found by their binding tags, and slot 0
        // is the root.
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
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeviceTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array and matches the highest slot used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is the transferCode LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read these views' layout tags, so the tags are cleared now that
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.transferCode.setTag(null);
        this.copyCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only 0x4, but that bit passes both 0x7 tests and the 0x4 test. So the
        // first executeBindings sets the code text and attaches the copy listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them, because 0x4 alone already triggers
                // every update in executeBindings.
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
        // This is the only variable id this layout accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (7208961 == variableId) {
            setViewModel((ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass call getTransferCode again and move the LiveData observation
            // to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7208961);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransferCode((androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.transfer.model.ItemTransferCode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransferCode(androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.transfer.model.ItemTransferCode> ViewModelTransferCode, int fieldId) {
        // Only a BR._all change of the observed LiveData sets flag 0x1 and causes a rebind. Any
        // other field id returns false.
        if (fieldId == ru.bravania.app.feature.deviceinfo.BR._all) {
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
            // The bits are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.deviceinfo.transfer.model.ItemTransferCode> viewModelTransferCode = null;
        ru.bravania.app.feature.deviceinfo.transfer.model.ItemTransferCode viewModelTransferCodeValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTransferCode()
                viewModelTransferCode = viewModel.getTransferCode();
            }
            // Runs even when viewModelTransferCode is null, so clearing the view model also drops
            // the observation of the previous LiveData.
            updateLiveDataRegistration(0, viewModelTransferCode);
            if (viewModelTransferCode != null) {
                viewModelTransferCodeValue = viewModelTransferCode.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String viewModelTransferCodeCode = null;
            // A null view model, a null LiveData or a null value each leave the code null, and the
            // text view then receives null.
            if (viewModelTransferCodeValue != null) {
                viewModelTransferCodeCode = viewModelTransferCodeValue.getCode();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferCode, viewModelTransferCodeCode);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full refresh. It reads mViewModel at click time,
            // so replacing the view model needs no new listener.
            this.copyCode.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is mCallback1 from the constructor. A tap while no view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCopyToClipboardClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTransferCode()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
