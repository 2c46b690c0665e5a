/*
 * Concrete binding for the date and time picker layout, which has views but no variables or
 * expressions to evaluate. A static table assigns seven view ids to slots 1 to 7 of the array that
 * mapBindings fills, and slot 0 holds the root ScrollView. The constructor hands those slots to
 * the parent's fields. The dirty-flag methods only track whether a rebind is pending:
 * invalidateAll sets one flag, and executeBindings clears it without touching any view.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public class FragmentDateTimePickerBindingImpl extends FragmentDateTimePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the bindings[] indexes read in the private constructor;
        // for example, R.id.cancel maps to slot 7, which becomes the cancel field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pickerLayout, 1);
        sViewsWithIds.put(R.id.dateTitle, 2);
        sViewsWithIds.put(R.id.datePicker, 3);
        sViewsWithIds.put(R.id.timeTitle, 4);
        sViewsWithIds.put(R.id.timePicker, 5);
        sViewsWithIds.put(R.id.savePeriod, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDateTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDateTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.DatePicker) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TimePicker) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's tag once mapping is done; setRootTag then tags root with this
        // binding so a later lookup on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, replacing the all-ones initial value of mDirtyFlags with
        // the single flag 0x1.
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
            // There is nothing to bind from data, so the only work is clearing the flag under the
            // lock; after that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
