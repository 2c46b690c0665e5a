/*
 * Binds one CommandItem to a list row whose only bound view is a radio button showing the item's
 * name and checked state. setCmd (or setVariable with the cmd id) stores the item, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the flags and, when either bit is set, copies the name and selected state into the
 * button. mDirtyFlags is the state these methods share, and it is read and written only inside
 * synchronized(this).
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterWidgetConfigCommandSelectItemBindingImpl extends AdapterWidgetConfigCommandSelectItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterWidgetConfigCommandSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 bound views; with no included layouts and no id-only views, slot
        // 0 is the ConstraintLayout root and slot 1 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterWidgetConfigCommandSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        // The tags that mapped these views are cleared once the views are held in fields.
        this.allCommandsButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set; this call replaces that with 0x2 and
        // schedules the first pass, so the button is filled even before any cmd is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still passes the 0x3 mask in executeBindings,
                // so a full pass runs whether or not cmd was set.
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
        // Any other id returns false and leaves the binding untouched, so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        // variable id of cmd
        if (7143424 == variableId) {
            setCmd((ru.bravania.app.feature.widgetconfig.commands.dialog.CommandItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCmd(@Nullable ru.bravania.app.feature.widgetconfig.commands.dialog.CommandItem Cmd) {
        // A null item is accepted; the next pass then unchecks the button and clears its text.
        this.mCmd = Cmd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the cmd property are told first; requestRebind only schedules
        // executeBindings and does not run it at once.
        notifyPropertyChanged(7143424);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setCmd during this pass sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cvtName = null;
        boolean cmdSelected = false;
        ru.bravania.app.feature.widgetconfig.commands.dialog.CommandItem cmd = mCmd;

        // Mask 0x3 covers cmd (0x1) and invalidate-all (0x2); after setCmd alone dirtyFlags is
        // 0x1, and 0x1 & 0x3 = 1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cmd the defaults null and false stay in place.
                if (cmd != null) {
                    // read cmd.name
                    cvtName = cmd.getName();
                    // read cmd.selected
                    cmdSelected = cmd.getSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Checked state and text both go to the same button in one pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allCommandsButton, cmdSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allCommandsButton, cvtName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cmd
        flag 1 (0x2L): null
    flag mapping end*/
}
