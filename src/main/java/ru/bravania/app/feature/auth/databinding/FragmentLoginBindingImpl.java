/*
 * Connects the login screen's views to four inputs: a menu-button visibility flag, a demo-mode
 * visibility flag, a diagnostics view model and a login view model. Each setter stores its input,
 * sets a bit in mDirtyFlags and requests a rebind, and changes in the observed LiveData values
 * reach onFieldChange, which sets bits 0 to 2. executeBindings takes and clears that mask, then
 * recomputes and applies only the view state whose bits are set. Clicks and the long click go
 * through callback objects that carry a source id, and the two _internalCallback methods route
 * that id to whichever view model is current at click time. mDirtyFlags is the shared state, and
 * every read and write of it holds the lock on this.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.auth.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements ru.bravania.app.feature.auth.generated.callback.OnClickListener.Listener, ru.bravania.app.feature.auth.generated.callback.OnLongClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up by resource id get fixed slots 10 to 19 in the array that
        // mapBindings returns, and the private constructor casts each slot to its widget type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.usernameInput, 10);
        sViewsWithIds.put(R.id.passwordInput, 11);
        sViewsWithIds.put(R.id.serviceMessageFragment, 12);
        sViewsWithIds.put(R.id.flow, 13);
        sViewsWithIds.put(R.id.localeLayout, 14);
        sViewsWithIds.put(R.id.localeIcon, 15);
        sViewsWithIds.put(R.id.localeTitle, 16);
        sViewsWithIds.put(R.id.localeDesc, 17);
        sViewsWithIds.put(R.id.constraintLayout, 18);
        sViewsWithIds.put(R.id.privacyPolicy, 19);
    }
    // views
    private final android.widget.ScrollView scrollView;
    // listeners
    private OnTextChangedImpl usernameWatcher;
    /**
     * Both watchers are created on first use in executeBindings and then reused, with setValue
     * pointing them at the current view model.
     */
    private OnTextChangedImpl1 passwordWatcher;
    /**
     * Each callback is built once in the constructor with a source id from 1 to 7, which is passed
     * back to _internalCallbackOnClick; mCallback17 is the only long-click listener and uses id 3.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnLongClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 is the number of view slots, indexes 0 to 19, which covers the highest slot, 19, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, the LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange; the casts must follow the order of the
        // superclass constructor's parameters.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // These are the views at slots 0 to 9, which the binding updates itself; their tags are
        // cleared once they are found, and setRootTag stores this binding on the root view.
        this.demo.setTag(null);
        this.diagnosticButton.setTag(null);
        this.forgetPassword.setTag(null);
        this.login.setTag(null);
        this.logoImage.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.menuButton.setTag(null);
        this.password.setTag(null);
        this.register.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 1);
        mCallback19 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 5);
        mCallback16 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 2);
        mCallback17 = new ru.bravania.app.feature.auth.generated.callback.OnLongClickListener(this, 3);
        mCallback21 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 7);
        mCallback20 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 6);
        mCallback18 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 4);
        // Sets the all-bindings bit, so the first executeBindings runs every block, including the
        // one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x80, 0x88, 0x90, 0xa1, 0xc0, 0xc2, 0xc4)
                // includes 0x80, so this single bit forces a full rebind; it replaces, not adds
                // to, any earlier bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-bindings bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a known id with a value of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (8192004 == variableId) {
            setMenuButtonVisible((java.lang.Boolean) variable);
        }
        else if (8192000 == variableId) {
            setDemoModeVisible((java.lang.Boolean) variable);
        }
        else if (8192001 == variableId) {
            setDiagnosticsViewModel((ru.bravania.app.feature.auth.login.UnauthorizedDiagnosticsViewModel) variable);
        }
        else if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuButtonVisible(@Nullable java.lang.Boolean MenuButtonVisible) {
        // Bit 0x8 falls only inside mask 0x88, so executeBindings recomputes only the menu
        // button's visibility.
        this.mMenuButtonVisible = MenuButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8192004);
        super.requestRebind();
    }
    @Override
    public void setDemoModeVisible(@Nullable java.lang.Boolean DemoModeVisible) {
        // Bit 0x10 falls only inside mask 0x90, so only the demo button's visibility is
        // recomputed.
        this.mDemoModeVisible = DemoModeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }
    @Override
    public void setDiagnosticsViewModel(@Nullable ru.bravania.app.feature.auth.login.UnauthorizedDiagnosticsViewModel DiagnosticsViewModel) {
        // Bit 0x20 triggers the 0xa1 block, which reads diagnosticsSettings again from the new
        // view model and moves the LiveData registration at slot 0 to it.
        this.mDiagnosticsViewModel = DiagnosticsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.auth.login.LoginViewModel ViewModel) {
        // Bit 0x40 triggers the 0xc0, 0xc2 and 0xc4 blocks: the text watchers are re-pointed and
        // the password and username LiveData are read and registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the diagnostics
        // settings, 1 for the password and 2 for the username. Returning true reports that the
        // binding needs a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDiagnosticsViewModelDiagnosticsSettings((androidx.lifecycle.LiveData<ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiagnosticsViewModelDiagnosticsSettings(androidx.lifecycle.LiveData<ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings> DiagnosticsViewModelDiagnosticsSettings, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other fieldId returns false and leaves the flags as
        // they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule as the other LiveData handlers, with bit 0x2 feeding the 0xc2 password block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsername, int fieldId) {
        // Bit 0x4 feeds the 0xc4 username block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean menuButtonVisible = mMenuButtonVisible;
        int demoModeVisibleViewVISIBLEViewGONE = 0;
        boolean safeUnboxMenuButtonVisible = false;
        java.lang.Boolean demoModeVisible = mDemoModeVisible;
        boolean safeUnboxDemoModeVisible = false;
        boolean diagnosticsViewModelDiagnosticsSettingsEnabled = false;
        androidx.lifecycle.LiveData<ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings> diagnosticsViewModelDiagnosticsSettings = null;
        ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings DiagnosticsViewModelDiagnosticsSettingsValue = null;
        ru.bravania.app.feature.auth.login.UnauthorizedDiagnosticsViewModel diagnosticsViewModel = mDiagnosticsViewModel;
        ru.bravania.app.feature.auth.login.LoginViewModel viewModel = mViewModel;
        int viewGONEViewVISIBLEDiagnosticsButtonVisible = 0;
        int menuButtonVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameValue = null;
        OnTextChangedImpl viewModelOnUsernameChanged = null;
        OnTextChangedImpl1 viewModelOnPasswordChanged = null;

        // A null demoModeVisible is treated as false, which gives GONE. Bits 0x100 and 0x200
        // record the branch only in the local copy and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x90L) != 0) {

                if (demoModeVisible != null) {
                    // read demoModeVisible
                    safeUnboxDemoModeVisible = demoModeVisible;
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(safeUnboxDemoModeVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read demoModeVisible ? View.VISIBLE : View.GONE
                demoModeVisibleViewVISIBLEViewGONE = ((safeUnboxDemoModeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa1L) != 0) {



                // With no diagnostics view model, null is registered at slot 0, which drops any
                // earlier observer, and the button ends up GONE.
                if (diagnosticsViewModel != null) {
                    // read diagnosticsViewModel.diagnosticsSettings
                    diagnosticsViewModelDiagnosticsSettings = diagnosticsViewModel.getDiagnosticsSettings();
                }
                updateLiveDataRegistration(0, diagnosticsViewModelDiagnosticsSettings);


                if (diagnosticsViewModelDiagnosticsSettings != null) {
                    // read diagnosticsViewModel.diagnosticsSettings.getValue()
                    DiagnosticsViewModelDiagnosticsSettingsValue = diagnosticsViewModelDiagnosticsSettings.getValue();
                }


                // enabled stays false when the view model, its LiveData or the current value is
                // null; for example, a LiveData that holds no value yet hides diagnosticButton.
                if (DiagnosticsViewModelDiagnosticsSettingsValue != null) {
                    // read diagnosticsViewModel.diagnosticsSettings.getValue().enabled
                    diagnosticsViewModelDiagnosticsSettingsEnabled = DiagnosticsViewModelDiagnosticsSettingsValue.getEnabled();
                }

            if((dirtyFlags & 0xa1L) != 0) {
                if(diagnosticsViewModelDiagnosticsSettingsEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read diagnosticsViewModel.diagnosticsSettings.getValue().enabled ? View.VISIBLE : View.GONE
                viewGONEViewVISIBLEDiagnosticsButtonVisible = ((diagnosticsViewModelDiagnosticsSettingsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The watchers are reused. setValue returns null for a null view model, so setTextWatcher
        // then receives null instead of a watcher.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onUsernameChanged
                    if (usernameWatcher == null) {
                        usernameWatcher = new OnTextChangedImpl();
                    }
                    viewModelOnUsernameChanged = usernameWatcher.setValue(viewModel);
                    // read viewModel::onPasswordChanged
                    if (passwordWatcher == null) {
                        passwordWatcher = new OnTextChangedImpl1();
                    }
                    viewModelOnPasswordChanged = passwordWatcher.setValue(viewModel);
                }
        }
        // Runs when the password LiveData fires (0x2), when the view model is replaced (0x40), or
        // on a full rebind (0x80).
        if ((dirtyFlags & 0xc2L) != 0) {



                // A null view model leaves the password null, so the field is set to null text and
                // slot 1 is unregistered.
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {



                // Same as the password block, using slot 2 and the username LiveData.
                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
                updateLiveDataRegistration(2, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.getValue()
                    viewModelUsernameValue = viewModelUsername.getValue();
                }
        }

        // Mirrors the demo block: a null Boolean gives GONE, and bits 0x400 and 0x800 stay local.
        if ((dirtyFlags & 0x88L) != 0) {

                if (menuButtonVisible != null) {
                    // read menuButtonVisible
                    safeUnboxMenuButtonVisible = menuButtonVisible;
                }
            if((dirtyFlags & 0x88L) != 0) {
                if(safeUnboxMenuButtonVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read menuButtonVisible ? View.VISIBLE : View.GONE
                menuButtonVisibleViewVISIBLEViewGONE = ((safeUnboxMenuButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.demo.setVisibility(demoModeVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind, because they never change; they read the
        // view models when clicked, so replacing a view model does not require re-attaching them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.demo.setOnClickListener(mCallback20);
            this.diagnosticButton.setOnClickListener(mCallback15);
            this.forgetPassword.setOnClickListener(mCallback19);
            this.login.setOnClickListener(mCallback18);
            this.logoImage.setOnLongClickListener(mCallback17);
            this.menuButton.setOnClickListener(mCallback16);
            this.register.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Bits 12 and 13 have no effect here; the visibility comes from the value already
            // computed in the 0xa1 block.
            this.diagnosticButton.setVisibility(viewGONEViewVISIBLEDiagnosticsButtonVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.menuButton.setVisibility(menuButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The adapter leaves the text alone when it already matches, so a typed value that
            // comes back through the LiveData does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Watchers are reinstalled only when the view model changes or on a full rebind, not
            // on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, null, viewModelOnPasswordChanged, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, null, viewModelOnUsernameChanged, null, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUsernameValue);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that each text change is forwarded to; set through setValue before the
         * watcher is installed.
         */
        private ru.bravania.app.feature.auth.login.LoginViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.auth.login.LoginViewModel value) {
            this.value = value;
            // Returns null for a null view model, so that setTextWatcher receives null instead of
            // a watcher.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards every edit of the username field, with its start, before and count
            // arguments unchanged.
            value.onUsernameChanged(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.login.LoginViewModel value;
        public OnTextChangedImpl1 setValue(ru.bravania.app.feature.auth.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards every edit of the password field to onPasswordChanged.
            value.onPasswordChanged(s, start, before, count);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.auth.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // diagnosticsViewModel
        ru.bravania.app.feature.auth.login.UnauthorizedDiagnosticsViewModel diagnosticsViewModel = mDiagnosticsViewModel;
        // diagnosticsViewModel != null
        boolean diagnosticsViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // This is the only click handled by the diagnostics view model; id 2 goes to the login
            // view model's method of the same name.
            case 1: {
                // diagnosticsViewModel != null
                diagnosticsViewModelJavaLangObjectNull = (diagnosticsViewModel) != (null);
                if (diagnosticsViewModelJavaLangObjectNull) {
                    // diagnosticsViewModel.onExpandMenuClick()
                    diagnosticsViewModel.onExpandMenuClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onExpandMenuClick()
                    viewModel.onExpandMenuClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onLoginClick()
                    viewModel.onLoginClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onForgetClick()
                    viewModel.onForgetClick();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onDemoClick()
                    viewModel.onDemoClick();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onRegisterClick()
                    viewModel.onRegisterClick();
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // diagnosticsViewModel != null
        boolean diagnosticsViewModelJavaLangObjectNull = false;
        // diagnosticsViewModel
        ru.bravania.app.feature.auth.login.UnauthorizedDiagnosticsViewModel diagnosticsViewModel = mDiagnosticsViewModel;
        // diagnosticsViewModel.onSecretPlaceLongClick()
        boolean boolean_ = false;



        // diagnosticsViewModel != null
        diagnosticsViewModelJavaLangObjectNull = (diagnosticsViewModel) != (null);
        if (diagnosticsViewModelJavaLangObjectNull) {
            {
                boolean_ = diagnosticsViewModel.onSecretPlaceLongClick();
                return boolean_;
            }
        }
        // Reached only when the diagnostics view model is null, so this always returns false.
        return diagnosticsViewModelJavaLangObjectNull;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diagnosticsViewModel.diagnosticsSettings
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): menuButtonVisible
        flag 4 (0x10L): demoModeVisible
        flag 5 (0x20L): diagnosticsViewModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all bindings
        flag 8 (0x100L): demoModeVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): demoModeVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): menuButtonVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): menuButtonVisible ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): diagnosticsViewModel.diagnosticsSettings.getValue().enabled ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): diagnosticsViewModel.diagnosticsSettings.getValue().enabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
