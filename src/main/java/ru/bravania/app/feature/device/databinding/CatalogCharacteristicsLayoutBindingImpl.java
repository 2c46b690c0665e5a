/*
 * Binds the catalog characteristics layout to a VehiclesViewModel. The model's screen LiveData
 * feeds the characteristics list, its canLoadResourcesManually LiveData shows or hides the manual
 * download button, and the two buttons forward clicks to the model. The setter, onFieldChange
 * (when an observed LiveData emits) and invalidateAll record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits and updates only the views whose masks overlap
 * them. Clicks arrive through two OnClickListener objects with source ids 1 and 2, which call back
 * into _internalCallbackOnClick.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class CatalogCharacteristicsLayoutBindingImpl extends CatalogCharacteristicsLayoutBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that carry no expression to slots 4 to 7 of the bindings array.
        // Slots 0 to 3 hold the root and the three views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.characteristicsToolbar, 4);
        sViewsWithIds.put(R.id.disclaimer, 5);
        sViewsWithIds.put(R.id.previewVehicle, 6);
        sViewsWithIds.put(R.id.button_layout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener with source id 2, attached to selectVehicle.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    /**
     * Click listener with source id 1, attached to manualDownload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public CatalogCharacteristicsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the recycler at 1, manualDownload at 2, selectVehicle at 3,
        // and the four id-only views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CatalogCharacteristicsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches canLoadResourcesManually and slot 1 watches screen,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags that were used to locate the expression views.
        this.characteristicsRecyclerView.setTag(null);
        this.manualDownload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectVehicle.setTag(null);
        setRootTag(root);
        // The listeners exist before invalidateAll, so the first executeBindings pass can attach
        // them.
        mCallback96 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        mCallback95 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask tested in executeBindings (0xf, 0xd,
                // 0xe, 0x8) contains it, so the next pass recomputes all views and attaches the
                // listeners.
                mDirtyFlags = 0x8L;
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
        // 8060957 is the id this class routes to setVehiclesViewModel; any other id is rejected
        // with false.
        if (8060957 == variableId) {
            setVehiclesViewModel((ru.bravania.app.feature.device.vehicles.VehiclesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehiclesViewModel(@Nullable ru.bravania.app.feature.device.vehicles.VehiclesViewModel VehiclesViewModel) {
        this.mVehiclesViewModel = VehiclesViewModel;
        synchronized(this) {
            // 0x4 belongs to masks 0xd and 0xe, so a new model refreshes both the button
            // visibility and the list. The click listeners, under mask 0x8, are not reattached.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners on this binding first, then schedules the rebind that
        // applies the new model.
        notifyPropertyChanged(8060957);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler below sets its bit only for fieldId 0 and then returns true, which tells
        // the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVehiclesViewModelCanLoadResourcesManually((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVehiclesViewModelScreen((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.Screen>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelCanLoadResourcesManually(androidx.lifecycle.LiveData<java.lang.Boolean> VehiclesViewModelCanLoadResourcesManually, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // canLoadResourcesManually emitted. 0x1 lies only in mask 0xd, so only the
                    // manualDownload visibility is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelScreen(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.Screen> VehiclesViewModelScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // screen emitted. 0x2 lies only in mask 0xe, so only the list is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set by another thread during this pass stay
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vehiclesViewModelCanLoadResourcesManually = null;
        int vehiclesViewModelCanLoadResourcesManuallyVehicleManualDownloadVISIBLEVehicleManualDownloadGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.Screen> vehiclesViewModelScreen = null;
        ru.bravania.app.feature.device.vehicles.VehiclesViewModel vehiclesViewModel = mVehiclesViewModel;
        ru.bravania.app.feature.device.vehicles.Screen vehiclesViewModelScreenValue = null;
        java.lang.Boolean vehiclesViewModelCanLoadResourcesManuallyValue = null;

        // 0xf covers the four input bits; with none of them set, no model values are read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the canLoad bit 0x1, the model bit 0x4 and the refresh bit 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vehiclesViewModel != null) {
                        // read vehiclesViewModel.canLoadResourcesManually
                        vehiclesViewModelCanLoadResourcesManually = vehiclesViewModel.getCanLoadResourcesManually();
                    }
                    // Re-registers slot 0 on the current LiveData, so emissions from a replaced
                    // one stop marking this binding; a null model registers null. The value read
                    // next goes through safeUnbox, so a null model, LiveData or value counts as
                    // false. For example, getValue() returning null gives false and then
                    // View.GONE.
                    updateLiveDataRegistration(0, vehiclesViewModelCanLoadResourcesManually);


                    // read safeUnbox(vehiclesViewModel.canLoadResourcesManually.getValue())
                    vehiclesViewModelCanLoadResourcesManuallyValue = androidx.databinding.ViewDataBinding.safeUnbox(vehiclesViewModelCanLoadResourcesManually != null ? vehiclesViewModelCanLoadResourcesManually.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vehiclesViewModelCanLoadResourcesManuallyValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(vehiclesViewModel.canLoadResourcesManually.getValue()) ? View.VISIBLE : View.GONE
                    vehiclesViewModelCanLoadResourcesManuallyVehicleManualDownloadVISIBLEVehicleManualDownloadGONE = ((vehiclesViewModelCanLoadResourcesManuallyValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe combines the screen bit 0x2, the model bit 0x4 and the refresh bit 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vehiclesViewModel != null) {
                        // read vehiclesViewModel.screen
                        vehiclesViewModelScreen = vehiclesViewModel.getScreen();
                    }
                    // Slot 1 is re-registered in the same way. A null model or null LiveData
                    // leaves the Screen null, and it is passed to the list as is.
                    updateLiveDataRegistration(1, vehiclesViewModelScreen);


                    if (vehiclesViewModelScreen != null) {
                        // read vehiclesViewModel.screen.getValue()
                        vehiclesViewModelScreenValue = vehiclesViewModelScreen.getValue();
                    }
            }
        }
        // The list receives the current Screen, possibly null, through the BindableAdapterKt
        // setter.
        if ((dirtyFlags & 0xeL) != 0) {

            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.characteristicsRecyclerView, vehiclesViewModelScreenValue);
        }
        // Listeners are set only on a full refresh, after construction or invalidateAll. The click
        // handler reads mVehiclesViewModel at click time, so a model change needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.manualDownload.setOnClickListener(mCallback95);
            this.selectVehicle.setOnClickListener(mCallback96);
        }
        // Visibility is written only on passes that computed it, since both steps use mask 0xd.
        if ((dirtyFlags & 0xdL) != 0) {

            this.manualDownload.setVisibility(vehiclesViewModelCanLoadResourcesManuallyVehicleManualDownloadVISIBLEVehicleManualDownloadGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener: 1 for manualDownload and 2 for
        // selectVehicle. The model is read at click time, and a click while it is null does
        // nothing.
        switch(sourceId) {
            case 1: {
                // vehiclesViewModel
                ru.bravania.app.feature.device.vehicles.VehiclesViewModel vehiclesViewModel = mVehiclesViewModel;
                // vehiclesViewModel != null
                boolean vehiclesViewModelJavaLangObjectNull = (vehiclesViewModel) != (null);
                if (vehiclesViewModelJavaLangObjectNull) {
                    vehiclesViewModel.onManualResourcesDownloadClick();
                }
                break;
            }
            case 2: {
                // vehiclesViewModel
                ru.bravania.app.feature.device.vehicles.VehiclesViewModel vehiclesViewModel = mVehiclesViewModel;
                // vehiclesViewModel != null
                boolean vehiclesViewModelJavaLangObjectNull = (vehiclesViewModel) != (null);
                if (vehiclesViewModelJavaLangObjectNull) {
                    vehiclesViewModel.onSelectVehicle();
                }
                break;
            }
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
