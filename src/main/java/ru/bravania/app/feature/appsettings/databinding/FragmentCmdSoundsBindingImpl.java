/*
 * Connects the command-sound settings layout to a CmdSoundViewModel. Four radio buttons are
 * checked according to the runtime type of the value in the model's cmdSoundType LiveData, and a
 * description text is filled from that same value. Two rows are shown or hidden from the two flags
 * of the value in showSoundSectionInternal. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed, while clicks on three rows reach the view
 * model through _internalCallbackOnClick.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType;

/**
 * Implementing the click Listener lets the three shared row listeners built in the constructor
 * call back into this object with their source id.
 */
public class FragmentCmdSoundsBindingImpl extends FragmentCmdSoundsBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots in the bindings array,
        // here 9 to 11, after the bound views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.customLayout, 10);
        sViewsWithIds.put(R.id.title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Each listener wraps this binding plus a fixed source id: mCallback56 carries 1, mCallback57
     * carries 2 and mCallback58 carries 3.
     */
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback56;

    public FragmentCmdSoundsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-slot array (indices 0 to 11),
        // which the private constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCmdSoundsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of observable slots used later with
        // updateLiveDataRegistration: slot 0 for showSoundSectionInternal and slot 1 for
        // cmdSoundType. The casts must follow the parameter order of the FragmentCmdSoundsBinding
        // constructor.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Tags on bound views are cleared once mapBindings has located them, and setRootTag below
        // then ties the root view to this binding.
        this.customBtn.setTag(null);
        this.defaultSounds.setTag(null);
        this.defaultSoundsBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remoteKeySounds.setTag(null);
        this.remoteKeySoundsBtn.setTag(null);
        this.silent.setTag(null);
        this.silentBtn.setTag(null);
        this.soundDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 2);
        mCallback58 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 3);
        mCallback56 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // executeBindings, which is where the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x10 is enough for a full refresh because every test in
                // executeBindings includes it: 0x1b, 0x19, 0x1a and 0x10 all contain 0x10.
                mDirtyFlags = 0x10L;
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
        // An id matching neither variable returns false, so the caller can tell that this layout
        // has no such variable.
        if (7929867 == variableId) {
            setSoundType((ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType.Default) variable);
        }
        else if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.sound.CmdSoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSoundType(@Nullable ItemCmdSoundType.Default SoundType) {
        this.mSoundType = SoundType;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.sound.CmdSoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside both 0x19 and 0x1a, so the next pass re-reads both LiveData
            // fields from the new model and re-registers them in slots 0 and 1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and a true return tells
        // the base class to schedule a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSoundSectionInternal((ru.bravania.lib.std.mvvm.SingleLiveEvent<ru.bravania.app.cmd.SoundExist>) object, fieldId);
            case 1 :
                return onChangeViewModelCmdSoundType((androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSoundSectionInternal(ru.bravania.lib.std.mvvm.SingleLiveEvent<ru.bravania.app.cmd.SoundExist> ViewModelShowSoundSectionInternal, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies inside 0x19 but not 0x1a, so only the two row visibilities are
                    // recomputed and the radio buttons are left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCmdSoundType(androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType> ViewModelCmdSoundType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies inside 0x1a but not 0x19, so only the checked states and the
                    // description are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while binding runs sets
        // fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local so the whole pass works against one model even if
        // the setter runs meanwhile.
        ru.bravania.app.feature.appsettings.sound.CmdSoundViewModel viewModel = mViewModel;
        ru.bravania.lib.std.mvvm.SingleLiveEvent<ru.bravania.app.cmd.SoundExist> viewModelShowSoundSectionInternal = null;
        int viewModelShowDefaultSoundsInternalViewGONEViewVISIBLE = 0;
        boolean viewModelShowSoundSectionInternalGetValueGetRemoteKeySound = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType> viewModelCmdSoundType = null;
        boolean viewModelShowSoundSectionInternalGetValueGetDefaultSound = false;
        boolean viewModelCmdSoundTypeIsCustom = false;
        int viewModelShowRemoteKeySoundsInternalViewGONEViewVISIBLE = 0;
        boolean viewModelCmdSoundTypeIsRemoteKey = false;
        boolean viewModelCmdSoundTypeIsDefault = false;
        boolean viewModelCmdSoundTypeIsSilent = false;
        ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType viewModelCmdSoundTypeGetValue = null;
        ru.bravania.app.cmd.SoundExist viewModelShowSoundSectionInternalGetValue = null;

        // 0x1b is the union of 0x19 and 0x1a, so this block is skipped when only bits outside
        // both, such as 0x4, are set.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model the LiveData stays null, its value stays null and
                    // both flags keep their default false, so both rows end up GONE.
                    if (viewModel != null) {
                        // read viewModel.showSoundSectionInternal
                        viewModelShowSoundSectionInternal = viewModel.getShowSoundSectionInternal();
                    }
                    // Points slot 0 at the current LiveData so that its later changes arrive
                    // through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelShowSoundSectionInternal);


                    if (viewModelShowSoundSectionInternal != null) {
                        // read viewModel.showSoundSectionInternal.getValue()
                        viewModelShowSoundSectionInternalGetValue = viewModelShowSoundSectionInternal.getValue();
                    }


                    // Example: a value whose getRemoteKeySound() is true and getDefaultSound() is
                    // false yields remoteKeySounds VISIBLE and defaultSounds GONE further below.
                    if (viewModelShowSoundSectionInternalGetValue != null) {
                        // read viewModel.showSoundSectionInternal.getValue().getRemoteKeySound()
                        viewModelShowSoundSectionInternalGetValueGetRemoteKeySound = viewModelShowSoundSectionInternalGetValue.getRemoteKeySound();
                        // read viewModel.showSoundSectionInternal.getValue().getDefaultSound()
                        viewModelShowSoundSectionInternalGetValueGetDefaultSound = viewModelShowSoundSectionInternalGetValue.getDefaultSound();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowSoundSectionInternalGetValueGetRemoteKeySound) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowSoundSectionInternalGetValueGetDefaultSound) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read (viewModel.showSoundSectionInternal.getValue().getRemoteKeySound()) ? (View.VISIBLE) : (View.GONE)
                viewModelShowRemoteKeySoundsInternalViewGONEViewVISIBLE = ((viewModelShowSoundSectionInternalGetValueGetRemoteKeySound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.showSoundSectionInternal.getValue().getDefaultSound()) ? (View.VISIBLE) : (View.GONE)
                viewModelShowDefaultSoundsInternalViewGONEViewVISIBLE = ((viewModelShowSoundSectionInternalGetValueGetDefaultSound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Entered for 0x2, 0x8 or 0x10, meaning the cmdSoundType LiveData, the view model or a
            // full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cmdSoundType
                        viewModelCmdSoundType = viewModel.getCmdSoundType();
                    }
                    // Points slot 1 at the current cmdSoundType LiveData so that its value changes
                    // come back through onFieldChange with localFieldId 1.
                    updateLiveDataRegistration(1, viewModelCmdSoundType);


                    // If either the LiveData or its value is null, all four instanceof tests below
                    // are false, so every radio button ends up unchecked.
                    if (viewModelCmdSoundType != null) {
                        // read viewModel.cmdSoundType.getValue()
                        viewModelCmdSoundTypeGetValue = viewModelCmdSoundType.getValue();
                    }

                // read viewModel.cmdSoundType.getValue() instanceof ItemCmdSoundType.Custom
                viewModelCmdSoundTypeIsCustom = (viewModelCmdSoundTypeGetValue) instanceof ItemCmdSoundType.Custom;
                // read viewModel.cmdSoundType.getValue() instanceof ItemCmdSoundType.RemoteKey
                viewModelCmdSoundTypeIsRemoteKey = (viewModelCmdSoundTypeGetValue) instanceof ItemCmdSoundType.RemoteKey;
                // read viewModel.cmdSoundType.getValue() instanceof ItemCmdSoundType.Default
                viewModelCmdSoundTypeIsDefault = (viewModelCmdSoundTypeGetValue) instanceof ItemCmdSoundType.Default;
                // read viewModel.cmdSoundType.getValue() instanceof ItemCmdSoundType.Silent
                viewModelCmdSoundTypeIsSilent = (viewModelCmdSoundTypeGetValue) instanceof ItemCmdSoundType.Silent;
            }
        }
        // Example: a value of type ItemCmdSoundType.Silent checks only silentBtn, and the other
        // three buttons are set unchecked in the same pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.customBtn, viewModelCmdSoundTypeIsCustom);
            CompoundButtonBindingAdapter.setChecked(this.defaultSoundsBtn, viewModelCmdSoundTypeIsDefault);
            CompoundButtonBindingAdapter.setChecked(this.remoteKeySoundsBtn, viewModelCmdSoundTypeIsRemoteKey);
            CompoundButtonBindingAdapter.setChecked(this.silentBtn, viewModelCmdSoundTypeIsSilent);
            // setRingtoneName receives the raw value as read, which is null when no model or no
            // value is present.
            ru.bravania.app.feature.appsettings.sound.binding.SoundBindingKt.setRingtoneName(this.soundDescription, viewModelCmdSoundTypeGetValue);
        }
        // Listeners are attached only on a full refresh; because they read mViewModel at click
        // time, a new view model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.defaultSounds.setOnClickListener(mCallback56);
            this.remoteKeySounds.setOnClickListener(mCallback57);
            this.silent.setOnClickListener(mCallback58);
        }
        // The visibilities used here were computed in the 0x19 branch above, which always runs
        // when this test passes, since 0x19 lies within 0x1b.
        if ((dirtyFlags & 0x19L) != 0) {

            this.defaultSounds.setVisibility(viewModelShowDefaultSoundsInternalViewGONEViewVISIBLE);
            this.remoteKeySounds.setVisibility(viewModelShowRemoteKeySoundsInternalViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id fixed when the listener was built: 1 for the default-sounds row, 2
        // for the remote-key row and 3 for the silent row; other ids do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.sound.CmdSoundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRemoteKeySoundsClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.sound.CmdSoundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSilentClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.appsettings.sound.CmdSoundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDefaultSoundsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showSoundSectionInternal
        flag 1 (0x2L): viewModel.cmdSoundType
        flag 2 (0x4L): soundType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showSoundSectionInternal.getValue().getRemoteKeySound() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showSoundSectionInternal.getValue().getRemoteKeySound() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showSoundSectionInternal.getValue().getDefaultSound() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showSoundSectionInternal.getValue().getDefaultSound() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
