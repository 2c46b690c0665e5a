/*
 * Fills a support-contact row from its item. The constructor maps the root and the three tagged
 * views, and each pass hands the item to the TechnicalSupportBindingKt setters. Bit 0x1 marks a
 * new item and 0x2 a full refresh. setItem and invalidateAll set them and request a rebind, and
 * executeBindings clears them under the lock before writing. A null item leaves the views showing
 * whatever they had last.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.auth.R;

/**
 * Binding for R.layout.adapter_support_phone_item: root tag "layout/adapter_support_phone_item_0", bound views tagged
 * flagIcon "binding_1", title "binding_2", phoneNumber "binding_3".
 */
public class AdapterSupportPhoneItemBindingImpl extends AdapterSupportPhoneItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: the three bound views are found by their binding tags, so their array slots
        // follow the tag numbers.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterSupportPhoneItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4: root in slot 0, flag icon 1, title 2, phone 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterSupportPhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: phoneNumber comes from slot 3 and title
        // from slot 2, matching their tags.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flagIcon.setTag(null);
        this.title.setTag(null);
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here; executeBindings tests 0x3, so this bit
                // alone is enough to write the views.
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
        // Only the item's variable id is accepted; any other id returns false.
        if (8192003 == variableId) {
            setItem((ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the id setVariable matches, then asks for a rebind.
        notifyPropertyChanged(8192003);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing observed can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport item = mItem;
        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so the views
        // update; a pass with flags 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // The same setTechnicalSupportCountry is called for the flag image and the title
                // text, so it handles both views.
                ru.bravania.app.feature.auth.support.ui.TechnicalSupportBindingKt.setTechnicalSupportCountry(this.flagIcon, item);
                ru.bravania.app.feature.auth.support.ui.TechnicalSupportBindingKt.setTechnicalSupportCountry(this.title, item);
                ru.bravania.app.feature.auth.support.ui.TechnicalSupportBindingKt.setTechnicalSupportPhone(this.phoneNumber, item);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
