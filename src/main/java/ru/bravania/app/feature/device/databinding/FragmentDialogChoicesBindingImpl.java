/*
 * Keeps the dialog in step with VehiclesViewModel.getChoices(), a LiveData of ItemFieldChoices.
 * setViewModel sets flag 0x2 and requests a rebind. executeBindings then registers that LiveData
 * in local field slot 0, so each later emission reaches onFieldChange, sets flag 0x1 and triggers
 * another pass. Each pass reads the current value and its field title afresh and applies them to
 * the list helper and the title view.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.device.R;

/**
 * Binds the title text and the RecyclerView to viewModel.choices. Ids come from
 * ru.bravania.app.device.R.
 */
public class FragmentDialogChoicesBindingImpl extends FragmentDialogChoicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only cancel needs an id entry. title and recyclerView take slots 1 and 2 through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDialogChoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = root at index 0, title 1, recyclerView 2, cancel 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDialogChoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, for the choices LiveData. The views are
        // passed in base order: cancel, recyclerView, title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to locate these views once they have been mapped.
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, the bit that stands for a full
        // invalidation, and queues the first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. 0x4 alone still passes the
     * 0x7 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any of the three bits is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 8060958 is handled, cast to VehiclesViewModel (ClassCastException on another type).
     * Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.vehicles.VehiclesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.vehicles.VehiclesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // ORs in 0x2 so a change already pending for the LiveData (0x1) is kept as well.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners using the same id that setVariable accepts.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered field, the one executeBindings registers through
     * updateLiveDataRegistration(0, ...). Other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChoices((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.ItemFieldChoices>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals a change of the LiveData's value. Setting 0x1 and returning true lets the
     * base class schedule a rebind, while other field ids are ignored.
     */
    private boolean onChangeViewModelChoices(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.ItemFieldChoices> ViewModelChoices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes the whole chain on every pass. A null model yields null choices, a null value and
     * a null title, and those nulls are still passed to both views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChoicesFieldTitle = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        ru.bravania.app.feature.device.vehicles.VehiclesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vehicles.ItemFieldChoices> viewModelChoices = null;
        ru.bravania.app.feature.device.vehicles.ItemFieldChoices viewModelChoicesGetValue = null;

        // 0x7 covers all three flags. For example, an emission sets 0x1, 0x1 & 0x7 = 1 is
        // non-zero, and the full chain is read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.choices
                    viewModelChoices = viewModel.getChoices();
                }
                // Runs even when viewModelChoices is null, so switching models or clearing one
                // drops the observer of the previous LiveData.
                updateLiveDataRegistration(0, viewModelChoices);


                // getValue() is the current value at this moment and may be null before the first
                // emission.
                if (viewModelChoices != null) {
                    // read viewModel.choices.getValue()
                    viewModelChoicesGetValue = viewModelChoices.getValue();
                }


                if (viewModelChoicesGetValue != null) {
                    // read viewModel.choices.getValue().fieldTitle
                    viewModelChoicesFieldTitle = viewModelChoicesGetValue.getFieldTitle();
                }
        }
        // Same mask as above, so both views are refreshed whenever any value was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            // The list receives the whole ItemFieldChoices and the title receives only its field
            // title.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelChoicesGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelChoicesFieldTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.choices
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
