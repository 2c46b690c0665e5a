/*
 * Concrete binding for layout_pin_keyboard. The constructor scans the inflated view tree with
 * mapBindings and gets a 13-slot array: slot 0 is the root GridLayout and slots 1 to 12 hold the
 * views listed in sViewsWithIds. Those slots are cast and passed to the abstract class. The layout
 * binds no variables or expressions, so the dirty-flag methods only set, test and clear a single
 * long; invalidateAll marks it dirty and executeBindings clears it.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.R;

public class LayoutPinKeyboardBindingImpl extends LayoutPinKeyboardBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.keyBtn0 maps to 11, so mapBindings stores that button in bindings[11], and
        // the constructor passes it as the keyBtn0 argument. The slots used run from 1 to 12,
        // leaving 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keyBtn1, 1);
        sViewsWithIds.put(R.id.keyBtn2, 2);
        sViewsWithIds.put(R.id.keyBtn3, 3);
        sViewsWithIds.put(R.id.keyBtn4, 4);
        sViewsWithIds.put(R.id.keyBtn5, 5);
        sViewsWithIds.put(R.id.keyBtn6, 6);
        sViewsWithIds.put(R.id.keyBtn7, 7);
        sViewsWithIds.put(R.id.keyBtn8, 8);
        sViewsWithIds.put(R.id.keyBtn9, 9);
        sViewsWithIds.put(R.id.extra1, 10);
        sViewsWithIds.put(R.id.keyBtn0, 11);
        sViewsWithIds.put(R.id.extra2, 12);
    }
    /**
     * The root GridLayout kept from slot 0; it has no id entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.GridLayout mboundView0;

    public LayoutPinKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root plus the twelve mapped views. Any new id added to
        // sViewsWithIds needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPinKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as no observable fields are tracked. The casts follow
        // the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            );
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        // Clears the root's tag, which data binding uses on the inflated view to find bound views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind(view) on the same root can find it.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to just bit 0x1; before this call the field starts with every bit
            // set, so a binding is dirty from creation. The lock guards against executeBindings
            // clearing the flags concurrently.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and again after every
            // invalidateAll.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, as no observable field was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole binding pass, since this layout has no expressions to
            // evaluate; after it, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
