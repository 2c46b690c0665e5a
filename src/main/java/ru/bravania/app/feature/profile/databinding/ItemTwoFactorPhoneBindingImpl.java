/*
 * Shows one ItemTwoFactorPhone: the phone goes through setPhoneNumber into the text view, and the
 * checked flag goes through CompoundButtonBindingAdapter.setChecked into the radio button. Bit 0x1
 * of mDirtyFlags marks a new item and bit 0x2 marks a full invalidation. setItem and invalidateAll
 * set these bits and request a rebind. executeBindings takes and clears the bits under the lock
 * before it writes the views. The constructor calls invalidateAll, so the first pass is queued at
 * once.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.profile.R;

/**
 * Binding for R.layout.item_two_factor_phone: root tag "layout/item_two_factor_phone_0", bound views tagged
 * phoneNumber "binding_1", radioButton "binding_2".
 */
public class ItemTwoFactorPhoneBindingImpl extends ItemTwoFactorPhoneBinding {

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

    public ItemTwoFactorPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: the root at index 0, the phone text at index 1 and the radio button at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTwoFactorPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumber.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Like setItem, this only marks flags and schedules work; the views change when
                // executeBindings runs.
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
        // Any id other than 7864323 returns false, and a value of another type fails the cast.
        if (7864323 == variableId) {
            setItem((ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7864323);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing inside the item is observed, so the views update only
        // through setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so a flag set in the meantime
        // survives to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item neither view is written, so the row keeps its previous number and
            // checked state.
            if (item != null) {
                ru.bravania.app.feature.profile.twofactor.TwoFactorBindingKt.setPhoneNumber(this.phoneNumber, item.getPhone());
                // The library adapter calls setChecked only when the state differs, so rebinding
                // an unchanged item fires no checked-change listener.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, item.getChecked());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
