/*
 * Maps a root view and eight views found by id, from a button row to a scroll container, into the
 * parent binding's fields, and tracks one dirty bit. Construction fills a 9-slot array, casts
 * slots 1 to 8 in id order into the parent constructor, and ends with invalidateAll.
 * executeBindings only clears the bit, because nothing is bound.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.R;

/**
 * Binding of fragment_dialog_cmd_failed: its views are looked up by id, and the layout declares no variables, so
 * there is nothing to bind.
 */
public class FragmentDialogCmdFailedBindingImpl extends FragmentDialogCmdFailedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers run from 1 to 8 in the order listed here. Slot 0 is the root, so the array
        // needs 9 entries.
        sViewsWithIds.put(R.id.buttons, 1);
        sViewsWithIds.put(R.id.canSendSms, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.cmdFailedDesc, 4);
        sViewsWithIds.put(R.id.cmdFailedReason, 5);
        sViewsWithIds.put(R.id.cmdFailedTitle, 6);
        sViewsWithIds.put(R.id.sendSmsButton, 7);
        sViewsWithIds.put(R.id.textContainer, 8);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentDialogCmdFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDialogCmdFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no observable fields. Each cast must fit its slot:
        // bindings[3] is R.id.cancelButton and must be a Button, and bindings[8] is
        // R.id.textContainer and must be a ScrollView, or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 0x1 and requests the first rebind.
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
        // Accepts any id without storing anything and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the 0 passed to the parent registers no observable field.
        return false;
    }

    // dirty flag, 0x1L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
