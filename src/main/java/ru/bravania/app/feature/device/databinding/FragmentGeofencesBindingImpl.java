/*
 * Drives the geofences screen from a GeofencesViewModel. One LiveData enables or disables the
 * create button. Another supplies the geofence list, which fills the RecyclerView, sets the count
 * hint and switches between the list's ScrollView and the empty-state layout. setViewModel,
 * invalidateAll and LiveData changes each set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes the bits under the lock and updates only the views whose mask they touch.
 * Clicking the create button calls onCreateGeofenceClick on the view model current at click time.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class FragmentGeofencesBindingImpl extends FragmentGeofencesBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar, hint and limit hint have no binding expression, so they are found by id and
        // occupy slots 6 to 8.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.geofencesCountLimitHint, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public FragmentGeofencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGeofencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: createButtonEnabled at local id 0 and geofences at local id 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.createGeofence.setTag(null);
        this.geofencesCountHint.setTag(null);
        // The root ConstraintLayout and the ScrollView at slot 2 have no public field, so they are
        // kept here; the ScrollView's visibility is set in executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.noGeofencesLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies in both masks 0xd and 0xe and in the 0x8
                // test, so one pass refreshes every bound view and attaches the click listener.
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
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-reads both LiveData objects and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of the updateLiveDataRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreateButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGeofences((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreateButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCreateButtonEnabled, int fieldId) {
        // fieldId 0 is a change of the LiveData value; it sets bit 0x1, and returning true asks
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGeofences(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence>> ViewModelGeofences, int fieldId) {
        // Same rule for the list, with bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model, a LiveData or its value is null.
        int viewModelGeofencesGetValueIsEmptyViewVISIBLEViewGONE = 0;
        ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewModel viewModel = mViewModel;
        boolean viewModelGeofencesGetValueJavaUtilListIsEmpty = false;

        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence>> viewModelGeofences = null;
        java.util.List<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence> viewModelGeofencesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCreateButtonEnabled = null;
        boolean viewModelCreateButtonEnabledGetValue = false;
        int viewModelGeofencesGetValueSize = 0;
        int viewModelGeofencesGetValueIsEmptyViewGONEViewVISIBLE = 0;

        // 0xd is 0x1 plus 0x4 plus 0x8: the button state is re-read when its LiveData changed, the
        // view model changed or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getCreateButtonEnabled()
                    viewModelCreateButtonEnabled = viewModel.getCreateButtonEnabled();
                }
            // Registration runs even for null, so an observer on a previous view model's LiveData
            // is dropped.
            updateLiveDataRegistration(0, viewModelCreateButtonEnabled);


            if (viewModelCreateButtonEnabled != null) {
                // read viewModel.getCreateButtonEnabled().getValue()
                viewModelCreateButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelCreateButtonEnabled.getValue());
            }
        }
        // 0xe is 0x2 plus 0x4 plus 0x8, the same rule for the geofence list.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getGeofences()
                    viewModelGeofences = viewModel.getGeofences();
                }
            updateLiveDataRegistration(1, viewModelGeofences);


            if (viewModelGeofences != null) {
                // read viewModel.getGeofences().getValue()
                viewModelGeofencesGetValue = viewModelGeofences.getValue();
            }


                // With a null list, size stays 0 and isEmpty stays false, so the ScrollView is
                // shown, the empty layout hidden and the hint gets 0.
                if (viewModelGeofencesGetValue != null) {
                    // read viewModel.geofences.getValue().size()
                    viewModelGeofencesGetValueSize = viewModelGeofencesGetValue.size();
                    // read viewModel.geofences.getValue().isEmpty()
                    viewModelGeofencesGetValueJavaUtilListIsEmpty = viewModelGeofencesGetValue.isEmpty();
                }
                // Bits 0x10 to 0x80 only record in the local copy which branch of isEmpty was
                // taken; nothing below reads them.
                if((dirtyFlags & 0xeL) != 0) {
                    // With three geofences, size is 3 and isEmpty is false, so the ScrollView
                    // becomes VISIBLE and noGeofencesLayout GONE; an empty list swaps the two.
                    if(viewModelGeofencesGetValueJavaUtilListIsEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.geofences.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewModelGeofencesGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelGeofencesGetValueJavaUtilListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.geofences.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelGeofencesGetValueIsEmptyViewVISIBLEViewGONE = ((viewModelGeofencesGetValueJavaUtilListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only on the full-refresh pass; the listener reads mViewModel when clicked, so it needs
        // no update when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.createGeofence.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.createGeofence.setEnabled(viewModelCreateButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the size computed above, 0 when the list is null.
            ru.bravania.app.feature.device.DeviceBindingKt.setGeofencesCount(this.geofencesCountHint, viewModelGeofencesGetValueSize);
            // Both visibilities come from the same isEmpty value with opposite results, so exactly
            // one of the list area and the empty-state layout is visible.
            this.mboundView2.setVisibility(viewModelGeofencesGetValueIsEmptyViewGONEViewVISIBLE);
            this.noGeofencesLayout.setVisibility(viewModelGeofencesGetValueIsEmptyViewVISIBLEViewGONE);
            // The RecyclerView gets the same list object, null included.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelGeofencesGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety

        ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checking the local copy means a click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCreateGeofenceClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.createButtonEnabled
        flag 1 (0x2L): viewModel.geofences
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of viewModel.geofences.getValue().isEmpty()
    flag mapping end*/
}
