/*
 * Binds the confirmation-code screen's views to a ConfirmationViewModel. Five LiveData values
 * (requestAgainEnabled, confirmationState, canRequestCode, requestAgainVisible, timeLeft) drive
 * visibility, enabled state, texts and a countdown, while three buttons and the code field call
 * back into the view model. Every change is recorded as a bit in mDirtyFlags: setViewModel,
 * invalidateAll and LiveData change callbacks set bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock, recomputes only the expressions whose bits are set,
 * and pushes the results into the views. Clicks travel through OnClickListener instances to
 * _internalCallbackOnClick, and text edits go through one reused OnTextChangedImpl.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.profile.ProfileBindingKt;
import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.confirm.ConfirmationViewModel;
import ru.bravania.app.feature.profile.confirm.model.ConfirmationState;
import ru.bravania.app.feature.profile.confirm.model.ConfirmationStateError;
import ru.bravania.app.feature.profile.confirm.model.ConfirmationStateNormal;
import ru.bravania.app.feature.profile.generated.callback.OnClickListener;

/**
 * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 of mDirtyFlags mark the five LiveData fields in registration
 * slots 0 to 4; 0x40 marks a new view model and 0x80 a full invalidation. Bits from 0x100 upward
 * are only ever set on the local copy inside executeBindings, where they record which branch of a
 * conditional was taken so that later blocks read only the values that branch needs.
 */
public class FragmentConfirmationBindingImpl extends FragmentConfirmationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expression; mapBindings places toolbar at index 10 and
     * codeTimerDescr at index 11 of the bindings array, after indexes 0 to 9, which hold the bound
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.codeTimerDescr, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * These three click listeners are created once in the constructor and never replaced. Each one
     * carries a source id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private OnTextChangedImpl onConfirmCodeChangedListener;

    /**
     * mapBindings walks the inflated tree and collects 12 views into an array. The private
     * constructor then casts that array into the typed fields.
     */
    public FragmentConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable slots, matching slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the superclass
        // constructor's parameter order, so an index mistake here would put the wrong view into a
        // field.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The layout marks bound views with tags so that mapBindings can find them. Once the views
        // are captured in fields, those tags are cleared.
        this.codeEdit.setTag(null);
        this.codeInput.setTag(null);
        this.codeTimer.setTag(null);
        this.confirmButton.setTag(null);
        // This layout is kept only in this class, because the superclass has no field for it. Its
        // sole binding is the visibility computed from canRequestCode, requestAgainVisible and
        // timeLeft.
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.messageText.setTag(null);
        this.repeatButton.setTag(null);
        this.sendNewCodeButton.setTag(null);
        this.titleText.setTag(null);
        this.wrapper.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // The source ids are 1 for confirmButton, 2 for sendNewCodeButton and 3 for repeatButton.
        // These match the attachments in executeBindings and the cases in
        // _internalCallbackOnClick.
        mCallback8 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 2);
        // invalidateAll replaces the all-ones field initializer with 0x80. The first pass
        // therefore evaluates every expression and also attaches the click listeners, which are
        // tied to the 0x80 bit alone.
        invalidateAll();
    }

    /**
     * The flags are assigned rather than ORed. Every top-level mask tested in executeBindings
     * includes 0x80, so any bits already pending are covered by this one bit.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * This returns true between a recorded change and the next executeBindings. There are no
     * included layouts whose pending state would also need checking.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * setVariable routes by variable id to one of the two setters. It returns false for any other
     * id, so the caller can tell that the variable was not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7864322 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.profile.ProfileFeatureViewModel) variable);
        }
        else if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.confirm.ConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored without setting a dirty bit, notifying, or requesting a rebind, and
     * executeBindings does not read it.
     */
    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.profile.ProfileFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
    }
    /**
     * Bit 0x40 is part of every mask in executeBindings, so the next pass re-reads all five
     * LiveData from the new model and moves the observers onto them. For a null model, every
     * getter is skipped, each registration is updated with null, values unbox to false or 0, and
     * the text listener becomes null.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.profile.confirm.ConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that was passed to updateLiveDataRegistration. Returning
     * true tells the base class to schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequestAgainEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmationState((androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.confirm.model.ConfirmationState>) object, fieldId);
            case 2 :
                return onChangeViewModelCanRequestCode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRequestAgainVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeLeft((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, and only a fieldId of 0 counts as a change. The masks that contain 0x1
     * (0xc1, 0xc9, 0xdf) refresh the enabled state of sendNewCodeButton and repeatButton.
     */
    private boolean onChangeViewModelRequestAgainEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequestAgainEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which is contained in masks 0xc2, 0xce, 0xde and 0xdf. These masks
     * refresh the visibility of codeInput, confirmButton, repeatButton and sendNewCodeButton, plus
     * the title and message texts.
     */
    private boolean onChangeViewModelConfirmationState(androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.confirm.model.ConfirmationState> ViewModelConfirmationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which is contained in 0xce, 0xdc and 0xde. It affects sendNewCodeButton
     * visibility and mboundView8 visibility.
     */
    private boolean onChangeViewModelCanRequestCode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanRequestCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which is contained in 0xc9, 0xce, 0xdc and 0xde. It affects
     * repeatButton's enabled state, sendNewCodeButton visibility and mboundView8 visibility.
     */
    private boolean onChangeViewModelRequestAgainVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequestAgainVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which is contained in 0xd0, 0xdc and 0xde. It drives the countdown
     * text and mboundView8 visibility.
     */
    private boolean onChangeViewModelTimeLeft(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTimeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. A change that arrives during this pass
     * therefore sets fresh bits and causes another pass instead of being lost. The method works in
     * three phases: read values, evaluate conditionals, then apply results to views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelRequestAgainEnabledGetValue = null;
        LiveData<java.lang.Boolean> viewModelRequestAgainEnabled = null;
        LiveData<ConfirmationState> viewModelConfirmationState = null;
        LiveData<java.lang.Long> viewModelTimeLeft = null;
        LiveData<java.lang.Boolean> viewModelCanRequestCode = null;
        LiveData<java.lang.Boolean> viewModelRequestAgainVisible = null;
        ConfirmationViewModel viewModel = mViewModel;
        ConfirmationState viewModelConfirmationStateGetValue = null;
        java.lang.Long viewModelTimeLeftGetValue = null;
        java.lang.Boolean viewModelRequestAgainVisibleGetValue = null;
        java.lang.Boolean viewModelCanRequestCodeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainEnabledGetValue = false;
        boolean viewModelConfirmationStateGetValueOnCodeRequestFailed = false;
        int viewModelConfirmationStateGetValueOnCodeRequestFailedViewGONEViewVISIBLE = 0;
        int viewModelConfirmationStateGetValueOnCodeRequestFailedViewVISIBLEViewGONE = 0;
        boolean viewModelConfirmationStateGetValueInstanceOfNormal = false;
        boolean viewModelConfirmationStateGetValueInstanceOfValidateRequestFailed = false;
        boolean viewModelConfirmationStateGetValueInstanceOfNormalOrValidateRequestFailed = false;
        boolean dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBoolean = false;
        boolean dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBooleanNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainVisibleGetValue = false;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelTimeLeftGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTimeLeftGetValueEquals1L = false;
        OnTextChangedImpl viewModelOnConfirmCodeChangedListener = null;
        boolean canRequestCodeNotOrRequestAgainVisible = false;
        boolean canRequestCodeAndRequestAgainVisible = false;
        boolean canRequestCodeNotOrRequestAgainVisibleOrTimeLeftEquals1L = false;
        int mboundView8Visibility = 0;
        boolean requestAgainVisibleAndRequestAgainEnabled = false;
        boolean sendNewCodeButtonShown = false;
        int sendNewCodeButtonVisibility = 0;

        // Mask 0xdf holds every LiveData bit plus 0x40 and 0x80. If none of them is set, this
        // first read phase is skipped entirely.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each read block follows the same steps. It fetches the LiveData from the view model,
            // moves the slot's observer onto that instance (or drops the observer when it is
            // null), and only then reads the value. safeUnbox turns a null value into false or 0.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestAgainEnabled
                        viewModelRequestAgainEnabled = viewModel.getRequestAgainEnabled();
                    }
                    updateLiveDataRegistration(0, viewModelRequestAgainEnabled);


                    if (viewModelRequestAgainEnabled != null) {
                        // read viewModel.requestAgainEnabled.getValue()
                        viewModelRequestAgainEnabledGetValue = viewModelRequestAgainEnabled.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.requestAgainEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRequestAgainEnabledGetValue);
            }
            // If the state is CodeRequestFailed, codeInput and confirmButton are hidden and
            // repeatButton is shown. Any other state, including null, shows the first two and
            // hides repeatButton.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmationState
                        viewModelConfirmationState = viewModel.getConfirmationState();
                    }
                    updateLiveDataRegistration(1, viewModelConfirmationState);


                    if (viewModelConfirmationState != null) {
                        // read viewModel.confirmationState.getValue()
                        viewModelConfirmationStateGetValue = viewModelConfirmationState.getValue();
                    }


                    // read viewModel.confirmationState.getValue() is ru.bravania.app.feature.profile.confirm.model.ConfirmationStateError.CodeRequestFailed
                    viewModelConfirmationStateGetValueOnCodeRequestFailed = viewModelConfirmationStateGetValue instanceof ru.bravania.app.feature.profile.confirm.model.ConfirmationStateError.CodeRequestFailed;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelConfirmationStateGetValueOnCodeRequestFailed) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.confirmationState.getValue() is ru.bravania.app.feature.profile.confirm.model.ConfirmationStateError.CodeRequestFailed ? View.VISIBLE : View.GONE
                    viewModelConfirmationStateGetValueOnCodeRequestFailedViewVISIBLEViewGONE = ((viewModelConfirmationStateGetValueOnCodeRequestFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.confirmationState.getValue() is ru.bravania.app.feature.profile.confirm.model.ConfirmationStateError.CodeRequestFailed ? View.GONE : View.VISIBLE
                    viewModelConfirmationStateGetValueOnCodeRequestFailedViewGONEViewVISIBLE = ((viewModelConfirmationStateGetValueOnCodeRequestFailed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // canRequestCode is read under the wider mask 0xde because two derived expressions,
            // the ones under 0xce and 0xdc, both depend on it.
            if ((dirtyFlags & 0xdeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRequestCode
                        viewModelCanRequestCode = viewModel.getCanRequestCode();
                    }
                    updateLiveDataRegistration(2, viewModelCanRequestCode);


                    if (viewModelCanRequestCode != null) {
                        // read viewModel.canRequestCode.getValue()
                        viewModelCanRequestCodeGetValue = viewModelCanRequestCode.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canRequestCode.getValue())
                    dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanRequestCodeGetValue);
                // Bit 0x2000000 records that canRequestCode is true on the 0xce path. Together
                // with 0x4000 below, it triggers the block that re-reads requestAgainVisible.
                if((dirtyFlags & 0xceL) != 0) {
                    if(dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xdcL) != 0) {

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canRequestCode.getValue())
                    dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBooleanNot = !dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBoolean;
                    // Bit 0x8000 means canRequestCode is false, and 0x4000 means it is true.
                    if(dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBooleanNot) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Bit 0x20000, meaning requestAgainVisible is true, later triggers a re-read of
            // requestAgainEnabled for repeatButton's enabled state.
            if ((dirtyFlags & 0xc9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestAgainVisible
                        viewModelRequestAgainVisible = viewModel.getRequestAgainVisible();
                    }
                    updateLiveDataRegistration(3, viewModelRequestAgainVisible);


                    if (viewModelRequestAgainVisible != null) {
                        // read viewModel.requestAgainVisible.getValue()
                        viewModelRequestAgainVisibleGetValue = viewModelRequestAgainVisible.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.requestAgainVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRequestAgainVisibleGetValue);
                if((dirtyFlags & 0xc9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainVisibleGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // A null timeLeft, or a null view model, unboxes to 0. That value goes to both the
            // countdown and the comparison with -1.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLeft
                        viewModelTimeLeft = viewModel.getTimeLeft();
                    }
                    updateLiveDataRegistration(4, viewModelTimeLeft);


                    if (viewModelTimeLeft != null) {
                        // read viewModel.timeLeft.getValue()
                        viewModelTimeLeftGetValue = viewModelTimeLeft.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeLeft.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimeLeftGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeLeftGetValue);
            }
            // A single OnTextChangedImpl is created lazily and then retargeted on each pass. With
            // a null view model, the listener stays null and the field gets no text callback.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onConfirmCodeChanged
                        viewModelOnConfirmCodeChangedListener = (((onConfirmCodeChangedListener == null) ? (onConfirmCodeChangedListener = new OnTextChangedImpl()) : (onConfirmCodeChangedListener)).setValue(viewModel));
                    }
            }
        }
        // requestAgainVisible is needed again when canRequestCode is true
        if ((dirtyFlags & 0x2004000L) != 0) {

                // Example: only canRequestCode changed (bit 0x4) and it is now true. Mask 0xc9 did
                // not match above, so requestAgainVisible was never read. Bits 0x2000000 and
                // 0x4000 are now set, so the value is read and registered here; without this step
                // the conditionals below would use false.
                if (viewModel != null) {
                    // read viewModel.requestAgainVisible
                    viewModelRequestAgainVisible = viewModel.getRequestAgainVisible();
                }
                updateLiveDataRegistration(3, viewModelRequestAgainVisible);


                if (viewModelRequestAgainVisible != null) {
                    // read viewModel.requestAgainVisible.getValue()
                    viewModelRequestAgainVisibleGetValue = viewModelRequestAgainVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.requestAgainVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainVisibleGetValue = ViewDataBinding.safeUnbox(viewModelRequestAgainVisibleGetValue);
            if((dirtyFlags & 0xc9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainVisibleGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // This computes "!canRequestCode || requestAgainVisible". For example, canRequestCode =
        // true and requestAgainVisible = false gives false, which sets bit 0x1000, so timeLeft is
        // compared with -1 further down.
        if ((dirtyFlags & 0xdcL) != 0) {

                // read !canRequestCode ? true : requestAgainVisible
                canRequestCodeNotOrRequestAgainVisible = ((dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBooleanNot) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainVisibleGetValue));
            if((dirtyFlags & 0xdcL) != 0) {
                if(canRequestCodeNotOrRequestAgainVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // This computes "canRequestCode && requestAgainVisible". When it is true, bit 0x8000000
        // causes confirmationState to be read for the class checks that decide sendNewCodeButton
        // visibility.
        if ((dirtyFlags & 0xceL) != 0) {

                // read canRequestCode ? requestAgainVisible : false
                canRequestCodeAndRequestAgainVisible = ((dataBindingUtilBoxBoolviewModelCanRequestCodeGetValueBoolean) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainVisibleGetValue) : (false));
            if((dirtyFlags & 0xceL) != 0) {
                if(canRequestCodeAndRequestAgainVisible) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }

        // This second read phase fetches only what the short circuits need. requestAgainEnabled is
        // read when requestAgainVisible is true (0x20000), the state class when both flags are
        // true (0x8000000), and timeLeft when the OR above is false (0x1000).
        if ((dirtyFlags & 0x8021000L) != 0) {


            if ((dirtyFlags & 0x20000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestAgainEnabled
                        viewModelRequestAgainEnabled = viewModel.getRequestAgainEnabled();
                    }
                    updateLiveDataRegistration(0, viewModelRequestAgainEnabled);


                    if (viewModelRequestAgainEnabled != null) {
                        // read viewModel.requestAgainEnabled.getValue()
                        viewModelRequestAgainEnabledGetValue = viewModelRequestAgainEnabled.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.requestAgainEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainEnabledGetValue = ViewDataBinding.safeUnbox(viewModelRequestAgainEnabledGetValue);
            }
            // A ConfirmationStateNormal value sets 0x200000, and any other value sets 0x100000.
            // The latter triggers the ValidateRequestFailed check below.
            if ((dirtyFlags & 0x8000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmationState
                        viewModelConfirmationState = viewModel.getConfirmationState();
                    }
                    updateLiveDataRegistration(1, viewModelConfirmationState);


                    if (viewModelConfirmationState != null) {
                        // read viewModel.confirmationState.getValue()
                        viewModelConfirmationStateGetValue = viewModelConfirmationState.getValue();
                    }


                    // read viewModel.confirmationState.getValue() is ru.bravania.app.feature.profile.confirm.model.ConfirmationStateNormal
                    viewModelConfirmationStateGetValueInstanceOfNormal = viewModelConfirmationStateGetValue instanceof ConfirmationStateNormal;
                if((dirtyFlags & 0x8000000L) != 0) {
                    if(viewModelConfirmationStateGetValueInstanceOfNormal) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // timeLeft is read again here because the first phase may not have run for it. For
            // example, if only bit 0x4 was dirty, the first phase matched 0xde for timeLeft but
            // nothing in mask 0xd0.
            if ((dirtyFlags & 0x1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeLeft
                        viewModelTimeLeft = viewModel.getTimeLeft();
                    }
                    updateLiveDataRegistration(4, viewModelTimeLeft);


                    if (viewModelTimeLeft != null) {
                        // read viewModel.timeLeft.getValue()
                        viewModelTimeLeftGetValue = viewModelTimeLeft.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeLeft.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimeLeftGetValue = ViewDataBinding.safeUnbox(viewModelTimeLeftGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timeLeft.getValue()) == -1
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimeLeftGetValueEquals1L = (androidxDatabindingViewDataBindingSafeUnboxViewModelTimeLeftGetValue) == (-1L);
            }
        }

        // mboundView8 is VISIBLE only when canRequestCode is true, requestAgainVisible is false,
        // and timeLeft is not -1. For example, true, false and 45 give VISIBLE, but true, false
        // and -1 give GONE. A false canRequestCode gives GONE whatever the other values are.
        if ((dirtyFlags & 0xdcL) != 0) {

                // read (!canRequestCode || requestAgainVisible) ? true : timeLeft == -1
                canRequestCodeNotOrRequestAgainVisibleOrTimeLeftEquals1L = ((canRequestCodeNotOrRequestAgainVisible) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelTimeLeftGetValueEquals1L));
            if((dirtyFlags & 0xdcL) != 0) {
                if(canRequestCodeNotOrRequestAgainVisibleOrTimeLeftEquals1L) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read ... ? View.GONE : View.VISIBLE
                mboundView8Visibility = ((canRequestCodeNotOrRequestAgainVisibleOrTimeLeftEquals1L) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // repeatButton is enabled only when it is visible and enabled. When requestAgainVisible is
        // false, the result is false without consulting requestAgainEnabled.
        if ((dirtyFlags & 0xc9L) != 0) {

                // read requestAgainVisible ? requestAgainEnabled : false
                requestAgainVisibleAndRequestAgainEnabled = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainVisibleGetValue) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainEnabledGetValue) : (false));
        }

        // This check is reached only when the state is not ConfirmationStateNormal.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read viewModel.confirmationState.getValue() is ru.bravania.app.feature.profile.confirm.model.ConfirmationStateError.ValidateRequestFailed
                viewModelConfirmationStateGetValueInstanceOfValidateRequestFailed = viewModelConfirmationStateGetValue instanceof ConfirmationStateError.ValidateRequestFailed;
        }

        if ((dirtyFlags & 0x8000000L) != 0) {

                // read isNormal ? true : isValidateRequestFailed
                viewModelConfirmationStateGetValueInstanceOfNormalOrValidateRequestFailed = ((viewModelConfirmationStateGetValueInstanceOfNormal) ? (true) : (viewModelConfirmationStateGetValueInstanceOfValidateRequestFailed));
        }
        // sendNewCodeButton is VISIBLE only when canRequestCode and requestAgainVisible are both
        // true and the state is Normal or ValidateRequestFailed. For example, true, true and
        // CodeRequestFailed give GONE, and so does a null state.
        if ((dirtyFlags & 0xceL) != 0) {

                // read (canRequestCode && requestAgainVisible) ? (isNormal || isValidateRequestFailed) : false
                sendNewCodeButtonShown = ((canRequestCodeAndRequestAgainVisible) ? (viewModelConfirmationStateGetValueInstanceOfNormalOrValidateRequestFailed) : (false));
            if((dirtyFlags & 0xceL) != 0) {
                if(sendNewCodeButtonShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ... ? View.VISIBLE : View.GONE
                sendNewCodeButtonVisibility = ((sendNewCodeButtonShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, viewModelOnConfirmCodeChangedListener, null, null);
        }
        // In the apply phase, each view is updated only when a bit for one of its inputs is set.
        // The two ProfileBindingKt setters receive the raw state, which may be null.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.codeInput.setVisibility(viewModelConfirmationStateGetValueOnCodeRequestFailedViewGONEViewVISIBLE);
            this.confirmButton.setVisibility(viewModelConfirmationStateGetValueOnCodeRequestFailedViewGONEViewVISIBLE);
            ProfileBindingKt.setConfirmationStateMessage(this.messageText, viewModelConfirmationStateGetValue);
            this.repeatButton.setVisibility(viewModelConfirmationStateGetValueOnCodeRequestFailedViewVISIBLEViewGONE);
            ProfileBindingKt.setConfirmationStateTitle(this.titleText, viewModelConfirmationStateGetValue);
        }
        // setCountdown receives the unboxed value, so it gets 0 when timeLeft is null.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            ProfileBindingKt.setCountdown(this.codeTimer, androidxDatabindingViewDataBindingSafeUnboxViewModelTimeLeftGetValue);
        }
        // The listeners are attached only on a full invalidation, since they are fixed objects. A
        // new view model needs no re-attachment, because each click reads mViewModel at the moment
        // it happens.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.confirmButton.setOnClickListener(mCallback6);
            this.repeatButton.setOnClickListener(mCallback8);
            this.sendNewCodeButton.setOnClickListener(mCallback7);
        }
        // Mask 0xdc matches the computation above, so the visibility is never applied from stale
        // locals.
        if ((dirtyFlags & 0xdcL) != 0) {
            // api target 1

            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            // api target 1

            this.repeatButton.setEnabled(requestAgainVisibleAndRequestAgainEnabled);
        }
        if ((dirtyFlags & 0xceL) != 0) {
            // api target 1

            this.sendNewCodeButton.setVisibility(sendNewCodeButtonVisibility);
        }
        // sendNewCodeButton's enabled state follows requestAgainEnabled alone, whereas
        // repeatButton also requires requestAgainVisible.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.sendNewCodeButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelRequestAgainEnabledGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and an unmatched id
        // does nothing. Each case copies mViewModel into a local, so it cannot change between the
        // null check and the call. With no view model, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.profile.confirm.ConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onConfirmCodeClick()
                    viewModel.onConfirmCodeClick();
                }
                break;
            }
            // Source 3, repeatButton, calls the same requestCode as source 2, sendNewCodeButton.
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.profile.confirm.ConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.requestCode()
                    viewModel.requestCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.profile.confirm.ConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.requestCode()
                    viewModel.requestCode();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that text changes are forwarded to. It is replaced on every pass that
         * runs the listener block.
         */
        private ru.bravania.app.feature.profile.confirm.ConfirmationViewModel value;
        /**
         * The method returns null when the value is null, so setTextWatcher is then handed no
         * on-change callback instead of one that would dereference null.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.profile.confirm.ConfirmationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // All four arguments are forwarded unchanged, just as the text field reports them.
            this.value.onConfirmCodeChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
