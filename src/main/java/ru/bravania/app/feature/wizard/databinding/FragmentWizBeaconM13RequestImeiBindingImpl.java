/*
 * Binds a BeaconM13RequestImeiViewModel to a layout whose root is a ScrollView holding one text
 * view, infoView2. Setting the view model, or a change in its beaconImeiInfo LiveData, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-registers the observer on the current LiveData and passes its value to
 * setBeaconM13ImeiDescription. The bits are 0x1 for a LiveData change, 0x2 for a replaced view
 * model and 0x4 for a full invalidation, and all three lead to the same refresh.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWizBeaconM13RequestImeiBindingImpl extends FragmentWizBeaconM13RequestImeiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentWizBeaconM13RequestImeiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views: index 0 is the root ScrollView and index 1 is infoView2. The layout has
        // no includes or id-only views, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconM13RequestImeiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, the single LiveData slot 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.infoView2.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls inside the 0x7 mask
                // that executeBindings checks.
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
        // Only this id is handled, and it is routed to setViewModel; any other id returns false.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBeaconImeiInfo((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBeaconImeiInfo(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo> ViewModelBeaconImeiInfo, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, dirties the binding; any other
        // id returns false and schedules nothing.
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
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiViewModel viewModel = mViewModel;
        ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo viewModelBeaconImeiInfoGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.model.BeaconImeiInfo> viewModelBeaconImeiInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.beaconImeiInfo
                    viewModelBeaconImeiInfo = viewModel.getBeaconImeiInfo();
                }
                // Moves observer slot 0 to the current LiveData; with a null model this passes
                // null and nothing is observed.
                updateLiveDataRegistration(0, viewModelBeaconImeiInfo);


                if (viewModelBeaconImeiInfo != null) {
                    // read viewModel.beaconImeiInfo.getValue()
                    viewModelBeaconImeiInfoGetValue = viewModelBeaconImeiInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no model, no LiveData or no value yet.
            ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiBindingKt.setBeaconM13ImeiDescription(this.infoView2, viewModelBeaconImeiInfoGetValue);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
