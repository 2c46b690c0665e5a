/*
 * Binds the embedded smart-comfort screen to its view model. The view model's options LiveData
 * fills a RecyclerView, and a click on the overlay view calls back into the view model.
 * setViewModel, invalidateAll and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, re-reads the options, re-registers
 * their observer and pushes the list to the views. The click listener is attached only on a pass
 * carrying the full-refresh bit 0x4.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class FragmentEmbeddedSmartComfortBindingImpl extends FragmentEmbeddedSmartComfortBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array; slots 0 to 2 are found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.salonWrapper, 3);
        sViewsWithIds.put(R.id.salon, 4);
        sViewsWithIds.put(R.id.recyclerContainer, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public FragmentEmbeddedSmartComfortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEmbeddedSmartComfortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the options LiveData, under local field id
        // 0. The casts follow the superclass constructor's parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.smartComfortOverlay.setTag(null);
        this.wrapper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since bit 0x4 alone falls inside every mask
                // executeBindings tests: the pass rebinds the options and attaches the click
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
        // 8060958 is the id this binding uses for its viewModel variable, the same one passed to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read options from the new view model but does not
            // re-attach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptions((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptions(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption>> ViewModelOptions, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks bit 0x1; returning true
        // tells the base class a rebind is needed.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortViewModel viewModel = mViewModel;
        java.util.List<ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption> viewModelOptionsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption>> viewModelOptions = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.options
                    viewModelOptions = viewModel.getOptions();
                }
            // Called even with null, so switching to no view model drops the observer left on the
            // previous LiveData.
            updateLiveDataRegistration(0, viewModelOptions);


            if (viewModelOptions != null) {
                // read viewModel.options.getValue()
                viewModelOptionsGetValue = viewModelOptions.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model, its LiveData or the current value is null, a null list is
            // passed on.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelOptionsGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.smartComfortOverlay.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety

        ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy of mViewModel is what gets checked and called, so a click while no view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onOverlayClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.options
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
