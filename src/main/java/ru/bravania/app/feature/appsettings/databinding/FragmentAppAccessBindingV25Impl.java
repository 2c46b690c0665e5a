/*
 * Binds the app-access settings screen to a SecuritySettingsFeatureViewModel. Its newState
 * LiveData drives the keep-alive and screen-lock rows, and its controlSettings LiveData drives the
 * notification, shortcut and widget switches. Three things set bits in mDirtyFlags: setViewModel,
 * onFieldChange when an observed LiveData emits, and invalidateAll. executeBindings then takes and
 * clears those bits and rewrites only the views whose inputs changed. Six click callbacks are made
 * once in the constructor with source ids 1 to 6, and _internalCallbackOnClick forwards each id to
 * a matching view-model method.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.authcontrol.ItemControlWithoutAuth;
import ru.bravania.app.feature.securitysettings.ItemLock;
import ru.bravania.app.feature.securitysettings.ItemLockNone;
import ru.bravania.app.feature.securitysettings.ItemSettingsSecurity;
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel;
import ru.bravania.app.feature.securitysettings.access.binding.LockBindingKt;

/**
 * Implements the callback Listener, so a single method receives taps from all six clickable rows
 * and tells them apart by the source id each callback was built with.
 */
public class FragmentAppAccessBindingV25Impl extends FragmentAppAccessBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 17 to 28 of the bindings
        // array. Slots 0 to 16 hold the views with expressions, and slot 0 is the top
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.appAccessScroll, 18);
        sViewsWithIds.put(R.id.accessTitle, 19);
        sViewsWithIds.put(R.id.stayAtApp, 20);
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
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * The callback field numbers are not their source ids: mCallback17 to mCallback22 carry ids 1
     * to 6 in that order, as assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentAppAccessBindingV25Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 29-slot array, indices 0 to 28, from the inflated tree, and the
        // private constructor casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentAppAccessBindingV25Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. Slot 0 is viewModel.newState and slot 1
        // is viewModel.controlSettings, matching the updateLiveDataRegistration calls and the
        // onFieldChange cases.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ScrollView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // Clears the tags on each view that has binding expressions, now that mapBindings has
        // located them.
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
        this.stayAtAppDescr.setTag(null);
        this.stayAtAppLayout.setTag(null);
        this.stayAtAppSwitch.setTag(null);
        this.widget.setTag(null);
        this.widgetSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 3);
        mCallback17 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        mCallback21 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 5);
        mCallback20 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 4);
        mCallback22 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 6);
        mCallback18 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the full-invalidation bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but it lies in the 0xd, 0x8 and 0xe masks of
                // executeBindings. So one full pass reads both LiveData values, writes every bound
                // view and attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        // The bit is written under the lock before the rebind is requested, so the pass that
        // follows sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll, a new model or a
            // LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7929870 is accepted; it goes to setViewModel and returns true. Any
        // other id returns false and leaves the binding unchanged.
        if (7929870 == variableId) {
            setViewModel((ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel ViewModel) {
        // The model is stored before bit 0x4 is set, so the next pass reads this model. Bit 0x4 is
        // in both the 0xd and 0xe masks, so both LiveData properties are fetched again from the
        // new model and re-registered in their slots. A null model leaves every view at its
        // default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7929870);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for newState, 1
        // for controlSettings. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewState((LiveData<ItemSettingsSecurity>) object, fieldId);
            case 1 :
                return onChangeViewModelControlSettings((LiveData<ItemControlWithoutAuth>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewState(LiveData<ItemSettingsSecurity> ViewModelNewState, int fieldId) {
        // Only fieldId 0 marks the view dirty. Bit 0x1 lies in the 0xd mask but not in 0xe, so a
        // new newState value refreshes the keep-alive and screen-lock views and leaves the three
        // control switches alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControlSettings(LiveData<ItemControlWithoutAuth> ViewModelControlSettings, int fieldId) {
        // Same rule for controlSettings. Bit 0x2 lies only in the 0xe mask, so a new value rebinds
        // the notification, shortcut and widget switches and none of the newState views.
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
        // The bits are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every value in this pass comes from the same model.
        SecuritySettingsFeatureViewModel viewModel = mViewModel;
        int viewModelNewStateKeepAliveViewVISIBLEViewGONE = 0;
        int viewModelNewStateLockInstanceOfItemLockNoneViewVISIBLEViewGONE = 0;
        boolean viewModelControlSettingsWidgetControl = false;
        boolean viewModelControlSettingsShortcutControl = false;
        java.lang.String viewModelNewStateKeepAliveStayAtAppDescrOnStayAtAppDescrOff = null;
        boolean viewModelControlSettingsNotificationControl = false;
        ItemLock viewModelNewStateLock = null;
        boolean viewModelNewStateLockInstanceOfItemLockNone = false;
        boolean notViewModelNewStateLockInstanceOfItemLockNone = false;
        boolean viewModelNewStateKeepAlive = false;
        int viewModelNewStateLockInstanceOfItemLockNoneViewGONEViewVISIBLE = 0;
        LiveData<ItemSettingsSecurity> viewModelNewState = null;
        ItemSettingsSecurity viewModelNewStateValue = null;
        LiveData<ItemControlWithoutAuth> viewModelControlSettings = null;
        ItemControlWithoutAuth viewModelControlSettingsValue = null;

        // 0xf covers all four bits. Every write block below is masked by a subset of it, so with
        // no bit set nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is newState (0x1), viewModel (0x4) and full invalidation (0x8). A change that
            // sets only 0x2 skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.newState
                    viewModelNewState = viewModel.getNewState();
                }
                // Registers newState in slot 0 before its value is read, so later emissions come
                // back through onFieldChange with localFieldId 0. This also runs when the model is
                // null.
                updateLiveDataRegistration(0, viewModelNewState);

                if (viewModelNewState != null) {
                    // read viewModel.newState.getValue()
                    viewModelNewStateValue = viewModelNewState.getValue();
                }

                // With no current value, keepAlive stays false, so the keep-alive switch binds as
                // unchecked and its rows as hidden.
                if (viewModelNewStateValue != null) {
                    // read viewModel.newState.getValue().getLock()
                    viewModelNewStateLock = viewModelNewStateValue.getLock();
                    // read viewModel.newState.getValue().getKeepAlive()
                    viewModelNewStateKeepAlive = viewModelNewStateValue.getKeepAlive();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelNewStateKeepAlive) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.newState.getValue().getLock() instanceof ItemLockNone
                viewModelNewStateLockInstanceOfItemLockNone = viewModelNewStateLock instanceof ItemLockNone;
                // read viewModel.newState.getValue().getKeepAlive() ? @string/stay_at_app_descr_on : @string/stay_at_app_descr_off
                viewModelNewStateKeepAliveStayAtAppDescrOnStayAtAppDescrOff = ((viewModelNewStateKeepAlive) ? (stayAtAppDescr.getResources().getString(R.string.stay_at_app_descr_on)) : (stayAtAppDescr.getResources().getString(R.string.stay_at_app_descr_off)));
                // read viewModel.newState.getValue().getKeepAlive() ? View.VISIBLE : View.GONE
                viewModelNewStateKeepAliveViewVISIBLEViewGONE = ((viewModelNewStateKeepAlive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelNewStateLockInstanceOfItemLockNone) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read !(viewModel.newState.getValue().getLock() instanceof ItemLockNone)
                notViewModelNewStateLockInstanceOfItemLockNone = !viewModelNewStateLockInstanceOfItemLockNone;
                // read (viewModel.newState.getValue().getLock() instanceof ItemLockNone) ? View.GONE : View.VISIBLE
                viewModelNewStateLockInstanceOfItemLockNoneViewGONEViewVISIBLE = ((viewModelNewStateLockInstanceOfItemLockNone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (viewModel.newState.getValue().getLock() instanceof ItemLockNone) ? View.VISIBLE : View.GONE
                viewModelNewStateLockInstanceOfItemLockNoneViewVISIBLEViewGONE = ((viewModelNewStateLockInstanceOfItemLockNone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is controlSettings (0x2), viewModel (0x4) and full invalidation (0x8). It
            // repeats the fetch, register and unwrap steps above, using slot 1.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.controlSettings
                    viewModelControlSettings = viewModel.getControlSettings();
                }
                updateLiveDataRegistration(1, viewModelControlSettings);

                if (viewModelControlSettings != null) {
                    // read viewModel.controlSettings.getValue()
                    viewModelControlSettingsValue = viewModelControlSettings.getValue();
                }

                // Without a value all three flags stay false, so the notification, widget and
                // shortcut switches bind as unchecked.
                if (viewModelControlSettingsValue != null) {
                    // read viewModel.controlSettings.getValue().getNotificationControl()
                    viewModelControlSettingsNotificationControl = viewModelControlSettingsValue.getNotificationControl();
                    // read viewModel.controlSettings.getValue().getWidgetControl()
                    viewModelControlSettingsWidgetControl = viewModelControlSettingsValue.getWidgetControl();
                    // read viewModel.controlSettings.getValue().getShortcutControl()
                    viewModelControlSettingsShortcutControl = viewModelControlSettingsValue.getShortcutControl();
                }
            }
        }
        // Example: keepAlive true shows accessToAppLayout and cmdRunningLayout, checks
        // stayAtAppSwitch and sets the stay_at_app_descr_on text; false hides both layouts and
        // sets the off text. A lock that is an ItemLockNone unchecks screenLockSwitch, shows
        // screenLockDescr and hides screenLockTypeLayout.
        if ((dirtyFlags & 0xdL) != 0) {
            this.accessToAppLayout.setVisibility(viewModelNewStateKeepAliveViewVISIBLEViewGONE);
            LockBindingKt.setLock(this.blockScreenMethod, viewModelNewStateLock);
            this.cmdRunningLayout.setVisibility(viewModelNewStateKeepAliveViewVISIBLEViewGONE);
            this.screenLockDescr.setVisibility(viewModelNewStateLockInstanceOfItemLockNoneViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.screenLockSwitch, notViewModelNewStateLockInstanceOfItemLockNone);
            this.screenLockTypeLayout.setVisibility(viewModelNewStateLockInstanceOfItemLockNoneViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.stayAtAppDescr, viewModelNewStateKeepAliveStayAtAppDescrOnStayAtAppDescrOff);
            CompoundButtonBindingAdapter.setChecked(this.stayAtAppSwitch, viewModelNewStateKeepAlive);
        }
        // Listeners are attached only when bit 0x8 is set, and only invalidateAll sets it. The
        // callbacks read mViewModel at tap time, so swapping the model needs no reattachment. Ids
        // go to stayAtAppLayout 1, screenLockLayout 2, screenLockTypeLayout 3, widget 4, shortcut
        // 5 and notifications 6.
        if ((dirtyFlags & 0x8L) != 0) {
            this.notifications.setOnClickListener(mCallback22);
            this.screenLockLayout.setOnClickListener(mCallback18);
            this.screenLockTypeLayout.setOnClickListener(mCallback19);
            this.shortcut.setOnClickListener(mCallback21);
            this.stayAtAppLayout.setOnClickListener(mCallback17);
            this.widget.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, viewModelControlSettingsNotificationControl);
            CompoundButtonBindingAdapter.setChecked(this.shortcutSwitch, viewModelControlSettingsShortcutControl);
            CompoundButtonBindingAdapter.setChecked(this.widgetSwitch, viewModelControlSettingsWidgetControl);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // Reads the model at tap time. When none is set, every case below skips its call and the
        // tap does nothing.
        ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel viewModel = mViewModel;



        // Each case matches an id given to a callback in the constructor. An id outside 1 to 6
        // matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.onKeepAliveClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onKeepAliveClick();
                }
                break;
            }
            case 2: {
                // viewModel.onScreenLockClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onScreenLockClick();
                }
                break;
            }
            case 3: {
                // viewModel.onLockTypeClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLockTypeClick();
                }
                break;
            }
            case 4: {
                // viewModel.onWidgetControlWithoutAuth()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWidgetControlWithoutAuth();
                }
                break;
            }
            case 5: {
                // viewModel.onShortcutControlWithoutAuth()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShortcutControlWithoutAuth();
                }
                break;
            }
            case 6: {
                // viewModel.onNotificationControlWithoutAuth()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNotificationControlWithoutAuth();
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
    flag mapping end*/
}
