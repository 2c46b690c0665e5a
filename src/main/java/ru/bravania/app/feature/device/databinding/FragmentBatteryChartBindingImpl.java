/*
 * Wires the battery chart view model to its layout. It finds the views once, watches the model's
 * batteryHistory and chartLegend LiveData, and turns their values into view visibility. Every
 * change only sets bits in mDirtyFlags (0x1 history, 0x2 legend, 0x4 model, 0x8 full refresh) and
 * asks for a rebind. executeBindings later reads and clears those bits under the object lock and
 * updates only the views whose inputs are marked. The history value chooses between the chart and
 * the not-enough-data text, and the legend value shows or hides the critical and autostart info
 * blocks.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class FragmentBatteryChartBindingImpl extends FragmentBatteryChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array, so slots 5 to 13 are filled by id. Slots 0 to
     * 4 hold the root and the four views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.critical_value_view, 7);
        sViewsWithIds.put(R.id.critical_value_desc, 8);
        sViewsWithIds.put(R.id.critical_value, 9);
        sViewsWithIds.put(R.id.autostart_value_view, 10);
        sViewsWithIds.put(R.id.autostart_value_desc, 11);
        sViewsWithIds.put(R.id.autostart_value, 12);
        sViewsWithIds.put(R.id.battery_history, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns 14 views, one per slot 0 to 13. The
     * private constructor then casts them into fields.
     */
    public FragmentBatteryChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBatteryChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two LiveData observed under ids 0 and 1 in
        // onFieldChange. The argument order follows the base constructor, not the slot numbers:
        // for example, autostartValue comes from slot 12 and chartBattery from slot 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.github.mikephil.charting.charts.BarChart) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The tags that marked these views for mapping are cleared once the views are held in
        // fields.
        this.autostartValueInfo.setTag(null);
        this.chartBattery.setTag(null);
        this.criticalValueInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoringNotEnoughData.setTag(null);
        // Links this binding to the root view, so a later bind on that view finds this object.
        setRootTag(root);
        // Schedules the first executeBindings with every input marked, so the views reflect the
        // model, or its absence, right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies in both the 0xd and 0xe masks of
                // executeBindings, so every view is updated on the next pass. It replaces the
                // field's earlier value, including the all-ones initial value, rather than adding
                // to it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so the caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // id of the viewModel binding variable
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.batterychart.BatteryChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.batterychart.BatteryChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the history and legend masks, because a new model means both
            // LiveData must be read and registered again.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's own properties that viewModel changed. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for batteryHistory and 1
        // for chartLegend. Returning true asks the base class to rebind, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBatteryHistory((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistory>) object, fieldId);
            case 1 :
                return onChangeViewModelChartLegend((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.batterychart.model.ChartLegend>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBatteryHistory(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistory> ViewModelBatteryHistory, int fieldId) {
        // field id 0: the whole LiveData value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the history bit is set, so the next pass leaves the legend views alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChartLegend(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.batterychart.model.ChartLegend> ViewModelChartLegend, int fieldId) {
        // field id 0: the whole LiveData value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // With mDirtyFlags at 0x2, the test 0x2 & 0xd gives 0, so the chart and the
                    // empty-data text keep their current visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the rest of
        // the pass sets new bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a single pass works with one model even if
        // setViewModel runs meanwhile.
        ru.bravania.app.feature.device.batterychart.BatteryChartViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistory> viewModelBatteryHistory = null;
        int viewModelBatteryHistoryEmptyViewVisibleViewGone = 0;
        ru.bravania.app.feature.device.batterychart.model.ChartLegend viewModelChartLegendGetValue = null;
        boolean viewModelBatteryHistoryInstanceofItemsBatteryHistoryImpl = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.batterychart.model.ChartLegend> viewModelChartLegend = null;
        boolean viewModelBatteryHistoryInstanceofItemsBatteryHistoryEmpty = false;
        boolean viewModelChartLegendCriticalValueIsVisible = false;
        ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistory viewModelBatteryHistoryValue = null;
        boolean viewModelChartLegendAutostartValueIsVisible = false;
        int viewModelBatteryHistoryImplViewVisibleViewInvisible = 0;
        int viewModelChartLegendCriticalValueIsVisibleViewVisibleViewGone = 0;
        int viewModelChartLegendAutostartValueIsVisibleViewVisibleViewGone = 0;

        // 0xf covers all four input bits. When none is set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is model 0x4 + history 0x1 + full refresh 0x8. For example, after setViewModel
            // alone the flags are 0x4, so both this block and the 0xe block run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryHistory
                        viewModelBatteryHistory = viewModel.getBatteryHistory();
                    }
                    // Registers the current LiveData under local id 0 so that its changes reach
                    // onFieldChange. It runs on every pass because a new model brings a new
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelBatteryHistory);


                    // With no model or no LiveData the value stays null, so both instanceof checks
                    // are false. The chart then becomes INVISIBLE and the empty-data text GONE.
                    if (viewModelBatteryHistory != null) {
                        // read viewModel.batteryHistory.getValue()
                        viewModelBatteryHistoryValue = viewModelBatteryHistory.getValue();
                    }


                    // read viewModel.batteryHistory.getValue() instanceof ItemsBatteryHistoryImpl
                    viewModelBatteryHistoryInstanceofItemsBatteryHistoryImpl = (viewModelBatteryHistoryValue) instanceof ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryImpl;
                    // read viewModel.batteryHistory.getValue() instanceof ItemsBatteryHistoryEmpty
                    viewModelBatteryHistoryInstanceofItemsBatteryHistoryEmpty = (viewModelBatteryHistoryValue) instanceof ru.bravania.app.feature.device.batterychart.model.ItemsBatteryHistoryEmpty;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelBatteryHistoryInstanceofItemsBatteryHistoryImpl) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelBatteryHistoryInstanceofItemsBatteryHistoryEmpty) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                }
                    // read viewModel.batteryHistory.getValue() instanceof ItemsBatteryHistoryImpl ? View.VISIBLE : View.INVISIBLE
                    viewModelBatteryHistoryImplViewVisibleViewInvisible = ((viewModelBatteryHistoryInstanceofItemsBatteryHistoryImpl) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.batteryHistory.getValue() instanceof ItemsBatteryHistoryEmpty ? View.VISIBLE : View.GONE
                    viewModelBatteryHistoryEmptyViewVisibleViewGone = ((viewModelBatteryHistoryInstanceofItemsBatteryHistoryEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is model 0x4 + legend 0x2 + full refresh 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chartLegend
                        viewModelChartLegend = viewModel.getChartLegend();
                    }
                    // Same registration as for the history, here under local id 1 for the legend.
                    updateLiveDataRegistration(1, viewModelChartLegend);


                    if (viewModelChartLegend != null) {
                        // read viewModel.chartLegend.getValue()
                        viewModelChartLegendGetValue = viewModelChartLegend.getValue();
                    }


                    // A null legend value leaves both flags false, so both info blocks end up
                    // GONE.
                    if (viewModelChartLegendGetValue != null) {
                        // read viewModel.chartLegend.getValue().criticalValueIsVisible
                        viewModelChartLegendCriticalValueIsVisible = viewModelChartLegendGetValue.getCriticalValueIsVisible();
                        // read viewModel.chartLegend.getValue().autostartValueIsVisible
                        viewModelChartLegendAutostartValueIsVisible = viewModelChartLegendGetValue.getAutostartValueIsVisible();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelChartLegendCriticalValueIsVisible) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelChartLegendAutostartValueIsVisible) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                }
                    // read viewModel.chartLegend.getValue().criticalValueIsVisible ? View.VISIBLE : View.GONE
                    viewModelChartLegendCriticalValueIsVisibleViewVisibleViewGone = ((viewModelChartLegendCriticalValueIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.chartLegend.getValue().autostartValueIsVisible ? View.VISIBLE : View.GONE
                    viewModelChartLegendAutostartValueIsVisibleViewVisibleViewGone = ((viewModelChartLegendAutostartValueIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are set only when their inputs were marked, using the values computed above. A
        // history-only pass leaves the legend blocks untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            this.autostartValueInfo.setVisibility(viewModelChartLegendAutostartValueIsVisibleViewVisibleViewGone);
            this.criticalValueInfo.setVisibility(viewModelChartLegendCriticalValueIsVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // INVISIBLE keeps the chart's space in the layout when there is no history to draw.
            // GONE lets the empty-data text drop out of the layout entirely.
            this.chartBattery.setVisibility(viewModelBatteryHistoryImplViewVisibleViewInvisible);
            this.scoringNotEnoughData.setVisibility(viewModelBatteryHistoryEmptyViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.batteryHistory
        flag 1 (0x2L): viewModel.chartLegend
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.batteryHistory.getValue() instanceof ItemsBatteryHistoryImpl ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.batteryHistory.getValue() instanceof ItemsBatteryHistoryImpl ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.chartLegend.getValue().autostartValueIsVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.chartLegend.getValue().autostartValueIsVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.chartLegend.getValue().criticalValueIsVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.chartLegend.getValue().criticalValueIsVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.batteryHistory.getValue() instanceof ItemsBatteryHistoryEmpty ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.batteryHistory.getValue() instanceof ItemsBatteryHistoryEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
