/*
 * Finds the views of the rank screen and exposes them through the superclass; it has no variables
 * or expressions. Its dirty-flag methods follow the base contract with a single bit, and
 * executeBindings only clears that bit. As a result, the first pending rebind makes no change to
 * any view.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentRankBindingImpl extends FragmentRankBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All six views have ids and no expressions and take slots 1 to 6; slot 0 is the root
        // FrameLayout.
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.container, 1);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.viewPager, 2);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.indicatorsLayout, 3);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.indicator1, 4);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.indicator2, 5);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.rankBannersLayout, 6);
    }

    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts at -1 and is then set to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit is 0x1; it is cleared by the next executeBindings.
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
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
