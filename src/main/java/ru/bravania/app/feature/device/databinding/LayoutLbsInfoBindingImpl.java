/*
 * Binds a layout whose only mapped view is lbsInfoView and which has no variables and no observed
 * fields. The constructor maps that single root view, clears its tag and calls invalidateAll. The
 * only state is the pending flag, which executeBindings clears without writing anything to the
 * view.
 */
package ru.bravania.app.feature.device.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutLbsInfoBindingImpl extends LayoutLbsInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The value -1 sets every bit, so the binding counts as pending from construction.
     * invalidateAll in the constructor narrows it to 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutLbsInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 1 sizes the mapped view array to the one view that bindings[0] reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutLbsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange never
        // has anything to report.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        this.lbsInfoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
