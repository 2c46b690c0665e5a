/*
 * Binds the toggle-alarm layout to an AlarmWidgetFeatureViewModel. It fills the alarms list, shows
 * an empty-state text when the list is empty, and shows the fab only when alarms are not loaded
 * from XML settings and fewer than three exist; a fab click calls onAddAlarmClick. setViewModel,
 * invalidateAll and the two observed LiveData slots set bits in mDirtyFlags, which executeBindings
 * later takes and clears. Fab visibility depends on both LiveData at once, so both are read for
 * any change.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentToggleAlarmBindingImpl extends FragmentToggleAlarmBinding implements ru.bravania.alarmwidget.configuration.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentToggleAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: the root layout, the empty-state text, the list and
        // the fab, at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentToggleAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed slots: loadMethodData at 0 and alarms at 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            );
        this.alarms.setTag(null);
        this.fab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.bravania.alarmwidget.configuration.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of both change masks in executeBindings
                // (0xf and 0xe), and it alone attaches the fab listener.
                mDirtyFlags = 0x8L;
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
        // Only the id 7340034 is accepted. Any other id returns false and changes nothing.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model. Both 0xf and 0xe contain it, so both LiveData are
            // fetched from the new object and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7340034);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loadMethodData and slot 1 is alarms, matching the updateLiveDataRegistration
        // calls. Each handler marks its bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadMethodData((androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.AlarmLoadMethod>) object, fieldId);
            case 1 :
                return onChangeViewModelAlarms((androidx.lifecycle.LiveData<java.util.List<ru.bravania.alarmwidget.common.model.ItemAlarmImpl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadMethodData(androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.AlarmLoadMethod> ViewModelLoadMethodData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelAlarms(androidx.lifecycle.LiveData<java.util.List<ru.bravania.alarmwidget.common.model.ItemAlarmImpl>> ViewModelAlarms, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed together, so a change that lands during this pass
            // queues another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS = false;
        int viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSViewGONEViewModelAlarmsValueJavaUtilListSizeInt3ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.alarmwidget.common.AlarmLoadMethod> viewModelLoadMethodData = null;
        java.util.List<ru.bravania.alarmwidget.common.model.ItemAlarmImpl> viewModelAlarmsValue = null;
        boolean viewModelAlarmsValueJavaUtilListEmpty = false;
        int viewModelAlarmsValueJavaUtilListEmptyViewVISIBLEViewGONE = 0;
        int viewModelAlarmsValueJavaUtilListSize = 0;
        boolean viewModelAlarmsValueJavaUtilListSizeInt3 = false;
        int viewModelAlarmsValueJavaUtilListSizeInt3ViewVISIBLEViewGONE = 0;
        // The view model is read once into a local, so one pass never mixes two objects.
        ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.alarmwidget.common.model.ItemAlarmImpl>> viewModelAlarms = null;
        ru.bravania.alarmwidget.common.AlarmLoadMethod viewModelLoadMethodDataValue = null;

        // 0xf means any change at all. loadMethodData is read for every change because fab
        // visibility combines it with the alarm count.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMethodData
                        viewModelLoadMethodData = viewModel.getLoadMethodData();
                    }
                updateLiveDataRegistration(0, viewModelLoadMethodData);


                if (viewModelLoadMethodData != null) {
                    // read viewModel.loadMethodData.getValue()
                    viewModelLoadMethodDataValue = viewModelLoadMethodData.getValue();
                }


                // read viewModel.loadMethodData.getValue() == AlarmLoadMethod.XML_SETTINGS
                viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS = (viewModelLoadMethodDataValue) == (ru.bravania.alarmwidget.common.AlarmLoadMethod.XML_SETTINGS);
            // 0x40 (not XML_SETTINGS) is the marker that the count block below tests; 0x80 marks
            // the XML case, where the count is never read.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The list content and the empty text depend on alarms, the view model or a full
            // refresh (0x2, 0x4, 0x8). A null LiveData or a null list leaves isEmpty false, so the
            // empty text is GONE and setData receives null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alarms
                        viewModelAlarms = viewModel.getAlarms();
                    }
                updateLiveDataRegistration(1, viewModelAlarms);


                if (viewModelAlarms != null) {
                    // read viewModel.alarms.getValue()
                    viewModelAlarmsValue = viewModelAlarms.getValue();
                }


                if (viewModelAlarmsValue != null) {
                    // read viewModel.alarms.getValue().isEmpty()
                    viewModelAlarmsValueJavaUtilListEmpty = viewModelAlarmsValue.isEmpty();
                }
            // 0x200 and 0x100 record the empty and non-empty branch in the local copy only.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelAlarmsValueJavaUtilListEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read viewModel.alarms.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelAlarmsValueJavaUtilListEmptyViewVISIBLEViewGONE = ((viewModelAlarmsValueJavaUtilListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the add button depends on the alarm count only outside of XML settings
        if ((dirtyFlags & 0x40L) != 0) {

                    // alarms is read again here because this block also runs when only
                    // loadMethodData changed (bit 0x1). In that case the block above was skipped
                    // and the list was never fetched.
                    if (viewModel != null) {
                        // read viewModel.alarms
                        viewModelAlarms = viewModel.getAlarms();
                    }
                updateLiveDataRegistration(1, viewModelAlarms);


                if (viewModelAlarms != null) {
                    // read viewModel.alarms.getValue()
                    viewModelAlarmsValue = viewModelAlarms.getValue();
                }


                // A null list counts as size 0, so with no data the count test passes (0 < 3).
                if (viewModelAlarmsValue != null) {
                    // read viewModel.alarms.getValue().size()
                    viewModelAlarmsValueJavaUtilListSize = viewModelAlarmsValue.size();
                }


                // read viewModel.alarms.getValue().size() < 3
                viewModelAlarmsValueJavaUtilListSizeInt3 = (viewModelAlarmsValueJavaUtilListSize) < (3);
            // 0x10 and 0x20 record a count below 3 and a count of 3 or more, in the local copy
            // only.
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelAlarmsValueJavaUtilListSizeInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.alarms.getValue().size() < 3 ? View.VISIBLE : View.GONE
                viewModelAlarmsValueJavaUtilListSizeInt3ViewVISIBLEViewGONE = ((viewModelAlarmsValueJavaUtilListSizeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Worked cases: XML_SETTINGS gives GONE whatever the count. Otherwise 2 alarms give
        // VISIBLE and 3 give GONE. In the XML case the count result keeps its initial value, but
        // the ternary never uses it.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.loadMethodData.getValue() == AlarmLoadMethod.XML_SETTINGS ? View.GONE : viewModel.alarms.getValue().size() < 3 ? View.VISIBLE : View.GONE
                viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSViewGONEViewModelAlarmsValueJavaUtilListSizeInt3ViewVISIBLEViewGONE = ((viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGS) ? (android.view.View.GONE) : (viewModelAlarmsValueJavaUtilListSizeInt3ViewVISIBLEViewGONE));
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same mask as the block that read the list, so the list and the empty text
            // always come from one snapshot.
            ru.bravania.alarmwidget.configuration.AlarmWidgetBindingKt.setData(this.alarms, viewModelAlarmsValue);
            this.mboundView1.setVisibility(viewModelAlarmsValueJavaUtilListEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener reads mViewModel when a click happens, so a later setViewModel needs no
            // reattachment.
            this.fab.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Fab visibility is updated for any change, because it depends on both observed
            // LiveData.
            this.fab.setVisibility(viewModelLoadMethodDataAlarmLoadMethodXML_SETTINGSViewGONEViewModelAlarmsValueJavaUtilListSizeInt3ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks are dropped while no view model is set. The clicked view is not passed on.
        if (viewModelJavaLangObjectNull) {


            viewModel.onAddAlarmClick();
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
