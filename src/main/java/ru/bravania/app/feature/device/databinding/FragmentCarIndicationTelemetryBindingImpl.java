/*
 * Binds a telemetry screen, feeding the list held by the view model's telemetry LiveData into a
 * RecyclerView that sits alongside a TelemetryContainerView. Setting the view model, or a change
 * in that LiveData, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * the flags and zeroes them under the lock, re-reads the LiveData and hands its current value to
 * setRecyclerViewProperties. On each such pass the same LiveData is registered again in observed
 * slot 0, so its later changes come back through onFieldChange.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCarIndicationTelemetryBindingImpl extends FragmentCarIndicationTelemetryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no views looked up by id, so
        // mapBindings finds the two bound views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentCarIndicationTelemetryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the size of the array that mapBindings fills. The private constructor
        // reads index 1 as the RecyclerView and index 0 as the container view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCarIndicationTelemetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots, and slot 0 holds the telemetry LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ru.bravania.app.feature.device.control.TelemetryContainerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.telemetryContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It lies inside the 0xb mask tested in
                // executeBindings, so the next pass re-reads telemetry even when the view model is
                // unchanged.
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
            setViewModel((ru.bravania.app.feature.device.control.model.TelemetryViewModel) variable);
        }
        else if (8060936 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.device.DeviceFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.control.model.TelemetryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }
    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTelemetry((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTelemetry(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry>> ViewModelTelemetry, int fieldId) {
        // Only fieldId 0 sets the telemetry bit. Any other id returns false and leaves the flags
        // as they are.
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
            // Copying and then zeroing under the lock means bits set by another thread during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry> viewModelTelemetryGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry>> viewModelTelemetry = null;
        ru.bravania.app.feature.device.control.model.TelemetryViewModel viewModel = mViewModel;

        // 0xb covers telemetry (0x1), viewModel (0x2) and invalidate-all (0x8). Example:
        // setViewModel leaves 0x2, and 0x2 & 0xb is 0x2, so the LiveData is fetched again.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.telemetry
                    viewModelTelemetry = viewModel.getTelemetry();
                }
                // This runs even when viewModel is null, so slot 0 then gets a null LiveData and
                // the RecyclerView receives a null list.
                updateLiveDataRegistration(0, viewModelTelemetry);


                if (viewModelTelemetry != null) {
                    // read viewModel.telemetry.getValue()
                    viewModelTelemetryGetValue = viewModelTelemetry.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelTelemetryGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.telemetry
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): featureViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
