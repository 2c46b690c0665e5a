/*
 * Pushes one ItemActiveSession into three text views through the setActiveSessionTitle,
 * setActiveSessionDesc and setActiveSessionDate helpers. setItem and invalidateAll each set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits under
 * the lock, and it runs the helpers when either bit was set. The constructor maps the views found
 * by tag, clears the tags and calls invalidateAll, so the first pass is queued even before an item
 * arrives.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.profile.R;

/**
 * Binding for R.layout.item_adapter_session: root tag "layout/item_adapter_session_0", bound views tagged
 * sessionTitle "binding_1", sessionDesc "binding_2", sessionDate "binding_3".
 * Title, address and date of one active session come from the item variable.
 */
public class ItemAdapterSessionBindingImpl extends ItemAdapterSessionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array size 4 holds the root at index 0 and the three tagged views at indexes 1 to 3.
     */
    public ItemAdapterSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAdapterSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is passed as the date view, 2 as the description and 1 as the title. The 0 means
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are mapped, their lookup tags are cleared, and setRootTag then ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.sessionTitle.setTag(null);
        this.sessionDesc.setTag(null);
        this.sessionDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, which does no harm because executeBindings
                // tests both bits with the mask 0x3.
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
        // Only id 7864323 is accepted, the same id that setItem announces; any other id returns
        // false and changes nothing.
        if (7864323 == variableId) {
            setItem((ru.bravania.app.feature.profile.sessions.model.ItemActiveSession) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.profile.sessions.model.ItemActiveSession Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7864323);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a flag set by a later setItem is
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.profile.sessions.model.ItemActiveSession item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item writes nothing. For example, setItem(null) sets 0x1 and the mask test
            // passes, yet the three views keep their last text.
            if (item != null) {
                ru.bravania.app.feature.profile.sessions.ActiveSessionsBindingKt.setActiveSessionTitle(this.sessionTitle, item);
                ru.bravania.app.feature.profile.sessions.ActiveSessionsBindingKt.setActiveSessionDesc(this.sessionDesc, item);
                ru.bravania.app.feature.profile.sessions.ActiveSessionsBindingKt.setActiveSessionDate(this.sessionDate, item);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
