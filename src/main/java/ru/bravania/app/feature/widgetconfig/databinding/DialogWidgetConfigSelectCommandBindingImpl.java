/*
 * Wires the command dialog's cancel and accept buttons to the view model. Two click listeners with
 * source ids 1 and 2 are created in the constructor and attached to the buttons in the first
 * executeBindings pass. Each click returns to _internalCallbackOnClick, which reads mViewModel at
 * that moment and calls cancelCmdSelect for id 1 or confirmCmdSelect for id 2, doing nothing while
 * the view model is null. setViewModel stores the value and sets dirty bit 0x1, which changes no
 * view by itself, because listeners are attached only under the invalidate-all bit 0x2.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;

public class DialogWidgetConfigSelectCommandBindingImpl extends DialogWidgetConfigSelectCommandBinding implements ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, list and button row have ids but no binding expressions, so they get slots 3 to 5
        // here for mapBindings to find.
        sViewsWithIds.put(R.id.dialogTitle, 3);
        sViewsWithIds.put(R.id.commands, 4);
        sViewsWithIds.put(R.id.dialogButtons, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public DialogWidgetConfigSelectCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root layout, 1 cancel, 2 accept, and 3 to 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogWidgetConfigSelectCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor as accept 2, cancel 1, list 4, button row 5, title 3,
        // matching its parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.acceptButton.setTag(null);
        this.cancelButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener(this, 1);
        // Source ids come back to _internalCallbackOnClick: 1 means cancel and 2 means accept.
        mCallback2 = new ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener(this, 2);
        // Both listeners exist by now, so the first pass attaches non-null listeners; the all-ones
        // starting flags become 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the bit executeBindings checks before attaching the listeners.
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
        // variable id of viewModel
        if (7143427 == variableId) {
            setViewModel((ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel ViewModel) {
        // No view depends on the view model directly; the new value is used on the next click
        // because the handlers read mViewModel then.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 fails the 0x2 test in executeBindings, so this rebind changes nothing unless
            // an invalidate is also pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared here, the listener-attach step runs once per
            // invalidateAll, not on every setViewModel.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;

        // Construction sets 0x2, so the listeners attach; a later setViewModel alone gives 0x1 &
        // 0x2 = 0, and they stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            // Accept gets listener 2 (confirm) and cancel gets listener 1 (cancel).
            this.acceptButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Accept: the view model is read at click time, so one set after binding is still
            // reached.
            case 2: {
                // viewModel
                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;



                // A click before setViewModel, or after it was set to null, is ignored.
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {


                    viewModel1.confirmCmdSelect();
                }
                break;
            }
            // Cancel: same lookup at click time as the accept branch.
            case 1: {
                // viewModel
                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModel2JavaLangObjectNull = false;



                // Same null guard as the accept branch, so cancelCmdSelect is only called on a set
                // view model.
                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {


                    viewModel2.cancelCmdSelect();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
