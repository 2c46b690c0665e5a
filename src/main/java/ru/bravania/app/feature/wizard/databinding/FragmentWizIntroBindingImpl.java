/*
 * Drives the intro screen from an IntroViewModel. It observes the model's selectedAction and
 * isHereAvailable LiveData, and it shows only the checkbox of the row that matches the selected
 * action. It hides the here row and a plain view when here is not available, and it routes row
 * clicks back to onTypeSelected. Shared state lives in mDirtyFlags: setViewModel, invalidateAll
 * and the LiveData callbacks behind onFieldChange set bits and request a rebind. executeBindings
 * later takes those bits and updates only the views whose inputs changed. The three click
 * listeners are created once in the constructor and attached on the first full pass.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.generated.callback.OnClickListener;

public class FragmentWizIntroBindingImpl extends FragmentWizIntroBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 8 through 11. This lets mapBindings place the title and the
     * three icons, which are found only by id, into the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.deviceTypeTitle, 8);
        sViewsWithIds.put(R.id.addNewDeviceIcon, 9);
        sViewsWithIds.put(R.id.deviceTransferIcon, 10);
        sViewsWithIds.put(R.id.hereIcon, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    public FragmentWizIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 12-slot array. Slots 8 through 11 come from
        // sViewsWithIds. Slots 0 through 7 hold the root ScrollView, the three row containers,
        // their checkboxes, and one plain View at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWizIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observation slots, which executeBindings uses as slot 0 for
        // selectedAction and slot 1 for isHereAvailable. The casts take each view from its slot;
        // for example, slot 1 is the add-new-device row and slot 2 is its checkbox.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tags of the views taken from slots 0 through 7 once they are mapped. The
        // id-only views in slots 8 through 11 keep their tags.
        this.addNewDeviceCheckbox.setTag(null);
        this.addNewDeviceView.setTag(null);
        this.deviceTransferCheckbox.setTag(null);
        this.deviceTransferView.setTag(null);
        this.hereCheckbox.setTag(null);
        this.hereView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // Marks the root as belonging to this binding, so bind on the same root can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Must come after the listeners exist, because the first pass it schedules attaches them
        // to the rows. It also replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x8 alone is enough because each mask
                // executeBindings tests (0xd, 0xe and 0x8) contains it, so the next pass refreshes
                // every bound view and attaches the listeners.
                mDirtyFlags = 0x8L;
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
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.intro.IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.intro.IntroViewModel ViewModel) {
        // The model is stored before the rebind request so the pass reads the new one. Bit 0x4 is
        // in both 0xd and 0xe, so both LiveData sources are re-read and re-observed. It is not in
        // 0x8, so the listeners are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is selectedAction and 1
        // is isHereAvailable. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedAction((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.intro.model.NodeAction>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHereAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedAction(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.intro.model.NodeAction> ViewModelSelectedAction, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids leave the flags unchanged. Bit
        // 0x1 is in mask 0xd but not in 0xe, so only the checkbox visibilities are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHereAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHereAvailable, int fieldId) {
        // Bit 0x2 is only in mask 0xe, so a change refreshes the here row and view 7 and leaves
        // the checkboxes alone.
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
        // The bits are copied and cleared under the lock before any view changes. A change that
        // arrives during the pass therefore sets fresh bits and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one model even if setViewModel runs during
        // it.
        ru.bravania.app.feature.wizard.steps.intro.IntroViewModel viewModel = mViewModel;
        int viewModelAddNewDeviceTypeViewVisibleJavaLangObjectNull = 0;
        int viewModelDeviceTransferTypeViewVisibleJavaLangObjectNull = 0;
        boolean viewModelIsHereAvailableGetValue = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.intro.model.NodeAction> viewModelSelectedAction = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHereAvailable = null;
        ru.bravania.app.feature.wizard.steps.intro.model.NodeAction viewModelSelectedActionGetValue = null;
        boolean viewModelSelectedActionGetValueTransferDevice = false;
        boolean viewModelSelectedActionGetValueHere = false;
        boolean viewModelSelectedActionGetValueAddNewDevice = false;
        int viewModelHereTypeViewVisibleJavaLangObjectNull = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1 | 0x4 | 0x8, so this runs when selectedAction changed, the model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedAction
                    viewModelSelectedAction = viewModel.getSelectedAction();
                }
                // Observes the current selectedAction in slot 0 so later changes reach
                // onFieldChange. With a null model the LiveData is null and the slot stops
                // observing.
                updateLiveDataRegistration(0, viewModelSelectedAction);


                // A null LiveData or a null value makes all three enum identity checks below
                // false, so every checkbox becomes GONE. At most one check can be true.
                if (viewModelSelectedAction != null) {
                    // read viewModel.selectedAction.getValue()
                    viewModelSelectedActionGetValue = viewModelSelectedAction.getValue();
                }


                    // read viewModel.selectedAction.getValue() == ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.TRANSFER_DEVICE
                viewModelSelectedActionGetValueTransferDevice = (viewModelSelectedActionGetValue) == (ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.TRANSFER_DEVICE);
                // read viewModel.selectedAction.getValue() == ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.HERE
                viewModelSelectedActionGetValueHere = (viewModelSelectedActionGetValue) == (ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.HERE);
                    // read viewModel.selectedAction.getValue() == ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.ADD_NEW_DEVICE
                viewModelSelectedActionGetValueAddNewDevice = (viewModelSelectedActionGetValue) == (ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.ADD_NEW_DEVICE);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedActionGetValueTransferDevice) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedActionGetValueHere) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedActionGetValueAddNewDevice) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.selectedAction.getValue() == NodeAction.TRANSFER_DEVICE ? View.VISIBLE : View.GONE
                viewModelDeviceTransferTypeViewVisibleJavaLangObjectNull = ((viewModelSelectedActionGetValueTransferDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedAction.getValue() == NodeAction.HERE ? View.VISIBLE : View.GONE
                viewModelHereTypeViewVisibleJavaLangObjectNull = ((viewModelSelectedActionGetValueHere) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedAction.getValue() == NodeAction.ADD_NEW_DEVICE ? View.VISIBLE : View.GONE
                viewModelAddNewDeviceTypeViewVisibleJavaLangObjectNull = ((viewModelSelectedActionGetValueAddNewDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe is 0x2 | 0x4 | 0x8, so this runs when isHereAvailable changed, the model
            // was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isHereAvailable
                    viewModelIsHereAvailable = viewModel.isHereAvailable();
                }
                // Observes isHereAvailable in slot 1. safeUnbox below turns a null model, a null
                // LiveData or a null value into false, so the here row stays hidden until a true
                // value arrives.
                updateLiveDataRegistration(1, viewModelIsHereAvailable);


                // read viewModel.isHereAvailable.getValue()
                viewModelIsHereAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHereAvailable != null ? viewModelIsHereAvailable.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsHereAvailableGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: when selectedAction holds TRANSFER_DEVICE, only deviceTransferCheckbox
            // becomes VISIBLE and the other two become GONE. The rows themselves keep their
            // visibility.
            this.addNewDeviceCheckbox.setVisibility(viewModelAddNewDeviceTypeViewVisibleJavaLangObjectNull);
            this.deviceTransferCheckbox.setVisibility(viewModelDeviceTransferTypeViewVisibleJavaLangObjectNull);
            this.hereCheckbox.setVisibility(viewModelHereTypeViewVisibleJavaLangObjectNull);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and not
        // again after later model or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addNewDeviceView.setOnClickListener(mCallback11);
            this.deviceTransferView.setOnClickListener(mCallback12);
            this.hereView.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The here row and view 7 always get the same visibility, which is VISIBLE only while
            // isHereAvailable holds true.
            this.hereView.setVisibility(viewModelIsHereAvailableGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView7.setVisibility(viewModelIsHereAvailableGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from the add-new-device row, 2 from the transfer row and 3 from the here
        // row. Each source calls onTypeSelected with the matching NodeAction.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.wizard.steps.intro.IntroViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before any model is set, or after the model is set to null,
                // is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.ADD_NEW_DEVICE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.wizard.steps.intro.IntroViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.TRANSFER_DEVICE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.wizard.steps.intro.IntroViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.intro.model.NodeAction.HERE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedAction
        flag 1 (0x2L): viewModel.isHereAvailable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selectedAction.getValue() == NodeAction.TRANSFER_DEVICE ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.selectedAction.getValue() == NodeAction.TRANSFER_DEVICE ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.selectedAction.getValue() == NodeAction.ADD_NEW_DEVICE ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.selectedAction.getValue() == NodeAction.ADD_NEW_DEVICE ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isHereAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isHereAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.selectedAction.getValue() == NodeAction.HERE ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.selectedAction.getValue() == NodeAction.HERE ? View.VISIBLE : View.GONE
    flag mapping end*/
}
