/*
 * Implements the control screen binding. It tracks what has changed as bits in mDirtyFlags and, on
 * each rebind, pushes the header name, connection icon, touch-protection progress and empty-screen
 * spinner into their views. Setting a view model, or a change in one of four observed LiveData
 * values, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings then snapshots and
 * clears those bits, re-reads only the sources whose bits are set, re-registers the observers and
 * writes the views. The two click forwarders are attached on a full rebind and look up the current
 * view model at click time.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;

public class FragmentControlBindingImpl extends FragmentControlBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.dropArrow, 7);
        sViewsWithIds.put(R.id.controlFragmentContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Click forwarders built in the constructor: mCallback35 carries source id 2 and mCallback34
     * source id 1, and _internalCallbackOnClick switches on those ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag: one bit per observed live data and variable, 0x100 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a nine-entry array, so the indexes cast in the
        // private constructor must agree with sViewsWithIds and with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots and matches local field ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. The array indexes map as follows: 8
        // container, 4 device text, 7 arrow, 1 progressbar, 2 status button, 6 toolbar.
        super(bindingComponent, root, 4
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Resets to null the tags by which these views were located during mapping.
        this.device.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.progressbar.setTag(null);
        this.status.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 2);
        mCallback34 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x100 alone and schedules the first pass, so
        // the first executeBindings treats every source as changed and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so a full rebind re-reads
                // all four sources; it is also the only bit that attaches the listeners.
                mDirtyFlags = 0x100L;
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
        if (8060932 == variableId) {
            setControlViewModel((ru.bravania.app.feature.device.control.model.ControlViewModel) variable);
        }
        else if (8060930 == variableId) {
            setCmdViewModel((ru.bravania.app.feature.device.commands.CommandsViewModel) variable);
        }
        else if (8060936 == variableId) {
            setFeatureViewModel((ru.bravania.app.feature.device.DeviceFeatureViewModel) variable);
        }
        else if (8060940 == variableId) {
            setHeaderViewModel((ru.bravania.app.feature.device.control.model.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in none of the masks in executeBindings, so the scheduled pass changes no view.
     * The new model still takes effect for device-selection clicks, because the click handler
     * reads this field when a click happens.
     */
    public void setControlViewModel(@Nullable ru.bravania.app.feature.device.control.model.ControlViewModel ControlViewModel) {
        this.mControlViewModel = ControlViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8060932);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of mask 0x121, so the next pass re-reads touchProtectionProgress from the
     * new model and moves the slot-0 observer onto the new LiveData.
     */
    public void setCmdViewModel(@Nullable ru.bravania.app.feature.device.commands.CommandsViewModel CmdViewModel) {
        this.mCmdViewModel = CmdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8060930);
        super.requestRebind();
    }
    /**
     * Bit 0x40 falls under mask 0x142, which re-reads screenConfig and recomputes the empty-screen
     * spinner's visibility.
     */
    public void setFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel FeatureViewModel) {
        this.mFeatureViewModel = FeatureViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8060936);
        super.requestRebind();
    }
    /**
     * Bit 0x80 sits in both 0x184 and 0x188, so the next pass re-reads both connection and name
     * from the new model.
     */
    public void setHeaderViewModel(@Nullable ru.bravania.app.feature.device.control.model.HeaderViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8060940);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCmdViewModelTouchProtectionProgress((androidx.lifecycle.MutableLiveData<ru.bravania.app.feature.device.commands.TouchProtectionProgress>) object, fieldId);
            case 1 :
                return onChangeFeatureViewModelScreenConfig((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig>) object, fieldId);
            case 2 :
                return onChangeHeaderViewModelConnection((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemConnectionStatus>) object, fieldId);
            case 3 :
                return onChangeHeaderViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCmdViewModelTouchProtectionProgress(androidx.lifecycle.MutableLiveData<ru.bravania.app.feature.device.commands.TouchProtectionProgress> CmdViewModelTouchProtectionProgress, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is declined, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass updates the progress bar alone and
                    // leaves the header views untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeatureViewModelScreenConfig(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig> FeatureViewModelScreenConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewModelConnection(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemConnectionStatus> HeaderViewModelConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewModelName(androidx.lifecycle.LiveData<java.lang.String> HeaderViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, with bit 0x8 alone, mask 0x18c matches, inner mask 0x184 does
                    // not and 0x188 does. So only the name is re-read and the device text reset,
                    // and the status icon is not redrawn.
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
            // Taking and clearing the flags under the lock keeps any bit set during this pass for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold whenever a model, its LiveData or the current value is null:
        // progress 0 of 0, not ongoing, and screen config not empty.
        androidx.lifecycle.MutableLiveData<ru.bravania.app.feature.device.commands.TouchProtectionProgress> cmdViewModelTouchProtectionProgress = null;
        java.lang.String headerViewModelNameValue = null;
        ru.bravania.app.feature.device.commands.TouchProtectionProgress cmdViewModelTouchProtectionProgressValue = null;
        ru.bravania.app.feature.device.control.model.ControlViewModel controlViewModel = mControlViewModel;
        ru.bravania.app.feature.device.commands.CommandsViewModel cmdViewModel = mCmdViewModel;
        ru.bravania.app.feature.device.DeviceFeatureViewModel featureViewModel = mFeatureViewModel;
        int progressBarGetMax = 0;
        ru.bravania.app.feature.device.control.model.HeaderViewModel headerViewModel = mHeaderViewModel;

        int cmdViewModelTouchProtectionProgressIsOngoingViewProgressbarInvisibleViewProgressbarVisible = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.ScreenConfig> featureViewModelScreenConfig = null;
        ru.bravania.app.feature.device.ScreenConfig featureViewModelScreenConfigValue = null;
        int progressBarGetProgress = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.control.item.ItemConnectionStatus> headerViewModelConnection = null;
        ru.bravania.app.feature.device.control.item.ItemConnectionStatus headerViewModelConnectionValue = null;
        androidx.lifecycle.LiveData<java.lang.String> headerViewModelName = null;
        boolean cmdViewModelTouchProtectionProgressIsOngoing = false;
        boolean featureViewModelScreenConfigEmptyMboundView5AndroidVisibilityF = false;
        int featureViewModelScreenConfigEmptyViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x121L) != 0) {

                if (cmdViewModel != null) {
                    // read cmdViewModel.touchProtectionProgress
                    cmdViewModelTouchProtectionProgress = cmdViewModel.getTouchProtectionProgress();
                }
                // Called even with null, which drops any observer left on a previous model's
                // LiveData; a non-null LiveData is observed in slot 0.
                updateLiveDataRegistration(0, cmdViewModelTouchProtectionProgress);

                if (cmdViewModelTouchProtectionProgress != null) {
                    // read cmdViewModel.touchProtectionProgress.getValue()
                    cmdViewModelTouchProtectionProgressValue = cmdViewModelTouchProtectionProgress.getValue();
                }

                // With no current value, the bar ends up with max 0, progress 0 and hidden.
                if (cmdViewModelTouchProtectionProgressValue != null) {
                    // read cmdViewModel.touchProtectionProgress.getValue().getProgress()
                    progressBarGetProgress = cmdViewModelTouchProtectionProgressValue.getProgress();
                    // read cmdViewModel.touchProtectionProgress.getValue().getMax()
                    progressBarGetMax = cmdViewModelTouchProtectionProgressValue.getMax();
                    // read cmdViewModel.touchProtectionProgress.getValue().getOngoing()
                    cmdViewModelTouchProtectionProgressIsOngoing = cmdViewModelTouchProtectionProgressValue.getOngoing();
                }
            if((dirtyFlags & 0x121L) != 0) {
                if(cmdViewModelTouchProtectionProgressIsOngoing) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read cmdViewModel.touchProtectionProgress.getValue().getOngoing() ? View.VISIBLE : View.INVISIBLE
                cmdViewModelTouchProtectionProgressIsOngoingViewProgressbarInvisibleViewProgressbarVisible = ((cmdViewModelTouchProtectionProgressIsOngoing) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x142L) != 0) {

                if (featureViewModel != null) {
                    // read featureViewModel.screenConfig
                    featureViewModelScreenConfig = featureViewModel.getScreenConfig();
                }
                // Same re-registration as slot 0: a null LiveData unregisters slot 1.
                updateLiveDataRegistration(1, featureViewModelScreenConfig);

                if (featureViewModelScreenConfig != null) {
                    // read featureViewModel.screenConfig.getValue()
                    featureViewModelScreenConfigValue = featureViewModelScreenConfig.getValue();
                }

                // read featureViewModel.screenConfig.getValue() instanceof ru.bravania.app.feature.device.ScreenConfigEmpty
                featureViewModelScreenConfigEmptyMboundView5AndroidVisibilityF = (featureViewModelScreenConfigValue) instanceof ru.bravania.app.feature.device.ScreenConfigEmpty;
            if((dirtyFlags & 0x142L) != 0) {
                if(featureViewModelScreenConfigEmptyMboundView5AndroidVisibilityF) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read featureViewModel.screenConfig.getValue() instanceof ru.bravania.app.feature.device.ScreenConfigEmpty ? View.VISIBLE : View.GONE
                featureViewModelScreenConfigEmptyViewVISIBLEViewGONE = featureViewModelScreenConfigEmptyMboundView5AndroidVisibilityF ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18cL) != 0) {

            // Connection and name are read separately: a name-only change (0x8) skips the
            // connection read and the reverse holds too, while a new header model (0x80) or a full
            // rebind re-reads both.
            if ((dirtyFlags & 0x184L) != 0) {

                if (headerViewModel != null) {
                    // read headerViewModel.connection
                    headerViewModelConnection = headerViewModel.getConnection();
                }
                updateLiveDataRegistration(2, headerViewModelConnection);

                if (headerViewModelConnection != null) {
                    // read headerViewModel.connection.getValue()
                    headerViewModelConnectionValue = headerViewModelConnection.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (headerViewModel != null) {
                    // read headerViewModel.name
                    headerViewModelName = headerViewModel.getName();
                }
                updateLiveDataRegistration(3, headerViewModelName);

                if (headerViewModelName != null) {
                    // read headerViewModel.name.getValue()
                    headerViewModelNameValue = headerViewModelName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The library's setText adapter skips the write when the content equals what the view
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.device, headerViewModelNameValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listeners depend on no variable, so they are set only on a full rebind; because
            // the handler reads the model at click time, swapping models needs no re-attach.
            this.mboundView3.setOnClickListener(mCallback35);
            this.status.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.mboundView5.setVisibility(featureViewModelScreenConfigEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Max is set before progress because ProgressBar clamps progress to max. For example,
            // going from max 0 to max 10 with progress 5, setting progress first would clamp it to
            // 0.
            this.progressbar.setMax(progressBarGetMax);
            this.progressbar.setProgress(progressBarGetProgress);
            this.progressbar.setVisibility(cmdViewModelTouchProtectionProgressIsOngoingViewProgressbarInvisibleViewProgressbarVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The connection value is null when there is no header model, no LiveData or no
            // current value, and it is passed on exactly as read.
            ru.bravania.app.feature.device.control.binding.StatusBindingKt.setStatusSrc(this.status, headerViewModelConnectionValue);
        }
    }
    /**
     * Both forwarders call into this method: sourceId 2 is the device-selection area (mboundView3)
     * and 1 is the status button. Each model is copied into a local once, so the null check and
     * the call see the same object, and a click with no model set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // headerViewModel
        ru.bravania.app.feature.device.control.model.HeaderViewModel headerViewModel = mHeaderViewModel;
        // controlViewModel
        ru.bravania.app.feature.device.control.model.ControlViewModel controlViewModel = mControlViewModel;
        // headerViewModel != null
        boolean headerViewModelJavaLangObjectNull = false;
        // controlViewModel != null
        boolean controlViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                controlViewModelJavaLangObjectNull = (controlViewModel) != (null);
                if (controlViewModelJavaLangObjectNull) {



                    controlViewModel.onDeviceSelectionClick();
                }
                break;
            }
            case 1: {
                headerViewModelJavaLangObjectNull = (headerViewModel) != (null);
                if (headerViewModelJavaLangObjectNull) {



                    headerViewModel.onDeviceStatusClick();
                }
                break;
            }
        }
    }
}
