/*
 * Binds a widget preview layout to a WidgetSettingsViewModel. The constructor maps the inflated
 * views into an array, and a dirty-flag word records what changed until executeBindings reads and
 * clears it. Setting the view model, a change of its widget-settings LiveData, or invalidateAll
 * each set a bit and request a rebind. executeBindings then reads the current settings, hides or
 * shows the settings button, configures the third command control and sets the background alpha.
 * The LiveData is observed under local field id 0, which is how onFieldChange routes its changes
 * back here.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.widgetconfig.R;

public class SingleCommandWidgetConfigWidgetPreviewBindingImpl extends SingleCommandWidgetConfigWidgetPreviewBinding  {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by id to their slot in the bindings array, filling slots 4 to 7; slots
        // 0 to 3 are read and cast directly in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deviceName, 4);
        sViewsWithIds.put(R.id.commandsLayout, 5);
        sViewsWithIds.put(R.id.openAppButton, 6);
        sViewsWithIds.put(R.id.config_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SingleCommandWidgetConfigWidgetPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped, enough for the highest index, 7, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SingleCommandWidgetConfigWidgetPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the single widget-settings LiveData
        // registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // After mapping, the tags on these bound views are cleared, leaving them with no tag.
        this.cmdSettingsControl.setTag(null);
        this.cmdThirdControl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.widgetBackground.setTag(null);
        setRootTag(root);
        // Forces a first bind so the views reflect the settings even if no view model is ever set;
        // in that case the settings stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, which falls inside the 0x7 mask that
                // executeBindings tests, so a full rebind follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the initial all-ones value and bits 0x1, 0x2 and 0x4 all make
            // this true until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the variable id that setViewModel notifies is accepted; any other id returns false,
        // so the caller knows nothing was set here.
        if (7143427 == variableId) {
            setViewModel((ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel ViewModel) {
        // No view is touched here; bit 0x2 marks the model as changed, and the update waits for
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the widget-settings LiveData, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWidgetSettings((androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWidgetSettings(androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> ViewModelWidgetSettings, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to trigger a rebind; other ids leave the
        // flags alone.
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
        // Takes and clears the flags under the lock, so changes that arrive during binding set
        // fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model, its LiveData or the value is null: alpha 0.0f and
        // controlWithoutAuth false.
        float viewModelWidgetSettingsAlpha = 0.0f;
        boolean viewModelWidgetSettingsControlWithoutAuth = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> viewModelWidgetSettingsLiveData = null;
        ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings viewModelWidgetSettings = null;
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelWidgetSettingsControlWithoutAuthViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // read ViewModel.widgetSettings
                    if (viewModel != null) {
                        viewModelWidgetSettingsLiveData = viewModel.getWidgetSettings();
                    }


                    // Registers on each pass, so a new view model's LiveData replaces the old one
                    // under local field id 0; passing null leaves nothing observed.
                    updateLiveDataRegistration(0, viewModelWidgetSettingsLiveData);

                    if (viewModelWidgetSettingsLiveData != null) {
                        viewModelWidgetSettings = viewModelWidgetSettingsLiveData.getValue();
                    }


                if (viewModelWidgetSettings != null) {
                    // read ViewModel.widgetSettings.alpha
                    viewModelWidgetSettingsAlpha = viewModelWidgetSettings.getAlpha();
                    // read ViewModel.widgetSettings.controlWithoutAuth
                    viewModelWidgetSettingsControlWithoutAuth = viewModelWidgetSettings.getControlWithoutAuth();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelWidgetSettingsControlWithoutAuth) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Worked case: controlWithoutAuth true gives View.GONE for the settings button, while
            // false or null settings give View.VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelWidgetSettingsControlWithoutAuthViewGONE = viewModelWidgetSettingsControlWithoutAuth ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cmdSettingsControl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelWidgetSettingsControlWithoutAuthViewGONE);
            // The settings are passed exactly as read, so this value may be null.
            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setCustomButtonConfig(this.cmdThirdControl, viewModelWidgetSettings);
            // View.setAlpha needs API level 11 or newer, so older builds skip it; with null
            // settings the background gets alpha 0.0f, fully transparent.
            if (getBuildSdkInt() >= 11) {
                this.widgetBackground.setAlpha(viewModelWidgetSettingsAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
