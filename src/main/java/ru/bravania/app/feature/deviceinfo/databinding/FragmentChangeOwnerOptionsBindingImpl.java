/*
 * Connects the two option rows of fragment_change_owner_options to a ChangeOwnerOptionsViewModel.
 * A click on the unknown-owner layout calls onNewOwnerUnknownClick, and a click on the known-owner
 * layout calls onNewOwnerKnownClick. Nothing on screen is drawn from the view model, so binding
 * only attaches the two listeners, once. The model itself is read when a click arrives.
 * mDirtyFlags, guarded by synchronized(this), uses bit 0x1 for the view model and 0x2 for the
 * listener setup.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;

public class FragmentChangeOwnerOptionsBindingImpl extends FragmentChangeOwnerOptionsBinding implements ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views take slots 3 to 10. Slots 0 to 2 belong to the tagged root LinearLayout,
        // the unknown-owner layout and the known-owner layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.newOwnerHeader, 4);
        sViewsWithIds.put(R.id.newOwnerUnknownIcon, 5);
        sViewsWithIds.put(R.id.newOwnerUnknownTitle, 6);
        sViewsWithIds.put(R.id.newOwnerUnknownDescription, 7);
        sViewsWithIds.put(R.id.newOwnerKnownIcon, 8);
        sViewsWithIds.put(R.id.newOwnerKnownTitle, 9);
        sViewsWithIds.put(R.id.newOwnerKnownDescription, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * mCallback15 carries source id 2 and goes on the known-owner layout, while mCallback14
     * carries id 1 for the unknown-owner layout. The switch in _internalCallbackOnClick depends on
     * these ids, not on the field names.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentChangeOwnerOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the three tagged views plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChangeOwnerOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since no LiveData or observable field is tracked. Slot 2 (known) and
        // slot 1 (unknown) fill the two ConstraintLayout parameters in the base constructor's
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newOwnerKnownLayout.setTag(null);
        this.newOwnerUnknownLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 1);
        // Both listeners report back to this binding with their source id, so one callback method
        // serves both layouts.
        mCallback15 = new ru.bravania.app.feature.deviceinfo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 triggers work in executeBindings, so this value is what makes the
                // first pass attach the listeners.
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
        // The same variable id as the other bindings in this package. Anything else returns false.
        if (7208961 == variableId) {
            setViewModel((ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set and a rebind is scheduled, but executeBindings acts only on 0x2.
            // Replacing the view model therefore just clears the flags, and clicks see the new
            // instance directly through mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7208961);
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
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so that bits set while the listeners are being attached
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsViewModel viewModel = mViewModel;
        // For example, the first pass after the constructor sees 0x2 and attaches both listeners.
        // A later setViewModel leaves 0x1, and since 0x1 & 0x2 is 0, the listeners are not
        // touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.newOwnerKnownLayout.setOnClickListener(mCallback15);
            this.newOwnerUnknownLayout.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is the unknown-owner layout and 2 is the
        // known-owner one. Any other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy keeps the null check and the call on the same instance. A click
                // before a view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewOwnerUnknownClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsViewModel viewModel = mViewModel;



                // Same pattern as case 1: the view model is read once, so a concurrent
                // setViewModel cannot change it between the check and onNewOwnerKnownClick.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewOwnerKnownClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
