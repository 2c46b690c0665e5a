/*
 * Shows the name of the view model's selected access interval in accessTimeValue and sends clicks
 * on allowAccess to the view model's onOpenAccessClick. Flag 0x1 is raised when the selectedItem
 * LiveData emits, 0x2 when setViewModel runs, and 0x4 by invalidateAll. The text is refreshed on
 * any flag, but the click listener is attached only when 0x4 is set. The click callback reads
 * mViewModel at click time, so a later setViewModel needs no re-attach. Flags are guarded by
 * synchronized(this).
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.generated.callback.OnClickListener;

public class FragmentFspAccessSharingBindingImpl extends FragmentFspAccessSharingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views without binding expressions are found by id, in slots 3 to 8.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fspTitle, 4);
        sViewsWithIds.put(R.id.accessTime, 5);
        sViewsWithIds.put(R.id.accessTimeTitle, 6);
        sViewsWithIds.put(R.id.instruction, 7);
        sViewsWithIds.put(R.id.button_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    public FragmentFspAccessSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root LinearLayout, 1 and 2 the two bound views, 3 to 8 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFspAccessSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map onto the superclass constructor's order: 5 accessTime, 6 accessTimeTitle, 1
        // accessTimeValue, 2 allowAccess, 8 buttonContainer, 4 fspTitle, 7 instruction, 3 toolbar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.accessTimeValue.setTag(null);
        this.allowAccess.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // The click callback must exist before this call, because the first pass runs with 0x4 set
        // and attaches it; its source id 1 is not inspected, as it is the only click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x7 text check and the 0x4 listener check, so a full
                // invalidate refreshes the text and re-attaches the click listener.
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
        if (7667713 == variableId) {
            setViewModel((ru.bravania.app.feature.sharing.fsp.FspAccessSharingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.sharing.fsp.FspAccessSharingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the selectedItem LiveData registered in executeBindings; other
                // slots are ignored.
                return onChangeViewModelSelectedItem((androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval> ViewModelSelectedItem, int fieldId) {
        // Returning true after setting 0x1 lets the base class schedule a rebind that refreshes
        // the shown name.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedItemName = null;
        ru.bravania.app.feature.sharing.ItemAccessTimeInterval viewModelSelectedItemGetValue = null;
        ru.bravania.app.feature.sharing.fsp.FspAccessSharingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval> viewModelSelectedItem = null;

        // Any of the three flags reruns the chain from view model to LiveData to value to name.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.getSelectedItem();
                }
                // Registering even a null LiveData drops observation of the previous one, so
                // replacing the view model moves observation to the new selectedItem.
                updateLiveDataRegistration(0, viewModelSelectedItem);


                if (viewModelSelectedItem != null) {
                    // read viewModel.selectedItem.getValue()
                    viewModelSelectedItemGetValue = viewModelSelectedItem.getValue();
                }


                // If the view model, its LiveData or the current value is null, the name stays
                // null and null is passed to setText.
                if (viewModelSelectedItemGetValue != null) {
                    // read viewModel.selectedItem.getValue().getName()
                    viewModelSelectedItemName = viewModelSelectedItemGetValue.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessTimeValue, viewModelSelectedItemName);
        }
        // Only a full invalidate, such as the one at construction, attaches the listener;
        // setViewModel alone sets 0x2 and leaves the existing listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.allowAccess.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.sharing.fsp.FspAccessSharingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click arriving before any view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onOpenAccessClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
