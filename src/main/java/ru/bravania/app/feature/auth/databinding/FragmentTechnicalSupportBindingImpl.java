/*
 * Binds the technical-support layout to a TechnicalSupportViewModel by observing its items
 * LiveData and passing the current list to setRecyclerViewProperties for the RecyclerView.
 * setViewModel, an items change and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits and, if any of the three is set, re-reads the
 * list and pushes it to the RecyclerView.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.auth.R;

public class FragmentTechnicalSupportBindingImpl extends FragmentTechnicalSupportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by its id and stored in slot 2 of the bindings array; slot 0 holds
        // the root and slot 1 the RecyclerView.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTechnicalSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTechnicalSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, used for the items LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that located the views are cleared, and setRootTag links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers a full pass because the single mask 0x7 covers it.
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
        // Only the variable id 8192005 is handled; any other id returns false and leaves the
        // binding unchanged.
        if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.support.TechnicalSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.auth.support.TechnicalSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies within mask 0x7, so the next pass re-reads items from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport>> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other field ids are ignored and return false.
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
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport> viewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport>> viewModelItems = null;
        ru.bravania.app.feature.auth.support.TechnicalSupportViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // This runs even with a null LiveData, which moves the slot-0 observer to the
                // current items or drops it.
                updateLiveDataRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
        }
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the list is
        // read again. A null view model, LiveData or value passes null to
        // setRecyclerViewProperties.
        if ((dirtyFlags & 0x7L) != 0) {

            ru.bravania.app.feature.auth.ui.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelItemsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
