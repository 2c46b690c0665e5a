/*
 * Shows the indicationStatus of the ParkingPayIndicationViewModel on the button and the text view,
 * and sends clicks on the root and the button to the view model. Dirty bits record a new status
 * value (0x1), a new view model (0x2) and a full invalidation (0x4). executeBindings re-observes
 * indicationStatus and hands its current value to two binding helpers. It attaches the two click
 * listeners only on a full invalidation. Both listeners call _internalCallbackOnClick with their
 * source id, and that method reads mViewModel at the time of the click.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class LayoutInParkingPayZoneBindingImpl extends LayoutInParkingPayZoneBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the icon at index 3 of the bindings array; the constructor reads the root, text and
        // button from indices 0, 1 and 2.
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public LayoutInParkingPayZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: root, text, button and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInParkingPayZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 observes the indicationStatus LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The icon's tag is not cleared because nothing in this class writes to it.
        this.parkingPayButton.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners are created, so the first pass that attaches them never sees a
        // null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: the 0x7 mask still starts the data pass, and only this bit
                // attaches the listeners.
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
        // Any other id returns false, meaning this layout has no such variable.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.ParkingPayIndicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.ParkingPayIndicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks a new view model so the next pass re-reads its indicationStatus.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicationStatus((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ItemParkingPayIndicationStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicationStatus(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ItemParkingPayIndicationStatus> ViewModelIndicationStatus, int fieldId) {
        // Only a value change (fieldId 0) marks the binding dirty; other notifications return
        // false and cause no rebind.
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
            // Takes and clears the bits under the lock so changes made during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.ItemParkingPayIndicationStatus viewModelIndicationStatusGet = null;
        ru.bravania.app.feature.device.ParkingPayIndicationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ItemParkingPayIndicationStatus> viewModelIndicationStatus = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.indicationStatus
                    viewModelIndicationStatus = viewModel.getIndicationStatus();
                }
                // Re-registers on every pass so slot 0 follows whichever LiveData the current view
                // model returns, or null if there is none.
                updateLiveDataRegistration(0, viewModelIndicationStatus);


                if (viewModelIndicationStatus != null) {
                    // read viewModel.indicationStatus.getValue()
                    viewModelIndicationStatusGet = viewModelIndicationStatus.getValue();
                }
        }
        // The listeners depend on no data, so they are attached only on a full invalidation and
        // not on each status change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.parkingPayButton.setOnClickListener(mCallback2);
        }
        // Both helpers get the same status, which is null when no view model is set or the
        // LiveData holds no value.
        if ((dirtyFlags & 0x7L) != 0) {

            ru.bravania.app.feature.device.ParkingPayIndicationBindingKt.setParkingPayIndicationButtonText(this.parkingPayButton, viewModelIndicationStatusGet);
            ru.bravania.app.feature.device.ParkingPayIndicationBindingKt.setParkingPayIndicationText(this.text, viewModelIndicationStatusGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the root view (1) and the pay button (2) have click callbacks
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.device.ParkingPayIndicationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Both sources call the same method, so tapping the root or the button has one effect;
            // with no view model set, the tap is ignored.
            viewModel.onParkingPayZoneClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.indicationStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
