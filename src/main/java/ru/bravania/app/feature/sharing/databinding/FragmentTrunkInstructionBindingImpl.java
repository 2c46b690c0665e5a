/*
 * Binds the trunk instruction screen to a TrunkInstructionViewModel. The accept button forwards
 * clicks to the view model, and the button container is hidden once the view model's
 * instructionAccepted LiveData holds true. Setters and LiveData observers only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later swaps the flags to zero under the lock
 * and updates only the views whose bits were set. The click listener is created once and attached
 * on the initial pass; it reads mViewModel at click time, so a new view model needs no new
 * listener.
 */
package ru.bravania.app.feature.sharing.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public class FragmentTrunkInstructionBindingImpl extends FragmentTrunkInstructionBinding implements ru.bravania.app.feature.sharing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, each mapped to its slot
        // in the bindings array. Slots 0 to 2 are the tagged root, button container and accept
        // button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.howItWorks, 4);
        sViewsWithIds.put(R.id.howItWorksDesc, 5);
        sViewsWithIds.put(R.id.linkTitle, 6);
        sViewsWithIds.put(R.id.linkDesc, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTrunkInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // Collects the 8 bound views of the inflated layout into an array indexed as in
        // sViewsWithIds, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTrunkInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed values: only instructionAccepted is watched, under local
        // field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // mapBindings locates bound views by their tags, so those tags are cleared once the views
        // have been collected.
        this.accept.setTag(null);
        this.buttonContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks used in executeBindings (0x4 & 0x7 and 0x4 & 0x4),
                // so the first pass computes the container visibility and attaches the click
                // listener.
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
        // Only the view model's variable id is recognised; any other id returns false to tell the
        // caller the value was ignored.
        if (7667713 == variableId) {
            setViewModel((ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read instructionAccepted from the new view model and
            // move the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the instructionAccepted LiveData registered in executeBindings.
                return onChangeViewModelInstructionAccepted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInstructionAccepted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInstructionAccepted, int fieldId) {
        // A LiveData value change arrives as field id 0; returning true tells the base class to
        // schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 alone passes the 0x7 mask but not 0x4, so only the container
                    // visibility is recomputed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the same lock the setters use. A change landing during
        // this pass therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelInstructionAcceptedViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInstructionAccepted = null;
        java.lang.Boolean viewModelInstructionAcceptedGetValue = null;
        boolean boxStatusTemp = false;
        ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.instructionAccepted
                viewModelInstructionAccepted = viewModel.getInstructionAccepted();
            }
            // Moves observation to the current LiveData, or drops it when there is none, so a
            // replaced view model's data no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelInstructionAccepted);


            // A null view model, a null LiveData or a LiveData with no value yet all end as false
            // after safeUnbox, which leaves the container VISIBLE. Only true hides it with GONE.
            if (viewModelInstructionAccepted != null) {
                // read viewModel.instructionAccepted.getValue()
                viewModelInstructionAcceptedGetValue = viewModelInstructionAccepted.getValue();
            }
            // read ViewModel.instructionAccepted.getValue() == true
            boxStatusTemp = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInstructionAcceptedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(boxStatusTemp) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read VISIBLE : GONE
            viewModelInstructionAcceptedViewGONEViewVISIBLE = boxStatusTemp ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the initial pass, since the listener looks up mViewModel itself
            // when clicked.
            this.accept.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: instructionAccepted goes from false to true, bit 0x1 is set, and this pass
            // computes GONE and hides the button container. The click listener is untouched
            // because 0x4 is clear.
            this.buttonContainer.setVisibility(viewModelInstructionAcceptedViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionViewModel viewModel = mViewModel;



        // The view model was read once into a local, so the check and the call see the same
        // instance. With no view model the click is ignored. sourceId is not consulted because
        // mCallback1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAcceptClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.instructionAccepted
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.instructionAccepted.getValue() == true ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.instructionAccepted.getValue() == true ? View.GONE : View.VISIBLE
    flag mapping end*/
}
