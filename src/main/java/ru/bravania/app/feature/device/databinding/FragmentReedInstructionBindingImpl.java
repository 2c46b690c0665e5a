/*
 * Concrete binding for the reed instruction layout: it maps the layout's views into the base-class
 * fields but binds no data to them. A static table gives each view that has an id a slot in the
 * bindings array. The constructor casts those slots into the fields and then calls invalidateAll,
 * which sets a single dirty bit. executeBindings only clears that bit, so after the first pass
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class FragmentReedInstructionBindingImpl extends FragmentReedInstructionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 22 are assigned here; slot 0 is left for the root, which is why mapBindings
        // is asked for 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.temp_layout, 2);
        sViewsWithIds.put(R.id.icon_temp, 3);
        sViewsWithIds.put(R.id.desc_temp, 4);
        sViewsWithIds.put(R.id.voltage_layout, 5);
        sViewsWithIds.put(R.id.icon_voltage, 6);
        sViewsWithIds.put(R.id.desc_voltage, 7);
        sViewsWithIds.put(R.id.move_layout, 8);
        sViewsWithIds.put(R.id.icon_move, 9);
        sViewsWithIds.put(R.id.desc_move, 10);
        sViewsWithIds.put(R.id.open_layout, 11);
        sViewsWithIds.put(R.id.icon_open, 12);
        sViewsWithIds.put(R.id.desc_open, 13);
        sViewsWithIds.put(R.id.move_alarm_layout, 14);
        sViewsWithIds.put(R.id.icon_move_alarm, 15);
        sViewsWithIds.put(R.id.desc_move_alarm, 16);
        sViewsWithIds.put(R.id.open_alarm_layout, 17);
        sViewsWithIds.put(R.id.icon_open_alarm, 18);
        sViewsWithIds.put(R.id.desc_open_alarm, 19);
        sViewsWithIds.put(R.id.offline_layout, 20);
        sViewsWithIds.put(R.id.icon_offline, 21);
        sViewsWithIds.put(R.id.desc_disconnect, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentReedInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the root plus the 22 views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentReedInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. Each cast index must match the id table:
        // descDisconnect takes bindings[22] because desc_disconnect was put at 22, and toolbar
        // takes bindings[1].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root is the only view taken from the bindings array that is not in the id table.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, with no views attached to it; it only makes
                // hasPendingBindings report true until the next pass.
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
        // No variables are stored; the method returns true for any id and does not use its
        // arguments.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are registered, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags and applies nothing, since no view in this binding depends on data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
