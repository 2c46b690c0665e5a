/*
 * Shows the view model's beaconImeiInfo LiveData in infoView2 through setBeaconImeiDescription.
 * setViewModel and LiveData changes only set dirty bits and request a rebind. executeBindings
 * takes and clears those bits under the lock, re-registers the observer on the current LiveData,
 * and passes its value, which may be null, to the description setter. Bit 0x1 (value changed), 0x2
 * (model replaced) and 0x4 (full refresh) all lead to the same single update.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentWizBeaconRequestImeiBindingImpl extends FragmentWizBeaconRequestImeiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because both views are found through their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentWizBeaconRequestImeiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and infoView2 at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconRequestImeiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags on both views served only to locate them in mapBindings, so they are cleared
        // once the views are held.
        this.infoView2.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to force the first pass to register the LiveData and fill
                // the text.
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
    @SuppressWarnings({"unchecked","deprecation"})
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7798786 is the only id this binding accepts. Any other id returns false, telling the
        // caller that this layout has no such variable.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read beaconImeiInfo from the new model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBeaconImeiInfo((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBeaconImeiInfo(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo> ViewModelBeaconImeiInfo, int fieldId) {
        // Only field id 0 marks the info dirty; any other id returns false and triggers no rebind.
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
            // The flags are copied and cleared under the lock. A change that arrives during the
            // body then sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo viewModelBeaconImeiInfoGetValue = null;
        ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo> viewModelBeaconImeiInfo = null;

        // Example: all three bits fall inside 0x7, so a new model (0x2) and a new value (0x1) take
        // the same path. Unlike the phone binding, no part here runs for only one of them.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.beaconImeiInfo
                    viewModelBeaconImeiInfo = viewModel.getBeaconImeiInfo();
                }
                // Registering on every pass follows the current model's LiveData, and a null
                // argument drops the old observation.
                updateLiveDataRegistration(0, viewModelBeaconImeiInfo);


                if (viewModelBeaconImeiInfo != null) {
                    // read viewModel.beaconImeiInfo.getValue()
                    viewModelBeaconImeiInfoGetValue = viewModelBeaconImeiInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no model, no LiveData, or no value yet.
            ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiBindingKt.setBeaconImeiDescription(this.infoView2, viewModelBeaconImeiInfoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.beaconImeiInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
