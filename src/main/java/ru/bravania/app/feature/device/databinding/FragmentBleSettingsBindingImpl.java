/*
 * Binds the BLE settings screen's views to a BleSettingsViewModel. The view model's device-list
 * LiveData drives the visibility of bleConnection and noDevices and feeds the recycler, while its
 * type LiveData shows autoConnect only for BleType.V6. Changes come in through setViewModel or the
 * two observed LiveData slots. Each of these ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and recomputes only the sections
 * whose masks they hit. Taps on the two click listeners return through _internalCallbackOnClick,
 * which forwards them to whatever view model is current at that moment.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two listeners built in the constructor can call back
 * into _internalCallbackOnClick with their source id.
 */
@SuppressWarnings("unchecked")
public class FragmentBleSettingsBindingImpl extends FragmentBleSettingsBinding implements OnClickListener.Listener {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views found by id to binding slots 6 to 11. Slots 0 to 5 hold the
     * root and the five views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.hintContainer, 7);
        sViewsWithIds.put(R.id.hintIcon, 8);
        sViewsWithIds.put(R.id.hintText, 9);
        sViewsWithIds.put(R.id.bleSettingsDescription, 10);
        sViewsWithIds.put(R.id.regDevicesTitle, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener bleConnectionClickListener;
    /**
     * Both listeners are created once in the constructor. They are attached only when the 0x8
     * full-refresh bit is set. Source id 1 goes to onBleConnectionClick and source id 2 goes to
     * addNewDeviceClick.
     */
    @Nullable
    private final android.view.View.OnClickListener addNewDeviceClickListener;
    // dirty flags: all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root hierarchy into a 12-slot array, indices 0 to 11, which the
     * private constructor casts into fields.
     */
    public FragmentBleSettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields: slot 0 holds bleDevices and
     * slot 1 holds bleType, matching the cases in onFieldChange. Each bindings index must match
     * the slot given by tag or by sViewsWithIds, or the cast throws at runtime.
     */
    private FragmentBleSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The tags were only needed by mapBindings to locate these views, so clearing them leaves
        // each view's tag free.
        this.addNewDevice.setTag(null);
        this.autoConnect.setTag(null);
        this.bleConnection.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDevices.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root so that a later bind on the same root view finds it
        // instead of creating a new one.
        setRootTag(root);
        // listeners
        bleConnectionClickListener = new OnClickListener(this, 1);
        // Ids 1 and 2 are the case labels in _internalCallbackOnClick, so changing one side
        // requires changing the other.
        addNewDeviceClickListener = new OnClickListener(this, 2);
        // Replaces the initial all-ones flags with 0x8. That value still hits every mask tested in
        // executeBindings (0xd, 0xe and 0x8), so the first pass sets the listeners, all
        // visibilities and the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of both 0xd and 0xe, so it forces every
                // section of executeBindings to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Stays true from any setter or LiveData change until executeBindings zeroes the
                // flags.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted. Any other id leaves state untouched and
        // returns false to report that this binding has no such variable.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.ble.BleSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.ble.BleSettingsViewModel ViewModel) {
        // The field is assigned before bit 0x4 is set. Bit 0x4 makes executeBindings re-read both
        // LiveData properties and move both observers onto the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable accepts, so listeners on this binding learn that its
        // view model property changed.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for bleDevices and 1
        // for bleType. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBleDevices((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.ble.ItemBle>>) object, fieldId);
            case 1 :
                return onChangeViewModelBleType((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ble.BleType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBleDevices(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.ble.ItemBle>> ViewModelBleDevices, int fieldId) {
        // A LiveData reports fieldId 0 when its whole value changes. Any other id is ignored, and
        // returning false means no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 selects only the device-list section, mask 0xd. Returning true tells the
            // base class to request a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelBleType(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ble.BleType> ViewModelBleType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 selects only the autoConnect section, mask 0xe.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the same lock the setters use. A change that
            // arrives during binding therefore sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.settings.ble.BleSettingsViewModel viewModel = mViewModel;
        java.util.List<ru.bravania.app.feature.device.settings.ble.ItemBle> viewModelBleDevicesGetValue = null;
        int viewModelBleTypeV6ToInt = 0;
        int bleConnectionVisibility = 0;
        ru.bravania.app.feature.device.settings.ble.BleType viewModelBleTypeGetValue = null;
        int viewModelBleDevicesGetValueIsEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelBleDevicesGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.ble.ItemBle>> viewModelBleDevices = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.ble.BleType> viewModelBleType = null;
        boolean viewModelBleTypeV6 = false;

        // 0xf means any of the four change bits is set. Without one of them nothing here is
        // recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8: the device list changed, a new view model was set, or a full
                // refresh is due. For example, if only bleType changed, the flags are 0x2, so 0x2
                // & 0xd = 0 skips this section while 0x2 & 0xe = 0x2 still updates autoConnect.
                if((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.bleDevices
                    viewModelBleDevices = ((viewModel) != (null) ? (viewModel.getBleDevices()) : (null));

                    // Re-registering slot 0 on each pass moves the observer to the current
                    // LiveData, or drops it when the view model or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelBleDevices);

                    // When there is no LiveData, or its value is null, the list stays null.
                    // safeUnbox(null) then yields false, so the null list is treated as non-empty.
                    if(viewModelBleDevices != null) {
                            // read viewModel.getBleDevices().getValue()
                            viewModelBleDevicesGetValue = viewModelBleDevices.getValue();
                    }


                    // read viewModel.getBleDevices().getValue().isEmpty()
                    viewModelBleDevicesGetValueIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox((viewModelBleDevicesGetValue) != (null) ? (viewModelBleDevicesGetValue.isEmpty()) : (null));
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelBleDevicesGetValueIsEmpty) {
                                dirtyFlags |= 0xa0L;
                        }
                        else {
                                dirtyFlags |= 0x50L;
                        }
                    }


                    // read viewModel.getBleDevices().getValue().isEmpty() ? View.VISIBLE : View.GONE
                    viewModelBleDevicesGetValueIsEmptyViewVISIBLEViewGONE = ((viewModelBleDevicesGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getBleDevices().getValue().isEmpty() ? View.GONE : View.VISIBLE
                    bleConnectionVisibility = ((viewModelBleDevicesGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            // 0xe is 0x2|0x4|0x8: the type changed, a new view model was set, or a full refresh is
            // due.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.getBleType()
                    viewModelBleType = ((viewModel) != (null) ? (viewModel.getBleType()) : (null));

                    // Same re-registration as slot 0, so bleType changes on a new view model are
                    // observed and the old LiveData is no longer observed.
                    updateLiveDataRegistration(1, viewModelBleType);


                    // read viewModel.getBleType().getValue()
                    viewModelBleTypeGetValue = ((viewModelBleType != null) ? (viewModelBleType.getValue()) : (null));


                    // read viewModel.getBleType().getValue() == (BleType.V6)
                    viewModelBleTypeV6 = (viewModelBleTypeGetValue) == (ru.bravania.app.feature.device.settings.ble.BleType.V6);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelBleTypeV6) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.getBleType().getValue() == (BleType.V6) ? View.VISIBLE : View.GONE
                    viewModelBleTypeV6ToInt = ((viewModelBleTypeV6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The listeners never change, so they are attached only on a full refresh, not on every
        // data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addNewDevice.setOnClickListener(addNewDeviceClickListener);
            this.bleConnection.setOnClickListener(bleConnectionClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // autoConnect is VISIBLE only when the type value is exactly BleType.V6. A null view
            // model, a null LiveData, a null value or any other type hides it.
            this.autoConnect.setVisibility(viewModelBleTypeV6ToInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Exactly one of these two views is visible. An empty list shows noDevices and hides
            // bleConnection. A non-empty or null list does the opposite.
            this.bleConnection.setVisibility(bleConnectionVisibility);
            this.noDevices.setVisibility(viewModelBleDevicesGetValueIsEmptyViewVISIBLEViewGONE);
            // The list is passed on every device-list pass, including a null list when there is no
            // view model or value.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelBleDevicesGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.device.settings.ble.BleSettingsViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same
        // object. A tap while no view model is set does nothing. Ids other than 1 and 2 fall
        // through and are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBleConnectionClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.addNewDeviceClick();
                }
                break;
            }
        }
    }
}
