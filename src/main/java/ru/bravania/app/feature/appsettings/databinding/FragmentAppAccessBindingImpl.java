/*
 * Concrete binding that keeps the access-settings screen in step with
 * SecuritySettingsFeatureViewModel. It observes two LiveData values, newState and controlSettings,
 * and reads appConfig once per view model. Each change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of the flags, re-reads only the sources whose bits
 * are set, and pushes the values to switches, visibility and LockBindingKt setters. Six click
 * listeners all route back through _internalCallbackOnClick, which picks a view-model action by
 * source id.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that every OnClickListener created below calls back into
 * this binding with its own source id.
 */
public class FragmentAppAccessBindingImpl extends FragmentAppAccessBinding implements OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so none are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are only located by id, using
     * slots 18 to 28. Slots 0 to 17 hold the views that carry bound expressions or listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.appAccessScroll, 19);
        sViewsWithIds.put(R.id.accessTitle, 20);
        sViewsWithIds.put(R.id.accessToApp, 21);
        sViewsWithIds.put(R.id.screenLockTitle, 22);
        sViewsWithIds.put(R.id.methodTitle, 23);
        sViewsWithIds.put(R.id.cmdRunning, 24);
        sViewsWithIds.put(R.id.widgetTitle, 25);
        sViewsWithIds.put(R.id.shortcutTitle, 26);
        sViewsWithIds.put(R.id.notificationsTitle, 27);
        sViewsWithIds.put(R.id.cmdRunningDesc, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback is created once in the constructor and reused. The view model is looked up
     * only when a click happens, not when the listener is attached.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentAppAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 29 views (slots 0 to 28) into an array before the superclass fields are
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAppAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for newState and slot 1 for controlSettings,
        // matching updateLiveDataRegistration and onFieldChange. Each bindings slot is cast to the
        // type of the corresponding superclass parameter.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ScrollView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // Clears the layout tags that mapBindings used to find these views, so the views do not
        // keep layout markers as tags.
        this.accessToAppLayout.setTag(null);
        this.blockScreenMethod.setTag(null);
        this.cmdRunningLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifications.setTag(null);
        this.notificationsSwitch.setTag(null);
        this.screenLockDescr.setTag(null);
        this.screenLockLayout.setTag(null);
        this.screenLockSwitch.setTag(null);
        this.screenLockTypeLayout.setTag(null);
        this.shortcut.setTag(null);
        this.shortcutSwitch.setTag(null);
        this.stayAtApp.setTag(null);
        this.stayAtAppDescr.setTag(null);
        this.stayAtAppLayout.setTag(null);
        this.stayAtAppSwitch.setTag(null);
        this.widget.setTag(null);
        this.widgetSwitch.setTag(null);
        // Attaches this binding to the root view so that later lookups on that view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // Ids 1 to 6 here match the case labels in _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full binding pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, but 0x8 falls inside every mask that executeBindings tests
                // (0xd, 0xe, 0xc and 0x8). For example, 0x8 & 0xd = 0x8, which is non-zero. So a
                // full pass re-reads every source and also attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending. After construction this is 0x8, set by
            // invalidateAll in place of the field's all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false so the caller can tell
        // the variable was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 lies inside masks 0xd, 0xe and 0xc, so a new view model re-reads newState,
            // controlSettings and appConfig. It does not include 0x8, so the listeners are not
            // re-attached; they read mViewModel at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        // The same id that setVariable checks is announced to property observers before the rebind
        // is requested.
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for newState and
        // 1 for controlSettings. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewState((androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity>) object, fieldId);
            case 1 :
                return onChangeViewModelControlSettings((androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemControlWithoutAuth>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewState(androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity> ViewModelNewState, int fieldId) {
        // Only a whole-value change (BR._all) marks newState dirty. Returning true tells the
        // caller a rebind is needed.
        if (fieldId == ru.bravania.app.feature.appsettings.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControlSettings(androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemControlWithoutAuth> ViewModelControlSettings, int fieldId) {
        // Same rule as for newState, but it sets flag 1 so that only the controlSettings-driven
        // views are refreshed.
        if (fieldId == ru.bravania.app.feature.appsettings.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelControlSettingsNotificationControlViewModelControlSettingsGetValueNotificationControlBoolean = false;
        boolean appConfigControlSettingsShortcutsControlWithoutAuthVisible = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemControlWithoutAuth> viewModelControlSettings = null;
        ru.bravania.app.feature.securitysettings.model.ItemControlWithoutAuth viewModelControlSettingsGetValue = null;
        int appConfigControlSettingsShortcutsControlWithoutAuthVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelControlSettingsShortcutControlViewModelControlSettingsGetValueShortcutControlBoolean = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity> viewModelNewState = null;
        ru.bravania.app.AppConfig viewModelAppConfig = null;
        ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel viewModel = mViewModel;
        ru.bravania.app.UiConfig appConfigControlSettings = null;
        boolean viewModelControlSettingsWidgetControlViewModelControlSettingsGetValueWidgetControlBoolean = false;
        ru.bravania.app.feature.securitysettings.model.ItemSettingsSecurity viewModelNewStateGetValue = null;

        // 0xf covers flags 0 to 3. If none of these is set, no source is read and every apply
        // block below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is newState, viewModel or a full pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newState
                        viewModelNewState = viewModel.getNewState();
                    }
                    // Runs even when the view model is null, so slot 0 follows whatever LiveData
                    // (or none) the current view model exposes.
                    updateLiveDataRegistration(0, viewModelNewState);


                    if (viewModelNewState != null) {
                        // read viewModel.newState.getValue()
                        viewModelNewStateGetValue = viewModelNewState.getValue();
                    }
            }
            // 0xe is controlSettings, viewModel or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.controlSettings
                        viewModelControlSettings = viewModel.getControlSettings();
                    }
                    // Keeps slot 1 in step with the current view model's controlSettings LiveData,
                    // the same way slot 0 is handled.
                    updateLiveDataRegistration(1, viewModelControlSettings);


                    if (viewModelControlSettings != null) {
                        // read viewModel.controlSettings.getValue()
                        viewModelControlSettingsGetValue = viewModelControlSettings.getValue();
                    }


                    // If there is no view model, LiveData or value, all three booleans stay false
                    // and the switches below are unchecked.
                    if (viewModelControlSettingsGetValue != null) {
                        // read viewModel.controlSettings.getValue().getNotificationControl()
                        viewModelControlSettingsNotificationControlViewModelControlSettingsGetValueNotificationControlBoolean = viewModelControlSettingsGetValue.getNotificationControl();
                        // read viewModel.controlSettings.getValue().getWidgetControl()
                        viewModelControlSettingsWidgetControlViewModelControlSettingsGetValueWidgetControlBoolean = viewModelControlSettingsGetValue.getWidgetControl();
                        // read viewModel.controlSettings.getValue().getShortcutControl()
                        viewModelControlSettingsShortcutControlViewModelControlSettingsGetValueShortcutControlBoolean = viewModelControlSettingsGetValue.getShortcutControl();
                    }
            }
            // 0xc is viewModel or a full pass. appConfig is not observed, so it is only re-read
            // when the view model changes or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appConfig
                        viewModelAppConfig = viewModel.getAppConfig();
                    }


                    if (viewModelAppConfig != null) {
                        // read viewModel.appConfig.uiConfig
                        appConfigControlSettings = viewModelAppConfig.getUiConfig();
                    }


                    // A null uiConfig leaves the flag false, which makes the shortcut row GONE.
                    if (appConfigControlSettings != null) {
                        // read viewModel.appConfig.uiConfig.shortcutsControlWithoutAuthVisible
                        appConfigControlSettingsShortcutsControlWithoutAuthVisible = appConfigControlSettings.getShortcutsControlWithoutAuthVisible();
                    }
                    // Records in the local copy of the flags which branch of the visibility choice
                    // was taken. Flag 5 means VISIBLE and flag 4 means GONE.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(appConfigControlSettingsShortcutsControlWithoutAuthVisible) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.appConfig.uiConfig.shortcutsControlWithoutAuthVisible ? View.VISIBLE : View.GONE
                    appConfigControlSettingsShortcutsControlWithoutAuthVisibleViewVISIBLEViewGONE = ((appConfigControlSettingsShortcutsControlWithoutAuthVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The newState value may be null here, for example before the LiveData has a value. It
            // is passed unchanged to every LockBindingKt setter in this block.
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setAccessToAppVisibility(this.accessToAppLayout, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setLock(this.blockScreenMethod, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setControlWithoutAuthVisibility(this.cmdRunningLayout, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setScreenLockDescVisibility(this.screenLockDescr, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setScreenLockCheck(this.screenLockSwitch, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setScreenLockTypeVisibility(this.screenLockTypeLayout, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setKeepAliveTextColor(this.stayAtApp, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setKeepAliveDesc(this.stayAtAppDescr, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setKeepAliveLayout(this.stayAtAppLayout, viewModelNewStateGetValue);
            ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt.setKeepAliveCheck(this.stayAtAppSwitch, viewModelNewStateGetValue);
        }
        // Listeners are attached only on a full pass (flag 3), which happens once after
        // construction and on invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.notifications.setOnClickListener(mCallback6);
            this.screenLockLayout.setOnClickListener(mCallback2);
            this.screenLockTypeLayout.setOnClickListener(mCallback3);
            this.shortcut.setOnClickListener(mCallback5);
            this.stayAtAppLayout.setOnClickListener(mCallback1);
            this.widget.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applies the three controlSettings booleans read above. They are false when any link
            // in the chain was null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, viewModelControlSettingsNotificationControlViewModelControlSettingsGetValueNotificationControlBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shortcutSwitch, viewModelControlSettingsShortcutControlViewModelControlSettingsGetValueShortcutControlBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.widgetSwitch, viewModelControlSettingsWidgetControlViewModelControlSettingsGetValueWidgetControlBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // For example, when shortcutsControlWithoutAuthVisible is true the shortcut row gets
            // View.VISIBLE, and when it is false or the view model is null it gets View.GONE.
            this.shortcut.setVisibility(appConfigControlSettingsShortcutsControlWithoutAuthVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local above. A click made while it is null does nothing.
        // Ids map as follows: 1 stay-at-app to onKeepAliveClick, 2 screen lock to
        // onScreenLockClick, 3 lock type to onLockTypeClick, 4 widget, 5 shortcut, and 6
        // notifications to their control-without-auth actions.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // The null check uses the local copy, so a view model cleared during the click
                // cannot cause a null dereference between the check and the call.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNotificationControlWithoutAuth();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.onScreenLockClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.onShortcutControlWithoutAuth();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeepAliveClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.onWidgetControlWithoutAuth();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    // Reached from screenLockTypeLayout, which the full pass wires to callback 3.
                    viewModel.onLockTypeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newState
        flag 1 (0x2L): viewModel.controlSettings
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.appConfig.uiConfig.shortcutsControlWithoutAuthVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.appConfig.uiConfig.shortcutsControlWithoutAuthVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
