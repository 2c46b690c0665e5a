/*
 * Binds a layout holding a frame, a progress bar and a recycler view to two view models. The
 * feature model supplies the screen config and the customize-button visibility. The commands model
 * supplies the command items and an in-progress flag. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind, and executeBindings later takes and clears those
 * bits under the same lock and recomputes only the views whose masks match. The four LiveData
 * sources are registered at local field indices 0 to 3, and onFieldChange maps each index back to
 * its bit.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEmbeddedCommandsBindingImpl extends FragmentEmbeddedCommandsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone; all three bound views come from the tags that mapBindings
     * reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public FragmentEmbeddedCommandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots from the root: slot 0 holds the frame layout, 1 the progress
        // bar and 2 the recycler view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEmbeddedCommandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData sources, registered at indices 0 to 3 in
        // executeBindings and decoded again in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once mapping is done, so the bound views no longer carry binding
        // markers.
        this.frameLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every view-facing mask in executeBindings (0x7b, 0x79, 0x53,
                // 0x64, 0x51), so a full invalidate re-reads both models and re-applies every
                // view; only the internal 0x100 branch depends on the config result instead.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060936 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.device.DeviceFeatureViewModel) variable);
        }
        else if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.commands.CommandsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read the screen config and customize-button
            // visibility from this model and move their observers to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8060936);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.commands.CommandsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read the command items, the screen config and the
            // progress state, all of which depend on this model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is screen config, 1
        // customize-button visibility, 2 commands and 3 in progress; returning true asks the base
        // class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFeatureViewModelScreenConfig((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig>) object, fieldId);
            case 1 :
                return onChangeFeatureViewModelCustomizeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCommands((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.commands.ItemsCmd>) object, fieldId);
            case 3 :
                return onChangeViewModelInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeatureViewModelScreenConfig(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig> FeatureViewModelScreenConfig, int fieldId) {
        // A change to the LiveData value arrives with field id 0; any other id reports no change
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeatureViewModelCustomizeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> FeatureViewModelCustomizeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommands(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.commands.ItemsCmd> ViewModelCommands, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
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
            // The bits are taken and reset under the lock, so a setter or LiveData change during
            // this pass raises new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.DeviceFeatureViewModel FeatureViewModel = mFeatureViewModel;
        ru.bravania.app.feature.device.commands.CommandsViewModel ViewModel = mViewModel;
        ru.bravania.app.feature.device.ScreenConfig featureViewModelScreenConfigGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> featureViewModelCustomizeButtonVisible = null;
        ru.bravania.app.feature.device.commands.ItemsCmd viewModelCommandsGetValue = null;
        boolean usDefaultConfig = false;
        boolean featureViewModelCustomizeButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInProgress = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.commands.ItemsCmd> viewModelCommands = null;
        boolean viewModelInProgressGetValue = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig> featureViewModelScreenConfig = null;
        int progressBarVisibility = android.view.View.VISIBLE;

        // Mask 0x7b is every bit except commands: the screen config feeds the padding, nested
        // scrolling and progress steps below, so it is read whenever any of their inputs changed.
        if ((dirtyFlags & 0x7bL) != 0) {



                if (FeatureViewModel != null) {
                    // read featureViewModel.screenConfig
                    featureViewModelScreenConfig = FeatureViewModel.getScreenConfig();
                }
            // With no model this registers null, dropping any observer held at index 0.
            updateLiveDataRegistration(0, featureViewModelScreenConfig);


            if (featureViewModelScreenConfig != null) {
                // read featureViewModel.screenConfig.getValue()
                featureViewModelScreenConfigGetValue = featureViewModelScreenConfig.getValue();
            }


            if((dirtyFlags & 0x79L) != 0) {
                // read featureViewModel.screenConfig.getValue() instanceof ru.bravania.app.feature.device.ScreenConfigDefault
                usDefaultConfig = (featureViewModelScreenConfigGetValue) instanceof ru.bravania.app.feature.device.ScreenConfigDefault;
                // 0x100 selects the default-config branch, where in-progress must be read below;
                // 0x80 marks the other branch, where the progress result is false without reading
                // it.
                if(usDefaultConfig) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Example: only the customize-button value changed, so dirtyFlags is 0x2. Masks 0x7b and
        // 0x53 match, so the screen config is re-read and the padding is reapplied. Masks 0x79,
        // 0x51 and 0x64 do not match, so progress, nested scrolling and commands stay untouched.
        if ((dirtyFlags & 0x53L) != 0) {



                if (FeatureViewModel != null) {
                    // read featureViewModel.customizeButtonVisible
                    featureViewModelCustomizeButtonVisible = FeatureViewModel.getCustomizeButtonVisible();
                }
            updateLiveDataRegistration(1, featureViewModelCustomizeButtonVisible);


            if (featureViewModelCustomizeButtonVisible != null) {
                // read featureViewModel.customizeButtonVisible.getValue()
                featureViewModelCustomizeButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(featureViewModelCustomizeButtonVisible.getValue());
            }
        }
        // Mask 0x64 covers invalidate, a new commands model or a commands value change.
        if ((dirtyFlags & 0x64L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.commands
                    viewModelCommands = ViewModel.getCommands();
                }
            updateLiveDataRegistration(2, viewModelCommands);


            if (viewModelCommands != null) {
                // read viewModel.commands.getValue()
                viewModelCommandsGetValue = viewModelCommands.getValue();
            }
        }
        // This bit is set only when the config is default, so in-progress is read and its observer
        // registered only in that case.
        if ((dirtyFlags & 0x100L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = ViewModel.getInProgress();
                }
            updateLiveDataRegistration(3, viewModelInProgress);


            if (viewModelInProgress != null) {
                // read viewModel.inProgress.getValue()
                viewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgress.getValue());
            }
        }
        if ((dirtyFlags & 0x79L) != 0) {
            // progress is shown only for the default screen config while in progress
            if (!usDefaultConfig) {
                // A null config value is not a ScreenConfigDefault either, so it also yields
                // false: a default config with inProgress true gives VISIBLE, and any other case
                // gives GONE.
                viewModelInProgressGetValue = false;
            }
            if((dirtyFlags & 0x79L) != 0) {
                if(viewModelInProgressGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            progressBarVisibility = viewModelInProgressGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x79L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // setNestedScrollingEnabled exists on View only from SDK 21, hence the guard; nested
            // scrolling is on only for the default config.
            if (getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(usDefaultConfig);
            }
        }
            if ((dirtyFlags & 0x64L) != 0) {

                ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelCommandsGetValue);
            }
            if ((dirtyFlags & 0x53L) != 0) {

                // Mask 0x53 holds the bits of both inputs and the feature model bit, so the
                // padding follows a change in either value.
                ru.bravania.app.feature.device.embeddedcommands.EmbeddedCommandsBindingKt.setEmbeddedCommandsPadding(this.recyclerView, featureViewModelScreenConfigGetValue, featureViewModelCustomizeButtonVisibleGetValue);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
