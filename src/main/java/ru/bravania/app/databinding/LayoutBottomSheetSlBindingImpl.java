/*
 * Exposes six views of a bottom-sheet layout as typed fields of the base class: the sheet
 * container, content frame, drag handle, image, its card container and title. The public
 * constructor asks mapBindings to fill a 7-slot array from the root, using the slot numbers in
 * sViewsWithIds. The private constructor then casts slots 1 to 6, in order, to the types the base
 * class expects. Nothing is bound from data: invalidateAll marks mDirtyFlags and requests a
 * rebind, and executeBindings only resets the flag.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.R;

/**
 * Binding of layout_bottom_sheet_sl: its views are looked up by id, and the layout declares no variables, so
 * there is nothing to bind.
 */
public class LayoutBottomSheetSlBindingImpl extends LayoutBottomSheetSlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids get slots 1 to 6 in the order the base constructor takes them. For example,
        // R.id.image is slot 4 and must be a SimpleDraweeView, or the cast below throws
        // ClassCastException.
        sViewsWithIds.put(R.id.bottomSheetLayout, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.dragHandle, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.imageContainer, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    @NonNull
    private final android.view.View mboundView0;

    public LayoutBottomSheetSlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutBottomSheetSlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag after mapping; setRootTag then lets the binding be found from the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag, 0x1L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
