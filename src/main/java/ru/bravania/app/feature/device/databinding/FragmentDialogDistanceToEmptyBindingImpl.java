/*
 * Writes the liters and distance strings into their two text views. Each setter stores its value,
 * sets its own dirty flag and requests a rebind. executeBindings then copies and clears the flags
 * and updates only the text views whose flag, or the full-invalidation flag 0x4, is set. Nothing
 * is observed, so only the setters and invalidateAll lead to a rebind.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class FragmentDialogDistanceToEmptyBindingImpl extends FragmentDialogDistanceToEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 11 of the bindings array hold views found by id. Slots 0 to 2 hold the root
        // ScrollView, litersValue and distanceValue, which are located by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogTitle, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.indicatorsLayout, 5);
        sViewsWithIds.put(R.id.litersLayout, 6);
        sViewsWithIds.put(R.id.litersImage, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.distanceLayout, 9);
        sViewsWithIds.put(R.id.distanceImage, 10);
        sViewsWithIds.put(R.id.ok, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDialogDistanceToEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 slots, one per kept view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDialogDistanceToEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags through which these views were located. setRootTag then ties the root to
        // this binding.
        this.distanceValue.setTag(null);
        this.litersValue.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is set only by a full invalidation and lies in both the 0x5 and 0x6
                // masks, so both text views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than the two listed is rejected with false and changes nothing. A non-String
     * value throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8060933: distance, 8060941: liters
        if (8060933 == variableId) {
            setDistance((java.lang.String) variable);
        }
        else if (8060941 == variableId) {
            setLiters((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDistance(@Nullable java.lang.String Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            // Flag 0x1 marks only distance, so the next bind rewrites distanceValue and leaves
            // litersValue alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060933);
        super.requestRebind();
    }
    public void setLiters(@Nullable java.lang.String Liters) {
        this.mLiters = Liters;
        synchronized(this) {
            // Flag 0x2 marks only liters, so the next bind rewrites litersValue alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060941);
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
            // Reading and clearing the flags under the lock means a setter called during binding
            // leaves its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String distance = mDistance;
        java.lang.String liters = mLiters;
        // Example: after only setLiters the flags are 0x2. Then 0x2 & 0x5 is 0, so distanceValue
        // is skipped, while 0x2 & 0x6 is 0x2, so litersValue gets the current text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceValue, distance);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.litersValue, liters);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): distance
        flag 1 (0x2L): liters
        flag 2 (0x4L): null
    flag mapping end*/
}
