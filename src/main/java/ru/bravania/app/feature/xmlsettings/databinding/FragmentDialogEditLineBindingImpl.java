/*
 * Binds the line edit dialog's view model to its title and tooltip views. The title and tooltip
 * LiveData are observed as local fields 0 and 1. A change sets dirty bit 0x1 or 0x2, and a new
 * view model sets 0x4. executeBindings takes the bits and rewrites only the affected text views,
 * so a tooltip change leaves the title untouched. The line input, accept and cancel views are only
 * looked up here and get no bindings.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.xmlsettings.R;

/**
 * Binds the line edit dialog: the title and the tooltip, which is hidden while empty. The input, cancel and accept are handled by the dialog.
 */
public class FragmentDialogEditLineBindingImpl extends FragmentDialogEditLineBinding {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 3 to 6 to the views that have ids but no expressions: accept, cancel, the input
     * field and its layout. Slots 1 and 2, title and summary, come from layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accept, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.editInput, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDialogEditLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogEditLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order: accept 3, cancel 4, edit 5,
        // editInput 6, summary 2, title 1. Two local fields are reserved for the observed
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Removes the binding tags from the bound views once they have been mapped.
        this.summary.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x8 alone. That is enough for a full refresh, because
                // both masks below include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids are rejected with false so the caller can tell nothing was set.
        if (7602178 == variableId) {
            setViewModel((ru.bravania.app.feature.xmlsettings.editline.EditLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.xmlsettings.editline.EditLineViewModel viewModel) {
        // The field is set before the bit, so the rebind always reads the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7602178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the slots used in updateLiveDataRegistration; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTooltip((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> viewModelTitle, int fieldId) {
        // A LiveData update reports field id 0; anything else is not a change this binding tracks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTooltip(androidx.lifecycle.LiveData<java.lang.String> viewModelTooltip, int fieldId) {
        // Same rule as for the title; bit 0x2 marks only the tooltip as stale.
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
        // A copy of the bits is taken and cleared atomically, so updates racing with this pass are
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.xmlsettings.editline.EditLineViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTooltip = null;
        java.lang.String viewModelTooltipValue = null;

        // Runs for bits 0x1, 0x4 or 0x8. Example: a new view model gives 0x4 & 0xd = 0x4, so the
        // title is re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // Moves the slot 0 observer to the current title LiveData, or removes it when there is
            // none.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleValue = viewModelTitle.getValue();
            }
        }

        // 0xe covers a tooltip change, a new view model and a full refresh, but not a title
        // change.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelTooltip = viewModel.getTooltip();
            }
            updateLiveDataRegistration(1, viewModelTooltip);
            if (viewModelTooltip != null) {
                viewModelTooltipValue = viewModelTooltip.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, viewModelTooltipValue);
            // The summary is hidden with GONE, so an empty tooltip leaves no gap in the dialog.
            this.summary.setVisibility(android.text.TextUtils.isEmpty(viewModelTooltipValue) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle()
        flag 1 (0x2L): viewModel.getTooltip()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
