/*
 * Binds the OBD error screen to an ObdErrorViewModel, using mDirtyFlags to track what changed.
 * Setting the view model marks bit 0x2, a change in its obdErrors LiveData marks 0x1, and
 * invalidateAll sets 0x4; each of these requests a rebind. executeBindings then takes and clears
 * the flags, registers an observer on the current LiveData, and reads the list. A null or empty
 * list shows the description and the no-errors message. A non-empty list shows the info message
 * and the RecyclerView.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentObdErrorsBindingImpl extends FragmentObdErrorsBinding {

    /**
     * Null because mapBindings is given no included layouts for this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no binding expression, so it is mapped to slot 5, after the
        // expression-bound views in slots 0 to 4; the constructor casts bindings[5] to Toolbar.
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.toolbar, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the obdErrors value changed, 0x2 means the view model was replaced, and 0x4
     * means full invalidation. It starts at -1 (all bits set), so hasPendingBindings is true until
     * the constructor's invalidateAll sets it to 0x4. It is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentObdErrorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slot 0 (the root ConstraintLayout), the four bound views in
        // slots 1 to 4, and the toolbar in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentObdErrorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the observed obdErrors LiveData. The
        // casts must follow the superclass constructor's parameter order, not slot order; for
        // example, bindings[3] comes first.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find these views, leaving each view's
        // tag free.
        this.canInfoDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noObdErrorsMsg.setTag(null);
        this.obdInfoMessage.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Requests the first full bind, so every view gets its visibility and the list before it
        // is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone passes every 0x7 test in
                // executeBindings and so recomputes everything.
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
        // Only the id 8060958 is accepted; it is the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id leaves state unchanged and returns false.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.can.ObdErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.can.ObdErrorViewModel ViewModel) {
        // The field is written outside the lock and only the flag update is synchronized.
        // requestRebind then schedules executeBindings, which reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObdErrors((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.can.ItemObdError>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObdErrors(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.can.ItemObdError>> ViewModelObdErrors, int fieldId) {
        // Only fieldId 0 marks the list dirty. Returning true makes the base class request a
        // rebind, and false causes none.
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
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.can.ItemObdError>> viewModelObdErrors = null;
        boolean viewModelObdErrorsGetValueEmpty = false;
        java.util.List<ru.bravania.app.feature.device.settings.can.ItemObdError> viewModelObdErrorsGetValue = null;
        ru.bravania.app.feature.device.settings.can.ObdErrorViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.obdErrors
                    viewModelObdErrors = viewModel.getObdErrors();
                }
                // This runs even when viewModelObdErrors is null, which drops the observer of any
                // earlier LiveData, so a replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelObdErrors);


                // A null LiveData or a null value counts as size 0, so the list is treated as
                // empty. Example: a list of 3 errors gives empty false, so the description and
                // no-errors message are GONE and the info message and RecyclerView are VISIBLE.
                if (viewModelObdErrors != null) {
                    // read viewModel.obdErrors.getValue()
                    viewModelObdErrorsGetValue = viewModelObdErrors.getValue();
                }


                // read (viewModel.obdErrors.getValue()).empty
                viewModelObdErrorsGetValueEmpty = (((viewModelObdErrorsGetValue)!= null) ? (viewModelObdErrorsGetValue).size() : 0) == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelObdErrorsGetValueEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The default 0 is never applied alone, because these values are used only inside the same
        // 0x7 test that assigns them.
        int canInfoDescriptionVISIBILITYVISIBLEVISIBILITYGONE = 0;
        int obdInfoMessageVISIBILITYVISIBLEVISIBILITYGONE = 0;
        int noObdErrorsMsgVISIBILITYVISIBLEVISIBILITYGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // read (viewModel.obdErrors.getValue()).empty ? View.VISIBLE : View.GONE
                canInfoDescriptionVISIBILITYVISIBLEVISIBILITYGONE = ((viewModelObdErrorsGetValueEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.obdErrors.getValue()).empty ? View.VISIBLE : View.GONE
                noObdErrorsMsgVISIBILITYVISIBLEVISIBILITYGONE = ((viewModelObdErrorsGetValueEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.obdErrors.getValue()).empty ? View.GONE : View.VISIBLE
                obdInfoMessageVISIBILITYVISIBLEVISIBILITYGONE = ((viewModelObdErrorsGetValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.canInfoDescription.setVisibility(canInfoDescriptionVISIBILITYVISIBLEVISIBILITYGONE);
            this.noObdErrorsMsg.setVisibility(noObdErrorsMsgVISIBILITYVISIBLEVISIBILITYGONE);
            this.obdInfoMessage.setVisibility(obdInfoMessageVISIBILITYVISIBLEVISIBILITYGONE);
            // The list is passed unchanged, so it is null when the view model or its value is
            // null.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelObdErrorsGetValue);
            // The RecyclerView reuses the info message's value, so the list and the info message
            // always appear and disappear together.
            this.recyclerView.setVisibility(obdInfoMessageVISIBILITYVISIBLEVISIBILITYGONE);
        }
    }
}
