/*
 * Maps an ItemPaymentHistoryImpl onto a history row. The period and price views get their text
 * from two binding adapters that take the whole item, and the processing icon is shown unless the
 * item's period is an ItemPaymentHistoryPeriodImpl. setItem and invalidateAll set bits in
 * mDirtyFlags and call requestRebind. executeBindings later snapshots and clears the bits under
 * the lock, then updates all three views when bit 0x1 or 0x2 is present.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.parkingpay.R;
import ru.bravania.app.feature.parkingpay.paymenthistory.PaymentHistoryBindingKt;
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl;
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPeriodImpl;

public class AdapterPaymentHistoryItemBindingImpl extends AdapterPaymentHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only title is located by id, in slot 4. The root, processing icon, price and period
        // occupy slots 0 to 3.
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 0x1 marks a new item and 0x2 a full invalidation. The constructor replaces the -1 start
     * value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterPaymentHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterPaymentHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the tagged views; title is left as it is.
        this.mboundView0.setTag(null);
        this.period.setTag(null);
        this.price.setTag(null);
        this.processingIcon.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item, so the icon starts VISIBLE and both adapters
        // receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
            setItem((ItemPaymentHistoryImpl) variable);
        }
        else {
            // Any other id is refused, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemPaymentHistoryImpl Item) {
        // The item is stored before the dirty bit is set, so the next pass sees it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners using the same id that setVariable accepts.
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
        Object itemPeriod = null;
        int processingIconVisibility = 0;
        boolean itemPeriodItemPaymentHistoryPeriodImpl = false;

        // Snapshotting and clearing under the lock means a setItem landing after this point sets a
        // new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemPaymentHistoryImpl item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemPeriod null, and instanceof on null is false, so the icon
                // ends up VISIBLE.
                if (item != null) {
                    // read item.period
                    itemPeriod = item.getPeriod();
                }

                // read item.period instanceof ItemPaymentHistoryPeriodImpl
                itemPeriodItemPaymentHistoryPeriodImpl = itemPeriod instanceof ItemPaymentHistoryPeriodImpl;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPeriodItemPaymentHistoryPeriodImpl) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: a period of type ItemPaymentHistoryPeriodImpl hides the icon, while any
                // other period object, or none at all, shows it.
                processingIconVisibility = itemPeriodItemPaymentHistoryPeriodImpl ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both adapters receive the item itself, possibly null, rather than single properties
            // of it.
            PaymentHistoryBindingKt.setPaymentZoneAndAddress(this.period, item);
            PaymentHistoryBindingKt.setPaymentHistoryPrice(this.price, item);
            this.processingIcon.setVisibility(processingIconVisibility);
        }
    }
}
