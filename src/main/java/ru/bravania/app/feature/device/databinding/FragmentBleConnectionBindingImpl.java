/*
 * Connects the Bluetooth connection view model to its layout. The turbo switch follows the model's
 * connectionRecoveryEnabled LiveData, and a click on turboBleLayout calls the model's
 * onTurboBleClick. Each change only sets bits in mDirtyFlags (0x1 LiveData value, 0x2 model, 0x4
 * full refresh) and requests a rebind. executeBindings later reads and clears those bits under the
 * object lock. Clicks go through mCallback97 to _internalCallbackOnClick, which reads whichever
 * model is stored at the moment of the click.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class FragmentBleConnectionBindingImpl extends FragmentBleConnectionBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 9 of the bindings array. Slots 0 to 2 hold the root,
        // turboBleLayout and turboBleSwitch, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.turboBluetooth, 4);
        sViewsWithIds.put(R.id.turboBleDescription, 5);
        sViewsWithIds.put(R.id.autostartSettingsLayout, 6);
        sViewsWithIds.put(R.id.autostartSettingsView, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.batterySaverSettingsView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public FragmentBleConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree once and returns 10 views, one for each slot from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBleConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single LiveData registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.turboBleLayout.setTag(null);
        this.turboBleSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback97 is created. It sets the full-refresh bit, so the first pass both
        // attaches the click listener and sets the switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener. The listener is therefore
                // set on the first pass and then only after another invalidateAll.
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
        // Any id other than the view model's leaves this false, so the variable is reported as not
        // belonging to this layout.
        boolean variableSet = true;
        // id of the viewModel binding variable
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.ble.BleConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.ble.BleConnectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the LiveData is read and registered again from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the connectionRecoveryEnabled LiveData, is observed. Returning true
        // asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectionRecoveryEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnectionRecoveryEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConnectionRecoveryEnabled, int fieldId) {
        // field id 0: the whole LiveData value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the value bit is set. 0x4 stays clear, so the click listener is not
                    // reassigned.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. An update arriving later in the pass sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.settings.ble.BleConnectionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConnectionRecoveryEnabled = null;
        boolean viewModelConnectionRecoveryEnabledGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.connectionRecoveryEnabled
                    viewModelConnectionRecoveryEnabled = viewModel.getConnectionRecoveryEnabled();
                }
                // Registering under id 0 ties value changes to onFieldChange. A new model's
                // LiveData takes the place of the old one here.
                updateLiveDataRegistration(0, viewModelConnectionRecoveryEnabled);


                if (viewModelConnectionRecoveryEnabled != null) {
                    // read viewModel.connectionRecoveryEnabled.getValue()
                    viewModelConnectionRecoveryEnabledGetValue = ViewDataBinding.safeUnbox(viewModelConnectionRecoveryEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.turboBleLayout.setOnClickListener(mCallback97);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the value computed above. In a pass caused only by a LiveData change (flags
            // 0x1), this is the only view touched.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.turboBleSwitch, viewModelConnectionRecoveryEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.device.settings.ble.BleConnectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read into a local once, and a click made before any model is set does
        // nothing. sourceId is not checked because this binding has a single callback, created
        // with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTurboBleClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.connectionRecoveryEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
