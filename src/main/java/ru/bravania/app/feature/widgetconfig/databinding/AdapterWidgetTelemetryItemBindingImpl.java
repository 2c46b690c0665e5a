/*
 * Fills a telemetry row from one TelemetryType by handing the same value to setTelemetryType for
 * both the icon and the title view. setItem records the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings clears the flags under the lock and applies the value when that bit or
 * the invalidate-all bit 0x2 is set. The drag handle is located by id but never bound.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;

public class AdapterWidgetTelemetryItemBindingImpl extends AdapterWidgetTelemetryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The drag icon has an id but no binding expression, so it is put in this table at slot 3
        // for mapBindings to find.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragIconView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterWidgetTelemetryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the icon, 2 the title, 3 the drag icon from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterWidgetTelemetryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its field order, drag, icon, title, which is 3, 1,
        // 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only views found by binding tag have their tag cleared; the drag icon, found by id, is
        // left as it is.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so both views are set on the first pass even with a
                // null item.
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
        // variable id of item
        if (7143425 == variableId) {
            setItem((ru.bravania.sdk.widget.domain.model.TelemetryType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.sdk.widget.domain.model.TelemetryType Item) {
        // No null check happens here; a null item is passed on to setTelemetryType as it is.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7143425);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets a setItem during the pass set a new bit
            // and trigger one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.sdk.widget.domain.model.TelemetryType item = mItem;

        // No getter is read; the whole item goes to both views, so after setItem alone the mask
        // gives 0x1 and both update.
        if ((dirtyFlags & 0x3L) != 0) {

            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setTelemetryType(this.iconView, item);
            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setTelemetryType(this.titleView, item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
