/*
 * Binds the autostart settings layout to a SettingsAutostartViewModel. It watches five LiveData
 * fields (voltage, duration, periodic, alarms and temperature) and copies their values into the
 * views' visibility, switch, seek bar and text state. setViewModel and onFieldChange set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the view groups whose bits are set. Clicks on four layouts arrive in
 * _internalCallbackOnClick, and seek bar progress reaches the view model through three listener
 * holder classes; every read or write of mDirtyFlags happens under the instance lock.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

/**
 * Implementing the callback Listener lets each OnClickListener built with this binding and a
 * source id call back into _internalCallbackOnClick with that id.
 */
public class FragmentAutostartBindingImpl extends FragmentAutostartBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings for that slot.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no expressions to their slots, 21 through 31, in the
     * bindings array. The remaining slots, 0 through 20, hold the views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with the array index that mapBindings fills with that view. The
        // constructor then reads that index, for example toolbar from slot 21 and alarmIcon from
        // slot 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.container, 22);
        sViewsWithIds.put(R.id.engineTitle, 23);
        sViewsWithIds.put(R.id.durationLayout, 24);
        sViewsWithIds.put(R.id.duration, 25);
        sViewsWithIds.put(R.id.autostartTypeTitle, 26);
        sViewsWithIds.put(R.id.temperatureIcon, 27);
        sViewsWithIds.put(R.id.periodicAutostartIcon, 28);
        sViewsWithIds.put(R.id.voltageIcon, 29);
        sViewsWithIds.put(R.id.autostartByAlarm, 30);
        sViewsWithIds.put(R.id.alarmIcon, 31);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each click callback wraps this binding with a fixed source id: 1 for temperature, 2 for
     * periodic, 3 for voltage and 4 for alarm. These ids select the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    // listeners
    private OnProgressChangedImpl mPeriodicValueListener;
    /**
     * The three progress listener holders are created lazily in executeBindings and then reused.
     * Each rebind only swaps the view model they forward to.
     */
    private OnProgressChangedImpl1 mTemperatureValueListener;
    private OnProgressChangedImpl2 mVoltageValueListener;

    /**
     * mapBindings walks the root view and fills an array of 32 views, placing each one at the
     * index given by its tag or by sViewsWithIds.
     */
    public FragmentAutostartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed LiveData slots, matching localFieldId 0 to 4
     * in onFieldChange. Each array slot is cast to the type the layout must use there; a different
     * view type in the layout fails here with ClassCastException.
     */
    private FragmentAutostartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover binding tags.
        this.alarmLayout.setTag(null);
        this.currentPeriodic.setTag(null);
        this.currentTemperature.setTag(null);
        this.currentVoltage.setTag(null);
        this.durationValue.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept privately because no expression targets
        // it by a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.periodicFrom.setTag(null);
        this.periodicLayout.setTag(null);
        this.periodicSeekBar.setTag(null);
        this.periodicSwitch.setTag(null);
        this.periodicTo.setTag(null);
        this.temperatureFrom.setTag(null);
        this.temperatureLayout.setTag(null);
        this.temperatureSeekBar.setTag(null);
        this.temperatureSwitch.setTag(null);
        this.temperatureTo.setTag(null);
        this.voltageFrom.setTag(null);
        this.voltageLayout.setTag(null);
        this.voltageSeekBar.setTag(null);
        this.voltageSwitch.setTag(null);
        this.voltageTo.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup from that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback20 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 4);
        // The source ids given here must match the case labels in _internalCallbackOnClick; a
        // mismatch would route a click to the wrong view model method or drop it.
        mCallback18 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        mCallback19 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 3);
        mCallback17 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // The first invalidateAll sets bit 0x80, so the first pass also attaches the click
        // listeners, which only that bit triggers.
        invalidateAll();
    }

    /**
     * Replaces mDirtyFlags with exactly 0x80 instead of ORing. That is still enough for a full
     * pass, because every group mask includes bit 0x80; for example 0x80 & 0xc1 = 0x80, which is
     * not zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings, so nothing touches the views during this call.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The lock makes this see bits written by
     * other threads through onFieldChange or setViewModel.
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
     * Only the two numeric variable ids shown are accepted. Any other id leaves the binding
     * untouched and returns false, so callers can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060934 == variableId) {
            setEngineDuration((ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEngineDuration(@Nullable ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration EngineDuration) {
        this.mEngineDuration = EngineDuration;
    }
    /**
     * Bit 0x40 is part of every group mask tested in executeBindings. Setting a new view model
     * therefore re-reads and re-registers all five LiveData fields and rebinds the seek bar
     * listeners.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells any observers of this binding that the viewModel variable
        // changed before the rebind runs.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
     * voltage, 1 duration, 2 periodic, 3 alarms, 4 temperature. A true result marks the binding
     * dirty; any unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoltage((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartFloat>) object, fieldId);
            case 1 :
                return onChangeViewModelDuration((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration>) object, fieldId);
            case 2 :
                return onChangeViewModelPeriodic((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartInt>) object, fieldId);
            case 3 :
                return onChangeViewModelAlarms((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostart>) object, fieldId);
            case 4 :
                return onChangeViewModelTemperature((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartNegativeInt>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value itself changed. Any other field id is ignored and
     * returns false, so no rebind follows.
     */
    private boolean onChangeViewModelVoltage(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartFloat> ViewModelVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects only the voltage group, whose mask is 0xc1, on the next
                    // executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects only the duration group, whose mask is 0xc2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodic(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartInt> ViewModelPeriodic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects only the periodic group, whose mask is 0xc4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarms(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostart> ViewModelAlarms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 selects only the alarms group, whose mask is 0xc8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperature(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartNegativeInt> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 selects only the temperature group, whose mask is 0xd0.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits in one locked step. A change that arrives while views are
     * being updated sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as false, 0 or null. When the view model or a LiveData value is null,
        // the views therefore receive progress 0, max 0, unchecked switches and GONE visibility.
        boolean viewModelVoltageGetValueEnabled = false;
        int viewModelTemperatureGetValueProgressMax = 0;
        int viewModelAlarmsGetValueVisibleVISIBLEVISIBLE = 0;
        int viewModelPeriodicGetValueProgress = 0;
        int viewModelVoltageGetValueProgressMax = 0;
        int viewModelTemperatureGetValueVisibleVISIBLEVISIBLE = 0;
        int viewModelVoltageGetValueProgress = 0;
        // mViewModel is read once into a local, so every group in this pass works on the same view
        // model even if setViewModel runs meanwhile.
        ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel viewModel = mViewModel;
        int viewModelPeriodicGetValueEnabledVISIBLEVISIBLE = 0;
        ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration viewModelDurationGetValue = null;
        ru.bravania.app.feature.device.databinding.FragmentAutostartBindingImpl.OnProgressChangedImpl viewModelPeriodicAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull = null;
        ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartNegativeInt viewModelTemperatureGetValue = null;
        int viewModelPeriodicGetValueProgressMax = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartNegativeInt> viewModelTemperature = null;
        int viewModelVoltageGetValueEnabledVISIBLEVISIBLE = 0;
        boolean viewModelVoltageGetValueVisible = false;
        boolean viewModelPeriodicGetValueEnabled = false;
        ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartFloat viewModelVoltageGetValue = null;
        ru.bravania.app.feature.device.settings.autostart.item.ItemAutostart viewModelAlarmsGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostart> viewModelAlarms = null;
        int viewModelVoltageGetValueVisibleVISIBLEVISIBLE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration> viewModelDuration = null;
        ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartInt viewModelPeriodicGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartInt> viewModelPeriodic = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartFloat> viewModelVoltage = null;
        boolean viewModelAlarmsGetValueVisible = false;
        ru.bravania.app.feature.device.databinding.FragmentAutostartBindingImpl.OnProgressChangedImpl1 viewModelTemperatureAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull = null;
        boolean viewModelTemperatureGetValueEnabled = false;
        boolean viewModelTemperatureGetValueVisible = false;
        int viewModelTemperatureGetValueProgress = 0;
        boolean viewModelPeriodicGetValueVisible = false;
        int viewModelPeriodicGetValueVisibleVISIBLEVISIBLE = 0;
        int viewModelTemperatureGetValueEnabledVISIBLEVISIBLE = 0;
        ru.bravania.app.feature.device.databinding.FragmentAutostartBindingImpl.OnProgressChangedImpl2 viewModelVoltageAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull = null;

        // 0xdf covers bits 0 to 4 plus 0x40 and 0x80, so the read phase runs when any source
        // changed or on a full invalidation.
        if ((dirtyFlags & 0xdfL) != 0) {


            // The voltage group runs for its own LiveData bit 0x1, a new view model (0x40) or a
            // full invalidation (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voltage
                        viewModelVoltage = viewModel.getVoltage();
                    }
                    // Re-registering slot 0 replaces the LiveData being observed. With a null view
                    // model, null is registered and voltage changes stop arriving.
                    updateLiveDataRegistration(0, viewModelVoltage);


                    if (viewModelVoltage != null) {
                        // read viewModel.voltage.value
                        viewModelVoltageGetValue = viewModelVoltage.getValue();
                    }


                    // A null current value leaves the four voltage locals at their defaults
                    // instead of reading from it.
                    if (viewModelVoltageGetValue != null) {
                        // read viewModel.voltage.value.progress
                        viewModelVoltageGetValueProgress = viewModelVoltageGetValue.getProgress();
                        // read viewModel.voltage.value.enabled
                        viewModelVoltageGetValueEnabled = viewModelVoltageGetValue.getEnabled();
                        // read viewModel.voltage.value.progressMax
                        viewModelVoltageGetValueProgressMax = viewModelVoltageGetValue.getProgressMax();
                        // read viewModel.voltage.value.visible
                        viewModelVoltageGetValueVisible = viewModelVoltageGetValue.getVisible();
                    }
                // Bits 0x1000 to 0x8000 record which branch each ternary took. They are ORed only
                // into the local copy after mDirtyFlags was cleared, so they do not carry over to
                // the next pass.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelVoltageGetValueEnabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelVoltageGetValueVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.voltage.value.enabled ? View.VISIBLE : View.GONE
                    viewModelVoltageGetValueEnabledVISIBLEVISIBLE = ((viewModelVoltageGetValueEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.voltage.value.visible ? View.VISIBLE : View.GONE
                    viewModelVoltageGetValueVisibleVISIBLEVISIBLE = ((viewModelVoltageGetValueVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The progress listeners depend only on the view model reference, so they are rebuilt only
        // for 0x40 or 0x80. With a null view model the three locals stay null, and null is passed
        // to the seek bars later.
        if ((dirtyFlags & 0xc0L) != 0) {

                // Each holder is created on first use and reused afterwards. setValue returns the
                // holder itself here because the view model was just checked to be non-null.
                if (viewModel != null) {
                    // read viewModel::onPeriodicValueChanged
                    viewModelPeriodicAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull = (((mPeriodicValueListener == null) ? (mPeriodicValueListener = new OnProgressChangedImpl()) : mPeriodicValueListener).setValue(viewModel));
                    // read viewModel::onTemperatureValueChanged
                    viewModelTemperatureAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull = (((mTemperatureValueListener == null) ? (mTemperatureValueListener = new OnProgressChangedImpl1()) : mTemperatureValueListener).setValue(viewModel));
                    // read viewModel::onVoltageValueChanged
                    viewModelVoltageAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull = (((mVoltageValueListener == null) ? (mVoltageValueListener = new OnProgressChangedImpl2()) : mVoltageValueListener).setValue(viewModel));
                }
        }


            // The duration group needs only the value object, which the setDuration helper turns
            // into text, so no properties are read from it here.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2 for the next
                    // pass.
                    updateLiveDataRegistration(1, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.value
                        viewModelDurationGetValue = viewModelDuration.getValue();
                    }
            }
        // The periodic group runs for bit 0x4, 0x40 or 0x80.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.periodic
                    viewModelPeriodic = viewModel.getPeriodic();
                }
                // Slot 2 pairs with case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelPeriodic);


                if (viewModelPeriodic != null) {
                    // read viewModel.periodic.value
                    viewModelPeriodicGetValue = viewModelPeriodic.getValue();
                }


                // progress, visible, progressMax and enabled are all read in one place, so a
                // single LiveData change refreshes every periodic view together.
                if (viewModelPeriodicGetValue != null) {
                    // read viewModel.periodic.value.progress
                    viewModelPeriodicGetValueProgress = viewModelPeriodicGetValue.getProgress();
                    // read viewModel.periodic.value.visible
                    viewModelPeriodicGetValueVisible = viewModelPeriodicGetValue.getVisible();
                    // read viewModel.periodic.value.progressMax
                    viewModelPeriodicGetValueProgressMax = viewModelPeriodicGetValue.getProgressMax();
                    // read viewModel.periodic.value.enabled
                    viewModelPeriodicGetValueEnabled = viewModelPeriodicGetValue.getEnabled();
                }
            // As with voltage, bits 0x10000 to 0x200000 are recorded only on the local copy.
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelPeriodicGetValueVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelPeriodicGetValueEnabled) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModel.periodic.value.visible ? View.VISIBLE : View.GONE
                viewModelPeriodicGetValueVisibleVISIBLEVISIBLE = ((viewModelPeriodicGetValueVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.periodic.value.enabled ? View.VISIBLE : View.GONE
                viewModelPeriodicGetValueEnabledVISIBLEVISIBLE = ((viewModelPeriodicGetValueEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The alarms group reads only the visible flag, because alarmLayout's visibility is the
        // only view state bound to alarms.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.alarms
                    viewModelAlarms = viewModel.getAlarms();
                }
                // Slot 3 pairs with case 3 in onFieldChange, which sets bit 0x8.
                updateLiveDataRegistration(3, viewModelAlarms);


                if (viewModelAlarms != null) {
                    // read viewModel.alarms.value
                    viewModelAlarmsGetValue = viewModelAlarms.getValue();
                }


                if (viewModelAlarmsGetValue != null) {
                    // read viewModel.alarms.value.visible
                    viewModelAlarmsGetValueVisible = viewModelAlarmsGetValue.getVisible();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelAlarmsGetValueVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.alarms.value.visible ? View.VISIBLE : View.GONE
                viewModelAlarmsGetValueVisibleVISIBLEVISIBLE = ((viewModelAlarmsGetValueVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd0 is the temperature bit 0x10 plus 0x40 and 0x80.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.temperature
                    viewModelTemperature = viewModel.getTemperature();
                }
                // Slot 4 pairs with case 4 in onFieldChange.
                updateLiveDataRegistration(4, viewModelTemperature);


                if (viewModelTemperature != null) {
                    // read viewModel.temperature.value
                    viewModelTemperatureGetValue = viewModelTemperature.getValue();
                }


                // A null temperature item leaves progress and max at 0 and both flags false, so
                // the section is hidden.
                if (viewModelTemperatureGetValue != null) {
                    // read viewModel.temperature.value.progress
                    viewModelTemperatureGetValueProgress = viewModelTemperatureGetValue.getProgress();
                    // read viewModel.temperature.value.enabled
                    viewModelTemperatureGetValueEnabled = viewModelTemperatureGetValue.getEnabled();
                    // read viewModel.temperature.value.visible
                    viewModelTemperatureGetValueVisible = viewModelTemperatureGetValue.getVisible();
                    // read viewModel.temperature.value.progressMax
                    viewModelTemperatureGetValueProgressMax = viewModelTemperatureGetValue.getProgressMax();
                }
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelTemperatureGetValueEnabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelTemperatureGetValueVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModel.temperature.value.enabled ? View.VISIBLE : View.GONE
                viewModelTemperatureGetValueEnabledVISIBLEVISIBLE = ((viewModelTemperatureGetValueEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.temperature.value.visible ? View.VISIBLE : View.GONE
                viewModelTemperatureGetValueVisibleVISIBLEVISIBLE = ((viewModelTemperatureGetValueVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }

        // Click listeners are attached only under 0x80, that is on invalidateAll. They read
        // mViewModel when clicked, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.alarmLayout.setOnClickListener(mCallback20);
            this.periodicLayout.setOnClickListener(mCallback18);
            this.temperatureLayout.setOnClickListener(mCallback17);
            this.voltageLayout.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // alarmLayout shows or hides on alarms.value.visible; a false or missing value gives
            // GONE.
            this.alarmLayout.setVisibility(viewModelAlarmsGetValueVisibleVISIBLEVISIBLE);
        }
        // In each section the outer layout follows visible, while the current value, the from and
        // to labels and the seek bar follow enabled, and the switch is checked when enabled. For
        // example, visible true with enabled false shows an unchecked switch with the slider and
        // labels GONE.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.currentPeriodic.setVisibility(viewModelPeriodicGetValueEnabledVISIBLEVISIBLE);
            // The AutostartBindingKt helpers receive the whole item, which may be null, and decide
            // the text themselves.
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setPeriodicValue(this.currentPeriodic, viewModelPeriodicGetValue);
            this.periodicFrom.setVisibility(viewModelPeriodicGetValueEnabledVISIBLEVISIBLE);
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setPeriodicMin(this.periodicFrom, viewModelPeriodicGetValue);
            this.periodicLayout.setVisibility(viewModelPeriodicGetValueVisibleVISIBLEVISIBLE);
            // The max is set before the progress, because a SeekBar clamps progress to its current
            // max. With an old max of 10, a new max of 50 and progress 30, setting progress first
            // would leave 10.
            this.periodicSeekBar.setMax(viewModelPeriodicGetValueProgressMax);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.periodicSeekBar, viewModelPeriodicGetValueProgress);
            this.periodicSeekBar.setVisibility(viewModelPeriodicGetValueEnabledVISIBLEVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.periodicSwitch, viewModelPeriodicGetValueEnabled);
            this.periodicTo.setVisibility(viewModelPeriodicGetValueEnabledVISIBLEVISIBLE);
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setPeriodicMax(this.periodicTo, viewModelPeriodicGetValue);
        }
        // The temperature section follows the same visible and enabled split as the periodic
        // section, with its own helpers for value, min and max text.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.currentTemperature.setVisibility(viewModelTemperatureGetValueEnabledVISIBLEVISIBLE);
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setTemperatureValue(this.currentTemperature, viewModelTemperatureGetValue);
            this.temperatureFrom.setVisibility(viewModelTemperatureGetValueEnabledVISIBLEVISIBLE);
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setTemperatureMin(this.temperatureFrom, viewModelTemperatureGetValue);
            this.temperatureLayout.setVisibility(viewModelTemperatureGetValueVisibleVISIBLEVISIBLE);
            // setMax comes before setProgress here too, so a new progress above the old max is not
            // clamped.
            this.temperatureSeekBar.setMax(viewModelTemperatureGetValueProgressMax);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.temperatureSeekBar, viewModelTemperatureGetValueProgress);
            this.temperatureSeekBar.setVisibility(viewModelTemperatureGetValueEnabledVISIBLEVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.temperatureSwitch, viewModelTemperatureGetValueEnabled);
            this.temperatureTo.setVisibility(viewModelTemperatureGetValueEnabledVISIBLEVISIBLE);
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setTemperatureMax(this.temperatureTo, viewModelTemperatureGetValue);
        }
        // The voltage section mirrors periodic and temperature, fed from the ItemAutostartFloat
        // read in the 0xc1 group.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.currentVoltage.setVisibility(viewModelVoltageGetValueEnabledVISIBLEVISIBLE);
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setVoltageValue(this.currentVoltage, viewModelVoltageGetValue);
            this.voltageFrom.setVisibility(viewModelVoltageGetValueEnabledVISIBLEVISIBLE);
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setVoltageMin(this.voltageFrom, viewModelVoltageGetValue);
            this.voltageLayout.setVisibility(viewModelVoltageGetValueVisibleVISIBLEVISIBLE);
            // The order of setMax and setProgress matters here too; swapping them can clamp the
            // progress to the previous max.
            this.voltageSeekBar.setMax(viewModelVoltageGetValueProgressMax);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.voltageSeekBar, viewModelVoltageGetValueProgress);
            this.voltageSeekBar.setVisibility(viewModelVoltageGetValueEnabledVISIBLEVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.voltageSwitch, viewModelVoltageGetValueEnabled);
            this.voltageTo.setVisibility(viewModelVoltageGetValueEnabledVISIBLEVISIBLE);
            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setVoltageMax(this.voltageTo, viewModelVoltageGetValue);
        }
        // durationValue gets the duration item or null. Text formatting is left to
        // AutostartBindingKt.setDuration.
        if ((dirtyFlags & 0xc2L) != 0) {

            ru.bravania.app.feature.device.settings.autostart.AutostartBindingKt.setDuration(this.durationValue, viewModelDurationGetValue);
        }
        // Only the progress callback is set. The start, stop and inverse listeners are null, so
        // the seek bars do not write back through two-way binding; progress reaches the view model
        // only through the holders.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.periodicSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelPeriodicAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.temperatureSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelTemperatureAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.voltageSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelVoltageAndroidxDatabindingViewAdapterSeekBarOnProgressChangedNull, (androidx.databinding.InverseBindingListener)null);
        }
    }

    /**
     * Each click reads mViewModel into a local, so the null check and the call use the same
     * reference. A click while no view model is set does nothing.
     */
    @Override
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 4 comes from mCallback20 on alarmLayout and forwards to onAlarmClick.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAlarmClick();
                }
                break;
            }
            // Source id 2 comes from mCallback18 on periodicLayout and forwards to
            // onPeriodicClick.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPeriodicClick();
                }
                break;
            }
            // Source id 3 comes from mCallback19 on voltageLayout and forwards to onVoltageClick.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onVoltageClick();
                }
                break;
            }
            // Source id 1 comes from mCallback17 on temperatureLayout and forwards to
            // onTemperatureClick.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTemperatureClick();
                }
            }
            // Any source id outside 1 to 4 matches no case and is ignored.
            break;
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * Holds the view model that receives periodic seek bar progress. It is replaced on each
         * rebind with a non-null view model.
         */
        private  ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel value;
        /**
         * Returns null for a null view model, so the caller passes no listener instead of a holder
         * that would dereference null.
         */
        public OnProgressChangedImpl setValue( ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2){ 
            // Forwards the seek bar, its new progress and the from-user flag unchanged. This
            // relies on value being non-null, which holds because the holder is only handed out
            // after a non-null setValue.
            this.value.onPeriodicValueChanged(arg0, arg1, arg2); 
        }
    }
    /**
     * Same pattern as OnProgressChangedImpl, but attached to temperatureSeekBar.
     */
    public static class OnProgressChangedImpl1 implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private  ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel value;
        /**
         * A null view model yields null, which leaves temperatureSeekBar without a progress
         * callback.
         */
        public OnProgressChangedImpl1 setValue( ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2){ 
            // Forwards temperature progress to onTemperatureValueChanged with the same three
            // arguments the SeekBar reported.
            this.value.onTemperatureValueChanged(arg0, arg1, arg2); 
        }
    }
    /**
     * Same pattern again, attached to voltageSeekBar.
     */
    public static class OnProgressChangedImpl2 implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private  ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel value;
        /**
         * A null view model yields null, which leaves voltageSeekBar without a progress callback.
         */
        public OnProgressChangedImpl2 setValue( ru.bravania.app.feature.device.settings.autostart.SettingsAutostartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2){ 
            // Forwards voltage progress to onVoltageValueChanged unchanged. Any scaling of the
            // float voltage is done by the view model, not here.
            this.value.onVoltageValueChanged(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voltage
        flag 1 (0x2L): viewModel.duration
        flag 2 (0x4L): viewModel.periodic
        flag 3 (0x8L): viewModel.alarms
        flag 4 (0x10L): viewModel.temperature
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.alarms.value.visible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.alarms.value.visible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.temperature.value.enabled ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.temperature.value.enabled ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.voltage.value.enabled ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.voltage.value.enabled ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.voltage.value.visible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.voltage.value.visible ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.periodic.value.enabled ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.periodic.value.enabled ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.temperature.value.visible ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.temperature.value.visible ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.periodic.value.visible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.periodic.value.visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
