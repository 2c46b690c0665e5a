/*
 * Turns an ItemDebtInfo into the visible state of a debt row: the amount text, and which of three
 * views is shown (pay button, check-status button, reason block). setItem and invalidateAll set
 * bits in mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits
 * under the object's lock. If bit 0x1 or 0x2 was set, it reads the item's status and amount and
 * applies them. Because the status is compared against three distinct enum constants, at most one
 * of the three views is shown.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.debt.HasDebtBindingKt;
import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo;
import ru.bravania.app.feature.parkingpay.debt.model.ItemPaymentStatus;

public class AdapterDebtItemBindingImpl extends AdapterDebtItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title and attentionIcon are found by id and placed in slots 5 and 6 of the mapped array.
        // The other bound views fill slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.attentionIcon, 6);
    }
    @NonNull
    private final CardView mboundView0;

    /**
     * Bit 0x1 means the item changed, and 0x2 means a full invalidation. The constructor replaces
     * the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterDebtItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root card, price, reason layout, pay button and status button, followed
        // by the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterDebtItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the tagged views. title and
        // attentionIcon, found by id, are left as they are.
        this.checkPaymentStatus.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.payOffDebt.setTag(null);
        this.price.setTag(null);
        this.reasonLayout.setTag(null);
        setRootTag(root);
        // Setting 0x2 makes the first pass bind even before any item is set, which hides all three
        // status views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules a pass instead of running executeBindings now, so several
        // changes in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of "item"
        if (7274497 == variableId) {
            setItem((ItemDebtInfo) variable);
        }
        else {
            // Unknown ids are reported as not handled, so the caller can tell this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before the dirty bit is set, so the following pass reads the new value.
     * null is allowed and hides all three status views.
     */
    public void setItem(@Nullable ItemDebtInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the item changed, using the same id that setVariable
        // matches.
        notifyPropertyChanged(7274497);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemAmount = null;
        int payOffDebtVisibility = 0;
        int checkPaymentStatusVisibility = 0;
        int reasonLayoutVisibility = 0;
        ItemPaymentStatus itemPaymentStatus = null;
        boolean itemPaymentStatusDebt = false;
        boolean itemPaymentStatusInProgress = false;
        boolean itemPaymentStatusDeclined = false;

        // Copying and clearing under the lock means a setItem arriving after this point sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read after the flags, so an item set between the two steps is bound now and
        // then simply rebound on the next pass.
        ItemDebtInfo item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both locals stay null, all three comparisons are false, and
                // every status view becomes GONE.
                if (item != null) {
                    // read item.paymentStatus
                    itemPaymentStatus = item.getPaymentStatus();
                    // read item.amount
                    itemAmount = item.getAmount();
                }

                // read item.paymentStatus == ItemPaymentStatus.DEBT
                itemPaymentStatusDebt = itemPaymentStatus == ItemPaymentStatus.DEBT;
                // read item.paymentStatus == ItemPaymentStatus.IN_PROGRESS
                itemPaymentStatusInProgress = itemPaymentStatus == ItemPaymentStatus.IN_PROGRESS;
                // read item.paymentStatus == ItemPaymentStatus.DECLINED
                itemPaymentStatusDeclined = itemPaymentStatus == ItemPaymentStatus.DECLINED;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPaymentStatusDebt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPaymentStatusInProgress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPaymentStatusDeclined) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: status DECLINED gives pay button GONE, check-status button GONE and
                // reason layout VISIBLE, while IN_PROGRESS shows only the check-status button.
                payOffDebtVisibility = itemPaymentStatusDebt ? View.VISIBLE : View.GONE;
                checkPaymentStatusVisibility = itemPaymentStatusInProgress ? View.VISIBLE : View.GONE;
                reasonLayoutVisibility = itemPaymentStatusDeclined ? View.VISIBLE : View.GONE;
        }
        // All four views are updated together whenever either bit is set, so each pass rewrites
        // the full row state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkPaymentStatus.setVisibility(checkPaymentStatusVisibility);
            this.payOffDebt.setVisibility(payOffDebtVisibility);
            // The amount, which may be null, goes through the feature's own binding adapter rather
            // than setText.
            HasDebtBindingKt.setDebtAmount(this.price, itemAmount);
            this.reasonLayout.setVisibility(reasonLayoutVisibility);
        }
    }
}
