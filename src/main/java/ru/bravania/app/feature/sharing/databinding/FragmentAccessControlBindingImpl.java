/*
 * Drives the access-control screen from an AccessControlViewModel. Either setViewModel or a change
 * in the view model's hasTrunkAccess LiveData sets dirty bits and requests a rebind.
 * executeBindings then reads the bits, re-registers the LiveData observer, and shows or hides the
 * trunk access row. On a full invalidate, four click listeners carrying source ids 1 to 4 are
 * attached to the row containers. Every tap returns through _internalCallbackOnClick, which reads
 * mViewModel at that moment and calls the matching handler. mDirtyFlags is shared by these paths
 * and guarded by synchronizing on the binding.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.sharing.R;

public class FragmentAccessControlBindingImpl extends FragmentAccessControlBinding implements ru.bravania.app.feature.sharing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by resource id and stored at slots 5 to 14 of the bindings
        // array. The four row layouts fill slots 1 to 4, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fspIcon, 6);
        sViewsWithIds.put(R.id.fspTitle, 7);
        sViewsWithIds.put(R.id.fspDesc, 8);
        sViewsWithIds.put(R.id.usersIcon, 9);
        sViewsWithIds.put(R.id.usersTitle, 10);
        sViewsWithIds.put(R.id.installersIcon, 11);
        sViewsWithIds.put(R.id.installersTitle, 12);
        sViewsWithIds.put(R.id.trunkAccessIcon, 13);
        sViewsWithIds.put(R.id.trunkAccessTitle, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public FragmentAccessControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14, which covers the highest index, 14, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAccessControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the hasTrunkAccess LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The row layouts' tags are cleared once the views are held in fields.
        this.fspLayout.setTag(null);
        this.installersLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trunkAccessLayout.setTag(null);
        this.usersLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 4);
        mCallback22 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 2);
        mCallback23 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 3);
        mCallback21 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 1);
        // The listeners are created before invalidateAll, so they exist by the time the first bind
        // attaches them under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit. Only this bit reattaches the click listeners, and it
            // lies inside the 0x7 mask, so the trunk row's visibility is recomputed as well.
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
        // Only this id selects the view model; any other id returns false.
        if (7667713 == variableId) {
            setViewModel((ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is added, so the listeners are not reattached. The callbacks read
            // mViewModel when a tap arrives, so they pick up the new view model anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasTrunkAccess((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasTrunkAccess(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasTrunkAccess, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes ViewDataBinding schedule a
        // rebind. Any other id is ignored.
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
            // Copying and clearing happen together under the lock. Changes that arrive afterwards
            // set new bits and bring another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewModelHasTrunkAccessGoneAccessVisible = 0;
        boolean viewModelHasTrunkAccess = false;
        ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasTrunkAccess1 = null;

        // Any of the three bits recomputes visibility, because a new view model, a new LiveData
        // value or a full invalidate can each change it.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.hasTrunkAccess
                viewModelHasTrunkAccess1 = viewModel.getHasTrunkAccess();
            }
            // Called even when the LiveData is null, so the observer left on a previous view
            // model's LiveData is dropped and slot 0 always follows the current one.
            updateLiveDataRegistration(0, viewModelHasTrunkAccess1);


            // safeUnbox turns a null Boolean into false, so a LiveData with no value yet hides the
            // row. For example, with no view model bound, viewModelHasTrunkAccess stays false and
            // the row becomes GONE.
            if (viewModelHasTrunkAccess1 != null) {
                // read viewModel.hasTrunkAccess.getValue()
                viewModelHasTrunkAccess = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTrunkAccess1.getValue());
            }
            // the trunk access item is hidden unless access is granted
            viewModelHasTrunkAccessGoneAccessVisible = viewModelHasTrunkAccess ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full invalidate, which in practice means the first bind
        // after construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fspLayout.setOnClickListener(mCallback21);
            this.installersLayout.setOnClickListener(mCallback23);
            this.trunkAccessLayout.setOnClickListener(mCallback24);
            this.usersLayout.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE also frees the row's space in the root LinearLayout; VISIBLE restores it.
            this.trunkAccessLayout.setVisibility(viewModelHasTrunkAccessGoneAccessVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was created with. A tap that arrives while no view
        // model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 comes from fspLayout.
                    viewModel.onFspAccessClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 comes from usersLayout.
                    viewModel.onUsersAccessClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 comes from installersLayout.
                    viewModel.onInstallersAccessClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ru.bravania.app.feature.sharing.accesscontrol.AccessControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4 comes from trunkAccessLayout, which is GONE while hasTrunkAccess is
                    // false, so it cannot be tapped then.
                    viewModel.onTrunkAccessClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasTrunkAccess
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
