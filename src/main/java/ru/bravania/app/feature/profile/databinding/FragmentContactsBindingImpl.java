/*
 * Binds the contacts screen layout to a ContactsViewModel. It watches the model's contacts
 * LiveData, shows the empty-state view when the list is missing or empty, hands the list to the
 * RecyclerView, and wires four floating buttons to view-model click handlers. setViewModel,
 * invalidateAll and the LiveData observer each record a change as a bit in mDirtyFlags, and
 * executeBindings later consumes and clears those bits in one pass. Clicks come back through
 * _internalCallbackOnClick, keyed by the source id each OnClickListener was built with, and are
 * dropped while no view model is set.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.generated.callback.OnClickListener;
import ru.bravania.app.feature.profile.ui.adapter.BindableAdapterKt;

public class FragmentContactsBindingImpl extends FragmentContactsBinding implements
        OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The toolbar has no binding expression, so mapBindings finds it by view id and stores it
        // at index 7 of the bindings array; it is the only view located through this id table.
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Each callback carries a source id (4, 2, 3 and 1 for these four fields in order) that
     * _internalCallbackOnClick switches on; the number in a field's name is not that id.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    /**
     * Bit 0x1 marks a change in the contacts LiveData, 0x2 a new view model and 0x4 a full
     * invalidation; the initial -1 makes hasPendingBindings report true until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentContactsBindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings walks the root view and returns an array of 8 views, whose indices the
        // private constructor casts to the base class's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private FragmentContactsBindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The 1 is the number of observable slots; slot 0 is the one updateLiveDataRegistration
        // uses for the contacts LiveData and matches case 0 in onFieldChange.
        super(bindingComponent, root, 1, (TextView) bindings[1], (FloatingActionButton) bindings[6],
                (FloatingActionButton) bindings[4], (FloatingActionButton) bindings[5],
                (View) bindings[3], (RecyclerView) bindings[2], (Toolbar) bindings[7]);
        emptyContacts.setTag(null);
        floatingActionAdd.setTag(null);
        floatingActionAddEmail.setTag(null);
        floatingActionAddPhone.setTag(null);
        floatingBg.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        recyclerView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // Starting with the 0x4 bit makes the first executeBindings both compute the list state
        // and attach the click listeners, which are set on no other kind of pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x4 alone falls inside the 0x7 mask
            // and so recomputes every binding.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model variable id is accepted; any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.contacts.ContactsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
            @Nullable ru.bravania.app.feature.profile.contacts.ContactsViewModel ViewModel
    ) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings re-read getContacts() from the new model and
            // move the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the contacts LiveData registered in executeBindings; any other slot
                // returns false.
                return onChangeViewModelContacts((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.contacts.ItemContact>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContacts(
            androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.contacts.ItemContact>> ViewModelContacts,
            int fieldId
    ) {
        // Only field id 0, the LiveData's own value change, marks bit 0x1; returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while bindings
            // run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.contacts
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.profile.contacts.ItemContact>> viewModelContacts = null;
        // viewModel
        ru.bravania.app.feature.profile.contacts.ContactsViewModel viewModel = mViewModel;
        // viewModel.contacts.size() == 0
        boolean viewModelContactsSizeInt0 = false;
        // viewModel.contacts.getValue()
        java.util.List<ru.bravania.app.feature.profile.contacts.ItemContact> viewModelContactsGetValue = null;
        // viewModel.contacts.size()
        int viewModelContactsSize = 0;
        // viewModel.contacts.size() == 0 ? View.VISIBLE : View.GONE
        int viewModelContactsSizeInt0ViewVISIBLEViewGONE = 0;

        // Any of the three bits means the list state is recomputed from scratch; a null view
        // model, a null LiveData or a null value all leave the size at 0.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.contacts
                viewModelContacts = viewModel.getContacts();
            }
            // Slot 0 is registered again on each pass so the observer follows the LiveData of
            // whichever model is current.
            updateLiveDataRegistration(0, viewModelContacts);


            if (viewModelContacts != null) {
                // read viewModel.contacts.getValue()
                viewModelContactsGetValue = viewModelContacts.getValue();
            }


            if (viewModelContactsGetValue != null) {
                // read viewModel.contacts.getValue().size()
                viewModelContactsSize = viewModelContactsGetValue.size();
            }


            // read viewModel.contacts.size() == 0
            viewModelContactsSizeInt0 = (viewModelContactsSize) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelContactsSizeInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.contacts.size() == 0 ? View.VISIBLE : View.GONE
            viewModelContactsSizeInt0ViewVISIBLEViewGONE = ((viewModelContactsSizeInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a list of three contacts gives size 3 and View.GONE; an empty list or a
            // null value gives 0 and View.VISIBLE, so the empty-state text shows.
            this.emptyContacts.setVisibility(viewModelContactsSizeInt0ViewVISIBLEViewGONE);
            // The raw list goes to setRecyclerViewProperties unchanged, and may be null when there
            // is no model, no LiveData or no value yet.
            BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelContactsGetValue);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers,
        // because the callbacks are final and never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.floatingActionAdd.setOnClickListener(mCallback5);
            this.floatingActionAddEmail.setOnClickListener(mCallback3);
            this.floatingActionAddPhone.setOnClickListener(mCallback4);
            this.floatingBg.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.profile.contacts.ContactsViewModel viewModel = mViewModel;

        // Each case tests the local copy of mViewModel, so the null check and the call always use
        // the same object; a click with no model set does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFloatingBgClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddEmailClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddPhoneClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddContactClick();
                }
                break;
            }
        }
    }

}
