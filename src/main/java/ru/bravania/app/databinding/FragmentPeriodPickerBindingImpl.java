/*
 * Binds the period picker layout and does nothing beyond giving callers typed references to its
 * views. The constructor maps the inflated tree into ten slots. It passes nine of them as typed
 * views to the parent binding and keeps slot 0, the ScrollView root, for itself. It declares no
 * variables and watches no observables, so a rebind only clears the single dirty bit. Its use is
 * to give callers the two DatePickers, their labels and images, and the save and cancel views.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.R;

public class FragmentPeriodPickerBindingImpl extends FragmentPeriodPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainPicker, 1);
        sViewsWithIds.put(R.id.beginImage, 2);
        sViewsWithIds.put(R.id.beginDateText, 3);
        sViewsWithIds.put(R.id.beginDatePicker, 4);
        sViewsWithIds.put(R.id.endImage, 5);
        sViewsWithIds.put(R.id.endDateText, 6);
        sViewsWithIds.put(R.id.endDatePicker, 7);
        sViewsWithIds.put(R.id.savePeriod, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPeriodPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids above. Adding a view at index 10
        // without raising it would make the array too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPeriodPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The casts follow the parent constructor's parameter order, not slot
        // order: slot 4 (beginDatePicker) goes first and slot 1 (mainPicker) eighth.
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.DatePicker) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag has served mapBindings and is cleared first; setRootTag then stores this
        // binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, and assigning rather than OR-ing replaces any earlier
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all 64 bits set, so a fresh instance reports pending work even
            // before invalidateAll runs.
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
            // There are no expressions to apply, so the pass only clears the flag under the same
            // lock that invalidateAll and hasPendingBindings use.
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
