/*
 * Binds the restore-confirmation layout to a RestoreConfirmViewModel. It maps eleven views,
 * observes the view model's captcha and captchaCode LiveData, and pushes their values into the
 * captcha code field and the visibility of the captcha controls. Setting the view model, a
 * LiveData change and invalidateAll each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * Text changes in three edit fields reach the view model through reusable listener objects, and
 * both buttons route clicks through _internalCallbackOnClick to the view model.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets both button listeners call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class FragmentRestoreConfirmBindingImpl extends FragmentRestoreConfirmBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by binding tag, keyed to their slot in the bindings
     * array: the toolbar goes to slot 8 and the two password layouts to 9 and 10, matching the
     * casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.passwordInput, 9);
        sViewsWithIds.put(R.id.repeatPasswordInput, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The three listener objects are created lazily in executeBindings and then reused, so each
     * rebind only retargets the same object at the current view model.
     */
    @Nullable
    private CaptchaCodeChangedListener captchaCodeChangedListener;
    @Nullable
    private RepeatChangedListener repeatChangedListener;
    @Nullable
    private PasswordChangedListener passwordChangedListener;

    public FragmentRestoreConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an eleven-slot array: slot 0 is the root
        // LinearLayout, slots 1 to 7 are the tagged views, and slots 8 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRestoreConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 for captchaCode and slot 1 for
        // captcha, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // The tags that located these views are cleared once the views are mapped, and setRootTag
        // then links the root view to this binding.
        this.captchaCode.setTag(null);
        this.captchaImageView.setTag(null);
        this.captchaInput.setTag(null);
        this.captchaUpdateBtn.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordRepeatView.setTag(null);
        this.newPasswordView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Source id 1 belongs to mCallback2, which goes on the captcha refresh button, and id 2 to
        // mCallback3 on confirm; _internalCallbackOnClick switches on these ids.
        mCallback3 = new OnClickListener(this, 2);
        // Setting bit 0x8 makes the first executeBindings apply every value and attach the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because bit 0x8 alone is enough: every
                // mask in executeBindings (0xf, 0xd, 0xe, 0xc, 0x8) includes it, so all views
                // refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some value has changed since the last pass and a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id 8192005 is accepted, and the value is cast to
        // RestoreConfirmViewModel. Any other id leaves the binding unchanged and returns false, so
        // the caller can tell it was not handled.
        if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields and rewire the text
            // listeners, because masks 0xd, 0xe and 0xc all contain it.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are notified under the same id that setVariable accepts,
        // before the rebind is scheduled.
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Returning true
        // asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptcha((androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelCaptchaCode, int fieldId) {
        // Only fieldId 0 counts as a change here. Bit 0x1 falls only under masks 0xf and 0xd, so
        // the next pass refreshes just the captcha code text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha> ViewModelCaptcha, int fieldId) {
        // Bit 0x2 falls only under masks 0xf and 0xe, so a captcha change only re-reads the
        // captcha and updates the captcha controls' visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that lands while views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCaptchaVisibility = 0;
        java.lang.String viewModelCaptchaCodeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaptchaCode = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.auth.captcha.Captcha> viewModelCaptcha = null;
        ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel viewModel = mViewModel;
        ru.bravania.app.feature.auth.captcha.Captcha viewModelCaptchaGetValue = null;
        boolean viewModelCaptchaGetValueNull = false;
        ru.bravania.app.feature.auth.databinding.FragmentRestoreConfirmBindingImpl.RepeatChangedListener viewModelBrNewPasswordRepeat = null;
        ru.bravania.app.feature.auth.databinding.FragmentRestoreConfirmBindingImpl.CaptchaCodeChangedListener viewModelBrCaptchaCode = null;
        ru.bravania.app.feature.auth.databinding.FragmentRestoreConfirmBindingImpl.PasswordChangedListener viewModelBrNewPassword = null;

        // 0xf covers bits 0 to 3. Values are read inside this block and applied below, each under
        // its narrower mask.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captchaCode
                        viewModelCaptchaCode = viewModel.getCaptchaCode();
                    }
                    // This runs even when the LiveData is null, so the slot-0 observer moves to
                    // the current LiveData, or is dropped when there is no view model or no field.
                    updateLiveDataRegistration(0, viewModelCaptchaCode);


                    if (viewModelCaptchaCode != null) {
                        // read viewModel.captchaCode.getValue()
                        viewModelCaptchaCodeGetValue = viewModelCaptchaCode.getValue();
                    }
            }
            // Example: if the captcha LiveData holds null, viewModelCaptchaGetValueNull is true
            // and the visibility becomes View.GONE; any non-null Captcha gives View.VISIBLE. A
            // null view model or a null LiveData also leaves the value null and so yields GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();
                    }
                    updateLiveDataRegistration(1, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read viewModel.captcha.getValue()
                        viewModelCaptchaGetValue = viewModelCaptcha.getValue();
                    }


                    // read viewModel.captcha.getValue() == null
                    viewModelCaptchaGetValueNull = (viewModelCaptchaGetValue) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCaptchaGetValueNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.captcha.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelCaptchaVisibility = ((viewModelCaptchaGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model the three listeners stay null, so the watchers
                    // installed below carry no text-changed callback.
                    if (viewModel != null) {
                        // read viewModel::onRepeatChanged
                        viewModelBrNewPasswordRepeat = (((repeatChangedListener == null) ? (repeatChangedListener = new RepeatChangedListener()) : repeatChangedListener).setValue(viewModel));
                        // read viewModel::onCaptchaCodeChanged
                        viewModelBrCaptchaCode = (((captchaCodeChangedListener == null) ? (captchaCodeChangedListener = new CaptchaCodeChangedListener()) : captchaCodeChangedListener).setValue(viewModel));
                        // read viewModel::onPasswordChanged
                        viewModelBrNewPassword = (((passwordChangedListener == null) ? (passwordChangedListener = new PasswordChangedListener()) : passwordChangedListener).setValue(viewModel));
                    }
            }
        }
        // setText receives null when the view model, its captchaCode LiveData or that LiveData's
        // value is null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaCode, viewModelCaptchaCodeGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the on-text-changed slot is filled; the before, after and inverse callbacks are
            // passed as null. The watchers are set again whenever the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelBrCaptchaCode, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordRepeatView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelBrNewPasswordRepeat, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelBrNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The captcha image, its input and the refresh button share one visibility value, so
            // they appear and disappear together.
            this.captchaImageView.setVisibility(viewModelCaptchaVisibility);
            this.captchaInput.setVisibility(viewModelCaptchaVisibility);
            this.captchaUpdateBtn.setVisibility(viewModelCaptchaVisibility);
        }
        // Bit 0x8 is set only by invalidateAll, so the click listeners are attached on the first
        // pass and after later full invalidations, not on every view-model change. The callbacks
        // read mViewModel at click time, so they need no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {

            this.captchaUpdateBtn.setOnClickListener(mCallback2);
            this.confirm.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    public static class RepeatChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel value;
        /**
         * Returns null for a null view model, so no watcher callback is installed; otherwise it
         * returns this same listener, now pointing at the new model.
         */
        public RepeatChangedListener setValue(ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { 
            // Forwards the four TextWatcher arguments unchanged to onRepeatChanged.
            this.value.onRepeatChanged(s, start, before, count);
        }
    }
    /**
     * Follows the same pattern as RepeatChangedListener, forwarding text changes to
     * onPasswordChanged.
     */
    public static class PasswordChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel value;
        public PasswordChangedListener setValue(ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { 
            this.value.onPasswordChanged(s, start, before, count);
        }
    }
    /**
     * Follows the same pattern for the captcha code field, forwarding text changes to
     * onCaptchaCodeChanged.
     */
    public static class CaptchaCodeChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel value;
        public CaptchaCodeChangedListener setValue(ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { 
            this.value.onCaptchaCodeChanged(s, start, before, count);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.bravania.app.feature.auth.restore.RestoreConfirmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was read once into a local before this switch, so a setViewModel on another
        // thread cannot swap it between the null check and the call. With no view model, a click
        // does nothing.
        switch(sourceId) {
            // Source 1 is mCallback2 on captchaUpdateBtn, so this click asks for a new captcha.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUpdateCaptchaClick();
                }
                break;
            }
            // Source 2 is mCallback3 on the confirm button.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.captchaCode
        flag 1 (0x2L): viewModel.captcha
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.captcha.getValue() != null
        flag 5 (0x20L): viewModel.captcha.getValue() == null
    flag mapping end*/
}
