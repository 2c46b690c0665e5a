/*
 * Ties the code confirmation screen to two view models. TfaConfirmViewModel supplies the countdown
 * text, the request-again visibility and the code text watcher, and AuthFeatureViewModel handles a
 * new-code request. The constructor maps ten views and creates two click callbacks.
 * executeBindings observes the two LiveData as local fields 0 and 1, then updates only the views
 * whose dirty bits fall in each mask. Clicks return through _internalCallbackOnClick, whose source
 * id picks the view model method to call.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.auth.R;

/**
 * Binding for R.layout.fragment_tfa_confirm: root tag "layout/fragment_tfa_confirm_0", bound views tagged
 * codeEdit "binding_1", confirm "binding_2", codeTimerDescr "binding_3", codeTimer "binding_4", requestAgain "binding_5".
 * The timer and the request-again button follow the view model; a new code is asked for through
 * the activity's AuthFeatureViewModel.
 */
public class FragmentTfaConfirmBindingImpl extends FragmentTfaConfirmBinding implements ru.bravania.app.feature.auth.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The unbound toolbar, title, input layout and description get slots 6 to 9 by id, while
        // the tagged views take slots 1 to 5, so the array has size 10.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.authTitleView, 7);
        sViewsWithIds.put(R.id.codeInput, 8);
        sViewsWithIds.put(R.id.authDescription, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * One text-watcher adapter, created on first need and pointed at the current view model on
     * each pass that rebuilds the watcher.
     */
    private ru.bravania.app.feature.auth.databinding.FragmentTfaConfirmBindingImpl.OnTextChangedImpl mViewModelOnConfirmCodeChangedOnTextChanged;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTfaConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTfaConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two LiveData registrations used in executeBindings; the
        // casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeEdit.setTag(null);
        this.confirm.setTag(null);
        this.codeTimerDescr.setTag(null);
        this.codeTimer.setTag(null);
        this.requestAgain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 pick the branch in _internalCallbackOnClick: 1 for confirm, 2 for
        // request again.
        mCallback2 = new ru.bravania.app.feature.auth.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; every mask in executeBindings includes 0x10,
                // so the first pass writes all views and sets the click listeners.
                mDirtyFlags = 0x10L;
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
        // Two variables are accepted, matched by id; any other id returns false.
        if (8192002 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.auth.AuthFeatureViewModel) variable);
        }
        else if (8192005 == variableId) {
            setViewModel((ru.bravania.app.feature.auth.tfa.TfaConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.auth.AuthFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
        synchronized(this) {
            // 0x4 falls only in the 0x1f mask, so a new feature view model re-reads the LiveData
            // but writes no view; the click handler reads mFeatureViewModel when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192002);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.auth.tfa.TfaConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except 0x10, so a new view model re-registers both LiveData,
            // rebuilds the watcher and refreshes the timer and the button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 is the timer text, 1 the
        // request-again flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeLeft((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRequestAgainVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeLeft(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeLeft, int fieldId) {
        // A change notification on this LiveData sets its dirty bit, and returning true reports
        // that the binding changed.
        if (fieldId == ru.bravania.app.feature.auth.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequestAgainVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequestAgainVisible, int fieldId) {
        if (fieldId == ru.bravania.app.feature.auth.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.auth.AuthFeatureViewModel featureViewModel = mFeatureViewModel;
        ru.bravania.app.feature.auth.tfa.TfaConfirmViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeLeft = null;
        java.lang.String viewModelTimeLeftValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRequestAgainVisible = null;
        java.lang.Boolean viewModelRequestAgainVisibleValue = null;
        ru.bravania.app.feature.auth.databinding.FragmentTfaConfirmBindingImpl.OnTextChangedImpl viewModelOnConfirmCodeChangedOnTextChanged = null;

        // Entered for any dirty bit, so both LiveData values read below are current for every
        // later block.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel.getTimeLeft()
                viewModelTimeLeft = viewModel.getTimeLeft();
            }
            // Called even when viewModelTimeLeft is null, so slot 0 always follows the current
            // view model's LiveData.
            updateLiveDataRegistration(0, viewModelTimeLeft);
            if (viewModelTimeLeft != null) {
                viewModelTimeLeftValue = viewModelTimeLeft.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getRequestAgainVisible()
                viewModelRequestAgainVisible = viewModel.getRequestAgainVisible();
            }
            updateLiveDataRegistration(1, viewModelRequestAgainVisible);
            if (viewModelRequestAgainVisible != null) {
                viewModelRequestAgainVisibleValue = viewModelRequestAgainVisible.getValue();
            }
        }
        // Only a new view model or a full refresh rebuilds the watcher; a timer tick (0x1) leaves
        // it alone.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // setValue returns null for a null view model, but this branch runs only for a
                // non-null one; with no view model the watcher argument stays null.
                viewModelOnConfirmCodeChangedOnTextChanged = (((mViewModelOnConfirmCodeChangedOnTextChanged == null) ? (mViewModelOnConfirmCodeChangedOnTextChanged = new ru.bravania.app.feature.auth.databinding.FragmentTfaConfirmBindingImpl.OnTextChangedImpl()) : mViewModelOnConfirmCodeChangedOnTextChanged).setValue(viewModel));
            }
            // Only onTextChanged is wired; the before, after and inverse listeners are passed as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnConfirmCodeChangedOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Null or empty text counts as empty. Example: a value of "" hides both codeTimer and
            // codeTimerDescr, and any non-empty text shows both.
            boolean viewModelTimeLeftValueIsEmpty = (viewModelTimeLeftValue != null) ? viewModelTimeLeftValue.isEmpty() : true;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTimer, viewModelTimeLeftValue);
            this.codeTimer.setVisibility(viewModelTimeLeftValueIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.codeTimerDescr.setVisibility(viewModelTimeLeftValueIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // safeUnbox turns a null Boolean into false, so the button stays hidden until the
            // LiveData holds true.
            this.requestAgain.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelRequestAgainVisibleValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Listeners are set only on a full refresh; the final callbacks read the view model fields
        // when clicked, so a new view model needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.confirm.setOnClickListener(mCallback1);
            this.requestAgain.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field to a local and skips the call if it is null, so a click
        // before that view model is set does nothing.
        switch(sourceId) {
            case 1: {
                ru.bravania.app.feature.auth.tfa.TfaConfirmViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onConfirmCodeClick();
                }
                break;
            }
            case 2: {
                ru.bravania.app.feature.auth.AuthFeatureViewModel featureViewModel = mFeatureViewModel;
                if (featureViewModel != null) {
                    featureViewModel.requestNewCode();
                }
                break;
            }
        }
    }
    /**
     * Passes the watcher's text-change callback on to the view model's onConfirmCodeChanged with
     * all four arguments unchanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.auth.tfa.TfaConfirmViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.auth.tfa.TfaConfirmViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight on as no
            // watcher.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3){
            // value is never null here, because executeBindings installs this instance only after
            // setValue with a non-null view model.
            this.value.onConfirmCodeChanged(p0, p1, p2, p3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTimeLeft()
        flag 1 (0x2L): viewModel.getRequestAgainVisible()
        flag 2 (0x4L): featureViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
