/*
 * Binds the catalog groups layout. The VehiclesViewModel's screen LiveData feeds the groups list,
 * its marketButtonAvailable LiveData shows or hides buttonLayout, and the button in slot 3 sends
 * clicks to the MarketViewModel. Setters, LiveData emissions and invalidateAll set bits in
 * mDirtyFlags: 0x1 for screen, 0x2 for marketButtonAvailable, 0x4 for the vehicles model, 0x8 for
 * the market model and 0x10 for a full refresh. executeBindings takes and clears these bits and
 * refreshes only the views whose masks overlap them.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class CatalogGroupsLayoutBindingImpl extends CatalogGroupsLayoutBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar has an id without an expression. It takes slot 4, after the root and
        // the three expression views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public CatalogGroupsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the groups list at 1, buttonLayout at 2, the market button at
        // 3 and the toolbar at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CatalogGroupsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes screen and slot 1 observes marketButtonAvailable,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tags that were used to locate the expression views.
        this.buttonLayout.setTag(null);
        this.groupsRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The single click listener uses source id 1, which _internalCallbackOnClick does not need
        // to check.
        mCallback22 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask executeBindings tests (0x17, 0x15, 0x16, 0x10) contains 0x10, so the
                // next pass refreshes every view and attaches the listener.
                mDirtyFlags = 0x10L;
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
        // 8060957 routes to setVehiclesViewModel and 8060945 to setMarketViewModel; any other id
        // returns false.
        if (8060957 == variableId) {
            setVehiclesViewModel((ru.bravania.app.feature.device.vehicles.VehiclesViewModel) variable);
        }
        else if (8060945 == variableId) {
            setMarketViewModel((ru.bravania.app.feature.device.vehicles.MarketViewModel) variable);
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
            // 0x4 lies in masks 0x15 and 0x16, so a new vehicles model refreshes both the list and
            // the buttonLayout visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060957);
        super.requestRebind();
    }
    @Override
    public void setMarketViewModel(@Nullable ru.bravania.app.feature.device.vehicles.MarketViewModel MarketViewModel) {
        this.mMarketViewModel = MarketViewModel;
        synchronized(this) {
            // No mask in executeBindings contains 0x8, so setting the market model alone updates
            // no view. The click handler reads the field when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060945);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVehiclesViewModelScreen((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.Screen>) object, fieldId);
            case 1 :
                return onChangeVehiclesViewModelMarketButtonAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelScreen(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.Screen> VehiclesViewModelScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // screen emitted. 0x1 is only in mask 0x15, so only the list is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelMarketButtonAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> VehiclesViewModelMarketButtonAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // marketButtonAvailable emitted. 0x2 is only in mask 0x16, so only the
                    // buttonLayout visibility is recomputed.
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
            // Copy and then clear under the lock, so bits set during this pass stay pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.vehicles.VehiclesViewModel vehiclesViewModel = mVehiclesViewModel;
        ru.bravania.app.feature.device.vehicles.MarketViewModel marketViewModel = mMarketViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.Screen> vehiclesViewModelScreen = null;
        int marketViewModelMarketButtonLayoutVISIBLEMarketButtonLayoutGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vehiclesViewModelMarketButtonAvailable = null;
        ru.bravania.app.feature.device.vehicles.Screen vehiclesViewModelScreenValue = null;
        java.lang.Boolean vehiclesViewModelMarketButtonAvailableValue = null;
        java.lang.Boolean marketViewModelMarketButtonAvailableJavaLangBooleanFalse = null;

        // 0x17 joins the bits that need model values. A pass with only 0x8 set reads nothing and
        // changes no view.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vehiclesViewModel != null) {
                        // read vehiclesViewModel.screen
                        vehiclesViewModelScreen = vehiclesViewModel.getScreen();
                    }
                    // Re-registers slot 0 on the current screen LiveData. With a null model it
                    // registers null, and the list gets a null Screen.
                    updateLiveDataRegistration(0, vehiclesViewModelScreen);


                    if (vehiclesViewModelScreen != null) {
                        // read vehiclesViewModel.screen.getValue()
                        vehiclesViewModelScreenValue = vehiclesViewModelScreen.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vehiclesViewModel != null) {
                        // read vehiclesViewModel.marketButtonAvailable
                        vehiclesViewModelMarketButtonAvailable = vehiclesViewModel.getMarketButtonAvailable();
                    }
                    // Slot 1 follows the same pattern for marketButtonAvailable. safeUnbox below
                    // turns a null model, LiveData or value into false, so buttonLayout is shown
                    // only when the value is true. For example, a null value gives false and then
                    // View.GONE.
                    updateLiveDataRegistration(1, vehiclesViewModelMarketButtonAvailable);


                    if (vehiclesViewModelMarketButtonAvailable != null) {
                        // read vehiclesViewModel.marketButtonAvailable.getValue()
                        vehiclesViewModelMarketButtonAvailableValue = vehiclesViewModelMarketButtonAvailable.getValue();
                    }


                    // read safeUnbox(vehiclesViewModel.marketButtonAvailable.getValue())
                    marketViewModelMarketButtonAvailableJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vehiclesViewModelMarketButtonAvailableValue);
                if((dirtyFlags & 0x16L) != 0) {
                    if(marketViewModelMarketButtonAvailableJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(vehiclesViewModel.marketButtonAvailable.getValue()) ? View.VISIBLE : View.GONE
                    marketViewModelMarketButtonLayoutVISIBLEMarketButtonLayoutGONE = ((marketViewModelMarketButtonAvailableJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility is written on passes where mask 0x16 computed it, for example after
        // invalidateAll (0x10) or a marketButtonAvailable emission (0x2).
        if ((dirtyFlags & 0x16L) != 0) {

            this.buttonLayout.setVisibility(marketViewModelMarketButtonLayoutVISIBLEMarketButtonLayoutGONE);
        }
        // The groups list receives the current Screen, possibly null, through the
        // BindableAdapterKt setter.
        if ((dirtyFlags & 0x15L) != 0) {

            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.groupsRecyclerView, vehiclesViewModelScreenValue);
        }
        // The listener is attached only on a full refresh, because the handler reads the model at
        // click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback22);
        }
    }

    /**
     * sourceId is ignored because this binding creates only one listener. A click while
     * mMarketViewModel is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // marketViewModel
        ru.bravania.app.feature.device.vehicles.MarketViewModel marketViewModel = mMarketViewModel;
        // marketViewModel != null
        boolean marketViewModelJavaLangObjectNull = false;



        marketViewModelJavaLangObjectNull = (marketViewModel) != (null);
        if (marketViewModelJavaLangObjectNull) {


            marketViewModel.onMarketClick();
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
