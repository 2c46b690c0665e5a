/*
 * Binds the update-ready layout to an UpdateReadyToInstallViewModel. The root container is shown
 * only while the view model's showAppUpdateDownloaded LiveData holds true, and clicks on the
 * cancel button go back to the view model. Setters and LiveData callbacks only record bits in
 * mDirtyFlags and request a rebind; executeBindings later takes a copy of those bits, clears them
 * and updates the views they mark. Bit 0x1 means the LiveData changed, 0x2 means a new view model
 * was set, and 0x4 means everything is stale; 0x4 is the only bit that re-attaches the click
 * listener.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.appsettings.R;

public class LayoutAppUpdateReadyToInstallBindingImpl extends LayoutAppUpdateReadyToInstallBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag, and each value is the view's
        // slot in the array mapBindings returns, so dialogTitle lands at index 2 and yesBtn at
        // index 3.
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.yesBtn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public LayoutAppUpdateReadyToInstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root, 1 the tagged cancel button, and 2 and 3 the id
        // views above. The casts in the private constructor must use this same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAppUpdateReadyToInstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the LiveData that executeBindings
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clears the layout tag that mapBindings used to find this view.
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x4, so the first pass sets both the listener
        // and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x4 alone passes every mask that
                // executeBindings tests.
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
        // Only the id this class maps to the view model is accepted; any other id returns false so
        // the caller knows nothing was bound.
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers first, then schedules the rebind that applies flag 0x2 to the
        // views.
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showAppUpdateDownloaded LiveData; any other local id
                // returns false and causes no rebind.
                return onChangeViewModelShowAppUpdateDownloaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowAppUpdateDownloaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowAppUpdateDownloaded, int fieldId) {
        // Returning true makes the base class schedule a rebind; any other fieldId leaves the
        // flags unchanged.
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
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAppUpdateDownloaded = null;
        java.lang.Boolean viewModelShowAppUpdateDownloadedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowAppUpdateDownloadedGetValue = false;
        int viewModelShowAppUpdateDownloadedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showAppUpdateDownloaded
                    viewModelShowAppUpdateDownloaded = viewModel.getShowAppUpdateDownloaded();
                }
                // Points the local-field-0 observer at the current LiveData; a null view model
                // passes null, which drops any earlier observation.
                updateLiveDataRegistration(0, viewModelShowAppUpdateDownloaded);


                if (viewModelShowAppUpdateDownloaded != null) {
                    // read viewModel.showAppUpdateDownloaded.getValue()
                    viewModelShowAppUpdateDownloadedGetValue = viewModelShowAppUpdateDownloaded.getValue();
                }
            // safeUnbox turns a null Boolean into false, so a missing view model, a missing
            // LiveData or an unset value all hide the root. Example: true gives VISIBLE, while
            // null gives GONE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelShowAppUpdateDownloadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAppUpdateDownloadedGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowAppUpdateDownloadedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            viewModelShowAppUpdateDownloadedViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelShowAppUpdateDownloadedGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Setting a new view model (0x2) skips this step because the listener looks up mViewModel
        // on every click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancel.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelShowAppUpdateDownloadedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click does nothing. sourceId is not checked because this
        // class creates only the callback with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onInstallNotNowClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
