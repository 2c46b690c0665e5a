/*
 * Binds the captcha layout to a CaptchaViewModel by keeping a bit mask of what changed and, in
 * executeBindings, reading the view model's captchaCode and inProgress LiveData into the code
 * field and the progress bar. Changes arrive through setViewModel, invalidateAll and LiveData
 * observers routed via onFieldChange; each sets a dirty bit and requests a rebind. Text edits flow
 * back to the view model through OnTextChangedImpl, and the two button clicks reach it through
 * numbered OnClickListener callbacks handled in _internalCallbackOnClick.
 */
package ru.bravania.app.feature.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.generated.callback.OnClickListener;

public class FragmentCaptchaBindingImpl extends FragmentCaptchaBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expressions to slots 5 to 8 of the bindings array; slots 0
     * to 4 hold the views that carry binding tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.captchaTitle, 6);
        sViewsWithIds.put(R.id.captchaInput, 7);
        sViewsWithIds.put(R.id.codeImageView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Cached text listener reused across rebinds; only the view model it points at is replaced.
     */
    private OnTextChangedImpl mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Bits: 0x1 captchaCode LiveData changed, 0x2 inProgress LiveData changed, 0x4 view model
     * replaced, 0x8 full rebind; starting at all ones makes the first pass bind everything.
     */
    private long mDirtyFlags = -1L;
    public FragmentCaptchaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array from the inflated tree, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCaptchaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per observed LiveData: slot 0 for captchaCode and slot 1
        // for inProgress.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            );
        this.captchaCode.setTag(null);
        this.confirmCaptcha.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.updateBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        // The ids 1 and 2 return as sourceId in _internalCallbackOnClick: 1 for the confirm
        // button, 2 for the update button.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is part of every mask tested in executeBindings, so
                // it alone covers any bits it overwrites.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-rebind bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8192005 is the generated id of the viewModel variable
        if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.captcha.CaptchaViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.auth.captcha.CaptchaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings reread both LiveData and the text listener and
            // re-register observers on the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true tells
        // ViewDataBinding the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelCaptchaCode, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the text bit is set, so the next pass rereads captchaCode without
                    // touching the progress bar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the progress bit is set, so the next pass updates visibility without
                    // rewriting the text field.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptchaCodeGetValue = null;
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        boolean viewModelInProgressGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaptchaCode = null;
        ru.bravania.app.feature.auth.captcha.CaptchaViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue1 = null;
        OnTextChangedImpl viewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // Each inner mask is a field's own bit plus 0x4 and 0x8, for example 0xd = 0x1 | 0x4 | 0x8
        // for captchaCode and 0xe = 0x2 | 0x4 | 0x8 for inProgress.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captchaCode
                        viewModelCaptchaCode = viewModel.getCaptchaCode();
                    }
                    // Registration runs even with a null view model, so a previous view model's
                    // LiveData is dropped and stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelCaptchaCode);


                    if (viewModelCaptchaCode != null) {
                        // read viewModel.captchaCode.getValue()
                        viewModelCaptchaCodeGetValue = viewModelCaptchaCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no view model the listener stays null and setTextWatcher gets no text
                    // callback; otherwise the one cached OnTextChangedImpl is pointed at the
                    // current view model.
                    if (viewModel != null) {
                        // read viewModel::onCaptchaCodeChanged
                        viewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    updateLiveDataRegistration(1, viewModelInProgress);


                    // safeUnbox turns a null or unset value into false, so with no view model or
                    // no value the progress bar becomes GONE, and true makes it VISIBLE.
                    if (viewModelInProgress != null) {
                        // read viewModel.inProgress.getValue()
                        viewModelInProgressGetValue1 = viewModelInProgress.getValue();
                    }


                    // read ViewModel.inProgress.getValue()
                    viewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue1);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelInProgressGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ViewModel.inProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is null when there is no view model or the LiveData holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaCode, viewModelCaptchaCodeGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for a new view model or a full rebind, so typing, which changes only
            // captchaCode, does not reinstall the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                                                                        , (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind because the callbacks read mViewModel at click time,
            // not at bind time.
            this.confirmCaptcha.setOnClickListener(mCallback4);
            this.updateBtn.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
    }
    /**
     * Forwards each text change with its start, before and count values to onCaptchaCodeChanged;
     * setValue returns null for a null view model, so an instance is only installed while it has a
     * view model to call.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.captcha.CaptchaViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.auth.captcha.CaptchaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onCaptchaCodeChanged(s, start, before, count); 
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; a click while no
        // view model is bound does nothing.
        switch(sourceId) {
            case 2: {
                ru.bravania.app.feature.auth.captcha.CaptchaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUpdateCaptchaClick();
                }
                break;
            }
            case 1: {
                ru.bravania.app.feature.auth.captcha.CaptchaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCaptchaCodeSendClick();
                }
                break;
            }
        }
    }
}
