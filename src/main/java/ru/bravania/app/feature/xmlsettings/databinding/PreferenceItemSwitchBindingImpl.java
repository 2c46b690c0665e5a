/*
 * Concrete binding for preference_item_switch, built by the data binding runtime. Using the static
 * id table, mapBindings fills a six-slot array as it walks the inflated tree. The private
 * constructor casts slots 1 to 5 into the parent's fields and keeps slot 0, the ConstraintLayout
 * root. No variables are declared, so setVariable rejects every id, onFieldChange observes nothing
 * and executeBindings only clears the dirty flag. A rebind therefore leaves the views exactly as
 * the view holder set them.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.xmlsettings.R;

/**
 * The PreferenceItemSwitch layout has no binding expressions; the view holder sets every view.
 */
public class PreferenceItemSwitchBindingImpl extends PreferenceItemSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must match its cast below; for example switchItem is slot 3, so bindings[3] is
        // cast to SwitchCompat.
        sViewsWithIds.put(R.id.selectedPane, 1);
        sViewsWithIds.put(R.id.summary, 2);
        sViewsWithIds.put(R.id.switchItem, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.user, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreferenceItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus five table entries at 1 to 5. The array is built within
        // the this(...) call so the views are ready before the parent constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PreferenceItemSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means ViewDataBinding sets up no observers.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared and setRootTag then binds the root view to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits are set at construction; this narrows the field to 0x1, the only flag
                // in use.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame; it does not bind synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag is set, that is, from invalidateAll until executeBindings has
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        {
            // No variable ids exist for this layout, so every call returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so it always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock shared with invalidateAll keeps a concurrent
            // invalidation from being half-applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
