/*
 * Binds fragment_set_pin_lock by collecting five views: the root ConstraintLayout and four
 * id-tagged children, which are handed to the base fields. setVariable dispatches ids to two
 * setters that only store references. invalidateAll sets the dirty flag, and executeBindings
 * clears it without writing to any view.
 */
package ru.bravania.app.feature.locksettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.locksettings.R;

public class FragmentSetPinLockBindingImpl extends FragmentSetPinLockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 in the bindings array is the root, so the four mapped ids take slots 1 to 4 in
        // the order written here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.pin, 3);
        sViewsWithIds.put(R.id.pinKeyboard, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentSetPinLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots, one for the root and one per mapped id, and hands the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSetPinLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads the slots in the base parameter order: slot 2 is description, slot 3 is pin, slot
        // 4 is pinKeyboard and slot 1 is toolbar. Passing 0 local fields means no observable is
        // tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (ru.bravania.app.ui.PinView) bindings[3]
            , (ru.bravania.app.ui.PinKeyboardView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings. After construction
                // the flag is 0x4 until executeBindings resets it to 0.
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

    /**
     * Returns true only for the two ids tested here; other ids return false and change nothing. A
     * value of the wrong class for a matched id throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7012353 == variableId) {
            setViewModel((ru.bravania.app.feature.locksettings.pin.SetPinLockViewModel) variable);
        }
        else if (7012352 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.locksettings.pin.SetPinLockViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
