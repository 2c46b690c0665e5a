/*
 * Binds one alarm row. Six values (days, listener, id, enabled, edit mode and time) are stored by
 * setters. Each setter marks a dirty bit and requests a rebind. executeBindings later pushes only
 * the affected values into the row's views, through the AlarmSettingsBindingKt helpers and the
 * switch's setChecked. Twelve click listeners, each built with its own number, route taps back
 * into _internalCallbackOnClick. That method reads the current listener and id and calls the
 * matching AlarmItemActionListener method. The dirty mask in mDirtyFlags is the state shared by
 * the setters and executeBindings, and every access to it is guarded by synchronizing on this.
 */
package ru.bravania.app.feature.alarmsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.alarmsettings.R;

/**
 * Implements the click-callback Listener so that every click listener built in the constructor can
 * hand its number back to this binding.
 */
public class AdapterAlarmBindingImpl extends AdapterAlarmBinding implements ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so the include table passed to mapBindings is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that have no binding expression and are found by resource id instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 13 and 14 are the slots in the bindings array that the constructor casts to the
        // LinearLayout and the ConstraintLayout.
        sViewsWithIds.put(R.id.daysSelector, 13);
        sViewsWithIds.put(R.id.bottom_pane, 14);
    }
    /**
     * The click listeners are final and created once, and they hold only this binding and a
     * number. Replacing the listener or the id therefore never needs new listener objects.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view into an array of 15 slots, one for each view index from 0 to
     * 14. The private constructor then casts those slots to the view types the superclass expects.
     */
    public AdapterAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. The casts must follow the superclass's parameter
        // order, and bindings[0] is the root MotionLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Each bound view's tag is reset to null now that the view is held in a field. setRootTag
        // then records this binding on the root view.
        this.alarmItem.setTag(null);
        this.daysView.setTag(null);
        this.deleteBtn.setTag(null);
        this.expandBtn.setTag(null);
        this.fridayView.setTag(null);
        this.mondayView.setTag(null);
        this.saturdayView.setTag(null);
        this.sundayView.setTag(null);
        this.switchView.setTag(null);
        this.thursdayView.setTag(null);
        this.timeView.setTag(null);
        this.tuesdayView.setTag(null);
        this.wednesdayView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 11);
        // The second argument is the sourceId handed back to _internalCallbackOnClick, and each
        // number must match a case there. For example, 11 is attached to deleteBtn in
        // executeBindings and reaches onRemoveClick.
        mCallback6 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 6);
        mCallback2 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 2);
        mCallback12 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 12);
        mCallback9 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 9);
        mCallback5 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 5);
        mCallback1 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 1);
        mCallback8 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 8);
        mCallback4 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 4);
        mCallback10 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 10);
        mCallback7 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 7);
        mCallback3 = new ru.bravania.app.feature.alarmsettings.generated.callback.OnClickListener(this, 3);
        // Leaves only the full-refresh bit set, so the first executeBindings pass sets up every
        // view and attaches all click listeners.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x40 alone. Every test in executeBindings includes 0x40, so this
     * forces every view update. The other bits are 0x1 days, 0x2 listener, 0x4 id, 0x8 enabled,
     * 0x10 edit mode and 0x20 time.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll until executeBindings takes its snapshot and
     * zeroes the mask.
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
     * Sends a variable id to its typed setter and returns false for an id this layout does not
     * declare. Each id equals the one its setter passes to notifyPropertyChanged. A non-null value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7471104 == variableId) {
            setDays((ru.bravania.app.feature.alarmsettings.model.AlarmDays) variable);
        }
        else if (7471108 == variableId) {
            setListener((ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener) variable);
        }
        else if (7471106 == variableId) {
            setId((java.lang.Long) variable);
        }
        else if (7471105 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (7471107 == variableId) {
            setInEditMode((java.lang.Boolean) variable);
        }
        else if (7471109 == variableId) {
            setTime((ru.bravania.app.feature.alarmsettings.model.AlarmTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own bit under the lock, notify
     * observers of the property, then request a rebind. Setters called back to back can be merged
     * into one pass that sees all their bits.
     */
    public void setDays(@Nullable ru.bravania.app.feature.alarmsettings.model.AlarmDays Days) {
        this.mDays = Days;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7471104);
        super.requestRebind();
    }
    /**
     * No test in executeBindings reads bit 0x2, so no view changes here. The listener is read only
     * when a click arrives.
     */
    public void setListener(@Nullable ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7471108);
        super.requestRebind();
    }
    /**
     * Like the listener, the id drives no view. It is read in _internalCallbackOnClick and passed
     * to whichever action is tapped.
     */
    public void setId(@Nullable java.lang.Long Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7471106);
        super.requestRebind();
    }
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7471105);
        super.requestRebind();
    }
    public void setInEditMode(@Nullable java.lang.Boolean InEditMode) {
        this.mInEditMode = InEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7471107);
        super.requestRebind();
    }
    public void setTime(@Nullable ru.bravania.app.feature.alarmsettings.model.AlarmTime Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7471109);
        super.requestRebind();
    }

    /**
     * No observable field was registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the mask and clears it under the lock. A setter running during this pass
     * sets a fresh bit for the next pass instead of being lost. The fields are copied into locals
     * for the same reason.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.alarmsettings.model.AlarmDays days = mDays;
        ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
        java.lang.Long id = mId;
        java.lang.Boolean enabled = mEnabled;
        java.lang.Boolean inEditMode = mInEditMode;
        ru.bravania.app.feature.alarmsettings.model.AlarmTime time = mTime;
        int dynamicDeleteBtnAndroidVisibilityinEditMode8 = 0;
        boolean inEditModeSafeUnbox = false;
        boolean daysSunday = false;
        boolean daysFriday = false;
        boolean daysThursday = false;
        boolean daysMonday = false;
        boolean daysTuesday = false;
        boolean daysSaturday = false;
        boolean daysWednesday = false;
        boolean enabledSafeUnbox = false;

        // 0x41 is days or a full refresh.
        if ((dirtyFlags & 0x41L) != 0) {



                // When days is null, all seven day flags stay false, so every day view is shown as
                // off.
                if (days != null) {
                    // read days.sunday
                    daysSunday = days.getSunday();
                    // read days.friday
                    daysFriday = days.getFriday();
                    // read days.thursday
                    daysThursday = days.getThursday();
                    // read days.monday
                    daysMonday = days.getMonday();
                    // read days.tuesday
                    daysTuesday = days.getTuesday();
                    // read days.saturday
                    daysSaturday = days.getSaturday();
                    // read days.wednesday
                    daysWednesday = days.getWednesday();
                }
        }
        // The enabled value is needed by setDaysState, setChecked and setTimeState. It is
        // therefore unboxed when days, enabled, edit mode, time or the full bit (0x79) changed.
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x79L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                enabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        // Edit mode feeds both the row state and setDaysState, hence 0x59: days, enabled, edit
        // mode or full.
        if ((dirtyFlags & 0x59L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(inEditMode)
                inEditModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(inEditMode);
            if((dirtyFlags & 0x50L) != 0) {
                if(inEditModeSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // The delete button appears only in edit mode. GONE, unlike INVISIBLE, also removes
            // the button from the layout.
            if ((dirtyFlags & 0x50L) != 0) {
                // read inEditMode ? View.VISIBLE : View.GONE
                dynamicDeleteBtnAndroidVisibilityinEditMode8 = ((inEditModeSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

                // View updates start here, after all values are computed. Each block tests the
                // mask again, so only views whose inputs changed are touched. Edit mode drives the
                // row, delete button and expand button together.
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setHolderState(this.alarmItem, inEditModeSafeUnbox);
                this.deleteBtn.setVisibility(dynamicDeleteBtnAndroidVisibilityinEditMode8);
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setExpandButtonState(this.expandBtn, inEditModeSafeUnbox);
        }
        // Click listeners are attached only on a full refresh, since they never change. For
        // example, the row itself gets callback 1 and the switch gets callback 3.
        if ((dirtyFlags & 0x40L) != 0) {

            this.alarmItem.setOnClickListener(mCallback1);
            this.deleteBtn.setOnClickListener(mCallback11);
            this.expandBtn.setOnClickListener(mCallback12);
            this.fridayView.setOnClickListener(mCallback8);
            this.mondayView.setOnClickListener(mCallback4);
            this.saturdayView.setOnClickListener(mCallback9);
            this.sundayView.setOnClickListener(mCallback10);
            this.switchView.setOnClickListener(mCallback3);
            this.thursdayView.setOnClickListener(mCallback7);
            this.timeView.setOnClickListener(mCallback2);
            this.tuesdayView.setOnClickListener(mCallback5);
            this.wednesdayView.setOnClickListener(mCallback6);
        }
        // Example: setEnabled(true) alone sets 0x8. That matches 0x79 and 0x59, so enabled and
        // edit mode are unboxed. Then setDaysState (0x59), setChecked (0x48) and setTimeState
        // (0x68) run, while the day views (0x41) and the delete button (0x50) are left alone.
        if ((dirtyFlags & 0x59L) != 0) {

                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setDaysState(this.daysView, days, enabledSafeUnbox, inEditModeSafeUnbox);
        }
        // Each weekday view gets its own flag from days, or false when days is null.
        if ((dirtyFlags & 0x41L) != 0) {

                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setDayState(this.fridayView, daysFriday);
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setDayState(this.mondayView, daysMonday);
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setDayState(this.saturdayView, daysSaturday);
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setDayState(this.sundayView, daysSunday);
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setDayState(this.thursdayView, daysThursday);
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setDayState(this.tuesdayView, daysTuesday);
                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setDayState(this.wednesdayView, daysWednesday);
        }
        // The switch is checked exactly when enabled is true. A null enabled unchecks it.
        if ((dirtyFlags & 0x48L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, enabledSafeUnbox);
        }
        // Time is passed as is, so the helper can receive null together with the enabled flag.
        if ((dirtyFlags & 0x68L) != 0) {

                ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsBindingKt.setTimeState(this.timeView, time, enabledSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mListener and mId are read at click time, so the latest setter values apply without any
        // rebinding. A null listener makes the click do nothing, and a null id is passed through
        // unchanged. A sourceId with no case is ignored. Sources 1 (the row) and 12 (the expand
        // button) both call onToggleEditMode.
        switch(sourceId) {
            // Source 11 is the delete button.
            case 11: {
                // localize variables for thread safety
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
                // id
                java.lang.Long id = mId;
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onRemoveClick(id);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // id
                java.lang.Long id = mId;
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleWednesday(id);
                }
                break;
            }
            // Source 2 is the time view.
            case 2: {
                // localize variables for thread safety
                // id
                java.lang.Long id = mId;
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onTimeClick(id);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
                // id
                java.lang.Long id = mId;
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleEditMode(id);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // id
                java.lang.Long id = mId;
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleSaturday(id);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
                // id
                java.lang.Long id = mId;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleTuesday(id);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // id
                java.lang.Long id = mId;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleEditMode(id);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
                // id
                java.lang.Long id = mId;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleFriday(id);
                }
                break;
            }
            // Sources 4 to 10 are the day views, Monday through Sunday. Each calls its own toggle
            // method with the row id.
            case 4: {
                // localize variables for thread safety
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
                // id
                java.lang.Long id = mId;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleMonday(id);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // id
                java.lang.Long id = mId;
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleSunday(id);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // id
                java.lang.Long id = mId;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleThursday(id);
                }
                break;
            }
            // Source 3 is the switch, which reports a toggle of enabled instead of its new checked
            // state.
            case 3: {
                // localize variables for thread safety
                // listeners.listener != null
                boolean listenerListenerJavaLangObjectNull = false;
                // listeners.listener
                ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmItemActionListener listener = mListener;
                // id
                java.lang.Long id = mId;




                listenerListenerJavaLangObjectNull = (listener) != (null);
                if (listenerListenerJavaLangObjectNull) {



                    listener.onToggleEnabled(id);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
