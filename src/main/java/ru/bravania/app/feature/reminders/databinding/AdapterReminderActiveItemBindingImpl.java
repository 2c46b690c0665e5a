/*
 * Renders one active reminder row. setItem records the item and sets dirty bit 0x1. On the next
 * binding pass, executeBindings takes and clears the flags and reads name and progress from the
 * item when it is not null. It then passes the whole item to two RemindersBindingKt helpers for
 * the condition texts and writes the progress value and the title. The item is the only bound
 * variable, so all four bound views are rewritten together whenever either flag is set.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.main.RemindersBindingKt;
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive;

public class AdapterReminderActiveItemBindingImpl extends AdapterReminderActiveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The Flow has no binding expression, so it is located by its id and stored at slot 5 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow, 5);
    }

    public AdapterReminderActiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 container, 1 title, 2 condition, 3 leftCondition, 4 progress, 5 flow,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterReminderActiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Flow) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // Tags are cleared on the five views found by tag; the Flow, located by id, is left as is.
        this.condition.setTag(null);
        this.container.setTag(null);
        this.leftCondition.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, so the constructor's call forces a full first
                // bind.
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
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 7077888 is the binding variable id of "item"
        if (7077888 == variableId) {
            setItem((ItemReminderActive) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemReminderActive Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified before the rebind is requested; the views
        // change only when bindings execute.
        notifyPropertyChanged(7077888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a setItem during the view writes
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        int itemProgress = 0;
        ItemReminderActive item = mItem;

        // With a null item, itemName stays null and itemProgress stays 0, so the title is cleared
        // and the bar shows zero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.progress
                    itemProgress = item.getProgress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both helpers get the item itself, possibly null, and decide the text; they run
            // before progress and title are written.
            RemindersBindingKt.setCompletedReminderType(this.condition, item);
            RemindersBindingKt.setLeft(this.leftCondition, item);
            // For example, an item with progress 40 sets the bar to 40 out of the ProgressBar's
            // maximum.
            this.progress.setProgress(itemProgress);
            TextViewBindingAdapter.setText(this.title, itemName);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
