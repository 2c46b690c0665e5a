/*
 * Binds a tariff row. setItem stores the SupportedTariff, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings writes the name and description as text and
 * hands the price to TariffsBindingKt.setTariffStartDate. Either bit leads to the same set of
 * writes.
 */
package ru.bravania.app.feature.device.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The price goes through the "price" binding adapter; a null item clears the texts.
 */
public class AdapterTariffItemBindingImpl extends AdapterTariffItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterTariffItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: 0 root, 1 name, 2 description, 3 price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterTariffItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view.
        this.price.setTag(null);
        this.tariffDescription.setTag(null);
        this.tariffName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass clears all three texts when no tariff has been set yet.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only accepted id; setItem reports the same id to property listeners.
        if (8060942 == variableId) {
            setItem((ru.bravania.sdk.settings.domain.model.SupportedTariff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.sdk.settings.domain.model.SupportedTariff Item) {
        // The field is written outside the lock; only the flag update is synchronized.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setItem during this pass sets 0x1
            // again and gets its own rebind.
            mDirtyFlags = 0;
        }
        ru.bravania.sdk.settings.domain.model.SupportedTariff item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // Name and description fall back to null text when no tariff is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tariffName, item != null ? item.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tariffDescription, item != null ? item.getDescription() : null);
            // A null tariff clears the price text directly instead of calling setTariffStartDate,
            // which takes item.getPrice().
            if (item != null) {
                ru.bravania.app.feature.device.sim.tariffs.TariffsBindingKt.setTariffStartDate(this.price, item.getPrice());
            } else {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
