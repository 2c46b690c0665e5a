/*
 * Concrete binding for the rate-app dialog: it maps four views and routes clicks on the yes and
 * cancel buttons to the current RateAppViewModel through two click wrappers. Setting the view
 * model only records it and marks bit 0x1. The listeners are attached in an executeBindings pass
 * that sees bit 0x2, which invalidateAll sets. Each click reads mViewModel at click time, so
 * swapping or clearing the model changes the target without a rebind.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.R;

public class FragmentRateAppDialogBindingImpl extends FragmentRateAppDialogBinding implements ru.bravania.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the description text is found by id; the other three slots hold views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.deviceOccupiedDesc, 3);
    }
    /**
     * mCallback10 carries source id 2 and mCallback9 id 1; _internalCallbackOnClick switches on
     * these ids, so they must stay in step.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentRateAppDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root ScrollView (0), yes button (1), cancel button (2) and the description text
        // (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRateAppDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants cancel, content, description and yes in that order, i.e. slots 2, 0, 3,
        // 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.cancel.setTag(null);
        this.content.setTag(null);
        this.yesBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ru.bravania.app.generated.callback.OnClickListener(this, 2);
        mCallback9 = new ru.bravania.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the listener-attachment bit. invalidateAll leaves 0x1 alone, because no
                // view displays the model.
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
        // 4 is the id that setViewModel announces through notifyPropertyChanged; any other id is
        // rejected with false.
        if (4 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException.
            setViewModel((ru.bravania.app.inapppopup.rate.RateAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.inapppopup.rate.RateAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x2, so 0x1 alone changes no view; clicks pick up the new
            // model by reading mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass sets
            // fresh bits rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.inapppopup.rate.RateAppViewModel viewModel = mViewModel;
        // For example, after setViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // listeners are not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancel.setOnClickListener(mCallback10);
            this.yesBtn.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull1 = false;
                ru.bravania.app.inapppopup.rate.RateAppViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // Id 1 is the yes button's wrapper. When no model is set the click does
                    // nothing.
                    viewModel1.onAccept();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull2 = false;
                ru.bravania.app.inapppopup.rate.RateAppViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    // Id 2 is the cancel button's wrapper, and it is likewise ignored while the
                    // model is null.
                    viewModel2.onDeclineRate();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were declared (count 0), so a field change never marks this binding
        // dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
