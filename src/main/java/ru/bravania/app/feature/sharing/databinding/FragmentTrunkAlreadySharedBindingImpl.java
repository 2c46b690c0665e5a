/*
 * Binds the trunk-already-shared layout to a TrunkAlreadySharedViewModel. The description and
 * expiration date from the model's trunkLink LiveData are written to trunkAccessCarName and
 * trunkAccessTime through SharingBindingKt adapters, and taps on share and closeAccess call
 * onShareClick and onCloseAccessClick. setViewModel and invalidateAll set a dirty bit and request
 * a rebind, and onFieldChange sets one when the LiveData emits. executeBindings then takes and
 * clears the bits and, when any is set, re-reads and re-registers the LiveData. It attaches click
 * listeners only after invalidateAll.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public class FragmentTrunkAlreadySharedBindingImpl extends FragmentTrunkAlreadySharedBinding implements ru.bravania.app.feature.sharing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed, at slots 5 to 10. The four bound views
        // (trunkAccessCarName 1, trunkAccessTime 2, share 3, closeAccess 4) get their slots
        // without an entry here.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.trunkAccessDesc, 7);
        sViewsWithIds.put(R.id.trunkAccessShareTitle, 8);
        sViewsWithIds.put(R.id.trunkAccessShare, 9);
        sViewsWithIds.put(R.id.button_container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Bits: 0x1 means the trunkLink value changed, 0x2 the view model was replaced, 0x4 a full
     * invalidation. The all-ones start keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTrunkAlreadySharedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root at 0, bound views 1 to 4, id'd views 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTrunkAlreadySharedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 watched field: the trunkLink LiveData, registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.closeAccess.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.share.setTag(null);
        this.trunkAccessCarName.setTag(null);
        this.trunkAccessTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 1);
        // The source ids 1 and 2 given to these two listeners are the cases of
        // _internalCallbackOnClick: 1 is wired to share, 2 to closeAccess.
        mCallback8 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 2);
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
        // 7667713 is the id of the viewModel variable
        if (7667713 == variableId) {
            setViewModel((ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedViewModel) variable);
        }
        else {
            // Any other id is rejected, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as replaced; 0x2 falls inside the 0x7 mask, so the next pass
            // re-reads trunkLink from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrunkLink((androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTrunkLink(androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon> ViewModelTrunkLink, int fieldId) {
        // fieldId 0 is the LiveData emitting a new value. Returning true makes the base class
        // schedule a rebind with 0x1 set.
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
            // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedViewModel viewModel = mViewModel;
        java.lang.String viewModelTrunkLinkExpirationLinkDate = null;
        java.lang.String viewModelTrunkLinkDescription = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon> viewModelTrunkLink = null;
        ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon viewModelTrunkLinkValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.trunkLink
                    viewModelTrunkLink = viewModel.getTrunkLink();
                }
                // Runs even when viewModelTrunkLink is null, which drops the observer on a
                // previously registered LiveData, e.g. after setViewModel(null).
                updateLiveDataRegistration(0, viewModelTrunkLink);


                if (viewModelTrunkLink != null) {
                    // read viewModel.trunkLink.getValue()
                    viewModelTrunkLinkValue = viewModelTrunkLink.getValue();
                }


                // If the model, the LiveData or its value is null, both strings stay null and the
                // adapters below still receive them.
                if (viewModelTrunkLinkValue != null) {
                    // read viewModel.trunkLink.getValue().expirationLinkDate
                    viewModelTrunkLinkExpirationLinkDate = viewModelTrunkLinkValue.getExpirationLinkDate();
                    // read viewModel.trunkLink.getValue().description
                    viewModelTrunkLinkDescription = viewModelTrunkLinkValue.getDescription();
                }
        }
        // Only a full invalidation (0x4) sets listeners. They read mViewModel at click time, so a
        // model swap or LiveData change needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeAccess.setOnClickListener(mCallback8);
            this.share.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ru.bravania.app.feature.sharing.SharingBindingKt.setDescription(this.trunkAccessCarName, viewModelTrunkLinkDescription);
            ru.bravania.app.feature.sharing.SharingBindingKt.setAccessTime(this.trunkAccessTime, viewModelTrunkLinkExpirationLinkDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Click targets are resolved against the current view model; with none set, the tap is
        // ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShareClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseAccessClick();
                }
                break;
            }
        }
    }
}
