/*
 * Binds the edit-alarm layout to an AlarmWidgetFeatureViewModel. It fills the hour and minute
 * pickers, the days list and the repeat checkbox from the view model's current alarm, shows or
 * hides the add, save and delete buttons and the repeat row, and forwards picker and click events
 * back to the view model. setViewModel, invalidateAll and the four observed LiveData slots
 * (through onFieldChange) set bits in mDirtyFlags under the instance lock, and requestRebind
 * schedules executeBindings. executeBindings takes and clears those bits, reads only the values
 * behind the set bits and updates only the matching views. The listener objects are created once
 * in the constructor and attached only on the full-refresh pass that invalidateAll requests.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.alarmwidget.configuration.R;

public class FragmentEditAlarmBindingImpl extends FragmentEditAlarmBinding implements ru.bravania.alarmwidget.configuration.generated.callback.OnValueChangeListener.Listener, ru.bravania.alarmwidget.configuration.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views that get a slot in the bindings array without a binding of their own, each
        // mapped to its slot. For example, R.id.pickerLayout lands in bindings[10] and reaches the
        // superclass as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pickerLayout, 10);
        sViewsWithIds.put(R.id.accessMinutesDivider, 11);
        sViewsWithIds.put(R.id.daysContainer, 12);
        sViewsWithIds.put(R.id.button_container, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The repeat checkbox is held here rather than in the superclass. executeBindings sets its
     * checked state from the alarm's repeat flag, while the repeat click listener sits on
     * repeatLayout.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView4;
    // listeners
    @Nullable
    private final android.widget.NumberPicker.OnValueChangeListener mCallback2;
    /**
     * Each listener object carries a fixed source id from 1 to 5, which the _internalCallback
     * methods below switch on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.widget.NumberPicker.OnValueChangeListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated view tree into a 14-element array (slots 0 to 13), which the
     * private constructor then unpacks by index.
     */
    public FragmentEditAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEditAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding can observe, one per case in
        // onFieldChange. Each cast must match the view type at that slot of the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.NumberPicker) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.NumberPicker) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // Clears the tag values that were used to locate these views while the bindings array was
        // built.
        this.accessHoursPicker.setTag(null);
        this.accessMinutesPicker.setTag(null);
        this.addAlarm.setTag(null);
        this.days.setTag(null);
        this.deleteAlarm.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.repeatDescription.setTag(null);
        this.repeatLayout.setTag(null);
        this.saveAlarm.setTag(null);
        // Stores this binding on the root view, so that later lookups of the binding from that
        // view return this object.
        setRootTag(root);
        // listeners
        mCallback2 = new ru.bravania.alarmwidget.configuration.generated.callback.OnValueChangeListener(this, 2);
        mCallback5 = new ru.bravania.alarmwidget.configuration.generated.callback.OnClickListener(this, 5);
        mCallback1 = new ru.bravania.alarmwidget.configuration.generated.callback.OnValueChangeListener(this, 1);
        mCallback4 = new ru.bravania.alarmwidget.configuration.generated.callback.OnClickListener(this, 4);
        mCallback3 = new ru.bravania.alarmwidget.configuration.generated.callback.OnClickListener(this, 3);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with the single full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is part of every change mask in executeBindings
                // (0x31, 0x32, 0x34, 0x38), so every value is re-read, and it is the only bit that
                // attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting; executeBindings resets mDirtyFlags to 0 when
            // it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 7340034 is accepted and routed to setViewModel. Any other id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException on the
        // cast.
        if (7340034 == variableId) {
            setViewModel((ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a rebind caused by the bit reads
        // the new object. A null view model is accepted, and the reads in executeBindings then
        // fall back to null and false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model. It is in all four value masks, so each LiveData is
            // fetched again from the new object and its observer registration moves there.
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change callbacks registered on this binding that the view-model variable
        // changed, then schedules the rebind.
        notifyPropertyChanged(7340034);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // onShowAddButton, 1 onShowDeleteButton, 2 currentAlarm, 3 loadMethodData. Returning true
        // tells the library a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnShowAddButton((ru.bravania.lib.std.mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnShowDeleteButton((ru.bravania.lib.std.mvvm.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentAlarm((androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.model.ItemAlarmImpl>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadMethodData((androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.AlarmLoadMethod>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnShowAddButton(ru.bravania.lib.std.mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelOnShowAddButton, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, marks the slot dirty. The
        // same rule holds in the three handlers below, with bits 0x2, 0x4 and 0x8.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelOnShowDeleteButton(ru.bravania.lib.std.mvvm.SingleLiveEvent<java.lang.Boolean> ViewModelOnShowDeleteButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelCurrentAlarm(androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.model.ItemAlarmImpl> ViewModelCurrentAlarm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelLoadMethodData(androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.AlarmLoadMethod> ViewModelLoadMethodData, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a change that arrives while
            // the views update sets fresh bits and causes another pass, instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRepeatDescriptionAndroidStringAlarmWidgetWeekdaysDescSettingsViewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSAndroidStringAlarmWidgetWeekdaysDescXmlSettings = null;
        int viewModelOnShowAddButtonViewGONEViewVISIBLE = 0;
        int viewModelOnShowAddButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.model.ItemAlarmImpl> viewModelCurrentAlarm = null;
        int viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSViewGONEViewVISIBLE = 0;
        boolean viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS = false;
        androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.AlarmLoadMethod> viewModelLoadMethodData = null;
        int viewModelOnShowDeleteButtonViewVISIBLEViewGONE = 0;
        ru.bravania.alarmwidget.common.model.ItemAlarmImpl currentAlarmValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowAddButtonGetValue = false;
        boolean currentAlarmValueRepeat = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowDeleteButtonGetValue = false;
        java.util.List<ru.bravania.alarmwidget.common.model.ItemDay> currentAlarmValueDays = null;
        ru.bravania.alarmwidget.common.AlarmLoadMethod viewModelLoadMethodDataValue = null;
        ru.bravania.lib.std.mvvm.SingleLiveEvent<java.lang.Boolean> viewModelOnShowDeleteButton = null;
        ru.bravania.lib.std.mvvm.SingleLiveEvent<java.lang.Boolean> viewModelOnShowAddButton = null;
        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap the
        // object partway through this pass.
        ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelOnShowAddButtonGetValue = null;
        java.lang.Boolean viewModelOnShowDeleteButtonGetValue = null;

        // 0x3f is the union of the six change bits. Any bit set above these in the local copy only
        // records which branch a condition took.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The add and save visibility is recomputed when the view model, a full refresh or the
            // onShowAddButton value changes (0x10, 0x20 and 0x1).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onShowAddButton
                        viewModelOnShowAddButton = viewModel.getOnShowAddButton();
                    }
                // Points slot 0's observer at the current LiveData, or drops it when that is null,
                // so later value changes return through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelOnShowAddButton);


                // A null LiveData and a null value both reach safeUnbox as null, which yields
                // false. Then addAlarm gets GONE and saveAlarm VISIBLE; with true the two swap, so
                // exactly one of the two buttons is shown.
                if (viewModelOnShowAddButton != null) {
                    // read viewModel.onShowAddButton.getValue()
                    viewModelOnShowAddButtonGetValue = viewModelOnShowAddButton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onShowAddButton.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowAddButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnShowAddButtonGetValue);
            // These branch bits go into the local copy only; mDirtyFlags is not touched here.
            if((dirtyFlags & 0x31L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowAddButtonGetValue) {
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onShowAddButton.getValue()) ? View.GONE : View.VISIBLE
                viewModelOnShowAddButtonViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowAddButtonGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onShowAddButton.getValue()) ? View.VISIBLE : View.GONE
                viewModelOnShowAddButtonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowAddButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Delete visibility follows onShowDeleteButton alone: null or false gives GONE, and
            // true gives VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onShowDeleteButton
                        viewModelOnShowDeleteButton = viewModel.getOnShowDeleteButton();
                    }
                updateLiveDataRegistration(1, viewModelOnShowDeleteButton);


                if (viewModelOnShowDeleteButton != null) {
                    // read viewModel.onShowDeleteButton.getValue()
                    viewModelOnShowDeleteButtonGetValue = viewModelOnShowDeleteButton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onShowDeleteButton.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowDeleteButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnShowDeleteButtonGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowDeleteButtonGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onShowDeleteButton.getValue()) ? View.VISIBLE : View.GONE
                viewModelOnShowDeleteButtonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOnShowDeleteButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // currentAlarm feeds both pickers, the days list and the repeat checkbox. If the
            // LiveData or its value is null, the pickers receive a null alarm, the days list
            // receives null and the checkbox is unchecked.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentAlarm
                        viewModelCurrentAlarm = viewModel.getCurrentAlarm();
                    }
                updateLiveDataRegistration(2, viewModelCurrentAlarm);


                if (viewModelCurrentAlarm != null) {
                    // read viewModel.currentAlarm.getValue()
                    currentAlarmValue = viewModelCurrentAlarm.getValue();
                }


                if (currentAlarmValue != null) {
                    // read viewModel.currentAlarm.getValue().getRepeat()
                    currentAlarmValueRepeat = currentAlarmValue.getRepeat();
                    // read viewModel.currentAlarm.getValue().getDays()
                    currentAlarmValueDays = currentAlarmValue.getDays();
                }
            }
            // loadMethodData drives the repeat row. XML_SETTINGS hides repeatLayout and picks the
            // xml-settings description string; any other value, including null, shows the row with
            // the settings description.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMethodData
                        viewModelLoadMethodData = viewModel.getLoadMethodData();
                    }
                updateLiveDataRegistration(3, viewModelLoadMethodData);


                if (viewModelLoadMethodData != null) {
                    // read viewModel.loadMethodData.getValue()
                    viewModelLoadMethodDataValue = viewModelLoadMethodData.getValue();
                }


                // read viewModel.loadMethodData.getValue() == AlarmLoadMethod.XML_SETTINGS
                viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS = (viewModelLoadMethodDataValue) == (ru.bravania.alarmwidget.common.AlarmLoadMethod.XML_SETTINGS);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }
                // read viewModel.loadMethodData.getValue() == AlarmLoadMethod.XML_SETTINGS ? View.GONE : View.VISIBLE
                viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSViewGONEViewVISIBLE = ((viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read viewModel.loadMethodData.getValue() == AlarmLoadMethod.XML_SETTINGS ? @string/alarm_widget_weekdays_desc_xml_settings : @string/alarm_widget_weekdays_desc_settings
                viewModelRepeatDescriptionAndroidStringAlarmWidgetWeekdaysDescSettingsViewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSAndroidStringAlarmWidgetWeekdaysDescXmlSettings = ((viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS) ? (repeatDescription.getResources().getString(R.string.alarm_widget_weekdays_desc_xml_settings)) : (repeatDescription.getResources().getString(R.string.alarm_widget_weekdays_desc_settings)));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x34L) != 0) {

            // Runs for any change to currentAlarm, the view model or a full refresh, and pushes
            // one snapshot of the alarm to all four views, so they stay in step with each other.
            ru.bravania.alarmwidget.configuration.AlarmWidgetBindingKt.setPickerHours(this.accessHoursPicker, currentAlarmValue);
            ru.bravania.alarmwidget.configuration.AlarmWidgetBindingKt.setPickerMinutes(this.accessMinutesPicker, currentAlarmValue);
            ru.bravania.alarmwidget.configuration.AlarmWidgetBindingKt.setData(this.days, currentAlarmValueDays);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, currentAlarmValueRepeat);
        }
        // Listeners are attached only on a full refresh. setViewModel does not need to reattach
        // them, because each callback reads mViewModel when the event fires.
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse-binding listener is null, so picker changes are not written back through
            // two-way binding. They reach the view model only through mCallback1 and mCallback2.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.accessHoursPicker, mCallback1, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.accessMinutesPicker, mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.addAlarm.setOnClickListener(mCallback4);
            this.repeatLayout.setOnClickListener(mCallback3);
            this.saveAlarm.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.addAlarm.setVisibility(viewModelOnShowAddButtonViewVISIBLEViewGONE);
            this.saveAlarm.setVisibility(viewModelOnShowAddButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.deleteAlarm.setVisibility(viewModelOnShowDeleteButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The description text and the row's visibility both come from the same loadMethodData
            // read, so they always agree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatDescription, viewModelRepeatDescriptionAndroidStringAlarmWidgetWeekdaysDescSettingsViewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSAndroidStringAlarmWidgetWeekdaysDescXmlSettings);
            this.repeatLayout.setVisibility(viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Events that arrive while no view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source 1 is the hours picker and source 2 the minutes picker. Only the picker's new
            // value, the third callback argument, is forwarded; the picker and the old value are
            // ignored.
            switch(sourceId) {
                case 2: {
                    // viewModel.onMinutesChange()
                    viewModel.onMinutesChange(callbackArg_2);
                    break;
                }
                case 1: {
                    // viewModel.onHoursChange()
                    viewModel.onHoursChange(callbackArg_2);
                    break;
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source 5 is the save button, 4 the add button and 3 the repeat row. The clicked view
            // is not passed on to the view model.
            switch(sourceId) {
                case 5: {
                    // viewModel.onSaveClick()
                    viewModel.onSaveClick();
                    break;
                }
                case 4: {
                    // viewModel.addAlarm()
                    viewModel.addAlarm();
                    break;
                }
                case 3: {
                    // viewModel.onRepeatCheckboxClick()
                    viewModel.onRepeatCheckboxClick();
                    break;
                }
            }
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
