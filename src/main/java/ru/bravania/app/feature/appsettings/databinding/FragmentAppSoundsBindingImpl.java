/*
 * Connects the app-sounds settings screen to an AppSoundViewModel. Three boolean LiveData values
 * set the checked state of three switches, and clicks on three row layouts are passed to matching
 * view model methods. setViewModel and the LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then copies and clears those bits, re-registers observers for
 * the LiveData whose bits are set, and pushes their values into the switches. Click listeners are
 * built once in the constructor with source ids 1 to 3 and attached on the first full pass;
 * _internalCallbackOnClick maps each id back to a view model method.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.generated.callback.OnClickListener;

/**
 * Implements the click callback interface so that the three listeners built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class FragmentAppSoundsBindingImpl extends FragmentAppSoundsBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because this layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 7 to 26 are views
     * reached only by id. Slots 1 to 6 are views that carry binding expressions, and slot 0 is the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here is read back by the constructor as bindings[index], so changing a slot
        // number here means changing the matching cast there as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appSounds, 7);
        sViewsWithIds.put(R.id.appSoundsDescr, 8);
        sViewsWithIds.put(R.id.view4, 9);
        sViewsWithIds.put(R.id.backgroundSounds, 10);
        sViewsWithIds.put(R.id.backgroundSoundsDescr, 11);
        sViewsWithIds.put(R.id.backgroundSoundsDivider, 12);
        sViewsWithIds.put(R.id.cmdVibro, 13);
        sViewsWithIds.put(R.id.cmdLayout, 14);
        sViewsWithIds.put(R.id.appSoundsTitle, 15);
        sViewsWithIds.put(R.id.cmdStartItem, 16);
        sViewsWithIds.put(R.id.cmdFailedItem, 17);
        sViewsWithIds.put(R.id.cmdEngineStartItem, 18);
        sViewsWithIds.put(R.id.cmdEngineStopItem, 19);
        sViewsWithIds.put(R.id.cmdArmItem, 20);
        sViewsWithIds.put(R.id.cmdDisarmItem, 21);
        sViewsWithIds.put(R.id.cmdPanicItem, 22);
        sViewsWithIds.put(R.id.cmdHornItem, 23);
        sViewsWithIds.put(R.id.cmdWebastoItem, 24);
        sViewsWithIds.put(R.id.cmdTrunkItem, 25);
        sViewsWithIds.put(R.id.reset_sound_settings, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback29;
    /**
     * Each listener carries a source id: mCallback28 has 1 (appSoundsLayout), mCallback29 has 2
     * (backgroundSoundsLayout) and mCallback30 has 3 (cmdVibroLayout). _internalCallbackOnClick
     * switches on that id.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;

    public FragmentAppSoundsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count. It covers the root at 0, six bound views at 1 to 6, and the twenty
        // id-only views at 7 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAppSoundsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per LiveData handled in onFieldChange (ids
        // 0 to 2). The casts follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (TextView) bindings[15]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[20]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[21]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[18]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[19]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[17]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[22]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[16]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[25]
            , (AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (android.view.View) bindings[9]
            );
        // Clears the tags left on the bound views once mapBindings has found them. setRootTag then
        // stores this binding on the root view.
        this.appSoundsLayout.setTag(null);
        this.appSoundsSwitch.setTag(null);
        this.backgroundSoundsLayout.setTag(null);
        this.backgroundSoundsSwitch.setTag(null);
        this.cmdVibroLayout.setTag(null);
        this.cmdVibroSwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 lies in every switch mask
                // (0x19, 0x1a, 0x1c) as well as the setup check. This one bit therefore refreshes
                // all three switches and reattaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll, setViewModel or a
            // LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7929871 is the variable id also passed to notifyPropertyChanged in setViewModel. Any
        // other id leaves the binding unchanged and returns false.
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.sound.AppSoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.sound.AppSoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three switch masks, so a new view model, or null, makes the next
            // pass re-read and re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // soundsAllowed, 1 for backgroundSoundsAllowed and 2 for cmdVibroAllowed. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSoundsAllowed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBackgroundSoundsAllowed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCmdVibroAllowed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSoundsAllowed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSoundsAllowed, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Of the three masks, only 0x19 contains that bit, so just
        // appSoundsSwitch is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundSoundsAllowed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBackgroundSoundsAllowed, int fieldId) {
        // Bit 0x2 falls only in mask 0x1a, so a change here refreshes only backgroundSoundsSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCmdVibroAllowed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCmdVibroAllowed, int fieldId) {
        // Bit 0x4 falls only in mask 0x1c, so a change here refreshes only cmdVibroSwitch.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSoundsAllowed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBackgroundSoundsAllowed = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCmdVibroAllowed = null;
        ru.bravania.app.feature.appsettings.sound.AppSoundViewModel viewModel = mViewModel;
        // These defaults leave a switch unchecked when there is no view model or its LiveData is
        // missing.
        java.lang.Boolean viewModelSoundsAllowedViewModelGetValue = false;
        boolean viewModelSoundsAllowedViewModelGetValue1 = false;
        java.lang.Boolean viewModelBackgroundSoundsAllowedViewModelGetValue = false;
        boolean viewModelBackgroundSoundsAllowedViewModelGetValue1 = false;
        java.lang.Boolean viewModelCmdVibroAllowedViewModelGetValue = false;
        boolean viewModelCmdVibroAllowedViewModelGetValue1 = false;

        // 0x1f covers flags 0 to 4. For example, a soundsAllowed change sets only 0x1: 0x1 & 0x19
        // is nonzero, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the first inner block
        // runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.soundsAllowed
                        viewModelSoundsAllowed = viewModel.getSoundsAllowed();
                    }
                    // Registration runs even when the view model is null. Passing null drops any
                    // observer that slot 0 kept from an earlier view model.
                    updateLiveDataRegistration(0, viewModelSoundsAllowed);


                    // getValue can be null before the LiveData is set, and safeUnbox below turns
                    // that null into false.
                    if (viewModelSoundsAllowed != null) {
                        // read viewModel.soundsAllowed.getValue()
                        viewModelSoundsAllowedViewModelGetValue = viewModelSoundsAllowed.getValue();
                    }


                    // read safeUnbox(viewModel.soundsAllowed.getValue())
                    viewModelSoundsAllowedViewModelGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSoundsAllowedViewModelGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundSoundsAllowed
                        viewModelBackgroundSoundsAllowed = viewModel.getBackgroundSoundsAllowed();
                    }
                    // Slot 1 matches case 1 in onFieldChange, so changes to this LiveData set bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelBackgroundSoundsAllowed);


                    if (viewModelBackgroundSoundsAllowed != null) {
                        // read viewModel.backgroundSoundsAllowed.getValue()
                        viewModelBackgroundSoundsAllowedViewModelGetValue = viewModelBackgroundSoundsAllowed.getValue();
                    }


                    // read safeUnbox(viewModel.backgroundSoundsAllowed.getValue())
                    viewModelBackgroundSoundsAllowedViewModelGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundSoundsAllowedViewModelGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cmdVibroAllowed
                        viewModelCmdVibroAllowed = viewModel.getCmdVibroAllowed();
                    }
                    // Slot 2 matches case 2 in onFieldChange, so changes to this LiveData set bit
                    // 0x4.
                    updateLiveDataRegistration(2, viewModelCmdVibroAllowed);


                    if (viewModelCmdVibroAllowed != null) {
                        // read viewModel.cmdVibroAllowed.getValue()
                        viewModelCmdVibroAllowedViewModelGetValue = viewModelCmdVibroAllowed.getValue();
                    }


                    // read safeUnbox(viewModel.cmdVibroAllowed.getValue())
                    viewModelCmdVibroAllowedViewModelGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCmdVibroAllowedViewModelGetValue);
            }
        }
        // Listeners are attached only on the setup pass. They read mViewModel at click time, so
        // they need no rebinding when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.appSoundsLayout.setOnClickListener(mCallback28);
            this.backgroundSoundsLayout.setOnClickListener(mCallback29);
            this.cmdVibroLayout.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each switch is set under the same mask that computed its value, so a skipped block
            // never pushes a stale default.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.appSoundsSwitch, viewModelSoundsAllowedViewModelGetValue1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.backgroundSoundsSwitch, viewModelBackgroundSoundsAllowedViewModelGetValue1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cmdVibroSwitch, viewModelCmdVibroAllowedViewModelGetValue1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor. An id outside 1 to
        // 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.sound.AppSoundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSoundsAllowedClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.sound.AppSoundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackgroundSoundsAllowedClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.sound.AppSoundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCmdVibroAllowedClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.soundsAllowed
        flag 1 (0x2L): viewModel.backgroundSoundsAllowed
        flag 2 (0x4L): viewModel.cmdVibroAllowed
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
