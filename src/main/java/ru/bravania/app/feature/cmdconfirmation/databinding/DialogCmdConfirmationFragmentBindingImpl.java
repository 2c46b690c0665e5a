/*
 * Wires the dialog's done button to the view model through one click callback and tracks when that
 * wiring must run. The constructor maps the inflated views into slots, creates the callback with
 * source id 1 and marks the binding dirty. executeBindings clears the flags and sets the listener
 * on done when bit 0x2 is set. On each click the callback reads the current view model and calls
 * onExecuteCommand, so replacing the model needs no new listener.
 */
package ru.bravania.app.feature.cmdconfirmation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.cmdconfirmation.R;

/**
 * Binds the command confirmation dialog: done executes the command through the view model. Texts and cancel are set by the dialog.
 */
public class DialogCmdConfirmationFragmentBindingImpl extends DialogCmdConfirmationFragmentBinding implements ru.bravania.app.feature.cmdconfirmation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 5 of the bindings array; done sits in slot 1 and the root
        // LinearLayout in slot 0, matching the casts in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.cmdConfirmationDeviceName, 3);
        sViewsWithIds.put(R.id.cmdConfirmationText, 4);
        sViewsWithIds.put(R.id.cmdConfirmationTitle, 5);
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

    public DialogCmdConfirmationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCmdConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields the binding observes nothing, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.done.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.cmdconfirmation.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x2 bit, which executeBindings treats as the signal to attach the click
        // listener on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits, including the field's
                // all-ones start value.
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
        // This is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (7471104 == variableId) {
            setViewModel((ru.bravania.app.feature.cmdconfirmation.CmdConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.cmdconfirmation.CmdConfirmationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks bit 0x1, but executeBindings acts only on 0x2, so a new model schedules a pass
            // without setting the listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7471104);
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
        // Flags are read and cleared under the same lock the setters use, so a change made during
        // the pass sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.cmdconfirmation.CmdConfirmationViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.done.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ru.bravania.app.feature.cmdconfirmation.CmdConfirmationViewModel viewModel = mViewModel;
                // A click before a view model is set, or after it is set to null, does nothing.
                if ((viewModel) != (null)) {
                    viewModel.onExecuteCommand();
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
