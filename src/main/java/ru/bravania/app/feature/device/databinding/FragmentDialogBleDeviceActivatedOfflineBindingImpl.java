/*
 * Binds a layout whose root is a ConstraintLayout holding a message text view and an ok button,
 * with no variables and no observed fields. The constructor maps the inflated views into an array
 * by index, hands the two child views to the parent class and marks the binding dirty.
 * executeBindings then only clears the flag, because no expression writes to any view, so the
 * binding serves purely as typed access to the views.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.device.R;

public class FragmentDialogBleDeviceActivatedOfflineBindingImpl extends FragmentDialogBleDeviceActivatedOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 and 2 are the slots that mapBindings fills for these ids. The constructor
        // casts slot 1 to the text view and slot 2 to the button, so this map and those casts must
        // stay in step.
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.ok, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDialogBleDeviceActivatedOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root at index 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDialogBleDeviceActivatedOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed slots; nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (MaterialButton) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since only the initial pass can mark this binding dirty.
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
        // No variable is stored here; the method reports true for any id.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
