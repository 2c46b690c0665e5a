/*
 * Concrete binding for the chat item layout. It maps the four tagged views, then tracks pending
 * work as bits in mDirtyFlags. setItem and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears those bits under the lock. When the item bit or the refresh bit
 * is set, it copies the item's updated and body strings into the date and message views and passes
 * the whole item to the header adapter.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterChatItemBindingImpl extends AdapterChatItemBinding {

    /**
     * The layout has no included layouts and no id-only views, so both mapping tables are null.
     */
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
    private final LinearLayout mboundView0;

    public AdapterChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterChatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched. Slot 2 becomes the date
        // view, slot 1 the header and slot 3 the message.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags used to locate these views now that they are mapped.
        this.feedbackChatDate.setTag(null);
        this.feedbackChatHeader.setTag(null);
        this.feedbackChatMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, because invalidateAll sets the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it replaces any pending bits; for
                // example, the all-ones starting value becomes just 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7995393 is the generated id of the "item" variable
        if (7995393 == variableId) {
            setItem((ru.bravania.app.feature.feedback.model.ItemComment) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.feedback.model.ItemComment Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as changed. The lock matters because executeBindings reads and
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7995393);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags together. A setItem that arrives during the
            // bind then sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUpdated = null;
        ru.bravania.app.feature.feedback.model.ItemComment item = mItem;
        java.lang.String itemBody = null;

        // 0x3 is the item bit plus the refresh bit, so either one rebinds all three views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, so the date and message texts are
                // cleared and the header adapter receives null.
                if (item != null) {
                    // read item.body
                    itemBody = item.getBody();
                    // read item.updated
                    itemUpdated = item.getUpdated();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackChatDate, itemUpdated);
            // The header gets the whole ItemComment rather than one field, so it can build its
            // text from several values.
            ru.bravania.app.feature.feedback.chat.FeedbackChatBindingKt.setFeedbackChatHeader(this.feedbackChatHeader, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackChatMessage, itemBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
