/*
 * Shows one contact row from an ItemContact. A confirmed contact shows its text in
 * confirmedContactTitle; an unconfirmed one shows the text in a separate layout with a status line
 * that names email or phone, depending on whether the item is an ItemEmail. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind; when either low bit is set,
 * executeBindings takes the bits under the lock and updates four views. Nothing inside the item is
 * observed, so a change to it only shows after setItem or invalidateAll is called again.
 */
package ru.bravania.app.feature.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.contacts.ItemContact;
import ru.bravania.app.feature.profile.contacts.ItemEmail;

public class ItemAdapterContactBindingImpl extends ItemAdapterContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines and the icon take slots 5 to 9; the bound views take slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline_bottom, 6);
        sViewsWithIds.put(R.id.guideline_left, 7);
        sViewsWithIds.put(R.id.guideline_center, 8);
        sViewsWithIds.put(R.id.moreIcon, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAdapterContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAdapterContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no LiveData or observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.confirmedContactTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notConfirmedContactTitle.setTag(null);
        this.notConfirmedLayout.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Schedules the first pass once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 from setItem it forms mask 0x3,
                // which executeBindings checks.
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
        // Only this variable id sets the item; other ids return false.
        if (7864323 == variableId) {
            setItem((ru.bravania.app.feature.profile.contacts.ItemContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.profile.contacts.ItemContact Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 falls inside mask 0x3, so any new item, null included, rewrites the whole
            // row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7864323);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made during the pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetText = null;
        boolean itemGetConfirmed = false;
        int itemGetConfirmedViewINVISIBLEViewVISIBLE = 0;
        int itemGetConfirmedViewVISIBLEViewGONE = 0;
        boolean itemInstanceOfItemEmail = false;
        ItemContact item = mItem;
        java.lang.String statusAndroidStringNotConfirmedEmailNotConfirmedPhone = null;
        java.lang.String confirmedContactTitleAndroidStringIsolatedLtrTextItemGetText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read item instanceof ItemEmail
                itemInstanceOfItemEmail = item instanceof ItemEmail;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemInstanceOfItemEmail) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // With a null item, confirmed stays false and text stays null, so the row shows as
            // unconfirmed with empty text.
            if (item != null) {
                // read item.getConfirmed()
                itemGetConfirmed = item.getConfirmed();
                // read item.getText()
                itemGetText = item.getText();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetConfirmed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read (item instanceof ItemEmail) ? R.string.not_confirmed_email : R.string.not_confirmed_phone
                statusAndroidStringNotConfirmedEmailNotConfirmedPhone = status.getResources().getString(itemInstanceOfItemEmail ? R.string.not_confirmed_email : R.string.not_confirmed_phone);
                // read (item.getConfirmed()) ? (View.INVISIBLE) : (View.VISIBLE)
                itemGetConfirmedViewINVISIBLEViewVISIBLE = ((itemGetConfirmed) ? (View.INVISIBLE) : (View.VISIBLE));
                // read (item.getConfirmed()) ? (View.VISIBLE) : (View.GONE)
                itemGetConfirmedViewVISIBLEViewGONE = ((itemGetConfirmed) ? (View.VISIBLE) : (View.GONE));
                // read R.string.isolated_ltr_text with item.getText()
                confirmedContactTitleAndroidStringIsolatedLtrTextItemGetText = confirmedContactTitle.getResources().getString(R.string.isolated_ltr_text, itemGetText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title is the format string R.string.isolated_ltr_text with the item text as its
            // argument, while notConfirmedContactTitle shows the raw text.
            TextViewBindingAdapter.setText(this.confirmedContactTitle, confirmedContactTitleAndroidStringIsolatedLtrTextItemGetText);
            // Confirmed gives VISIBLE; unconfirmed gives GONE, which removes the title from the
            // layout.
            this.confirmedContactTitle.setVisibility(itemGetConfirmedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.notConfirmedContactTitle, itemGetText);
            // Opposite of the title: confirmed gives INVISIBLE, which still keeps the layout's
            // space, and unconfirmed gives VISIBLE.
            this.notConfirmedLayout.setVisibility(itemGetConfirmedViewINVISIBLEViewVISIBLE);
            // The string was fetched in the branch above: not_confirmed_email for an ItemEmail,
            // not_confirmed_phone otherwise.
            TextViewBindingAdapter.setText(this.status, statusAndroidStringNotConfirmedEmailNotConfirmedPhone);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
