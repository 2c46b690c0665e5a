/*
 * Drives the advice popup from AdviceViewModel. The current value of its adviceType LiveData goes
 * to AdviceBindingKt.setAdviceTitle and setAdviceDesc for the title and description texts. The
 * skip button calls onNegativeButtonClick and the next button calls onPositiveButtonClick.
 * setViewModel, invalidateAll and the LiveData observer set bits in mDirtyFlags under the lock.
 * executeBindings takes and clears those bits, registers the LiveData again in slot 0 and
 * reapplies both texts.
 */
package ru.bravania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.generated.callback.OnClickListener;

public class FragmentAdviceBindingImpl extends FragmentAdviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only flow is found by id, at index 5. The root and the four text views are found by
        // their tags, which the constructor clears.
        sViewsWithIds.put(R.id.flow, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAdviceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, index 0 for the root through index 5 for flow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for adviceType. Indices 4 and 3 go to buttonNext and
        // buttonSkip, and 1 and 2 go to offerTitle and spotlightDesc.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.buttonNext.setTag(null);
        this.buttonSkip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerTitle.setTag(null);
        this.spotlightDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source id 1 is the callback given to buttonSkip and 2 the one given to buttonNext;
        // _internalCallbackOnClick tells them apart by that id.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag. It attaches the click listeners and also passes the
                // 0x7 mask, so the texts are set too.
                mDirtyFlags = 0x4L;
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
        // 4 is the variable id for viewModel; any other id returns false.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.inapppopup.advice.AdviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.inapppopup.advice.AdviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the adviceType LiveData registered in executeBindings.
                return onChangeViewModelAdviceType((androidx.lifecycle.LiveData<ru.bravania.app.inapppopup.advice.model.AdviceType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdviceType(androidx.lifecycle.LiveData<ru.bravania.app.inapppopup.advice.model.AdviceType> ViewModelAdviceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting 0x1 makes the base class schedule a pass that
                    // reapplies the texts.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a change that arrives during the pass
            // starts another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.inapppopup.advice.model.AdviceType> viewModelAdviceType = null;
        ru.bravania.app.inapppopup.advice.AdviceViewModel viewModel = mViewModel;
        // Stays null when there is no model, no LiveData or no value yet, and null is then passed
        // to both AdviceBindingKt setters.
        ru.bravania.app.inapppopup.advice.model.AdviceType viewModelAdviceTypeGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adviceType
                    viewModelAdviceType = viewModel.getAdviceType();
                }
                // Registering on every pass moves the observer to the current model's LiveData;
                // passing null removes any earlier one.
                updateLiveDataRegistration(0, viewModelAdviceType);


                if (viewModelAdviceType != null) {
                    // read viewModel.adviceType.getValue()
                    viewModelAdviceTypeGetValue = viewModelAdviceType.getValue();
                }
        }
        // The listeners are attached only on a full rebind. They look up mViewModel when clicked,
        // so they survive a change of model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonNext.setOnClickListener(mCallback2);
            this.buttonSkip.setOnClickListener(mCallback1);
        }
        // Title and description come from the same adviceType value, so they always change
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            ru.bravania.app.inapppopup.advice.AdviceBindingKt.setAdviceTitle(this.offerTitle, viewModelAdviceTypeGetValue);
            ru.bravania.app.inapppopup.advice.AdviceBindingKt.setAdviceDesc(this.spotlightDesc, viewModelAdviceTypeGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source id picks the button: 1 is skip and 2 is next. With no model set, either click
        // does nothing.
        switch(sourceId) {
            case 1: {
                ru.bravania.app.inapppopup.advice.AdviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The skip button's action.
                    viewModel.onNegativeButtonClick();
                }
                break;
            }
            case 2: {
                ru.bravania.app.inapppopup.advice.AdviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The next button's action.
                    viewModel.onPositiveButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adviceType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
