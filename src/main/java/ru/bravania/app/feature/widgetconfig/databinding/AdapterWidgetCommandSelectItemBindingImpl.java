/*
 * Concrete binding that shows an ItemCommand's command name in the layout's text view. Two dirty
 * bits track what needs work: 0x1 means the item changed and 0x2 means everything is invalid.
 * setItem, or setVariable with the item id, sets bit 0x1 and requests a rebind. executeBindings
 * then snapshots and clears the flags under the lock, reads cmdName from the current item, and
 * writes it to the text view whenever either bit was set.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand;

public class AdapterWidgetCommandSelectItemBindingImpl extends AdapterWidgetCommandSelectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public AdapterWidgetCommandSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the FrameLayout root and index 1 is the text view, with
        // no includes or extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterWidgetCommandSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; because executeBindings masks with 0x3, the text
                // is reapplied even if no item was ever set.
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
            // 7143425 is the generated binding id of the "item" variable
            if (7143425 == variableId) {
                setItem((ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand) variable);
            }
            else {
                // Any other id is reported as not set, which tells the caller this layout has no
                // such variable.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit, so a full rebind requested just before is not lost
            // when an item arrives.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's item property are told before the rebind is scheduled.
        notifyPropertyChanged(7143425);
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
            // The copy and the clear happen together under the lock; a setItem that runs during
            // the pass sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand item = mItem;
        java.lang.String ItemCmdName = null;

        // Example: after construction the flags are 0x2 and after a later setItem they are 0x3;
        // both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves ItemCmdName null, and the text view is still set to that null
                // rather than skipped.
                if (item != null) {
                    // read item.cmdName
                    ItemCmdName = item.getCmdName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemCmdName);
        }
    }

    /**
     * Starts as all ones, so everything counts as dirty until invalidateAll in the constructor
     * resets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
