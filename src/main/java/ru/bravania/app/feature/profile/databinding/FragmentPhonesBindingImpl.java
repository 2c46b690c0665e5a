/*
 * Binds the phones screen to a PhonesViewModel through a bit mask of dirty state. When the model
 * or its phones list changes, it re-reads the view model's phones LiveData and pushes the list
 * into the RecyclerView through setRecyclerViewProperties. setViewModel and LiveData change
 * notices only set bits and request a rebind. executeBindings later takes and clears the mask
 * under the object lock and applies just the affected parts. Clicks on the add button go through
 * one callback object that forwards to the current view model's onAddPhoneClick.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.profile.generated.callback.OnClickListener;
import ru.bravania.app.profile.R;

public class FragmentPhonesBindingImpl extends FragmentPhonesBinding implements ru.bravania.app.feature.profile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id; each value is the view's slot in the
        // bindings array, so the toolbar lands at index 3 and textView4 at index 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(ru.bravania.app.feature.profile.R.id.textView4, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback7;

    public FragmentPhonesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root, list and add button at indices 0 to 2,
        // plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPhonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed field slot, slot 0, which executeBindings fills with
        // the phones LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clearing the tags removes the markers used to locate these views during mapping.
        this.addNewPhone.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Replaces the all-ones starting mask with the invalidate-all bit, so the first
        // executeBindings sets the click listener and loads the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because bit 0x4 alone already drives every
                // branch of executeBindings.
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
        // Only the view model variable id is recognised; any other id leaves the binding unchanged
        // and returns false.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.twofactor.PhonesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.profile.twofactor.PhonesViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the phones LiveData; a change on any other
        // slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhones((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhones(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone>> ViewModelPhones, int fieldId) {
        // Returning true marks the binding as needing a rebind; any fieldId other than 0 leaves
        // the mask as it is.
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
        // Reading and zeroing the mask in one locked step means a change arriving while bindings
        // run sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone> viewModelPhonesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone>> viewModelPhones = null;
        ru.bravania.app.feature.profile.twofactor.PhonesViewModel viewModel = mViewModel;

        // Any of the three bits means the list may differ. After setViewModel the mask is 0x2, and
        // 0x2 & 0x7 is nonzero, so the phones are re-read. But 0x2 & 0x4 is zero, so the click
        // listener is not set again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phones
                    viewModelPhones = viewModel.getPhones();
                }
                // Registering on every pass moves observation from an old view model's LiveData to
                // the current one; with a null model, viewModelPhones stays null here.
                updateLiveDataRegistration(0, viewModelPhones);


                // A null model, a null LiveData or a LiveData with no value yet all result in null
                // being passed to the adapter helper.
                if (viewModelPhones != null) {
                    // read viewModel.phones.getValue()
                    viewModelPhonesGetValue = viewModelPhones.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation, because mCallback7 never changes and reads the view
            // model at click time.
            this.addNewPhone.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ru.bravania.app.feature.profile.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelPhonesGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.profile.twofactor.PhonesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was copied into a local once, so it cannot turn null between this check
        // and the call; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAddPhoneClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phones
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
