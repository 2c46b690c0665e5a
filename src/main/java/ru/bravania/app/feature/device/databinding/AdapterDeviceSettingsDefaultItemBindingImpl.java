/*
 * Binds one settings row to an item and keeps the visibility of one view in step with
 * item.getUnreadVisible(). setItem and invalidateAll set bits in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings later takes and clears those bits, and when either bit is
 * set it reads the item and shows or hides the view. The constructor finds the views through
 * mapBindings before its closing invalidateAll, so the first pass already has views to write to.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Bit 0x1 marks a new item and 0x2 a full invalidation. The unread dot (binding_1) follows
 * item.unreadVisible.
 */
public class AdapterDeviceSettingsDefaultItemBindingImpl extends AdapterDeviceSettingsDefaultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills a four-slot array: the root at slot 0, the tagged unread view at slot
        // 1, and views with these ids at slots 2 and 3.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public AdapterDeviceSettingsDefaultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterDeviceSettingsDefaultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves the tag free for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: either bit alone makes executeBindings
                // rebind, so an earlier item bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so a set dirty bit is the only pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the item unchanged and makes the method return false.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.settings.ItemDeviceSettingDefault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.settings.ItemDeviceSettingDefault Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending invalidation bit, so an item set right after construction
            // gives flags 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is registered and no
        // field change starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setItem that runs during this
            // pass sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        boolean itemUnreadVisible = false;
        ru.bravania.app.feature.device.settings.ItemDeviceSettingDefault item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemUnreadVisible false, so the view is hidden.
                if (item != null) {
                    // read item.unreadVisible
                    itemUnreadVisible = item.getUnreadVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, an item whose getUnreadVisible() is true gives VISIBLE. False gives
            // GONE, which also frees the view's layout space.
            this.mboundView1.setVisibility(itemUnreadVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
