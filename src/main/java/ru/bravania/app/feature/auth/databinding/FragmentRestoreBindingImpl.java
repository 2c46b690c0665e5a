/*
 * Keeps a restore screen's views in step with a RestoreViewModel. It pushes the view model's
 * captcha code text and captcha presence into the views, and sends text edits and button clicks
 * back to the view model. Each source of change sets a bit in mDirtyFlags under a lock and asks
 * for a rebind. executeBindings later takes and clears those bits and redoes only the view updates
 * whose mask they hit. The two LiveData values are watched through local field slots 0 and 1,
 * whose change reports return through onFieldChange. Clicks arrive through two OnClickListener
 * objects that call back _internalCallbackOnClick with their source id.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.generated.callback.OnClickListener;

public class FragmentRestoreBindingImpl extends FragmentRestoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression get slots 7 to 10 of the bindings array, so mapBindings can
     * find them by id. Slot 0 is the root and slots 1 to 6 are the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.enterContactTitle, 8);
        sViewsWithIds.put(R.id.restoreDescription, 9);
        sViewsWithIds.put(R.id.restoreInput, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its source id is 2, and it is attached to the restore button.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Its source id is 1, and it is attached to captchaUpdateBtn.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private FragmentRestoreBindingImpl.OnTextChangedImpl mViewModelOnContactChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Both text listener objects are cached across rebinds; executeBindings points each one at the
     * current view model instead of creating a new one.
     */
    private FragmentRestoreBindingImpl.OnTextChangedImpl1 mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * Collects 11 view slots from the layout before delegating to the private constructor.
     */
    public FragmentRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the captchaCode LiveData in slot 0 and the
        // captcha LiveData in slot 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags on the bound views once mapping has found them.
        this.captchaCode.setTag(null);
        this.captchaImageView.setTag(null);
        this.captchaInput.setTag(null);
        this.captchaUpdateBtn.setTag(null);
        this.contactView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Forces the first full bind. The field starts as all ones, but invalidateAll replaces it
        // with 0x8 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. 0x8 lies inside every mask that executeBindings
                // tests (0xd, 0xe, 0xc, 0x8), so every step still runs, and only this bit installs
                // the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the view model's variable id. Any other id returns false, so the caller knows
     * the value was not taken here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.restore.RestoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.auth.restore.RestoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read and re-register both LiveData and re-point the
            // text listeners. It does not reattach the click listeners, because they read
            // mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    /**
     * localFieldId matches the slot given to updateLiveDataRegistration. Returning true, which
     * happens only when a bit was set, tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptcha((androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelCaptchaCode, int fieldId) {
        // fieldId 0 means the LiveData's value changed; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the code, but for slot 1, which sets bit 0x2.
     */
    private boolean onChangeViewModelCaptcha(androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha> ViewModelCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the captcha LiveData emits, so the flags are 0x2. 0x2 & 0xd and 0x2 & 0xc are both
     * 0, and only 0x2 & 0xe is nonzero, so only the three captcha views' visibility is recomputed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags under the same lock means a change that arrives while
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptchaCodeGetValue = null;
        ru.bravania.app.feature.auth.captcha.Captcha viewModelCaptchaGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaptchaCode = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha> viewModelCaptcha = null;
        int viewModelCaptchaGoneUnlessViewModelCaptchaNonNull = 0;
        ru.bravania.app.feature.auth.restore.RestoreViewModel viewModel = mViewModel;
        boolean viewModelCaptchaNonNull = false;
        FragmentRestoreBindingImpl.OnTextChangedImpl viewModelOnContactChangedOnTextChanged = null;
        FragmentRestoreBindingImpl.OnTextChangedImpl1 viewModelOnCaptchaCodeChangedOnTextChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is hit by a captchaCode change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.captchaCode
                    viewModelCaptchaCode = (viewModel != null) ? viewModel.getCaptchaCode() : null;
                    // Moves the observation in slot 0 to the current LiveData, or to none when the
                    // view model is null.
                    updateLiveDataRegistration(0, viewModelCaptchaCode);


                    // A null view model or a null LiveData leaves the text value null.
                    if (viewModelCaptchaCode != null) {
                        // read viewModel.captchaCode.getValue()
                        viewModelCaptchaCodeGetValue = viewModelCaptchaCode.getValue();
                    }
            }
            // 0xe is hit by a captcha change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.captcha
                    viewModelCaptcha = (viewModel != null) ? viewModel.getCaptcha() : null;
                    updateLiveDataRegistration(1, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read viewModel.captcha.getValue()
                        viewModelCaptchaGetValue = viewModelCaptcha.getValue();
                    }


                    // read viewModel.captcha.getValue() != null
                    viewModelCaptchaNonNull = (viewModelCaptchaGetValue) != (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCaptchaNonNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.captcha.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelCaptchaGoneUnlessViewModelCaptchaNonNull = ((viewModelCaptchaNonNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc is hit only when the view model is replaced or on a full rebind, since only then
            // can the target of the text callbacks change.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no view model, both listener locals stay null, and the text watchers
                    // are set with a null OnTextChanged.
                    if (viewModel != null) {
                        // read viewModel::onContactChanged
                        viewModelOnContactChangedOnTextChanged = (((mViewModelOnContactChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnContactChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnContactChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read viewModel::onCaptchaCodeChanged
                        viewModelOnCaptchaCodeChangedOnTextChanged = (((mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnCaptchaCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaCode, viewModelCaptchaCodeGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnCaptchaCodeChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnContactChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, null);
        }
        // A non-null captcha value shows the image, the input and the refresh button. A null
        // value, or no view model, sets all three to GONE so they take no space.
        if ((dirtyFlags & 0xeL) != 0) {

            this.captchaImageView.setVisibility(viewModelCaptchaGoneUnlessViewModelCaptchaNonNull);
            this.captchaInput.setVisibility(viewModelCaptchaGoneUnlessViewModelCaptchaNonNull);
            this.captchaUpdateBtn.setVisibility(viewModelCaptchaGoneUnlessViewModelCaptchaNonNull);
        }
        // Click listeners are attached only on a full rebind (0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.captchaUpdateBtn.setOnClickListener(mCallback10);
            this.restore.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback10 on captchaUpdateBtn, and 2 comes from mCallback11 on
        // restore.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.auth.restore.RestoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The click is ignored while no view model is set.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUpdateCaptchaClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.auth.restore.RestoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The restore click is likewise dropped when mViewModel is null.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRestoreClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * This is the view model that edits are forwarded to; setValue replaces it on each rebind
         * that hits mask 0xc.
         */
        private ru.bravania.app.feature.auth.restore.RestoreViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.auth.restore.RestoreViewModel value) {
            this.value = value;
            // Returns null instead of this for a null view model, so no listener gets installed. A
            // non-null view model returns this same object, now pointing at the new target.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards each contact edit unchanged, and relies on setValue having been given a
            // non-null view model.
            this.value.onContactChanged(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.restore.RestoreViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.auth.restore.RestoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards each captcha code edit with the same arguments; value must be non-null, as
            // for the contact listener.
            this.value.onCaptchaCodeChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captchaCode
        flag 1 (0x2L): viewModel.captcha
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.captcha.getValue() != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.captcha.getValue() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
