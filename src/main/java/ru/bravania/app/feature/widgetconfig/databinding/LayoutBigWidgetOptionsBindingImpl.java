/*
 * Binds the big-widget options layout to a WidgetSettingsViewModel. It observes the view model's
 * widgetSettings LiveData and feeds the current value to two setters that fill the custom-button
 * and indicators "current" texts. It also routes clicks on those two rows to the view model's
 * navigation methods. Dirty bits follow one scheme: 0x1 means the LiveData changed, 0x2 means the
 * view model was replaced and 0x4 means a full invalidation. Both listeners share a single
 * callback method and are told apart by the source id given at construction. The view model is
 * read at click time, so clicks while it is null do nothing.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener;

public class LayoutBigWidgetOptionsBindingImpl extends LayoutBigWidgetOptionsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 12 hold views that are found by id. Slots 0 to 4 come from binding tags: 0 is
        // the container, 1 and 2 are the custom-button row and its current text, and 3 and 4 are
        // the indicators row and its current text.
        sViewsWithIds.put(R.id.customButtonSettingsTitle, 5);
        sViewsWithIds.put(R.id.customButtonSettingsDescription, 6);
        sViewsWithIds.put(R.id.indicatorsSettingsTitle, 7);
        sViewsWithIds.put(R.id.indicatorsSettingsDescription, 8);
        sViewsWithIds.put(R.id.backgroundSettingsLayout, 9);
        sViewsWithIds.put(R.id.backgroundSettingsTitle, 10);
        sViewsWithIds.put(R.id.batteryOptimizationSettingsLayout, 11);
        sViewsWithIds.put(R.id.batteryOptimizationSettingsTitle, 12);
    }

    @NonNull
    private final LinearLayout container;
    @Nullable
    private final View.OnClickListener customButtonClickListener;
    @Nullable
    private final View.OnClickListener indicatorsClickListener;
    // view state
    private long dirtyFlags = -1L;

    public LayoutBigWidgetOptionsBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // Thirteen slots cover indexes 0 to 12 as used below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutBigWidgetOptionsBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[9] comes first as backgroundSettingsLayout and bindings[2] is fifth as
        // customButtonSettingsCurrent. The count 1 reserves observable slot 0 for the
        // widgetSettings LiveData.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // Tags are cleared only on the five views that carried binding tags, meaning slots 0 to 4.
        this.customButtonSettingsCurrent.setTag(null);
        this.customButtonSettingsLayout.setTag(null);
        this.indicatorsSettingsCurrent.setTag(null);
        this.indicatorsSettingsLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        customButtonClickListener = new OnClickListener(this, 1);
        indicatorsClickListener = new OnClickListener(this, 2);
        // Must follow listener creation because the 0x4 pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 makes every block in executeBindings run, since 0x4 satisfies both
            // the 0x7 and the 0x4 masks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a rebind is still outstanding, including bits set during a
            // running pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled. Other ids return false, and a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        // id of the viewModel binding variable
        if (7143427 == variableId) {
            setViewModel((ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is within the 0x7 mask, so the next pass re-reads and re-registers the new
            // view model's LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWidgetSettings((androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWidgetSettings(androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> ViewModelWidgetSettings, int fieldId) {
        // Only field id 0 sets bit 0x1 and counts as a change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets changes made during this pass set new
            // bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings viewModelWidgetSettingsGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> viewModelWidgetSettings = null;
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getWidgetSettings()
                viewModelWidgetSettings = viewModel.getWidgetSettings();
            }
            // Registration runs even with a null LiveData, so a previous view model's LiveData is
            // no longer observed.
            updateLiveDataRegistration(0, viewModelWidgetSettings);


            // A null view model, LiveData or value leaves viewModelWidgetSettingsGetValue null,
            // and that null is passed to both setters below.
            if (viewModelWidgetSettings != null) {
                // read viewModel.getWidgetSettings().getValue()
                viewModelWidgetSettingsGetValue = viewModelWidgetSettings.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both setters run on any of bits 0x1, 0x2 or 0x4 and receive the same settings
            // object.
            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setThirdButtonMode(this.customButtonSettingsCurrent, viewModelWidgetSettingsGetValue);
            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setIndicatorsMode(this.indicatorsSettingsCurrent, viewModelWidgetSettingsGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidation. The callbacks look up mViewModel when clicked,
            // so a view model swap needs no reattach.
            this.customButtonSettingsLayout.setOnClickListener(this.customButtonClickListener);
            this.indicatorsSettingsLayout.setOnClickListener(this.indicatorsClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 is the custom-button row and 2 is the indicators row, matching the ids given
        // to the OnClickListener instances. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety

                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local and checked, so a click with no view model
                // set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToThirdButtonConfig();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety

                ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as the custom-button case, applied before navigating to the
                // indicators configuration.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToIndicatorsConfig();
                }
                break;
            }
        }
    }
}
