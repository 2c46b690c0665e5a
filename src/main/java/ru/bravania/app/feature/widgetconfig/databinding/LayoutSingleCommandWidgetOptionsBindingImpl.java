/*
 * Binds the single-command options layout to a WidgetSettingsViewModel. It observes the
 * widgetSettings LiveData and reads the custom button from the current value. When that button is
 * a CustomButtonConfig.Cmd, it shows the command name in selectedCommandDesc; otherwise it shows
 * an empty string. It uses the same dirty bits as the other bindings (0x1 LiveData, 0x2 view
 * model, 0x4 full invalidation) and adds 0x8 and 0x10, which are set only on the local copy to
 * record which branch the current pass takes. There is no click handling here.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.widgetconfig.R;

public class LayoutSingleCommandWidgetOptionsBindingImpl extends LayoutSingleCommandWidgetOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title is found by id, in slot 2. Slot 0 (the root ConstraintLayout) and slot 1
        // (the description) come from binding tags.
        sViewsWithIds.put(R.id.selectedCommandTitle, 2);
    }

    // view state
    private long dirtyFlags = -1L;

    public LayoutSingleCommandWidgetOptionsBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // Three slots cover indexes 0 to 2. The root view itself fills slot 0, so no separate
        // container field exists.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutSingleCommandWidgetOptionsBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root, final Object[] bindings) {
        // The count 1 reserves observable slot 0 for the widgetSettings LiveData. The views follow
        // the superclass parameter order: description, title, then root.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.selectedCommandDesc.setTag(null);
        this.singleCommandConfigLayout.setTag(null);
        setRootTag(root);
        // No listeners need to exist first, because this layout binds no clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone passes the 0x7 mask, so every step of executeBindings reruns.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Marks the view model as replaced, which is within the 0x7 mask checked during
            // binding.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the widgetSettings LiveData, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWidgetSettings((androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWidgetSettings(androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> ViewModelWidgetSettings, int fieldId) {
        // Field id 0 sets bit 0x1 and reports the change as relevant.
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
        // The flags are copied and cleared under the lock. Bits 0x8 and 0x10 are added only to
        // this local copy, so they never persist between passes.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelWidgetSettingsValueCustomButtonCmdName = null;
        boolean viewModelWidgetSettingsValueCustomButtonSingleCommand = false;
        ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings viewModelWidgetSettingsGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings> viewModelWidgetSettings = null;
        ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig viewModelWidgetSettingsValueCustomButton = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getWidgetSettings()
                viewModelWidgetSettings = viewModel.getWidgetSettings();
            }
            // This runs even when the LiveData is null, so a previously observed LiveData is
            // dropped when the view model changes.
            updateLiveDataRegistration(0, viewModelWidgetSettings);


            if (viewModelWidgetSettings != null) {
                // read viewModel.getWidgetSettings().getValue()
                viewModelWidgetSettingsGetValue = viewModelWidgetSettings.getValue();
            }


            // A null view model, LiveData or value leaves the custom button null, and instanceof
            // on null is false, so the non-Cmd branch is taken.
            if (viewModelWidgetSettingsGetValue != null) {
                // read viewModel.getWidgetSettings().getValue().getCustomButton()
                viewModelWidgetSettingsValueCustomButton = viewModelWidgetSettingsGetValue.getCustomButton();
            }


            // read viewModel.getWidgetSettings().getValue().getCustomButton() instanceof ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.Cmd
            viewModelWidgetSettingsValueCustomButtonSingleCommand = viewModelWidgetSettingsValueCustomButton instanceof ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.Cmd;
            // Bit 0x10 is set when the custom button is a Cmd and 0x8 otherwise; exactly one of
            // them is set whenever the 0x7 block ran.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelWidgetSettingsValueCustomButtonSingleCommand) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }


        if ((dirtyFlags & 0x10L) != 0) {


            // The cast holds because 0x10 is set only after the instanceof check succeeds.
            if (viewModelWidgetSettingsValueCustomButton != null) {
                // read ((ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.Cmd)viewModel.getWidgetSettings().getValue().getCustomButton()).cmdName
                viewModelWidgetSettingsValueCustomButtonCmdName = ((ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig.Cmd) viewModelWidgetSettingsValueCustomButton).getCmdName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a Cmd button shows its getCmdName() result, while a null button or any
            // other CustomButtonConfig subtype shows "". The title view is never written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCommandDesc, viewModelWidgetSettingsValueCustomButtonSingleCommand ? viewModelWidgetSettingsValueCustomButtonCmdName : "");
        }
    }
}
