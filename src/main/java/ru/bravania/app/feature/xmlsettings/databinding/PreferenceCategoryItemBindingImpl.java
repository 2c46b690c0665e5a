/*
 * Shows one FormItem in a row: executeBindings copies its title to the title view and turns its
 * modified flag into the mark's visibility. setForm ORs in bit 0x1 and invalidateAll sets bit 0x2,
 * and either bit makes the next pass rewrite both views. The pass takes and clears the mask under
 * the lock, then reads the form outside it.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.xmlsettings.R;

/**
 * Binds one form row: its title, and the modified mark shown while any of its groups is modified.
 */
public class PreferenceCategoryItemBindingImpl extends PreferenceCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because mapBindings finds the root, the mark and the title by
        // their binding tags and fills 3 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreferenceCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreferenceCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.selectedPane.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the next pass rewrite both views even when the form is unchanged,
                // and the constructor's call puts a new row in that state.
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
        // Only the form id is taken. Any other id returns false, and a value that is not a
        // FormItem throws ClassCastException.
        if (7602176 == variableId) {
            setForm((ru.bravania.app.feature.xmlsettings.forms.FormItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForm(@Nullable ru.bravania.app.feature.xmlsettings.forms.FormItem form) {
        // Each call marks 0x1 and requests a rebind, even when the same item is set again.
        this.mForm = form;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7602176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the form is observed, so a title or modified change inside the same FormItem
        // shows only after setForm or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.xmlsettings.forms.FormItem form = mForm;
        // Example: a new row bound to a form holds 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is non-zero, so
        // both views are written; a mask of 0 would skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String formTitle = null;
            boolean formModified = false;
            // A null form leaves the title null and the flag false, so the title view gets null
            // text and the mark is hidden.
            if (form != null) {
                formTitle = form.getTitle();
                formModified = form.getModified();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, formTitle);
            // GONE rather than INVISIBLE means the mark takes no space while the form is
            // unmodified.
            this.selectedPane.setVisibility(formModified ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): form
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
