/*
 * Shows one GroupItem in a row: executeBindings writes its title, sets the mark's visibility from
 * its modified flag, and passes its user list with the user view to setUsersString. A two-bit
 * dirty mask drives the pass, with setGroup ORing in 0x1 and invalidateAll setting 0x2. The mask
 * is taken and cleared under the lock, and the group is read after that.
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
 * Binds one group row: its title, the users who may edit it through setUsersString, and the modified mark.
 */
public class PreferenceItemBindingImpl extends PreferenceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds the root, mark, title and user view by their binding tags and fills 4
        // slots, so no id table is used.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreferenceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PreferenceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.selectedPane.setTag(null);
        this.title.setTag(null);
        this.user.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to rewrite all three views, and a new row leaves
                // the constructor with just this bit.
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
        // Only the group id is taken. Other ids return false, and a value that is not a GroupItem
        // throws ClassCastException.
        if (7602177 == variableId) {
            setGroup((ru.bravania.app.feature.xmlsettings.forms.GroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable ru.bravania.app.feature.xmlsettings.forms.GroupItem group) {
        // There is no equality check, so setting the same group again still marks 0x1 and requests
        // a rebind.
        this.mGroup = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7602177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the GroupItem is observed, so a change to its title, users or modified
        // flag appears only after setGroup or invalidateAll.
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
        ru.bravania.app.feature.xmlsettings.forms.GroupItem group = mGroup;
        // Example: after the constructor (0x2) and setGroup (0x1) the mask is 0x3, and 0x3 & 0x3
        // is non-zero, so all three views are written in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String groupTitle = null;
            boolean groupModified = false;
            // Starting from an empty list means a null group hands setUsersString an empty list
            // rather than null.
            java.util.List<ru.bravania.app.feature.xmlsettings.forms.User> groupUsers = java.util.Collections.emptyList();
            if (group != null) {
                groupTitle = group.getTitle();
                groupModified = group.getModified();
                groupUsers = group.getUsers();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, groupTitle);
            // GONE means the mark takes no space while the group is unmodified.
            this.selectedPane.setVisibility(groupModified ? android.view.View.VISIBLE : android.view.View.GONE);
            ru.bravania.app.feature.xmlsettings.XmlSettingsBindingKt.setUsersString(this.user, groupUsers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
