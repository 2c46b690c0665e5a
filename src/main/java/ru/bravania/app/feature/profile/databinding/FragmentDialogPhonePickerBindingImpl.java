/*
 * Feeds the view model's confirmed phone list into recyclerView using a dirty-flag scheme.
 * setViewModel sets 0x2, a change in the observed list LiveData sets 0x1, and invalidateAll sets
 * 0x4. Each executeBindings pass reads the list's current value and passes it to
 * setRecyclerViewProperties, which receives null when there is no model or no value yet. Only
 * recyclerView is bound; accept, cancel and dialogTitle are only looked up by id.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.profile.R;

/**
 * Binding for R.layout.fragment_dialog_phone_picker: root tag "layout/fragment_dialog_phone_picker_0", bound views tagged
 * recyclerView "binding_1".
 */
public class FragmentDialogPhonePickerBindingImpl extends FragmentDialogPhonePickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views in slots 2 to 4. Together with the root at 0 and recyclerView at 1, they
        // make up the five slots passed to mapBindings.
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.accept, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogPhonePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogPhonePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the confirmedPhoneList LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag removes the binding tag that the layout put on recyclerView.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which both sections of executeBindings test through the 0x7 mask,
                // so a full rebind reloads the list.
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
        // This is the only variable id this binding accepts; any other id returns false.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x2 and schedules a rebind. A null model makes the next pass
     * stop observing the list and pass null to the adapter.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list LiveData registered in executeBindings; changes to any other
                // slot are ignored.
                return onChangeViewModelConfirmedPhoneList((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmedPhoneList(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone>> ViewModelConfirmedPhoneList, int fieldId) {
        // Only a BR._all notification marks the list bit; returning true asks the base class to
        // rebind.
        if (fieldId == ru.bravania.app.feature.profile.BR._all) {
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
            // The flags are copied and cleared under the lock, so updates that arrive during the
            // pass trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone>> viewModelConfirmedPhoneList = null;
        java.util.List<ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone> viewModelConfirmedPhoneListValue = null;

        // Any bit triggers this section, because the list depends on both the model and the
        // LiveData's value.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getConfirmedPhoneList()
                viewModelConfirmedPhoneList = viewModel.getConfirmedPhoneList();
            }
            // Moves observation to the current model's LiveData; a null model unregisters it, so
            // updates from an earlier model no longer cause rebinds.
            updateLiveDataRegistration(0, viewModelConfirmedPhoneList);
            if (viewModelConfirmedPhoneList != null) {
                viewModelConfirmedPhoneListValue = viewModelConfirmedPhoneList.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Called even when the value is null, so setRecyclerViewProperties receives null both
            // when there is no model and when the LiveData has no value yet.
            ru.bravania.app.feature.profile.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelConfirmedPhoneListValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getConfirmedPhoneList()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
