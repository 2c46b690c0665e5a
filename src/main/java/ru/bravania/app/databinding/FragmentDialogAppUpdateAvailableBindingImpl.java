/*
 * Connects the update-available dialog's buttons to an UpdateAvailableViewModel. Two click
 * listeners are created once in the constructor, each carrying a source id, and are attached in
 * the first full bind pass. On click they call back into _internalCallbackOnClick, which reads
 * mViewModel at that moment and calls onUpdateClick for yesBtn or onUpdateNotNowClick for cancel.
 * Because clicks read the field directly, replacing the view model needs no re-attaching of
 * listeners.
 */
package ru.bravania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public class FragmentDialogAppUpdateAvailableBindingImpl extends FragmentDialogAppUpdateAvailableBinding implements ru.bravania.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only dialogDesc, which has no expression, is found by ID in slot 3. The buttons take
        // slots 1 and 2 from their tags and the root takes slot 0.
        sViewsWithIds.put(R.id.dialogDesc, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackNotNow;
    /**
     * Each listener forwards to _internalCallbackOnClick with its source id: 1 for update, 2 for
     * not now.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackUpdate;

    public FragmentDialogAppUpdateAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDialogAppUpdateAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.cancel.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.yesBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackNotNow = new ru.bravania.app.generated.callback.OnClickListener(this, 2);
        mCallbackUpdate = new ru.bravania.app.generated.callback.OnClickListener(this, 1);
        // Runs after both listener fields are assigned, so the first pass attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches the listeners.
                mDirtyFlags = 0x2L;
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
        // Variable id 4 is viewModel. Other ids return false.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.inapppopup.appupdate.UpdateAvailableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.inapppopup.appupdate.UpdateAvailableViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 does not meet mask 0x2, so a new view model causes a pass that changes no view.
            // The listeners already read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.inapppopup.appupdate.UpdateAvailableViewModel viewModel = mViewModel;
        // Listeners are attached only on a full refresh. For example, after setViewModel alone,
        // dirtyFlags is 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallbackNotNow);
            this.yesBtn.setOnClickListener(mCallbackUpdate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the one given when each listener was built: 1 for yesBtn, 2 for cancel.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.inapppopup.appupdate.UpdateAvailableViewModel viewModel = mViewModel;



                // mViewModel is read once into a local so the check and the call use the same
                // object. A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUpdateClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.inapppopup.appupdate.UpdateAvailableViewModel viewModel = mViewModel;



                // A cancel click with no view model set is likewise ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUpdateNotNowClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
