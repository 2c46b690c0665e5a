/*
 * Shows one ItemUpdateReason in a row. setItem stores the item and sets bit 0x1, and invalidateAll
 * sets bit 0x2. When either bit is set, executeBindings copies the item's title and checked state
 * into the text view and radio button. All three views are found by their layout tags, so no id
 * map is needed.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;

/**
 * Binds one update reason row: the title text and the checked state of its radio button follow the item.
 */
public class AdapterUpdateReasonItemBindingImpl extends AdapterUpdateReasonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view this binding uses carries a layout tag, and none is looked up by
        // id.
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdapterUpdateReasonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the radio button and 2 the title,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterUpdateReasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Each view's layout tag is cleared once mapBindings has used it to place the view.
        this.itemBtn.setTag(null);
        this.itemTitle.setTag(null);
        this.reasonLayout.setTag(null);
        setRootTag(root);
        // listeners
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
        // Only this id sets the item. A non-null object of another type fails the cast with
        // ClassCastException.
        if (7929863 == variableId) {
            setItem((ru.bravania.app.feature.appsettings.widget.ItemUpdateReason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.appsettings.widget.ItemUpdateReason item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts.
        notifyPropertyChanged(7929863);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setItem that lands after this block leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.appsettings.widget.ItemUpdateReason item = mItem;
        // Mask 0x3 covers a new item (0x1) and a full invalidate (0x2). For example, after setItem
        // alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so both views are written. With flags at
        // 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemTitleText = null;
            boolean itemChecked = false;
            // With a null item the defaults stay: the title gets null text and the button is
            // unchecked.
            if (item != null) {
                itemTitleText = item.getTitle();
                itemChecked = item.getChecked();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemTitleText);
            // Both views are set on each pass, because a single bit stands for the whole item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemBtn, itemChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
