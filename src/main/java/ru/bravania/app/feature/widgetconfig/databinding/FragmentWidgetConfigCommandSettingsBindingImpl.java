/*
 * Binds a WidgetSettingsViewModel to the command-settings views. It watches the model's
 * widgetSettings LiveData, checks the radio button matching the type of the current customButton
 * and fills the description text view. Clicks on the all-commands and empty options are routed to
 * the view model. Changes are recorded as bits in mDirtyFlags under the instance lock, and
 * executeBindings later consumes those bits to decide which views to refresh. The constructor maps
 * the inflated views, creates both click callbacks and calls invalidateAll, so the first pass sets
 * listeners and state even before a view model is assigned.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.widgetconfig.R;

/**
 * Implements the Listener so the two OnClickListener objects can call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class FragmentWidgetConfigCommandSettingsBindingImpl extends FragmentWidgetConfigCommandSettingsBinding implements ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but are needed only as fields are found by id and stored at slots
        // 7 and 8; slots 0 to 6 hold the views that the bindings and fields use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.personalChoiceOption, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentWidgetConfigCommandSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the view array that mapBindings fills, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetConfigCommandSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the widgetSettings LiveData registered in
        // executeBindings; each array slot is cast to the type the base class field declares.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Tags serve only to locate views during mapBindings; clearing them leaves the tag free
        // for other code.
        this.allCommandsButton.setTag(null);
        this.allCommandsOption.setTag(null);
        this.emptyButton.setTag(null);
        this.emptyOption.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.personalChoiceButton.setTag(null);
        // Stores this binding on the root view, so a later bind(view) on it returns this instance
        // instead of mapping the views again.
        setRootTag(root);
        // listeners
        mCallback9 = new ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener(this, 2);
        mCallback8 = new ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4, so the first pass assigns the listeners and computes the radio states
        // even with a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x4, which on
                // its own still passes the 0x7 test in executeBindings, so a full refresh follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending whenever any flag bit is set; the check holds the same lock that the
            // setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the settings view model's variable id is accepted; any other id changes nothing and
        // returns false, so the caller knows the id was not handled.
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
        // The field is assigned before the flag is set, so the pass requested below reads the new
        // model.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x2 alone passes the 0x7 test, so the next pass re-reads widgetSettings from the
            // new model and re-registers the observer; it does not reassign listeners, which needs
            // 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the property with this id changed, then schedules
        // the rebind.
        notifyPropertyChanged(7143426);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot filled by updateLiveDataRegistration(0, ...) in
        // executeBindings; other slot numbers are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelWidgetSettings((androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelWidgetSettings(androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> SettingsViewModelWidgetSettings, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true, which asks for a rebind; other ids return
        // false and trigger nothing.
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
            // Flags are copied and cleared under the lock, so changes that arrive while views are
            // being updated set fresh bits and get a pass of their own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked1 = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> settingsViewModelWidgetSettings = null;
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel settingsViewModel = mSettingsViewModel;
        ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings settingsViewModelWidgetSettingsGetValue = null;
        ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig settingsViewModelWidgetSettingsGetCustomButton = null;
        boolean settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked2 = false;
        boolean settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked = false;

        // Any of the three bits leads to a full recompute, because the checked states, the
        // description and the LiveData registration all depend on both the view model and its
        // current value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (settingsViewModel != null) {
                    // read settingsViewModel.widgetSettings
                    settingsViewModelWidgetSettings = settingsViewModel.getWidgetSettings();
                }
                // Puts this LiveData in slot 0 in place of any earlier one, and a null argument
                // drops the registration, so swapping the view model stops updates from the old
                // LiveData; the LiveData is observed only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, settingsViewModelWidgetSettings);


                // Each read below tolerates null: with no view model, no value or no customButton,
                // all three instanceof tests yield false.
                if (settingsViewModelWidgetSettings != null) {
                    // read settingsViewModel.widgetSettings.getValue()
                    settingsViewModelWidgetSettingsGetValue = settingsViewModelWidgetSettings.getValue();
                }


                if (settingsViewModelWidgetSettingsGetValue != null) {
                    // read settingsViewModel.widgetSettings.getValue().customButton
                    settingsViewModelWidgetSettingsGetCustomButton = settingsViewModelWidgetSettingsGetValue.getCustomButton();
                }


                // read (settingsViewModel.widgetSettings.getValue().customButton instanceof ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.Empty)

                    settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked = (settingsViewModelWidgetSettingsGetCustomButton instanceof ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.Empty);
                // read (settingsViewModel.widgetSettings.getValue().customButton instanceof ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.Cmd)

                    settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked1 = (settingsViewModelWidgetSettingsGetCustomButton instanceof ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.Cmd);
                // read (settingsViewModel.widgetSettings.getValue().customButton instanceof ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.AllCommands)

                    settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked2 = (settingsViewModelWidgetSettingsGetCustomButton instanceof ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.AllCommands);
        }
        // Example: if customButton is a Cmd instance, personalChoiceButton is checked and the
        // other two are cleared; if customButton is null, every button is cleared. mboundView4
        // receives the whole ItemWidgetSettings, which may be null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allCommandsButton, settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.emptyButton, settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked);
            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setSelectedCommandDesc(this.mboundView4, settingsViewModelWidgetSettingsGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.personalChoiceButton, settingsViewModelWidgetSettingsGetCustomButtonIsOptionChecked1);
        }
        // Listeners are assigned only on invalidateAll's 0x4 bit, since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.allCommandsOption.setOnClickListener(mCallback8);
            this.emptyOption.setOnClickListener(mCallback9);
        }
    }
    // sourceId 1: all commands option, sourceId 2: empty option
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read the view model at click time, so a click before setSettingsViewModel, or
        // after it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // settingsViewModel
                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = false;



                settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {


                    settingsViewModel.setAllCommandsConfig();
                }
                break;
            }
            case 2: {
                // settingsViewModel
                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel settingsViewModel = mSettingsViewModel;
                // settingsViewModel != null
                boolean settingsViewModelJavaLangObjectNull = false;



                settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {


                    settingsViewModel.setEmptyButtonConfig();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsViewModel.widgetSettings
        flag 1 (0x2L): settingsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
