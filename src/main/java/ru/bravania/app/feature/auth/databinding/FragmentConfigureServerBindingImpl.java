/*
 * Binds a server-configuration screen to a ConfigureServerViewModel. Four LiveData strings (slid
 * and slnet addresses, app id, app secret) are pushed into the text fields. Each field's text
 * changes go back to the view model through a small OnTextChanged holder, and three buttons
 * forward clicks to onExpandMenuClick, onApply and onReset. setViewModel, invalidateAll and the
 * LiveData callbacks record changes as bits in mDirtyFlags; executeBindings later reads and clears
 * those bits and refreshes only the views whose bits are set. Until a view model is set, fields
 * receive null and clicks are ignored.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.auth.R;

/**
 * Implementing the click Listener lets one method, _internalCallbackOnClick, serve all three
 * buttons, told apart by the source id each OnClickListener is built with.
 */
public class FragmentConfigureServerBindingImpl extends FragmentConfigureServerBinding implements ru.bravania.app.feature.auth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 12 of the bindings array for the views that executeBindings
        // never updates: the toolbar and the four TextInputLayouts, which the constructor casts
        // from those same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.slidAddressInput, 9);
        sViewsWithIds.put(R.id.slnetAddressInput, 10);
        sViewsWithIds.put(R.id.appIdInput, 11);
        sViewsWithIds.put(R.id.appSecretInput, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener applyClickListener;
    /**
     * Built once in the constructor and attached only when bit 0x20 is set, so replacing the view
     * model does not recreate or reattach them.
     */
    @Nullable
    private final android.view.View.OnClickListener resetClickListener;
    @Nullable
    private final android.view.View.OnClickListener menuClickListener;
    // listeners
    private ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl2 mAppIdWatcher;
    /**
     * Holders are created lazily on the first pass with a non-null view model and afterwards only
     * re-pointed with setValue, so every rebind installs the same object per field.
     */
    private ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl3 mAppSecretWatcher;
    private ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl1 mSlnetAddressWatcher;
    private ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl mSlidAddressWatcher;

    /**
     * mapBindings walks the root view and fills a 13-slot array (indices 0 to 12), using
     * sViewsWithIds for slots 8 to 12.
     */
    public FragmentConfigureServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the count of observed LiveData slots, ids 0 to 3, shared by
     * updateLiveDataRegistration and onFieldChange. Slot 0 of the array is the root
     * ConstraintLayout.
     */
    private FragmentConfigureServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the tags these views carried so mapBindings could find them; the fields now hold
        // the references.
        this.appId.setTag(null);
        this.appSecret.setTag(null);
        this.applyButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuButton.setTag(null);
        this.resetButton.setTag(null);
        this.slidAddress.setTag(null);
        this.snetAddress.setTag(null);
        // Stores this binding as the root view's tag, where later bind lookups on the same view
        // find it.
        setRootTag(root);
        // listeners
        applyClickListener = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 2);
        resetClickListener = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 3);
        menuClickListener = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist because the 0x20 branch of executeBindings attaches them.
        // It also replaces the all-ones initial value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone reaches every branch of executeBindings,
                // since each mask used there (0x31, 0x30, 0x32, 0x34, 0x38, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has views to refresh.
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
        // Matches the id that setViewModel announces through notifyPropertyChanged. Any other id
        // returns false, telling the caller this binding holds no such variable.
        if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.config.ConfigureServerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.auth.config.ConfigureServerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 re-reads all four LiveData and rebuilds the text watchers, but does not
            // reattach click listeners, which need 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8192005);
        // Only schedules executeBindings, so several changes before the pass accumulate in
        // mDirtyFlags and are handled together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets one
        // bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSlidUri((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAppId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAppSecret((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSlnetUri((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSlidUri(androidx.lifecycle.LiveData<java.lang.String> ViewModelSlidUri, int fieldId) {
        // A LiveData value change arrives with fieldId 0. Any other id returns false and leaves
        // the flags untouched; the same holds in the three handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelAppId(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelAppSecret(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppSecret, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelSlnetUri(androidx.lifecycle.LiveData<java.lang.String> ViewModelSlnetUri, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSlidUriGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSlidUri = null;
        java.lang.String viewModelAppIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppId = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppSecret = null;
        java.lang.String viewModelAppSecretGetValue = null;
        ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl2 viewModelAppIdAndroidxDatabindingViewDataBindingPropertySetAppId = null;
        ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl3 viewModelAppSecretAndroidxDatabindingViewDataBindingPropertySetAppSecret = null;
        ru.bravania.app.feature.auth.config.ConfigureServerViewModel viewModel = mViewModel;
        java.lang.String viewModelSlnetUriGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSlnetUri = null;
        ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl1 viewModelSlnetAddressAndroidxDatabindingViewDataBindingPropertySetSlnetAddress = null;
        ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl viewModelSlidAddressAndroidxDatabindingViewDataBindingPropertySetSlidAddress = null;

        // 0x3f covers all six bits; if none is set, nothing is read and the view writes below see
        // only null locals behind false masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20 (full rebind), 0x10 (new view model) and 0x1 (slidUri emission). For
            // example, a slidUri emission sets only 0x1, so this block and the slidAddress setText
            // run while the other fields keep their text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slidUri
                        viewModelSlidUri = viewModel.getSlidUri();
                    }
                    // Passing null, when the view model or its getter gives none, drops the
                    // previous observation, so an old view model's LiveData no longer sets bit
                    // 0x1.
                    updateLiveDataRegistration(0, viewModelSlidUri);


                    if (viewModelSlidUri != null) {
                        // read viewModel.slidUri.getValue()
                        viewModelSlidUriGetValue = viewModelSlidUri.getValue();
                    }
            }
            // Watchers depend only on the view model object, so 0x30 leaves out bits 0x1 to 0x8
            // and LiveData emissions never reinstall them.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model the four locals stay null, and the setTextWatcher
                    // calls below install no on-change callback.
                    if (viewModel != null) {
                        // read viewModel::onAppIdChanged
                        viewModelAppIdAndroidxDatabindingViewDataBindingPropertySetAppId = (((mAppIdWatcher == null) ? (mAppIdWatcher = new ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl2()) : mAppIdWatcher).setValue(viewModel));
                        // read viewModel::onAppSecretChanged
                        viewModelAppSecretAndroidxDatabindingViewDataBindingPropertySetAppSecret = (((mAppSecretWatcher == null) ? (mAppSecretWatcher = new ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl3()) : mAppSecretWatcher).setValue(viewModel));
                        // read viewModel::onSlnetAddressChanged
                        viewModelSlnetAddressAndroidxDatabindingViewDataBindingPropertySetSlnetAddress = (((mSlnetAddressWatcher == null) ? (mSlnetAddressWatcher = new ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl1()) : mSlnetAddressWatcher).setValue(viewModel));
                        // read viewModel::onSlidAddressChanged
                        viewModelSlidAddressAndroidxDatabindingViewDataBindingPropertySetSlidAddress = (((mSlidAddressWatcher == null) ? (mSlidAddressWatcher = new ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl()) : mSlidAddressWatcher).setValue(viewModel));
                    }
            }
            // Same pattern for appId with slot 1 and bit 0x2. The 0x34 and 0x38 blocks do the same
            // for appSecret (slot 2, 0x4) and slnetUri (slot 3, 0x8).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appId
                        viewModelAppId = viewModel.getAppId();
                    }
                    updateLiveDataRegistration(1, viewModelAppId);


                    if (viewModelAppId != null) {
                        // read viewModel.appId.getValue()
                        viewModelAppIdGetValue = viewModelAppId.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appSecret
                        viewModelAppSecret = viewModel.getAppSecret();
                    }
                    updateLiveDataRegistration(2, viewModelAppSecret);


                    if (viewModelAppSecret != null) {
                        // read viewModel.appSecret.getValue()
                        viewModelAppSecretGetValue = viewModelAppSecret.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slnetUri
                        viewModelSlnetUri = viewModel.getSlnetUri();
                    }
                    updateLiveDataRegistration(3, viewModelSlnetUri);


                    if (viewModelSlnetUri != null) {
                        // read viewModel.slnetUri.getValue()
                        viewModelSlnetUriGetValue = viewModelSlnetUri.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Views are written only after all values are read. The value is null when the view
            // model, its LiveData or the LiveData's value is null, and it is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appId, viewModelAppIdGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the on-change slot is filled; the before, after and inverse listeners are null.
            // When a later setText changes the text of a field that already has a watcher, that
            // watcher also fires and reports the text to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.appId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelAppIdAndroidxDatabindingViewDataBindingPropertySetAppId, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.appSecret, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelAppSecretAndroidxDatabindingViewDataBindingPropertySetAppSecret, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.slidAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelSlidAddressAndroidxDatabindingViewDataBindingPropertySetSlidAddress, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The slnet watcher is installed on the snetAddress field, the same field that shows
            // slnetUri below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.snetAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelSlnetAddressAndroidxDatabindingViewDataBindingPropertySetSlnetAddress, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appSecret, viewModelAppSecretGetValue);
        }
        // Only invalidateAll sets 0x20, so click listeners are attached on the first pass and
        // after any later invalidateAll, never on view model or LiveData changes alone.
        if ((dirtyFlags & 0x20L) != 0) {

            this.applyButton.setOnClickListener(applyClickListener);
            this.menuButton.setOnClickListener(menuClickListener);
            this.resetButton.setOnClickListener(resetClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slidAddress, viewModelSlidUriGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snetAddress, viewModelSlnetUriGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and callbackArg_0
        // is not used. Each case reads mViewModel once and skips the call when it is null, so a
        // tap on applyButton before setViewModel does nothing.
        switch(sourceId) {
            // Source id 1 belongs to menuButton.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.auth.config.ConfigureServerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onExpandMenuClick();
                }
                break;
            }
            // Source id 2 belongs to applyButton.
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.auth.config.ConfigureServerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onApply();
                }
                break;
            }
            // Source id 3 belongs to resetButton.
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.auth.config.ConfigureServerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReset();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.config.ConfigureServerViewModel value;
        /**
         * Returns null for a null view model, so executeBindings installs no callback. Otherwise
         * it returns this, keeping one holder per field across rebinds.
         */
        public ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl2 setValue(ru.bravania.app.feature.auth.config.ConfigureServerViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards the TextWatcher arguments unchanged to the view model last given to
            // setValue.
            value.onAppIdChanged(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.config.ConfigureServerViewModel value;
        /**
         * Same contract as OnTextChangedImpl2.setValue; this holder serves the appSecret field.
         */
        public ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl3 setValue(ru.bravania.app.feature.auth.config.ConfigureServerViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards to onAppSecretChanged with the arguments unchanged.
            value.onAppSecretChanged(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.config.ConfigureServerViewModel value;
        /**
         * Same contract as the other holders; this one serves the snetAddress field.
         */
        public ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl1 setValue(ru.bravania.app.feature.auth.config.ConfigureServerViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards to onSlnetAddressChanged with the arguments unchanged.
            value.onSlnetAddressChanged(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.config.ConfigureServerViewModel value;
        /**
         * Same contract as the other holders; this one serves the slidAddress field.
         */
        public ru.bravania.app.feature.auth.databinding.FragmentConfigureServerBindingImpl.OnTextChangedImpl setValue(ru.bravania.app.feature.auth.config.ConfigureServerViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards to onSlidAddressChanged with the arguments unchanged.
            value.onSlidAddressChanged(s, start, before, count);
        }
    }
}
