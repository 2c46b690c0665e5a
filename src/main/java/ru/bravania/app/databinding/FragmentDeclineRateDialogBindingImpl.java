/*
 * Turns the two button clicks of the decline-rate dialog into calls on RateAppViewModel. The
 * constructor creates two click listeners once, with source ids 1 and 2. The first
 * executeBindings, triggered by invalidate flag 0x2, attaches them, and every click comes back
 * through _internalCallbackOnClick. The view model is read from mViewModel at click time, so
 * replacing it with setViewModel redirects clicks without attaching the listeners again.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDeclineRateDialogBindingImpl extends FragmentDeclineRateDialogBinding implements ru.bravania.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the three views by the tags the layout gives them;
        // the constructor then reads content at 0, yesBtn at 1 and cancel at 2.
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;

    public FragmentDeclineRateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDeclineRateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.cancel.setTag(null);
        this.content.setTag(null);
        this.yesBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ru.bravania.app.generated.callback.OnClickListener(this, 2);
        mCallback13 = new ru.bravania.app.generated.callback.OnClickListener(this, 1);
        // Must run after both listeners exist, because the executeBindings it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag executeBindings tests before attaching the listeners, so a full
                // invalidate attaches both again.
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
        // 4 is the same id that setViewModel announces through notifyPropertyChanged; any other id
        // is rejected by returning false.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.inapppopup.rate.RateAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.inapppopup.rate.RateAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is assigned before the change is announced, so observers that read
        // getViewModel see the new value.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set by another thread
            // while the views update schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.inapppopup.rate.RateAppViewModel viewModel = mViewModel;
        // Only the invalidate flag attaches listeners; a new view model needs no reattachment,
        // because the handler reads mViewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancel.setOnClickListener(mCallback14);
            this.yesBtn.setOnClickListener(mCallback13);
        }
    }
    // callback impls: 1 is the yes button, 2 is cancel
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The field is read into a local once per click, so a concurrent setViewModel cannot turn
        // the null check and the call into reads of two different objects.
        if (sourceId == 1) {
            ru.bravania.app.inapppopup.rate.RateAppViewModel viewModel = mViewModel;
            // A null view model makes the click do nothing rather than throw.
            if (viewModel != null) {
                viewModel.launchFeedback();
            }
        }
        else if (sourceId == 2) {
            ru.bravania.app.inapppopup.rate.RateAppViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.close();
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
