/*
 * Fills the title and description text views of an archived reminder row from the item's name and
 * comment. It hands the condition view and the whole item to setArchivedReminderType. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits under the lock, then writes the views if either bit was set. The constructor maps the
 * three tagged views and the root, clears their tags and calls invalidateAll, so the row is bound
 * once even before an item is supplied.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;

/**
 * Binds an archived reminder row: the name, the comment, and the reminder type through setArchivedReminderType.
 */
public class AdapterReminderArchiveItemBindingImpl extends AdapterReminderArchiveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdapterReminderArchiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: the root at index 0, and the title, description and condition views at indexes
        // 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterReminderArchiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.condition.setTag(null);
        this.description.setTag(null);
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
                // mDirtyFlags, declared at the end of the class, starts with every bit set. This
                // call in the constructor narrows it to 0x2 before any pass runs.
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
        // Only id 7077888 is handled; other ids return false.
        if (7077888 == variableId) {
            setItem((ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7077888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches no field, because the local field count is 0 and nothing is
        // observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen in one locked step, so a flag set afterwards is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemName = null;
            java.lang.String itemComment = null;
            // For a null item the name and comment stay null, so setText clears the title and
            // description. setArchivedReminderType is skipped, and the condition view keeps its
            // last state.
            if (item != null) {
                itemName = item.getName();
                itemComment = item.getComment();
                ru.bravania.app.feature.reminders.archive.RemindersArchiveBindingKt.setArchivedReminderType(this.condition, item);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemComment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
