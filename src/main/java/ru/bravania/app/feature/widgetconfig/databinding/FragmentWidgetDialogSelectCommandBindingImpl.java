/*
 * Concrete binding for the command-selection dialog. It locates the root, title and list views and
 * keeps a view model reference, but writes nothing to the views. Setting the view model only
 * stores it, with no dirty bit and no rebind, and executeBindings only clears the pending bits, so
 * nothing in the views follows the model from this class.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.widgetconfig.R;

public class FragmentWidgetDialogSelectCommandBindingImpl extends FragmentWidgetDialogSelectCommandBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both views are found by resource id and fill slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.selectCommandTitle, 1);
        sViewsWithIds.put(R.id.commandsList, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentWidgetDialogSelectCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetDialogSelectCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 keeps hasPendingBindings true until executeBindings runs and clears it.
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
        // Only this id is accepted; it differs from the id the telemetry bindings accept, so
        // passing either binding's id to the other returns false.
        if (7143427 == variableId) {
            setViewModel((ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectViewModel ViewModel) {
        // Stores the reference only; unlike the telemetry bindings, no dirty bit, property
        // notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, the pass just drops all pending bits, including the
            // all-ones start value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
