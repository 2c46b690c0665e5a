/*
 * Resolves the help-phones views into the fields of FragmentHelpPhonesBinding and does nothing
 * else. With no variables, no observed fields and no click callbacks, every binding pass only
 * clears the dirty flag. The views are found by resource id through sViewsWithIds and placed in a
 * 17-slot array whose slot 0 is the root LinearLayout.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;

public class FragmentHelpPhonesBindingImpl extends FragmentHelpPhonesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 16; the private constructor casts every slot to its
        // field, for example slot 1 to toolbar and slot 12 to emergencyLayout.
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.helpOnTheRoadLayout, 2);
        viewsWithIds.put(R.id.phoneImage1, 3);
        viewsWithIds.put(R.id.helpTitle, 4);
        viewsWithIds.put(R.id.helpMoreImage, 5);
        viewsWithIds.put(R.id.helpPhone, 6);
        viewsWithIds.put(R.id.supportLayout, 7);
        viewsWithIds.put(R.id.phoneImage2, 8);
        viewsWithIds.put(R.id.supportTitle, 9);
        viewsWithIds.put(R.id.supportMoreImage, 10);
        viewsWithIds.put(R.id.supportPhone, 11);
        viewsWithIds.put(R.id.emergencyLayout, 12);
        viewsWithIds.put(R.id.phoneImage3, 13);
        viewsWithIds.put(R.id.emergencyTitle, 14);
        viewsWithIds.put(R.id.emergencyMoreImage, 15);
        viewsWithIds.put(R.id.emergencyPhone, 16);
        sViewsWithIds = viewsWithIds;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHelpPhonesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size, 17, must cover the highest index in sViewsWithIds plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHelpPhonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange never has a
        // slot to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root LinearLayout is kept only in this private field; it is not among the base-class
        // fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that one pass runs, even though that pass updates no view.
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
        // Stores nothing; the result is true whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every change report returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the pass's only effect, and it makes hasPendingBindings return
            // false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
