/*
 * Binds the access-pattern dialog to EnterPatternViewModel and shows or hides the logout button
 * according to the view model's LiveData<Boolean>. setViewModel and the LiveData observer each set
 * a dirty bit, and requestRebind leads to executeBindings. That method re-reads the LiveData,
 * registers it again as observed field 0, and updates the visibility of logoutBtn. Flags 0x1 (the
 * LiveData changed), 0x2 (a new view model) and 0x4 (a full invalidate) all lead to the same
 * recomputation.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public class FragmentDialogAccessPatternBindingImpl extends FragmentDialogAccessPatternBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar, description and pattern view are found by id in slots 2 to 4; logoutBtn is
        // found by its tag in slot 1, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.patternLockView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDialogAccessPatternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogAccessPatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields; the logoutButtonVisible LiveData is registered at
        // index 0 during executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (ru.bravania.app.ui.PatternLockViewApp) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.logoutBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so a full invalidate alone recomputes the logout
                // button's visibility.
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
        // 4 matches the id that setViewModel announces; any other id is rejected by returning
        // false.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.access.pattern.EnterPatternViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.access.pattern.EnterPatternViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so the next executeBindings reads
            // logoutButtonVisible from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registered field, so changes reported for any other index
                // are ignored.
                return onChangeViewModelLogoutButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogoutButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLogoutButtonVisible, int fieldId) {
        // A change of the whole LiveData value arrives as fieldId 0; marking 0x1 and returning
        // true causes a rebind, while any other fieldId is ignored.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // update is recorded for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLogoutButtonVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelGetLogoutButtonVisibleGetValue = false;
        ru.bravania.app.access.pattern.EnterPatternViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLogoutButtonVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.logoutButtonVisible
                    viewModelLogoutButtonVisible = viewModel.getLogoutButtonVisible();
                }
                // This runs even when the LiveData reference is null, which drops the observer on
                // a previous view model's LiveData. Changes are observed only while a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelLogoutButtonVisible);


                if (viewModelLogoutButtonVisible != null) {
                    // read viewModel.logoutButtonVisible.getValue()
                    viewModelGetLogoutButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelLogoutButtonVisible.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGetLogoutButtonVisibleGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewModel.logoutButtonVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelLogoutButtonVisibleViewVISIBLEViewINVISIBLE = ((viewModelGetLogoutButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // For example, true gives View.VISIBLE, while false or null gives View.INVISIBLE;
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.logoutBtn.setVisibility(viewModelLogoutButtonVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.logoutButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.logoutButtonVisible.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.logoutButtonVisible.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
