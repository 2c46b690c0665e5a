/*
 * Binds a widget preview layout to a WidgetSettingsViewModel and turns its three LiveData streams
 * (widget settings, guard, vehicle) into visibility, alpha and image updates on the preview's
 * views. Setting the view model, or a change in any observed LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, then re-reads only the
 * streams whose own bit, the view-model bit or the full-invalidate bit is set. The LiveData slots
 * 0, 1 and 2 registered in executeBindings are the slots onFieldChange dispatches on, so those
 * numbers must stay in step. Drawing of the custom button, scroll arrows and images is handed to
 * helpers in WidgetSettingsBindingKt.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.bravania.app.device.ItemGuard;
import ru.bravania.app.device.ItemVehicle;
import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;
import ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig;
import ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings;

public class WidgetConfigWidgetPreviewBindingImpl extends WidgetConfigWidgetPreviewBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no bound expression to fixed slots 11–39 of the bindings
     * array. The constructor casts the superclass's views out of those same slots, so an entry's
     * slot and its cast there must agree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bleOnline, 11);
        sViewsWithIds.put(R.id.onlineStatus, 12);
        sViewsWithIds.put(R.id.deviceName, 13);
        sViewsWithIds.put(R.id.updateTime, 14);
        sViewsWithIds.put(R.id.updateButtonLayout, 15);
        sViewsWithIds.put(R.id.updateButton, 16);
        sViewsWithIds.put(R.id.stateLayout, 17);
        sViewsWithIds.put(R.id.rStartIcon, 18);
        sViewsWithIds.put(R.id.rStartValue, 19);
        sViewsWithIds.put(R.id.webastoIcon, 20);
        sViewsWithIds.put(R.id.webastoValue, 21);
        sViewsWithIds.put(R.id.vehicleLayout, 22);
        sViewsWithIds.put(R.id.statusHandsFree, 23);
        sViewsWithIds.put(R.id.statusKey, 24);
        sViewsWithIds.put(R.id.statusParking, 25);
        sViewsWithIds.put(R.id.statusNeutral, 26);
        sViewsWithIds.put(R.id.telemetryLayout, 27);
        sViewsWithIds.put(R.id.firstTelemetryLayout, 28);
        sViewsWithIds.put(R.id.firstTelemetryIcon, 29);
        sViewsWithIds.put(R.id.firstTelemetryValue, 30);
        sViewsWithIds.put(R.id.secondTelemetryLayout, 31);
        sViewsWithIds.put(R.id.secondTelemetryIcon, 32);
        sViewsWithIds.put(R.id.secondTelemetryValue, 33);
        sViewsWithIds.put(R.id.thirdTelemetryLayout, 34);
        sViewsWithIds.put(R.id.thirdTelemetryIcon, 35);
        sViewsWithIds.put(R.id.thirdTelemetryValue, 36);
        sViewsWithIds.put(R.id.commandsLayout, 37);
        sViewsWithIds.put(R.id.openAppButton, 38);
        sViewsWithIds.put(R.id.config_button, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The two scroll buttons in slots 4 and 5 are kept here rather than passed to the superclass;
     * executeBindings applies backward and forward scroll state to them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView5;

    public WidgetConfigWidgetPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the size of the bindings array: slots 0–10 hold views located by tag and slots
        // 11–39 come from sViewsWithIds, so 39 is the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private WidgetConfigWidgetPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching LiveData registration slots 0–2 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Views with expressions were located through their tags during mapping; those tags are
        // cleared once the views are held in fields.
        this.allCommandsControl.setTag(null);
        this.cmdFirstControl.setTag(null);
        this.cmdSecondControl.setTag(null);
        this.cmdSettingsControl.setTag(null);
        this.cmdThirdControl.setTag(null);
        this.guard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.vehicle.setTag(null);
        this.widgetBackground.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules a first bind in which every expression is evaluated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 alone is inside all three masks (0x19,
                // 0x1a, 0x1c), so every block re-runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some expression still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is accepted; any other id returns false so the caller
        // learns the variable does not belong to this layout.
        if (7143427 == variableId) {
            setViewModel((ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass triggered by that bit reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three masks, so a new view model re-reads widget settings, guard
            // and vehicle and re-registers observers on its own LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        // Property listeners are told using the same variable id that setVariable accepts.
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 widget settings, 1
        // guard, 2 vehicle; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWidgetSettings((androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings>) object, fieldId);
            case 1 :
                return onChangeViewModelGuard((androidx.lifecycle.LiveData<ru.bravania.app.device.ItemGuard>) object, fieldId);
            case 2 :
                return onChangeViewModelVehicle((androidx.lifecycle.LiveData<ru.bravania.app.device.ItemVehicle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWidgetSettings(androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> ViewModelWidgetSettings, int fieldId) {
        // Only fieldId 0 marks the widget-settings bit; returning true reports that the binding
        // must be re-evaluated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuard(androidx.lifecycle.LiveData<ru.bravania.app.device.ItemGuard> ViewModelGuard, int fieldId) {
        // Same pattern as widget settings, for the guard bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicle(androidx.lifecycle.LiveData<ru.bravania.app.device.ItemVehicle> ViewModelVehicle, int fieldId) {
        // Same pattern again, for the vehicle bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // local variables
        LiveData<ItemWidgetSettings> viewModelWidgetSettings = null;
        // These defaults stand when the view model or a LiveData value is null: alpha 0,
        // controlWithoutAuth false, guard hidden.
        ItemWidgetSettings viewModelWidgetSettingsValue = null;
        CustomButtonConfig widgetSettingsCustomButton = null;
        boolean widgetSettingsControlWithoutAuth = false;
        float widgetSettingsAlpha = 0;
        int cmdSettingsControlAndroidVisibility = 0;
        int cmdFirstControlAndroidVisibility = 0;
        boolean customButtonIsAllCommands = false;
        boolean allCommandsControlVisible = false;
        int allCommandsControlAndroidVisibility = 0;
        LiveData<ItemGuard> viewModelGuard = null;
        ItemGuard viewModelGuardValue = null;
        boolean guardVisibility = false;
        int guardAndroidVisibility = 0;
        LiveData<ItemVehicle> viewModelVehicle = null;
        ItemVehicle viewModelVehicleValue = null;
        WidgetSettingsViewModel viewModel = mViewModel;

        // 0x1f covers all five bits; with none set, no value is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a guard change sets only 0x2; 0x19 & 0x2 is 0, so this block is skipped,
            // while 0x1a & 0x2 is 0x2, so the guard block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.widgetSettings
                    viewModelWidgetSettings = viewModel.getWidgetSettings();
                }
                // Registration runs even when no LiveData was found, so slot 0 always follows what
                // the current view model exposes, including nothing.
                updateLiveDataRegistration(0, viewModelWidgetSettings);

                if (viewModelWidgetSettings != null) {
                    // read viewModel.widgetSettings.getValue()
                    viewModelWidgetSettingsValue = viewModelWidgetSettings.getValue();
                }

                // With a null settings value, alpha stays 0, controlWithoutAuth stays false and
                // the custom button stays null.
                if (viewModelWidgetSettingsValue != null) {
                    widgetSettingsAlpha = viewModelWidgetSettingsValue.getAlpha();
                    widgetSettingsControlWithoutAuth = viewModelWidgetSettingsValue.getControlWithoutAuth();
                    widgetSettingsCustomButton = viewModelWidgetSettingsValue.getCustomButton();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(widgetSettingsControlWithoutAuth) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read controlWithoutAuth ? View.GONE : View.VISIBLE
                cmdSettingsControlAndroidVisibility = ((widgetSettingsControlWithoutAuth) ? View.GONE : View.VISIBLE);
                // read controlWithoutAuth ? View.VISIBLE : View.GONE
                cmdFirstControlAndroidVisibility = ((widgetSettingsControlWithoutAuth) ? View.VISIBLE : View.GONE);
                // A null custom button fails instanceof, so it counts as not all-commands.
                customButtonIsAllCommands = widgetSettingsCustomButton instanceof CustomButtonConfig.AllCommands;
            if((dirtyFlags & 0x19L) != 0) {
                if(customButtonIsAllCommands) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            }
            // Runs for a guard change (0x2), a new view model (0x8) or a full invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.guard
                    viewModelGuard = viewModel.getGuard();
                }
                // Registers slot 1 the same way as slot 0, so guard changes reach
                // onChangeViewModelGuard.
                updateLiveDataRegistration(1, viewModelGuard);

                if (viewModelGuard != null) {
                    // read viewModel.guard.getValue()
                    viewModelGuardValue = viewModelGuard.getValue();
                }

                // A missing guard value leaves guardVisibility false, which hides the guard view.
                if (viewModelGuardValue != null) {
                    guardVisibility = viewModelGuardValue.getVisibility();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(guardVisibility) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read guard.visibility ? View.VISIBLE : View.GONE
                guardAndroidVisibility = ((guardVisibility) ? View.VISIBLE : View.GONE);
            }
            // Runs for a vehicle change (0x4), a new view model or a full invalidate; only the
            // value is read, as images are the sole use.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.vehicle
                    viewModelVehicle = viewModel.getVehicle();
                }
                // Slot 2 feeds onChangeViewModelVehicle.
                updateLiveDataRegistration(2, viewModelVehicle);

                if (viewModelVehicle != null) {
                    // read viewModel.vehicle.getValue()
                    viewModelVehicleValue = viewModelVehicle.getValue();
                }
            }
        }
        // Computed outside the 0x1f block but with the same 0x19 mask, so it only runs when the
        // settings values above were just read.
        if ((dirtyFlags & 0x19L) != 0) {

                // the all-commands control is shown only for an all-commands custom button without auth
                allCommandsControlVisible = ((customButtonIsAllCommands) ? widgetSettingsControlWithoutAuth : false);
            if((dirtyFlags & 0x19L) != 0) {
                if(allCommandsControlVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // Example: AllCommands button with controlWithoutAuth true gives VISIBLE; the same
                // button with controlWithoutAuth false gives GONE, as does any other button type.
                allCommandsControlAndroidVisibility = ((allCommandsControlVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Without auth, the first and second command controls are shown and the settings
            // control is hidden; with auth it is the reverse.
            this.allCommandsControl.setVisibility(allCommandsControlAndroidVisibility);
            this.cmdFirstControl.setVisibility(cmdFirstControlAndroidVisibility);
            // The second command control shares the first one's visibility value.
            this.cmdSecondControl.setVisibility(cmdFirstControlAndroidVisibility);
            this.cmdSettingsControl.setVisibility(cmdSettingsControlAndroidVisibility);
            // The helpers receive the whole settings value, which may be null, and decide the
            // button's look themselves.
            WidgetSettingsBindingKt.setCustomButtonConfig(this.cmdThirdControl, viewModelWidgetSettingsValue);
            WidgetSettingsBindingKt.setScrollBackwardEnabled(this.mboundView4, viewModelWidgetSettingsValue);
            WidgetSettingsBindingKt.setScrollForwardEnabled(this.mboundView5, viewModelWidgetSettingsValue);
            // View.setAlpha exists from API 11, so older platforms keep the background's default
            // opacity.
            if (getBuildSdkInt() >= 11) {

                // With no settings value the alpha is 0, leaving the background fully transparent.
                this.widgetBackground.setAlpha(widgetSettingsAlpha);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is set before the image, so a hidden guard still gets its image refreshed
            // for when it reappears.
            this.guard.setVisibility(guardAndroidVisibility);
            // The image helper receives the guard value, which may be null.
            WidgetSettingsBindingKt.setImage(this.guard, viewModelGuardValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The vehicle image is refreshed from its value, which may be null, whenever the
            // vehicle, the view model or the whole binding is invalidated.
            WidgetSettingsBindingKt.setImage(this.vehicle, viewModelVehicleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.widgetSettings
        flag 1 (0x2L): viewModel.guard
        flag 2 (0x4L): viewModel.vehicle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
