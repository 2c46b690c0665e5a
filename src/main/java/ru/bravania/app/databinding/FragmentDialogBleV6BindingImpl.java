/*
 * Ties the root view and four views found by id to the parent binding's fields and keeps one dirty
 * bit. The public constructor maps the views into an array, and the private one casts each slot in
 * order and passes it up. invalidateAll then sets the bit and requests a rebind, and
 * executeBindings only clears it again.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.R;

/**
 * Binding of fragment_dialog_ble_v6: its views are looked up by id, and the layout declares no variables, so
 * there is nothing to bind.
 */
public class FragmentDialogBleV6BindingImpl extends FragmentDialogBleV6Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the view's slot in the bindings array. Slot 0 belongs to the root, so the
        // four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.continueBtn, 2);
        sViewsWithIds.put(R.id.deviceOccupiedDesc, 3);
        sViewsWithIds.put(R.id.dialogTitle, 4);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentDialogBleV6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids, giving bindings[0] to bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogBleV6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The casts must match the slot numbers, so bindings[1] is
        // the R.id.cancel view, and a view of another type there throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no variables to write.
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag, 0x1L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
