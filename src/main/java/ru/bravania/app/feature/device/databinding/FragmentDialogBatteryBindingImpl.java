/*
 * Shows or hides the battery chart row according to appConfig.uiConfig.telemetryChartsVisible on
 * the view model, read once per binding pass. No LiveData is observed, so the row changes only
 * when setViewModel or invalidateAll requests a rebind. mDirtyFlags holds two input bits, the view
 * model and full invalidation; executeBindings sets two more bits on its local copy to record
 * which visibility branch was taken.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.AppConfig;
import ru.bravania.app.UiConfig;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.commands.CommandsViewModel;

public class FragmentDialogBatteryBindingImpl extends FragmentDialogBatteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id at slots 2 to 6. Slot 0, the root, and slot 1, chartBattery,
        // are found through binding tags.
        sViewsWithIds.put(R.id.battery_title, 2);
        sViewsWithIds.put(R.id.update_battery, 3);
        sViewsWithIds.put(R.id.batteryUpdateTitle, 4);
        sViewsWithIds.put(R.id.chart_battery_title, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDialogBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatButton) bindings[6]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        this.chartBattery.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the invalidation bit, since this layout has one input bit fewer than
                // the others; it passes the 0x3 masks in executeBindings.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel reports is accepted; other ids return false.
        if (8060958 == variableId) {
            setViewModel((CommandsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommandsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field is ever registered, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setViewModel during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommandsViewModel viewModel = mViewModel;
        // read viewModel.appConfig.uiConfig.telemetryChartsVisible ? View.VISIBLE : View.GONE
        int viewModelAppConfigUiConfigTelemetryChartsVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.appConfig.uiConfig.telemetryChartsVisible
                boolean viewModelAppConfigUiConfigTelemetryChartsVisible = false;
                // read viewModel.appConfig
                AppConfig viewModelAppConfig = null;
                // read viewModel.appConfig.uiConfig
                UiConfig viewModelAppConfigUiConfig = null;

                // Each link in the chain is null-checked. A missing view model, appConfig or
                // uiConfig leaves the flag false, so the chart row is hidden.
                if (viewModel != null) {
                    // read viewModel.appConfig
                    viewModelAppConfig = viewModel.getAppConfig();
                }

                if (viewModelAppConfig != null) {
                    // read viewModel.appConfig.uiConfig
                    viewModelAppConfigUiConfig = viewModelAppConfig.getUiConfig();
                }

                if (viewModelAppConfigUiConfig != null) {
                    // read viewModel.appConfig.uiConfig.telemetryChartsVisible
                    viewModelAppConfigUiConfigTelemetryChartsVisible = viewModelAppConfigUiConfig.getTelemetryChartsVisible();
                }
            // Records the chosen branch on the local dirtyFlags copy only: 0x8 for visible, 0x4
            // for hidden. mDirtyFlags is left as it is.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAppConfigUiConfigTelemetryChartsVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                boolean viewModelAppConfigUiConfigTelemetryChartsVisibleBoolean0 = false;


                viewModelAppConfigUiConfigTelemetryChartsVisibleBoolean0 = viewModelAppConfigUiConfigTelemetryChartsVisible;


                // Example: telemetryChartsVisible true gives View.VISIBLE. False gives View.GONE,
                // which also removes the row from layout so it takes no space.
                if (viewModelAppConfigUiConfigTelemetryChartsVisibleBoolean0) {
                    viewModelAppConfigUiConfigTelemetryChartsVisibleViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    viewModelAppConfigUiConfigTelemetryChartsVisibleViewVISIBLEViewGONE = View.GONE;
                }
        }

        // Either input bit, the view model (0x1) or invalidation (0x2), applies the computed
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.chartBattery.setVisibility(viewModelAppConfigUiConfigTelemetryChartsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.appConfig.uiConfig.telemetryChartsVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.appConfig.uiConfig.telemetryChartsVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
