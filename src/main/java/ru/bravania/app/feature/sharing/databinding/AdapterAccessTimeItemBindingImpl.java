/*
 * Binds one access-time list row, a radio button and a text view inside a ConstraintLayout root,
 * to an ItemAccessTimeInterval. setItem or setVariable stores the item, sets a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the object's lock, then
 * copies the item's name and checked state into the views. invalidateAll marks everything dirty,
 * so both views are written again even when no item has been set.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAccessTimeItemBindingImpl extends AdapterAccessTimeItemBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdapterAccessTimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array: index 0 is the root layout, 1 the radio
        // button and 2 the title. No view is looked up by id and no layouts are included, so both
        // static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterAccessTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.itemBtn.setTag(null);
        this.itemTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row gets defined content before setItem is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so pending item bits are replaced. Bit 0x2 alone
            // still falls inside the 0x3 mask in executeBindings, so every view is rewritten.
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
        // Only this id is accepted. Any other id leaves mItem untouched and returns false, telling
        // the caller that the variable does not belong to this layout.
        if (7667712 == variableId) {
            setItem((ru.bravania.app.feature.sharing.ItemAccessTimeInterval) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.app.feature.sharing.ItemAccessTimeInterval Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bits are OR-ed under the lock because executeBindings may be reading and clearing
            // them at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7667712);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together, so a change that arrives during the bind
            // sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemName = null;
        boolean itemChecked = false;
        ru.bravania.app.feature.sharing.ItemAccessTimeInterval item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults remain: the title gets null text and the button is
                // unchecked.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.checked
                    itemChecked = item.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemBtn, itemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
