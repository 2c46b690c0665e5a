/*
 * Binds the parking-pay map layout to a ParkingPayMapViewModel. The find-car icon follows the
 * model's mapIcons, the card in slot 2 is shown or hidden by zoneDetectionInProgress, and find-car
 * clicks go to onFindCarClick. Setters and LiveData change callbacks record what changed as bits
 * in mDirtyFlags, always under a lock on this, and then request a rebind. executeBindings takes
 * those bits and refreshes only the views whose inputs changed. It also moves the LiveData
 * observers onto the current model's fields.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.parkingpay.R;

public class FragmentParkingPayMapBindingImpl extends FragmentParkingPayMapBinding implements ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the 12-entry bindings array. Slots 3 to 11 are found by id.
        // Slots 0 to 2 are not listed here, and those are the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.zoneNotSelectedBottomSheet, 5);
        sViewsWithIds.put(R.id.zoneNotFoundBottomSheet, 6);
        sViewsWithIds.put(R.id.noAvailableZonesBottomSheet, 7);
        sViewsWithIds.put(R.id.zoneDetectionFailedBottomSheet, 8);
        sViewsWithIds.put(R.id.zoneSelectedBottomSheet, 9);
        sViewsWithIds.put(R.id.sessionInProgressBottomSheet, 10);
        sViewsWithIds.put(R.id.sessionProlongBottomSheet, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Card whose visibility follows zoneDetectionInProgress.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    /**
     * Click listener for findCar with source id 1. It reads mViewModel at click time, so a later
     * setViewModel takes effect without attaching the listener again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentParkingPayMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentParkingPayMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed fields: LiveData slot 0 holds mapIcons and slot 1 holds
        // zoneDetectionInProgress, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (org.maplibre.android.maps.MapView) bindings[4]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[7]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[10]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[8]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[6]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[5]
            , (ru.bravania.app.ui.bottomsheet.SLBottomSheet) bindings[9]
            );
        this.findCar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 1);
        // Marks the whole binding dirty, so the first pass reads both LiveData values and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. 0x10 alone is enough because each mask in
                // executeBindings (0x1b, 0x19, 0x1a) includes it, so every view is refreshed.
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
        // Dispatches on the variable id. Any other id changes nothing and returns false.
        if (7274496 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel) variable);
        }
        else if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel FeatureViewModel) {
        // Only stores the reference. No binding expression reads it, so no dirty bit is set and no
        // rebind is requested.
        this.mFeatureViewModel = FeatureViewModel;
    }
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model makes the next pass read both
            // LiveData fields again and move the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false, meaning nothing became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapIcons((androidx.lifecycle.LiveData<ru.bravania.app.map.MapIcons>) object, fieldId);
            case 1 :
                return onChangeViewModelZoneDetectionInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMapIcons(androidx.lifecycle.LiveData<ru.bravania.app.map.MapIcons> ViewModelMapIcons, int fieldId) {
        // Only a fieldId of 0, a change of the LiveData's value, sets the mapIcons bit and returns
        // true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZoneDetectionInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelZoneDetectionInProgress, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while views are updating
            // then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelZoneDetectionInProgressViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelZoneDetectionInProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelZoneDetectionInProgress = null;
        ru.bravania.app.map.MapIcons viewModelMapIconsGetValue = null;
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.map.MapIcons> viewModelMapIcons = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelZoneDetectionInProgressGetValue = false;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapIcons
                        viewModelMapIcons = viewModel.getMapIcons();
                    }
                    // Called even when viewModelMapIcons is null, so a null view model also drops
                    // the observer on the previous LiveData.
                    updateLiveDataRegistration(0, viewModelMapIcons);


                    if (viewModelMapIcons != null) {
                        // read viewModel.mapIcons.getValue()
                        viewModelMapIconsGetValue = viewModelMapIcons.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zoneDetectionInProgress
                        viewModelZoneDetectionInProgress = viewModel.getZoneDetectionInProgress();
                    }
                    updateLiveDataRegistration(1, viewModelZoneDetectionInProgress);


                    // A null LiveData or a null value leaves the Boolean null. safeUnbox then
                    // yields false, so the card becomes GONE instead of failing on unboxing.
                    if (viewModelZoneDetectionInProgress != null) {
                        // read viewModel.zoneDetectionInProgress.getValue()
                        viewModelZoneDetectionInProgressGetValue = viewModelZoneDetectionInProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.zoneDetectionInProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelZoneDetectionInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelZoneDetectionInProgressGetValue);
                // These bits go only into the local copy and record which visibility branch was
                // taken. mDirtyFlags is not touched.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelZoneDetectionInProgressGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.zoneDetectionInProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelZoneDetectionInProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelZoneDetectionInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for a mapIcons change, a new view model or a full rebind. The value passed is
            // null when the view model, the LiveData or its value is null.
            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setFindIconRes(this.findCar, viewModelMapIconsGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind (0x10), because the listener does not depend on which
            // view model is set.
            this.findCar.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Skipped when only mapIcons changed, so the card keeps its last visibility.
            this.mboundView2.setVisibility(viewModelZoneDetectionInProgressViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.feature.parkingpay.map.ParkingPayMapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked, since only callback 1 routes here. A click while no view model
        // is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onFindCarClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.mapIcons
        0x2L: viewModel.zoneDetectionInProgress
        0x8L: viewModel
        0x10L: full rebind requested by invalidateAll
        0x20L, 0x40L: safeUnbox(viewModel.zoneDetectionInProgress.getValue()) false / true
    */
}
