/*
 * Fills a command row from two inputs: the item drives both text views and the list type drives
 * the root layout's background. Each setter stores its value, sets one dirty bit, notifies
 * property listeners and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and updates only the views whose inputs changed. The extra 0x4 bit, set by
 * invalidateAll, makes every view refresh on the first pass.
 */
package ru.bravania.app.feature.appsupport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsupport.AppSupportBindingKt;

public class AdapterSmsCommandItemBindingImpl extends AdapterSmsCommandItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout, kept only here so the background can be set on it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterSmsCommandItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two text views, at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterSmsCommandItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 goes to commandCode and index 1 to commandName. This must match the parameter
        // order of the superclass constructor, or the two views would be swapped.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.commandCode.setTag(null);
        this.commandName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. Both masks 0x5 and 0x6 contain it, so a full
                // invalidation refreshes the texts and the background.
                mDirtyFlags = 0x4L;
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
        // 7340032: item, 7340033: listType
        if (7340032 == variableId) {
            setItem((ru.bravania.app.feature.appsupport.model.ItemCommand) variable);
        }
        else if (7340033 == variableId) {
            setListType((ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.ReserveChannelListType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.app.feature.appsupport.model.ItemCommand Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set. For example, flags 0x1 make 0x1 & 0x5 non-zero, so the
            // texts update, while 0x1 & 0x6 is zero, so the background is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7340032);
        // The rebind is scheduled rather than run here, so setting item and listType back to back
        // yields one pass with flags 0x3.
        super.requestRebind();
    }
    @Override
    public void setListType(@Nullable ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.ReserveChannelListType ListType) {
        this.mListType = ListType;
        synchronized(this) {
            // For example, flags 0x2 give 0x2 & 0x6 non-zero and 0x2 & 0x5 zero, so only the
            // background is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7340033);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        // Each field is read once into a local, so one pass works on a single consistent pair of
        // values.
        ru.bravania.app.feature.appsupport.model.ItemCommand item = mItem;
        ru.bravania.app.feature.appsupport.reservechannel.commands.adapter.ReserveChannelListType listType = mListType;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves itemName null, and null is then passed to setText.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The item is passed even when null; the adapter decides what a null item shows.
            AppSupportBindingKt.setCommandCode(this.commandCode, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commandName, itemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when listType changed or on a full invalidation; a null listType is passed
            // through unchanged.
            AppSupportBindingKt.setCmdItemBackground(this.mboundView0, listType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listType
        flag 2 (0x4L): null
    flag mapping end*/
}
