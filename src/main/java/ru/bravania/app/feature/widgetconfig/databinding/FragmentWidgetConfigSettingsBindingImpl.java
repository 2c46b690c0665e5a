/*
 * Binds a WidgetSettingsViewModel to the settings screen. It sets the save button's text from the
 * model's configMode, hands the same model to the nested options and previews bindings, and sends
 * save-button clicks to saveConfig. The nested bindings are contained, so invalidation,
 * pending-work checks, the lifecycle owner and each binding pass all fan out from this parent to
 * them. Bits in mDirtyFlags, changed under the instance lock, record what changed, and
 * executeBindings uses them to limit the work of each pass.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.widgetconfig.R;

public class FragmentWidgetConfigSettingsBindingImpl extends FragmentWidgetConfigSettingsBinding implements ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven view slots in all; the two included layouts sit inside settingsList at
        // slot 1 and take slots 3 and 4, which the constructor casts to the nested binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_widget_config_previews", "layout_widget_config_options"},
            new int[] {3, 4},
            new int[] {R.layout.layout_widget_config_previews,
                R.layout.layout_widget_config_options});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the bottom actions frame are found by id and stored at slots 5 and 6.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.bottom_actions_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentWidgetConfigSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetConfigSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to widgetOptions and slot 1 to widgetPreview,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (ru.bravania.app.feature.widgetconfig.databinding.LayoutWidgetConfigOptionsBinding) bindings[4]
            , (ru.bravania.app.feature.widgetconfig.databinding.LayoutWidgetConfigPreviewsBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveConfigButton.setTag(null);
        this.settingsList.setTag(null);
        // Marks each nested binding as owned by this one, so its rebinds run through this
        // binding's passes rather than on their own.
        setContainedBinding(this.widgetOptions);
        setContainedBinding(this.widgetPreview);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.bravania.app.feature.widgetconfig.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8; because 0x8 falls inside the 0xc mask, the
                // next pass also re-reads configMode and passes the model on again.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated as well, so the whole screen refreshes together.
        widgetPreview.invalidateAll();
        widgetOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending work for this one.
        if (widgetPreview.hasPendingBindings()) {
            return true;
        }
        if (widgetOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted; any other id returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 triggers the configMode read and the hand-off to both nested bindings, but
            // not the listener assignment, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings also need the owner, or LiveData they observe would not deliver
        // updates to them.
        this.widgetPreview.setLifecycleOwner(lifecycleOwner);
        this.widgetOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change reported by either nested binding sets its own bit; neither bit falls in
        // executeBindings' masks, so the resulting pass only runs the nested bindings' pending
        // work.
        switch (localFieldId) {
            case 0 :
                return onChangeWidgetOptions((ru.bravania.app.feature.widgetconfig.databinding.LayoutWidgetConfigOptionsBinding) object, fieldId);
            case 1 :
                return onChangeWidgetPreview((ru.bravania.app.feature.widgetconfig.databinding.LayoutWidgetConfigPreviewsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWidgetOptions(ru.bravania.app.feature.widgetconfig.databinding.LayoutWidgetConfigOptionsBinding WidgetOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidgetPreview(ru.bravania.app.feature.widgetconfig.databinding.LayoutWidgetConfigPreviewsBinding WidgetPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and gets another pass.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.model.ConfigMode viewModelConfigMode = null;
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;

        // configMode is read directly, not observed, so a later change inside the view model
        // reaches the button only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.configMode
                    viewModelConfigMode = viewModel.getConfigMode();
                }
        }
        // Example: the first pass after construction and setViewModel sees 0x8 | 0x4 = 0xc, so the
        // text, the nested models and the listener are all set; a later setViewModel gives 0x4,
        // which updates the text and the nested models only.
        if ((dirtyFlags & 0xcL) != 0) {

            ru.bravania.app.feature.widgetconfig.main.WidgetSettingsBindingKt.setSaveConfigButtonText(this.saveConfigButton, viewModelConfigMode);
            this.widgetOptions.setViewModel(viewModel);
            this.widgetPreview.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.saveConfigButton.setOnClickListener(mCallback6);
        }
        // Each pass runs the nested bindings' pending work, after the code above has handed them
        // the current view model.
        executeBindingsOn(widgetPreview);
        executeBindingsOn(widgetOptions);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads the view model at click time, so a click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.saveConfig();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): widgetOptions
        flag 1 (0x2L): widgetPreview
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
