/*
 * Connects the clear-database dialog layout to a CacheDataViewModel. Construction fills a slot
 * array from the view tree, keeps one click callback for the yes button and marks the listener bit
 * dirty. The first executeBindings sets that callback. Every tap then looks up the current view
 * model and asks it to confirm the database clear. Setters and binding passes meet only in
 * mDirtyFlags, which is read and written while synchronized on this object.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;

/**
 * Binds the clear database confirmation: only the yes button is bound, and it confirms through the view model. Cancel is handled by the fragment.
 */
public class DialogClearDatabaseFragmentBindingImpl extends DialogClearDatabaseFragmentBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the cancel, title and message views are listed. They have ids but no expressions
        // and take slots 2, 3 and 4 of 5, leaving slot 0 for the root and slot 1 for the yes
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.dialogTitle, 3);
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogClearDatabaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogClearDatabaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is tracked. Slot 1 is passed last
        // because the parent expects the yes button after the message.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Removes the marker tags used while mapping views; setRootTag then tags the root with
        // this binding.
        this.yesBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        // Placed after the callback exists, because the rebind it schedules installs that
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment resets any earlier bits, including the all-ones start value, to just
                // the listener bit.
                mDirtyFlags = 0x2L;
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
        // The same id is sent to notifyPropertyChanged. For other ids the result is false and
        // nothing is stored.
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.cache.CacheDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.cache.CacheDataViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks only the view model bit. executeBindings does not test it, because the click
            // reads mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means bits set by a concurrent setter survive
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.appsettings.cache.CacheDataViewModel viewModel = mViewModel;
        // Example: flags of 0x3 after construction and setViewModel attach the listener; a later
        // 0x1 on its own skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.yesBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ru.bravania.app.feature.appsettings.cache.CacheDataViewModel viewModel = mViewModel;
                // A tap before any view model is set is ignored.
                if ((viewModel) != (null)) {
                    viewModel.onClearDatabaseConfirmation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
