/*
 * Binds the telemetry-settings screen to a settings view model. Three option rows act as a radio
 * group whose checked state follows the runtime type of the current telemetry config. A text view
 * describes the selected indicators, and the sync-with-app row is shown or hidden by the app's UI
 * config. Row clicks go through listener wrappers with ids 1 to 3 into _internalCallbackOnClick,
 * which calls the matching view model action. State changes only set bits in mDirtyFlags under the
 * object's lock; executeBindings takes the bits and picks from them which groups of view updates
 * to run.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.bravania.app.feature.widgetconfig.R;

public class FragmentWidgetConfigTelemetrySettingsBindingImpl extends FragmentWidgetConfigTelemetrySettingsBinding implements ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the toolbar is found by resource id; it fills slot 8, the last of the nine slots.
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView selectedIndicatorsText;
    // listeners
    private final android.view.View.OnClickListener customClickListener;
    private final android.view.View.OnClickListener syncWithAppClickListener;
    private final android.view.View.OnClickListener defaultClickListener;

    public FragmentWidgetConfigTelemetrySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots: 0 the root, 1 and 2 the default row and button, 3 and 4
        // the sync-with-app row and button, 5 and 6 the custom row and button, 7 the indicators
        // text, and 8 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetConfigTelemetrySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the widget-settings LiveData; each cast must match the
        // slot order above, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.customButton.setTag(null);
        this.customOption.setTag(null);
        this.defaultButton.setTag(null);
        this.defaultOption.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedIndicatorsText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.selectedIndicatorsText.setTag(null);
        this.syncWithAppButton.setTag(null);
        this.syncWithAppOption.setTag(null);
        setRootTag(root);
        // listeners
        syncWithAppClickListener = new ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener(this, 2);
        customClickListener = new ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener(this, 3);
        defaultClickListener = new ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener(this, 1);
        // The 0x4 bit set here is the only bit that makes executeBindings attach the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4 alone; 0x4 lies inside both the 0x7 and 0x6
                // masks, so every group reruns, including listener attachment.
                mDirtyFlags = 0x4L;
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
        // Only this id maps to the settings view model; any other id returns false and changes
        // nothing.
        if (7143426 == variableId) {
            setSettingsViewModel((ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x2 reruns both the settings group (mask 0x7) and the visibility group (mask
            // 0x6), because a new model brings its own LiveData and app config.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7143426);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the widget-settings LiveData registered in executeBindings.
                return onChangeSettingsViewModelWidgetSettings((androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelWidgetSettings(androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> SettingsViewModelWidgetSettings, int fieldId) {
        // Only field id 0 marks the LiveData as changed; bit 0x1 falls in mask 0x7 but not in 0x6,
        // so a settings update refreshes the radio buttons and text but leaves row visibility as
        // it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel settingsViewModel = mSettingsViewModel;
        // Defaults: with no model, settings value or telemetry, every radio button is unchecked
        // and the text receives null; with no UI config, the sync row gets GONE because false maps
        // to GONE.
        int settingsViewModelAppConfigUiConfigSyncWithAppVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> settingsViewModelWidgetSettings = null;
        boolean settingsViewModelAppConfigUiConfigSyncWithAppVisible = false;
        boolean settingsViewModelWidgetSettingsTelemetrySyncWithApp = false;
        boolean settingsViewModelWidgetSettingsTelemetryCustom = false;
        boolean settingsViewModelWidgetSettingsTelemetryDefault = false;
        ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings settingsViewModelWidgetSettingsGetValue = null;
        ru.bravania.app.AppConfig settingsViewModelAppConfig = null;
        ru.bravania.app.UiConfig settingsViewModelAppConfigUiConfig = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (settingsViewModel != null) {
                    // read SettingsViewModel.widgetSettings
                    settingsViewModelWidgetSettings = settingsViewModel.getWidgetSettings();
                }
                // Registered on every pass that reads the model, so the observed LiveData always
                // follows the current model, or none when the model is null.
                updateLiveDataRegistration(0, settingsViewModelWidgetSettings);


                if (settingsViewModelWidgetSettings != null) {
                    // read SettingsViewModel.widgetSettings.getValue()
                    settingsViewModelWidgetSettingsGetValue = settingsViewModelWidgetSettings.getValue();
                }


                // Each step of the chain is null-checked; a null settings value or null telemetry
                // leaves all three checks false.
                if (settingsViewModelWidgetSettingsGetValue != null) {
                    // read SettingsViewModel.widgetSettings.getValue().telemetry
                    ru.bravania.app.feature.widgetconfig.model.TelemetryConfig SettingsViewModelWidgetSettingsGetValueTelemetry = settingsViewModelWidgetSettingsGetValue.getTelemetry();


                    // Each radio button ends up checked exactly when the telemetry config is an
                    // instance of its matching type.
                    if (SettingsViewModelWidgetSettingsGetValueTelemetry != null) {
                        // read SettingsViewModel.widgetSettings.getValue().telemetry.default
                        settingsViewModelWidgetSettingsTelemetryDefault = SettingsViewModelWidgetSettingsGetValueTelemetry instanceof ru.bravania.app.feature.widgetconfig.model.Default;
                        // read SettingsViewModel.widgetSettings.getValue().telemetry.custom
                        settingsViewModelWidgetSettingsTelemetryCustom = SettingsViewModelWidgetSettingsGetValueTelemetry instanceof ru.bravania.app.feature.widgetconfig.model.Custom;
                        // read SettingsViewModel.widgetSettings.getValue().telemetry.syncWithApp
                        settingsViewModelWidgetSettingsTelemetrySyncWithApp = SettingsViewModelWidgetSettingsGetValueTelemetry instanceof ru.bravania.app.feature.widgetconfig.model.SyncWithApp;
                    }
                }
            // App config is read only when the model changed or everything was invalidated; a
            // LiveData-only change (bits 0x1) skips this block and keeps the visibility already
            // applied.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (settingsViewModel != null) {
                        // read SettingsViewModel.appConfig
                        settingsViewModelAppConfig = settingsViewModel.getAppConfig();
                    }


                    if (settingsViewModelAppConfig != null) {
                        // read SettingsViewModel.appConfig.uiConfig
                        settingsViewModelAppConfigUiConfig = settingsViewModelAppConfig.getUiConfig();
                    }


                    if (settingsViewModelAppConfigUiConfig != null) {
                        // read SettingsViewModel.appConfig.uiConfig.syncWithAppVisible
                        settingsViewModelAppConfigUiConfigSyncWithAppVisible = settingsViewModelAppConfigUiConfig.getSyncWithAppVisible();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(settingsViewModelAppConfigUiConfigSyncWithAppVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read SettingsViewModel.appConfig.uiConfig.syncWithAppVisible ? View.VISIBLE : View.GONE
                    settingsViewModelAppConfigUiConfigSyncWithAppVisibleViewVISIBLEViewGONE = ((settingsViewModelAppConfigUiConfigSyncWithAppVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: bits 0x1 after a LiveData update pass this test, so the three buttons and the
        // text are refreshed from the values read above.
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.customButton, settingsViewModelWidgetSettingsTelemetryCustom);
            CompoundButtonBindingAdapter.setChecked(this.defaultButton, settingsViewModelWidgetSettingsTelemetryDefault);
            // Receives the whole settings value, possibly null, rather than a derived string.
            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setSelectedIndicatorsDesc(this.selectedIndicatorsText, settingsViewModelWidgetSettingsGetValue);
            CompoundButtonBindingAdapter.setChecked(this.syncWithAppButton, settingsViewModelWidgetSettingsTelemetrySyncWithApp);
        }
        // Only invalidateAll sets bit 0x4, so listeners are attached on the first pass and again
        // after any later invalidateAll, but not on model or LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.customOption.setOnClickListener(customClickListener);
            this.defaultOption.setOnClickListener(defaultClickListener);
            this.syncWithAppOption.setOnClickListener(syncWithAppClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Written under the same 0x6 condition that computed the value, so the local's initial
            // value is never applied without being computed first.
            this.syncWithAppOption.setVisibility(settingsViewModelAppConfigUiConfigSyncWithAppVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to a listener wrapper in the constructor; an id with no case
        // falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // SettingsViewModel
                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel settingsViewModel = mSettingsViewModel;
                // SettingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = false;



                // A click before a view model is set, or after it is cleared, is dropped instead
                // of throwing NullPointerException.
                settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {





                    // The default row selects the default config on the model.
                    settingsViewModel.setDefaultConfig();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // SettingsViewModel
                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel settingsViewModel = mSettingsViewModel;
                // SettingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = false;



                settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {





                    // The custom row selects nothing directly; it asks the model to navigate to
                    // the indicators list.
                    settingsViewModel.navigateToIndicatorsList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // SettingsViewModel
                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel settingsViewModel = mSettingsViewModel;
                // SettingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = false;



                settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {





                    // The sync-with-app row asks the model to switch to the sync-with-app config.
                    settingsViewModel.setSyncWithAppConfig();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SettingsViewModel.widgetSettings
        flag 1 (0x2L): SettingsViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): SettingsViewModel.appConfig.uiConfig.syncWithAppVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): SettingsViewModel.appConfig.uiConfig.syncWithAppVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
