/*
 * Binds the telemetry editing screen to two models. The visible and hidden telemetry lists and the
 * one-row flag come from the edit view model; the screen configuration comes from the feature view
 * model. Setters and LiveData observers each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under a lock, re-reads only the affected values and
 * updates the matching views. The layout managers of both lists depend on the one-row flag and the
 * screen configuration together, so a change in either model reaches them. A tap on the one-row
 * container is sent back to the edit view model.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class FragmentEditTelemetryBindingImpl extends FragmentEditTelemetryBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound expression are found by resource id and stored in slots 6 to 12.
        // These slots must match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.showInOneRowDescr, 7);
        sViewsWithIds.put(R.id.telemetryVisibleLayout, 8);
        sViewsWithIds.put(R.id.telemetryVisibleTitle, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.telemetryHiddenTitle, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click wrapper here, built with source id 1. It is installed on the one-row
     * container and forwards to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public FragmentEditTelemetryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slot 0 is the root, slots 1 to 5 are the tagged
        // views and slots 6 to 12 are the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditTelemetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable slots, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.hiddenRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showInOneRow.setTag(null);
        this.showInOneRowSwitch.setTag(null);
        this.showInOneRowTitle.setTag(null);
        this.visibleRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback105 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x40 set. Every read and apply mask includes that bit, so the first pass
        // fills all views and installs the click listener.
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x40 rather than ORing, since a full pass covers whatever was already
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Two variable ids are accepted, the same ones the two setters pass to notifyPropertyChanged.
     * Anything else returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060936 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.device.DeviceFeatureViewModel) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.control.model.EditTelemetryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which appears only in the 0x76 and 0x54 masks. Swapping the feature model
     * therefore re-reads the screen configuration and the one-row flag, and resets both layout
     * managers and the one-row widgets. The lists and the switch state are left alone.
     */
    @Override
    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8060936);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, which is in every mask except 0x54 and the listener mask. A new edit model
     * therefore re-reads all its LiveData, plus the screen configuration that the layout managers
     * need together with the one-row flag.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.control.model.EditTelemetryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is the visible list, 1 the
     * one-row flag, 2 the screen configuration and 3 the hidden list. These map to bits 0x1, 0x2,
     * 0x4 and 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemEditableTelemetry>>) object, fieldId);
            case 1 :
                return onChangeViewModelOneRawEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFeatureViewModelScreenConfig((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig>) object, fieldId);
            case 3 :
                return onChangeViewModelHidden((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemEditableTelemetry>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) sets the bit and asks for a rebind. The other three
     * handlers follow the same rule.
     */
    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemEditableTelemetry>> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneRawEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOneRawEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeatureViewModelScreenConfig(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig> FeatureViewModelScreenConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHidden(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemEditableTelemetry>> ViewModelHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a change marked during this pass sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemEditableTelemetry>> viewModelVisible = null;
        java.util.List<ru.bravania.app.feature.device.control.item.ItemEditableTelemetry> viewModelHiddenGetValue = null;
        ru.bravania.app.feature.device.DeviceFeatureViewModel featureViewModel = mFeatureViewModel;
        ru.bravania.app.feature.device.ScreenConfig featureViewModelScreenConfigValue = null;
        java.util.List<ru.bravania.app.feature.device.control.item.ItemEditableTelemetry> viewModelVisibleGetValue = null;
        ru.bravania.app.feature.device.control.model.EditTelemetryViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOneRawEnabled = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig> featureViewModelScreenConfig = null;
        java.lang.Boolean viewModelOneRawEnabledValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemEditableTelemetry>> viewModelHidden = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOneRawEnabled = null;

        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x61 is the visible-list bit plus the edit-model and full-refresh bits. For
                // example, when only the hidden list emits, dirtyFlags is 0x8, this test gives 0,
                // and only the 0x68 block runs.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.getVisible();
                        }
                        updateLiveDataRegistration(0, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.visible.getValue()
                            viewModelVisibleGetValue = viewModelVisible.getValue();
                        }
                }
                // The screen configuration is read under 0x76 instead of a mask of its own,
                // because the layout-manager step needs it whenever the one-row flag or either
                // model changes. With dirtyFlags 0x2 it is read again even though it did not
                // change.
                if ((dirtyFlags & 0x76L) != 0) {
                        if (featureViewModel != null) {
                            // read featureViewModel.screenConfig
                            featureViewModelScreenConfig = featureViewModel.getScreenConfig();
                        }
                        // Re-registers slot 2 on the current feature model's LiveData, or on
                        // nothing when featureViewModel is null.
                        updateLiveDataRegistration(2, featureViewModelScreenConfig);


                        if (featureViewModelScreenConfig != null) {
                            // read featureViewModel.screenConfig.getValue()
                            featureViewModelScreenConfigValue = featureViewModelScreenConfig.getValue();
                        }
                }
                // Uses the same mask as the block above, so the flag and the screen configuration
                // are always refreshed together.
                if ((dirtyFlags & 0x76L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.oneRawEnabled
                            viewModelOneRawEnabled = viewModel.getOneRawEnabled();
                        }
                        updateLiveDataRegistration(1, viewModelOneRawEnabled);


                        if (viewModelOneRawEnabled != null) {
                            // read viewModel.oneRawEnabled.getValue()
                            viewModelOneRawEnabledValue = viewModelOneRawEnabled.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.oneRawEnabled.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelOneRawEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOneRawEnabledValue);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hidden
                            viewModelHidden = viewModel.getHidden();
                        }
                        updateLiveDataRegistration(3, viewModelHidden);


                        // A null LiveData or a null value leaves the list null for the adapter.
                        if (viewModelHidden != null) {
                            // read viewModel.hidden.getValue()
                            viewModelHiddenGetValue = viewModelHidden.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Each apply block uses a mask that covers every bit able to change its inputs. For
            // example, setChecked uses 0x62 although the flag is read under 0x76, so a
            // screen-configuration change alone does not reset the switch.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.hiddenRecyclerView, viewModelHiddenGetValue);
        }
        if ((dirtyFlags & 0x76L) != 0) {

            // Both lists get their layout manager from the same flag and configuration, and the
            // configuration may be null here.
            ru.bravania.app.feature.device.settings.indicators.EditTelemetryBindingKt.setEditTelemetryLayoutManager(this.hiddenRecyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelOneRawEnabled, featureViewModelScreenConfigValue);
            ru.bravania.app.feature.device.settings.indicators.EditTelemetryBindingKt.setEditTelemetryLayoutManager(this.visibleRecyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelOneRawEnabled, featureViewModelScreenConfigValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // These three depend only on the screen configuration (bits 0x4, 0x10 and full
            // refresh), so edit-model changes skip them.
            ru.bravania.app.feature.device.settings.indicators.EditTelemetryBindingKt.setEditTelemetryOneRowEnabled(this.showInOneRow, featureViewModelScreenConfigValue);
            ru.bravania.app.feature.device.settings.indicators.EditTelemetryBindingKt.setEditTelemetryOneRowSwitch(this.showInOneRowSwitch, featureViewModelScreenConfigValue);
            ru.bravania.app.feature.device.settings.indicators.EditTelemetryBindingKt.setEditTelemetryOneRowTextColor(this.showInOneRowTitle, featureViewModelScreenConfigValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only on a full refresh. The callback reads mViewModel at click time, so
            // replacing the model needs no new listener.
            this.showInOneRow.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.showInOneRowSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelOneRawEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.visibleRecyclerView, viewModelVisibleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.device.control.model.EditTelemetryViewModel viewModel = mViewModel;



        // The model was read once into a local, so a concurrent setViewModel cannot swap it
        // between the check and the call. With no model the tap does nothing, and sourceId is not
        // checked because mCallback105 is the only source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onShowInOneRowClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.oneRawEnabled
        flag 2 (0x4L): featureViewModel.screenConfig
        flag 3 (0x8L): viewModel.hidden
        flag 4 (0x10L): featureViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
