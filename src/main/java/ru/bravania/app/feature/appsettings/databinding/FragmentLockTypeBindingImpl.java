/*
 * Connects the lock-type screen's views to a SecuritySettingsFeatureViewModel. It watches the
 * model's newState and canAuthenticate LiveData and pushes their values into the biometrics text,
 * layout, radio buttons and switch through LockBindingKt. It also forwards clicks on the three
 * option rows to the model. Every change only sets a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits under the object lock and reruns just the view
 * updates whose masks match. The four bits are listed in the flag mapping at the end of the class.
 * All click callbacks share one dispatcher keyed by a source id.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt;

public class FragmentLockTypeBindingImpl extends FragmentLockTypeBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at these
        // slots of the bindings array (8 to 11). Slots 0 to 7 hold the root and the tagged views
        // that the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.pin, 9);
        sViewsWithIds.put(R.id.patternLock, 10);
        sViewsWithIds.put(R.id.biometricsDescription, 11);
    }
    /**
     * Root LinearLayout from slot 0; it is used here only to clear its binding tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The number in each listener name does not match its source id: mCallback45 is source 1
     * (pin), mCallback46 is source 2 (pattern) and mCallback47 is source 3 (biometrics).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * 12 is the size of the bindings array: eight tagged views plus the four id-only views from
     * sViewsWithIds.
     */
    public FragmentLockTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Array slots are cast in the order of the parent constructor's view parameters. The value 2
     * is the number of watched LiveData fields, matching local field ids 0 and 1 in onFieldChange.
     */
    private FragmentLockTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // The binding tags that mapBindings used to locate these views are cleared once the array
        // is filled.
        this.biometrics.setTag(null);
        this.biometricsLayout.setTag(null);
        this.biometricsSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.patternLockLayout.setTag(null);
        this.patternLockRadioButton.setTag(null);
        this.pinLayout.setTag(null);
        this.pinRadioButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that root can find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback47 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 3);
        // Each listener passes its source id to _internalCallbackOnClick, which picks the view
        // model method to call.
        mCallback45 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        mCallback46 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 2);
        // Ends construction with flag 3 set, so the first executeBindings attaches the listeners
        // and evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough because every mask in
                // executeBindings (0xd, 0x8, 0xf) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A variable id other than the viewModel one returns false and changes no state.
        boolean variableSet = true;
            // id of the viewModel variable
            if (7929871 == variableId) {
                setViewModel((ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel ViewModel) {
        // Null is accepted. The next pass then unregisters both LiveData observers, and clicks are
        // ignored.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside both the 0xd and 0xf masks, so a new model rereads both LiveData
            // and reruns every view update, but leaves the listeners as they are.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear about the viewModel property before the rebind is
        // requested.
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a watched LiveData emits. The local field id is the slot given to
        // updateLiveDataRegistration: 0 for newState, 1 for canAuthenticate. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewState((androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity>) object, fieldId);
            case 1 :
                return onChangeViewModelCanAuthenticate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewState(androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity> ViewModelNewState, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches both 0xd and 0xf, so a newState change reruns the text,
                    // layout and radio updates and the switch update.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanAuthenticate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanAuthenticate, int fieldId) {
        // Bit 0x2 lies outside the 0xd mask, so a canAuthenticate change on its own reruns only
        // setBiometricsSwitch. With flags 0x2, 0x2 & 0xd = 0 skips the text, layout and radio
        // updates, while 0x2 & 0xf = 2 reaches the switch.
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
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during the
            // pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity> viewModelNewState = null;
        java.lang.Boolean viewModelCanAuthenticateGetValue = null;
        ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity viewModelNewStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanAuthenticate = null;
        ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel viewModel = mViewModel;

        // Any set bit rereads both LiveData, because the switch update at the end needs both
        // values.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null model both holders stay null, and the registrations below then drop
                // any earlier observers.
                if (viewModel != null) {
                    // read viewModel.newState
                    viewModelNewState = viewModel.getNewState();
                    // read viewModel.canAuthenticate
                    viewModelCanAuthenticate = viewModel.getCanAuthenticate();
                }
                // Keeps the observer on the current LiveData objects; if the model now returns a
                // different instance, the old one is unregistered first.
                updateLiveDataRegistration(0, viewModelNewState);
                updateLiveDataRegistration(1, viewModelCanAuthenticate);


                // A LiveData with no value yet yields null, which is passed on to the adapters as
                // is.
                if (viewModelNewState != null) {
                    // read viewModel.newState.getValue()
                    viewModelNewStateGetValue = viewModelNewState.getValue();
                }
                if (viewModelCanAuthenticate != null) {
                    // read viewModel.canAuthenticate.getValue()
                    viewModelCanAuthenticateGetValue = viewModelCanAuthenticate.getValue();
                }
        }
        // 0xd covers three cases: a newState change, a new model and a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {

            LockBindingKt.setBiometricsText(this.biometrics, viewModelNewStateGetValue);
            LockBindingKt.setBiometricsLayout(this.biometricsLayout, viewModelNewStateGetValue);
            LockBindingKt.setPatternRadioButton(this.patternLockRadioButton, viewModelNewStateGetValue);
            LockBindingKt.setPinRadioButton(this.pinRadioButton, viewModelNewStateGetValue);
        }
        // Only a full invalidation attaches the listeners; they are the same objects for the life
        // of the binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.biometricsLayout.setOnClickListener(mCallback47);
            this.patternLockLayout.setOnClickListener(mCallback46);
            this.pinLayout.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset canAuthenticate reaches the
            // adapter as false.
            LockBindingKt.setBiometricsSwitch(this.biometricsSwitch, viewModelNewStateGetValue, androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAuthenticateGetValue));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from pinLayout through mCallback45.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel viewModel = mViewModel;



                // With no model set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPinLockClick();
                }
                break;
            }
            // Source 2 comes from patternLockLayout through mCallback46.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPatternLockClick();
                }
                break;
            }
            // Source 3 comes from biometricsLayout through mCallback47.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBiometricClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newState
        flag 1 (0x2L): viewModel.canAuthenticate
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
