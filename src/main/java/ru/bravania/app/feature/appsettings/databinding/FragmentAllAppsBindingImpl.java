/*
 * Concrete binding for the all-apps layout that only looks views up: it declares no variables,
 * observes no sources and applies no expressions. The constructor maps 26 views into an array and
 * passes 25 of them to the base class, keeping the root itself. The dirty flag is set by
 * invalidateAll and cleared by executeBindings, and no view is changed in between.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.bravania.app.feature.appsettings.R;

@SuppressWarnings({"RedundantCast", "NullAway"})
public class FragmentAllAppsBindingImpl extends FragmentAllAppsBinding  {

    // There are no included layouts, so mapBindings has none to resolve.
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 25 are found by view id, in groups of layout, title, icon and description per
        // app; slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.keyLayout, 2);
        sViewsWithIds.put(R.id.keyTitle, 3);
        sViewsWithIds.put(R.id.keyIcon, 4);
        sViewsWithIds.put(R.id.keyDescr, 5);
        sViewsWithIds.put(R.id.navigatorLayout, 6);
        sViewsWithIds.put(R.id.navigatorTitle, 7);
        sViewsWithIds.put(R.id.navigatorIcon, 8);
        sViewsWithIds.put(R.id.navigatorDescr, 9);
        sViewsWithIds.put(R.id.liteLayout, 10);
        sViewsWithIds.put(R.id.liteTitle, 11);
        sViewsWithIds.put(R.id.liteIcon, 12);
        sViewsWithIds.put(R.id.liteDescr, 13);
        sViewsWithIds.put(R.id.fleetLayout, 14);
        sViewsWithIds.put(R.id.fleetTitle, 15);
        sViewsWithIds.put(R.id.fleetIcon, 16);
        sViewsWithIds.put(R.id.fleetDescr, 17);
        sViewsWithIds.put(R.id.gostarLayout, 18);
        sViewsWithIds.put(R.id.gostarTitle, 19);
        sViewsWithIds.put(R.id.gostarIcon, 20);
        sViewsWithIds.put(R.id.gostarDescr, 21);
        sViewsWithIds.put(R.id.masterLayout, 22);
        sViewsWithIds.put(R.id.masterTitle, 23);
        sViewsWithIds.put(R.id.masterIcon, 24);
        sViewsWithIds.put(R.id.masterDescr, 25);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentAllAppsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root in slot 0 plus the 25 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAllAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change notifications, which is why
        // onFieldChange always returns false. The slots are reordered to fit the base
        // constructor's alphabetical parameters; for example, fleetDescr comes from slot 17.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, and the pass that follows only clears
        // it.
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
        // There is no included binding to consult, so only this binding's own bit matters.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view needs updating; clearing the flag makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
