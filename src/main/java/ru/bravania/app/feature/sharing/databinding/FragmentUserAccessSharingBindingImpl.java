/*
 * Binds the user access sharing screen's views to a UserAccessSharingViewModel. Ten LiveData
 * values (email validation, six permission toggles, the shared-user list, select-all mode and the
 * selected access interval) drive checkbox states, text, visibility and a list, while eight
 * clickable views and the email field send input back to the view model. Each observed LiveData
 * owns a slot number 0–9 and a matching bit in mDirtyFlags; the view model itself owns bit 10 and
 * a full rebind owns bit 11. Change notifications only set bits and request a rebind;
 * executeBindings later takes and clears the bits under the lock, re-reads just the affected
 * values and pushes them to the views. Clicks arrive through shared OnClickListener objects that
 * carry a source id, which _internalCallbackOnClick routes to exactly one view-model method.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.sharing.R;

/**
 * Implements the callback listener interface so that every click listener built in the constructor
 * calls back into this one binding object, telling its cases apart only by the integer source id
 * it was created with.
 */
public class FragmentUserAccessSharingBindingImpl extends FragmentUserAccessSharingBinding implements ru.bravania.app.feature.sharing.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; mapBindings uses this table to place them in
     * the bindings array so the base class can expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 20–35 follow the bound views, which occupy 0–19, so the two groups never collide
        // inside the 36-slot array built by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.scroll, 21);
        sViewsWithIds.put(R.id.userTitle, 22);
        sViewsWithIds.put(R.id.accessTime, 23);
        sViewsWithIds.put(R.id.accessTimeTitle, 24);
        sViewsWithIds.put(R.id.accessRights, 25);
        sViewsWithIds.put(R.id.accessRightsTitle, 26);
        sViewsWithIds.put(R.id.optionsContainer, 27);
        sViewsWithIds.put(R.id.controlTitle, 28);
        sViewsWithIds.put(R.id.locationTitle, 29);
        sViewsWithIds.put(R.id.historyTitle, 30);
        sViewsWithIds.put(R.id.drivingScoreTitle, 31);
        sViewsWithIds.put(R.id.settingsTitle, 32);
        sViewsWithIds.put(R.id.notificationsTitle, 33);
        sViewsWithIds.put(R.id.instruction, 34);
        sViewsWithIds.put(R.id.button_container, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnTextChangedImpl emailTextChangedListener;

    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The digit in each field name does not match the source id it is built with, so mCallback8
     * carries 6 and mCallback9 carries 8; routing in _internalCallbackOnClick goes by the id
     * passed to the constructor only, never by the field name.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback5;
    // values
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated view tree into a 36-slot array, where slots 0–19 hold
     * views marked for binding and slots 20–35 come from sViewsWithIds; the private constructor
     * then casts each slot to its view type.
     */
    public FragmentUserAccessSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of observed field slots, matching the slot ids
     * 0–9 used with updateLiveDataRegistration and onFieldChange. The casts must follow the
     * parameter order of FragmentUserAccessSharingBinding; a wrong index would throw
     * ClassCastException at inflation or hand a view to the wrong field.
     */
    private FragmentUserAccessSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Each bound view's tag is reset to null once the view has been captured, since the marker
        // tags were only needed to locate the views in the array.
        this.accessActive.setTag(null);
        this.accessTimeValue.setTag(null);
        this.activeList.setTag(null);
        this.allowAccess.setTag(null);
        this.control.setTag(null);
        this.controlCheckBox.setTag(null);
        this.drivingScore.setTag(null);
        this.drivingScoreCheckBox.setTag(null);
        this.email.setTag(null);
        this.emailEdit.setTag(null);
        this.history.setTag(null);
        this.historyCheckBox.setTag(null);
        this.location.setTag(null);
        this.locationCheckBox.setTag(null);
        // The root LinearLayout sits in slot 0 and has no field in the base class, so it is kept
        // here and untagged like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifications.setTag(null);
        this.notificationsCheckBox.setTag(null);
        this.selectBtn.setTag(null);
        this.settings.setTag(null);
        this.settingsCheckBox.setTag(null);
        // Stores the binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 2);
        // Each listener holds this binding plus a source id, and a click calls
        // _internalCallbackOnClick with that id. They are created once here and attached to views
        // in executeBindings only when the full-rebind bit is set.
        mCallback8 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 6);
        mCallback2 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 3);
        mCallback6 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 4);
        mCallback9 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 8);
        mCallback7 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 7);
        mCallback3 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 1);
        mCallback5 = new ru.bravania.app.feature.sharing.generated.callback.OnClickListener(this, 5);
        // Must come after the callbacks are created, because the first pass it schedules reaches
        // the 0x800 block that attaches them, and it also loads every LiveData value for the first
        // time.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x800 instead of ORing them in. No pending change is lost by
     * this, because every guard mask in executeBindings includes 0x800, so the next pass reloads
     * all values and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. mDirtyFlags starts at -1 (all bits) and becomes zero only
     * when executeBindings takes its snapshot, so a fresh binding always reports pending work.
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
     * Accepts only the variable id that setViewModel also passes to notifyPropertyChanged; any
     * other id returns false so callers can tell the variable is not used by this layout. Passing
     * an object of the wrong type for that id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (7667713 == variableId) {
                setViewModel((ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is part of every LiveData guard mask, so a new view model, or null, makes the next
     * pass re-read all ten LiveData getters and move each observer slot to the new objects. Click
     * listeners are not reattached, because they read mViewModel at the moment of the click.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId emits; the slot numbers match the
     * first argument of updateLiveDataRegistration in executeBindings. Returning true tells the
     * base class to schedule a rebind, while slots outside 0–9 return false and trigger nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.users.validation.EmailValidation>) object, fieldId);
            case 1 :
                return onChangeViewModelControl((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLocation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDrivingScore((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNotifications((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUsersWithSharedDevice((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>>) object, fieldId);
            case 6 :
                return onChangeViewModelSettings((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelHistory((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInSelectAllMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSelectedItem((androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval>) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 means the LiveData value itself changed; any other field id leaves the flags
     * untouched and returns false. Setting bit 0x1 alone is enough because the email guard mask
     * 0xc01 picks it up. The nine methods below follow the same pattern with bits 0x2 through
     * 0x200.
     */
    private boolean onChangeViewModelEmailValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.users.validation.EmailValidation> ViewModelEmailValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControl(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrivingScore(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDrivingScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifications(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes two views at once: the visibility of accessActive and the list handed to
     * activeList, since both are guarded by 0xc20.
     */
    private boolean onChangeViewModelUsersWithSharedDevice(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>> ViewModelUsersWithSharedDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettings(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistory(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 combined with the view-model and full-rebind bits gives the guard 0xd00 that
     * controls the select button text.
     */
    private boolean onChangeViewModelInSelectAllMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInSelectAllMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 combined with bits 0x400 and 0x800 gives the guard 0xe00 that re-reads the
     * selected interval and its name.
     */
    private boolean onChangeViewModelSelectedItem(androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval> ViewModelSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a scheduled rebind is due. A value is read only when its own bit, bit 0x400 (view
     * model replaced) or bit 0x800 (full rebind) is set, and view updates are then applied under
     * the same masks, so untouched views are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change that arrives while views
        // are being updated sets a fresh bit that triggers another pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice> viewModelUsersWithSharedDeviceGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.users.validation.EmailValidation> viewModelEmailValidation = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelControlGetValue = false;
        java.lang.Boolean viewModelControlGetValue = null;
        java.lang.Boolean viewModelLocationGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLocationGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSettings = null;
        java.lang.Boolean viewModelDrivingScoreGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>> viewModelUsersWithSharedDevice = null;
        boolean inSelectAllModeGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHistory = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDrivingScore = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationsGetValue = false;
        boolean viewModelUsersWithSharedDeviceGetValueIsEmpty = false;
        int viewModelUsersWithSharedDeviceGetValueIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelNotificationsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelControl = null;
        // Reads mViewModel once into a local so the whole pass uses one view model even if
        // setViewModel runs on another thread meanwhile.
        ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSettingsGetValue = false;
        java.lang.String selectedItemNameInAccessTimeValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.sharing.ItemAccessTimeInterval> selectedItem = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotifications = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> inSelectAllMode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHistoryGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDrivingScoreGetValue = false;
        java.lang.Boolean viewModelInSelectAllModeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLocation = null;
        ru.bravania.app.feature.sharing.ItemAccessTimeInterval selectedItemInAccessTimeValue = null;
        java.lang.Boolean viewModelSettingsGetValue = null;
        java.lang.Boolean viewModelHistoryGetValue = null;
        ru.bravania.app.feature.sharing.users.validation.EmailValidation viewModelEmailValidationGetValue = null;
        OnTextChangedImpl viewModelOnEmailTextChanged = null;

        // The mask 0xfff covers bits 0–11; when none of them is set all reads are skipped, the
        // locals keep their defaults, and every apply block below also stays idle.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: email validation emits, onFieldChange receives slot 0 and sets bit 0x1, and
            // 0x1 & 0xc01 is non-zero, so only this block and the setEmailErrorMessage block run;
            // 0x1 & 0xc02 is zero, so the control checkbox is not touched.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailValidation
                        viewModelEmailValidation = viewModel.getEmailValidation();
                    }
                    // Moves slot 0's observer onto the current LiveData; with a null view model it
                    // receives null and the slot stops observing. It runs before getValue so later
                    // emissions from the new object reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelEmailValidation);


                    // getValue can be null before the LiveData is first set, in which case null is
                    // what setEmailErrorMessage receives.
                    if (viewModelEmailValidation != null) {
                        // read viewModel.emailValidation.getValue()
                        viewModelEmailValidationGetValue = viewModelEmailValidation.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.control
                        viewModelControl = viewModel.getControl();
                    }
                    updateLiveDataRegistration(1, viewModelControl);


                    // If control is null or has no value yet, viewModelControlGetValue stays null
                    // and safeUnbox turns it into false, so the checkbox shows as unchecked rather
                    // than throwing on unboxing.
                    if (viewModelControl != null) {
                        // read viewModel.control.getValue()
                        viewModelControlGetValue = viewModelControl.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.control.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelControlGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(2, viewModelLocation);


                    // Follows the same null-to-false rule as control, this time for slot 2 and the
                    // location checkbox.
                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.location.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLocationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocationGetValue);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drivingScore
                        viewModelDrivingScore = viewModel.getDrivingScore();
                    }
                    updateLiveDataRegistration(3, viewModelDrivingScore);


                    // Follows the same pattern for slot 3; the unboxed value later drives
                    // drivingScoreCheckBox.
                    if (viewModelDrivingScore != null) {
                        // read viewModel.drivingScore.getValue()
                        viewModelDrivingScoreGetValue = viewModelDrivingScore.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.drivingScore.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDrivingScoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDrivingScoreGetValue);
            }
            // The email text listener has no bit of its own, since the method reference depends
            // only on the view model. One OnTextChangedImpl is cached and retargeted each time;
            // setValue returns null for a null view model, so the watcher then gets no
            // onTextChanged handler.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onEmailTextChanged
                        viewModelOnEmailTextChanged = (((emailTextChangedListener == null) ? (emailTextChangedListener = new OnTextChangedImpl()) : emailTextChangedListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifications
                        viewModelNotifications = viewModel.getNotifications();
                    }
                    updateLiveDataRegistration(4, viewModelNotifications);


                    // Slot 4 follows the same read and unbox steps; a missing value leaves
                    // notificationsCheckBox unchecked.
                    if (viewModelNotifications != null) {
                        // read viewModel.notifications.getValue()
                        viewModelNotificationsGetValue = viewModelNotifications.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notifications.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationsGetValue);
            }
            // Visibility depends on the list: a null list counts as not empty and gives VISIBLE,
            // an empty list gives GONE, and a list with items gives VISIBLE.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usersWithSharedDevice
                        viewModelUsersWithSharedDevice = viewModel.getUsersWithSharedDevice();
                    }
                    updateLiveDataRegistration(5, viewModelUsersWithSharedDevice);


                    if (viewModelUsersWithSharedDevice != null) {
                        // read viewModel.usersWithSharedDevice.getValue()
                        viewModelUsersWithSharedDeviceGetValue = viewModelUsersWithSharedDevice.getValue();
                    }
                    // read viewModel.usersWithSharedDevice.getValue().isEmpty()
                    viewModelUsersWithSharedDeviceGetValueIsEmpty = ((viewModelUsersWithSharedDeviceGetValue) != null) ? (viewModelUsersWithSharedDeviceGetValue.isEmpty()) : (false);
                // The enclosing guard already holds here, so this records which branch of the
                // emptiness test was taken, in the local copy only: 0x2000 for empty and 0x1000
                // for non-empty, matching flags 13 and 12 in the mapping below.
                if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelUsersWithSharedDeviceGetValueIsEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }


                    // read viewModel.usersWithSharedDevice.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelUsersWithSharedDeviceGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelUsersWithSharedDeviceGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settings
                        viewModelSettings = viewModel.getSettings();
                    }
                    updateLiveDataRegistration(6, viewModelSettings);


                    // Slot 6 is read the same way; safeUnbox below supplies false when settings
                    // has no value.
                    if (viewModelSettings != null) {
                        // read viewModel.settings.getValue()
                        viewModelSettingsGetValue = viewModelSettings.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.settings.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSettingsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSettingsGetValue);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.history
                        viewModelHistory = viewModel.getHistory();
                    }
                    updateLiveDataRegistration(7, viewModelHistory);


                    // Slot 7 is read the same way, feeding historyCheckBox through the unboxed
                    // value.
                    if (viewModelHistory != null) {
                        // read viewModel.history.getValue()
                        viewModelHistoryGetValue = viewModelHistory.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.history.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHistoryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHistoryGetValue);
            }
            // Guarded by 0xd00, so bits 0x100, 0x400 or 0x800 cause a re-read; an unset mode
            // unboxes to false before it reaches the select button.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inSelectAllMode
                        inSelectAllMode = viewModel.getInSelectAllMode();
                    }
                    updateLiveDataRegistration(8, inSelectAllMode);


                    if (inSelectAllMode != null) {
                        // read viewModel.inSelectAllMode.getValue()
                        viewModelInSelectAllModeGetValue = inSelectAllMode.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inSelectAllMode.getValue())
                    inSelectAllModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInSelectAllModeGetValue);
            }
            // Guarded by 0xe00, so only bits 0x200, 0x400 or 0x800 cause the selected interval to
            // be re-read and re-registered in slot 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedItem
                        selectedItem = viewModel.getSelectedItem();
                    }
                    updateLiveDataRegistration(9, selectedItem);


                    if (selectedItem != null) {
                        // read viewModel.selectedItem.getValue()
                        selectedItemInAccessTimeValue = selectedItem.getValue();
                    }


                    // If no interval is selected the name stays null and accessTimeValue is given
                    // null text.
                    if (selectedItemInAccessTimeValue != null) {
                        // read viewModel.selectedItem.getValue().getName()
                        selectedItemNameInAccessTimeValue = selectedItemInAccessTimeValue.getName();
                    }
            }
        }
        // The apply phase reuses the read-phase masks, so each view is written only when its
        // inputs were just re-read and the locals hold real values rather than defaults.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.accessActive.setVisibility(viewModelUsersWithSharedDeviceGetValueIsEmptyViewGONEViewVISIBLE);
            // setRecyclerViewNews receives the raw list, which is null whenever the view model or
            // its LiveData has no value.
            ru.bravania.app.feature.sharing.SharingBindingKt.setRecyclerViewNews(this.activeList, viewModelUsersWithSharedDeviceGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessTimeValue, selectedItemNameInAccessTimeValue);
        }
        // Only bit 0x800 attaches the listeners, so this runs after invalidateAll and not on a
        // view-model change; the listeners need no refresh because each click reads mViewModel
        // afresh.
        if ((dirtyFlags & 0x800L) != 0) {

            // allowAccess uses id 8 (open access), control id 2, drivingScore id 5, history id 4,
            // location id 3, notifications id 7, selectBtn id 1 and settings id 6.
            this.allowAccess.setOnClickListener(mCallback9);
            this.control.setOnClickListener(mCallback4);
            this.drivingScore.setOnClickListener(mCallback5);
            this.history.setOnClickListener(mCallback6);
            this.location.setOnClickListener(mCallback2);
            this.notifications.setOnClickListener(mCallback7);
            this.selectBtn.setOnClickListener(mCallback3);
            this.settings.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.controlCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelControlGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.drivingScoreCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelDrivingScoreGetValue);
        }
        // setEmailErrorMessage receives the current EmailValidation, or null when there is none
        // yet.
        if ((dirtyFlags & 0xc01L) != 0) {

            ru.bravania.app.feature.sharing.SharingBindingKt.setEmailErrorMessage(this.email, viewModelEmailValidationGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Only the on-text-changed step is installed; the before-change, after-change and
            // inverse-binding hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmailTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.historyCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelHistoryGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.locationCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelLocationGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationsCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationsGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Receives false whenever select-all mode is unset, because the value went through
            // safeUnbox first.
            ru.bravania.app.feature.sharing.SharingBindingKt.setSelectAllButtonText(this.selectBtn, inSelectAllModeGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelSettingsGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives the source id given to each listener in the constructor. Each case copies
        // mViewModel into a local before its null check, so a concurrent setViewModel(null) cannot
        // make the call land on null, and a click that arrives while no view model is set is
        // simply dropped.
        switch(sourceId) {
            // Id 2 comes from mCallback4, which is attached to the control view.
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onControlClick();
                }
                break;
            }
            // Id 3 comes from mCallback2, which is attached to the location view.
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLocationClick();
                }
                break;
            }
            // Id 4 comes from mCallback6, which is attached to the history view.
            case 4: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onHistoryClick();
                }
                break;
            }
            // Id 5 comes from mCallback5, which is attached to the drivingScore view.
            case 5: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDrivingScoreClick();
                }
                break;
            }
            // Id 6 comes from mCallback8, which is attached to the settings view.
            case 6: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingsClick();
                }
                break;
            }
            // Id 7 comes from mCallback7, which is attached to the notifications view.
            case 7: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNotificationsClick();
                }
                break;
            }
            // Id 8 comes from mCallback9, which is attached to the allowAccess view.
            case 8: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOpenAccessClick();
                }
                break;
            }
            // Id 1 comes from mCallback3, which is attached to selectBtn.
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSelectAllClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that email edits are forwarded to; it is replaced on every pass where bit
         * 0x400 or 0x800 is set.
         */
        private ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no handler at all instead of
         * one that would call through a null reference.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Passes the four text-watcher arguments on unchanged: the text after the edit, the
            // start index, the replaced length and the inserted length. For example, typing one
            // character at position 3 gives start 3, before 0 and count 1.
            value.onEmailTextChanged(text, start, before, count); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emailValidation
        flag 1 (0x2L): viewModel.control
        flag 2 (0x4L): viewModel.location
        flag 3 (0x8L): viewModel.drivingScore
        flag 4 (0x10L): viewModel.notifications
        flag 5 (0x20L): viewModel.usersWithSharedDevice
        flag 6 (0x40L): viewModel.settings
        flag 7 (0x80L): viewModel.history
        flag 8 (0x100L): viewModel.inSelectAllMode
        flag 9 (0x200L): viewModel.selectedItem
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): full rebind, sets click listeners
        flag 12 (0x1000L): viewModel.usersWithSharedDevice.getValue().isEmpty() == false
        flag 13 (0x2000L): viewModel.usersWithSharedDevice.getValue().isEmpty() == true
    flag mapping end*/
}
