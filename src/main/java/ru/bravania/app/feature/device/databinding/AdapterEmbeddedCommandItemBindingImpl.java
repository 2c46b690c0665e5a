/*
 * Concrete binding of the commands widget row: it maps the layout's views once, then on each
 * rebind reads the item's enabled, ongoing and name values and applies the images, the root's
 * clickable flag and the title. mDirtyFlags records what changed, bit 0x1 for a new item and 0x2
 * for a full invalidate; setItem and invalidateAll set these bits and request a rebind, and
 * executeBindings takes and clears them under the lock.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * A row is clickable only when item is enabled and not ongoing. The images come from the
 * CommandsBindingKt helper; the widget's rows have no drag icon.
 */
public class AdapterEmbeddedCommandItemBindingImpl extends AdapterEmbeddedCommandItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no binding expressions get slots 3 and 4, after the root and the
        // two bound views.
        sViewsWithIds.put(R.id.iconContainer, 3);
        sViewsWithIds.put(R.id.sms, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterEmbeddedCommandItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 iconView, 2 titleView, 3 iconContainer, 4 sms.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterEmbeddedCommandItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find the bound views, then tags the root as
        // belonging to this binding.
        this.iconView.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row's views are set even before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone already passes every 0x3 check in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding id of the "item" variable
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.commands.ItemCmd) variable);
        }
        else {
            // Any other id returns false, so the caller knows this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.commands.ItemCmd Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setItem during the bind marks a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.commands.ItemCmd item = mItem;
        boolean itemEnabled = false;
        boolean itemOngoing = false;
        java.lang.String itemName = null;
        boolean itemOngoingNot = false;
        boolean viewClickable = false;

        // Either bit of 0x3 rereads the item; a null item leaves enabled false and the name null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getEnabled()
                    itemEnabled = item.getEnabled();
                    // read item.getName()
                    itemName = item.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 and 0x4 are bits for this pass only, chosen by enabled; only 0x8 leads to
                // reading ongoing.
                if(itemEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read item.ongoing
            itemOngoing = item != null ? item.getOngoing() : false;
            itemOngoingNot = (!itemOngoing) ? true : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Enabled and not ongoing gives clickable true; enabled and ongoing gives false;
            // disabled gives false without reading ongoing.
            viewClickable = itemEnabled ? itemOngoingNot : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The item is passed here even when it is null.
            ru.bravania.app.feature.device.commands.CommandsBindingKt.setImages(this.iconView, item);
            this.mboundView0.setClickable(viewClickable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
