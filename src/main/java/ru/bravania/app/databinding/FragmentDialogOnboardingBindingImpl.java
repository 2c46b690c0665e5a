/*
 * Binds an OnboardingViewModel to the onboarding dialog. The visibility of progress follows the
 * model's imageLoadInProgress LiveData, and taps on close call onCloseClick. setViewModel,
 * invalidateAll and the LiveData change hook record what changed as bits in mDirtyFlags.
 * executeBindings then takes and clears those bits, re-registers the LiveData observer and applies
 * only the affected updates. Because the observer is re-registered on each pass, swapping the view
 * model moves observation to the new model's LiveData.
 */
package ru.bravania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.generated.callback.OnClickListener;

public class FragmentDialogOnboardingBindingImpl extends FragmentDialogOnboardingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no bound expressions, placed in slots 3 to 6, where the
        // constructor picks them up.
        sViewsWithIds.put(R.id.storiesProgress, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.prev, 5);
        sViewsWithIds.put(R.id.next, 6);
    }
    /**
     * Bit 0x1 marks a changed imageLoadInProgress value, 0x2 a new view model and 0x4 a full
     * invalidation. All bits start set, so work is reported as pending until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentDialogOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 close, 2 progress, and 3 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (ru.bravania.app.onboarding.DynamicDashedLineView) bindings[3]
            );
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x4 on its own already falls under the 0x7
                // mask that redoes every binding.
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
        // Accepts only the view model variable, id 4. Any other id changes nothing and returns
        // false.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.onboarding.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.onboarding.OnboardingViewModel ViewModel) {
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
                return onChangeViewModelImageLoadInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageLoadInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelImageLoadInProgress, int fieldId) {
        // Field id 0 means the LiveData value changed. Setting 0x1 and returning true makes the
        // next pass re-read it.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The copy and the clear happen under one lock, so a change that arrives while views
            // update sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelImageLoadInProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelImageLoadInProgress = null;
        int viewModelImageLoadInProgressViewVISIBLEViewGONE = 0;
        ru.bravania.app.onboarding.OnboardingViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelImageLoadInProgressGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageLoadInProgress
                    viewModelImageLoadInProgress = viewModel.getImageLoadInProgress();
                }
                // Slot 0 is the one that onFieldChange sends to the imageLoadInProgress hook.
                updateLiveDataRegistration(0, viewModelImageLoadInProgress);


                if (viewModelImageLoadInProgress != null) {
                    // read viewModel.imageLoadInProgress.getValue()
                    viewModelImageLoadInProgressGetValue = viewModelImageLoadInProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imageLoadInProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelImageLoadInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageLoadInProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelImageLoadInProgressGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imageLoadInProgress.getValue()) ? View.VISIBLE : View.GONE
            viewModelImageLoadInProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelImageLoadInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, since mCallback8 never changes.
            this.close.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, a null LiveData or a null value unboxes to false and hides the
            // bar with GONE, while TRUE shows it with VISIBLE.
            this.progress.setVisibility(viewModelImageLoadInProgressViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.onboarding.OnboardingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a tap while none is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClick();
        }
    }
}
