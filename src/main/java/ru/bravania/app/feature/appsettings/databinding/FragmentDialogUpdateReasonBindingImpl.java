/*
 * Binds the update-reason dialog layout to a WidgetUpdateReasonViewModel: the items LiveData feeds
 * the RecyclerView through AppSettingsBindingKt.setData, and the accept button calls
 * onAcceptClick. setViewModel, item changes and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings consumes those bits, re-observes items and pushes the current list,
 * attaching the click listener only on a full refresh.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.widget.WidgetUpdateReasonViewModel;

public class FragmentDialogUpdateReasonBindingImpl extends FragmentDialogUpdateReasonBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Title, the two settings entries and cancel are found by id into slots 3 to 6; nothing
        // here sets data or listeners on them.
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.background_settings, 4);
        viewsWithIds.put(R.id.battery_optimization_settings, 5);
        viewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds = viewsWithIds;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The only callback, with source id 1; executeBindings attaches it to accept.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentDialogUpdateReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 recyclerView, 2 accept, and 3 to 6 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogUpdateReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings used to place the root, accept and recyclerView in the
        // array.
        this.accept.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4, which passes every check in
        // executeBindings, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and changes nothing; a value of the wrong type fails the cast
        // with ClassCastException.
        if (7929871 == variableId) {
            setViewModel((WidgetUpdateReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WidgetUpdateReasonViewModel ViewModel) {
        // The model is stored first; observing its items LiveData waits until executeBindings
        // runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items LiveData registered in executeBindings; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.appsettings.widget.ItemUpdateReason>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.appsettings.widget.ItemUpdateReason>> ViewModelItems, int fieldId) {
        // A whole-value change, field id 0, sets bit 0x1 and returns true so that a rebind is
        // scheduled.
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
        // Take and reset the bits atomically, so updates during this pass queue another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.appsettings.widget.WidgetUpdateReasonViewModel viewModel = mViewModel;
        java.util.List<ru.bravania.app.feature.appsettings.widget.ItemUpdateReason> viewModelItemsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.appsettings.widget.ItemUpdateReason>> viewModelItems = null;

        // Every bit leads to re-reading items, since either the view model or its LiveData may
        // have changed.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Switches observation to the current items LiveData; with no view model, nothing
            // stays observed.
            updateLiveDataRegistration(0, viewModelItems);

            if (viewModelItems != null) {
                // read viewModel.items.getValue()
                viewModelItemsGetValue = viewModelItems.getValue();
            }
        }
        // The listener never changes, so it is attached only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.accept.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no view model, no LiveData or no posted value yet.
            ru.bravania.app.feature.appsettings.ui.AppSettingsBindingKt.setData(this.recyclerView, viewModelItemsGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.appsettings.widget.WidgetUpdateReasonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists; clicks with no view model set
        // are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAcceptClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
