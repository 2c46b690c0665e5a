/*
 * Binds the reed-list layout to a ReedViewModel. It captures the root LinearLayout, the
 * RecyclerView and the toolbar, observes one LiveData list and passes its current value to
 * BindableAdapterKt.setRecyclerViewProperties. setViewModel and list changes set bits in
 * mDirtyFlags. executeBindings reads and clears those bits, registers the list LiveData again and
 * updates the RecyclerView.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt;

public class FragmentReedBindingImpl extends FragmentReedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at slot 2; slot 0 is the root and slot 1 is the
        // RecyclerView.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    /**
     * Bits: 0x1 means the list LiveData changed, 0x2 the view model was replaced, and 0x4 a full
     * invalidation. It holds -1 until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentReedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, RecyclerView and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentReedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // One observed LiveData field, local field 0, which is the list.
        super(bindingComponent,
                root,
                1,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reed.setTag(null);
        setRootTag(root);
        // Triggers the first pass so the RecyclerView gets the current list at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls within the 0x7 read mask, so the list is read on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8060958 is accepted; any other id returns false without changing anything.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.reed.ReedViewModel) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.reed.ReedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 falls within mask 0x7, so a new view model (or null) makes the list be read and
            // registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 matches the id given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReedList((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.reed.Reed>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReedList(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.reed.Reed>> ViewModelReedList, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the list dirty and returns true to
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes arriving during binding set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.reed.Reed>> viewModelReedList = null;
        java.util.List<ru.bravania.app.feature.device.settings.reed.Reed> viewModelReedListGetValue = null;
        ru.bravania.app.feature.device.settings.reed.ReedViewModel viewModel = mViewModel;

        // Any of the three bits reads the list again. Example: after setViewModel the dirty value
        // is 0x2, and 0x2 & 0x7 is non-zero. With no view model, registration is cleared with null
        // and the helper receives a null list.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.reedList
                    viewModelReedList = (viewModel != null) ? viewModel.getReedList() : null;
                    updateLiveDataRegistration(0, viewModelReedList);

                    // read viewModel.reedList.getValue()
                    viewModelReedListGetValue = (viewModelReedList != null) ? viewModelReedList.getValue() : null;
        }
        // The same mask as the read above, so the list just read is always the one applied.
        if ((dirtyFlags & 0x7L) != 0) {

            BindableAdapterKt.setRecyclerViewProperties(this.reed, viewModelReedListGetValue);
        }
    }
}
