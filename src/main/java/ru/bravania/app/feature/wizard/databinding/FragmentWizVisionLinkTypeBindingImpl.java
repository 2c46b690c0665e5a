/*
 * Binds the link-type wizard screen to a VisionLinkTypeViewModel as a choice between two options.
 * Clicking standaloneDeviceView or linkedDevice calls onTypeSelected with STANDALONE or
 * LINK_TO_DEVICE, and the view model's selectedType LiveData decides which check image is visible.
 * Dirty bits 0x1 (selectedType changed), 0x2 (new view model) and 0x4 (invalidateAll) drive
 * executeBindings. Visibility follows all three bits, while the click listeners are set only on
 * 0x4. Both listeners call _internalCallbackOnClick, which tells them apart by the source id given
 * when each listener was built.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.steps.vision.linktype.model.NodeVisionLinkType;

public class FragmentWizVisionLinkTypeBindingImpl extends FragmentWizVisionLinkTypeBinding implements ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view this binding uses is found through its binding tag, so the
        // constructor clears the tags of all five.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentWizVisionLinkTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWizVisionLinkTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 standaloneDeviceView, 2 standaloneDeviceCheckbox, 3
        // linkedDevice, 4 linkedDeviceCheckbox. The casts must follow the layout's tag numbers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.linkedDevice.setTag(null);
        this.linkedDeviceCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.standaloneDeviceCheckbox.setTag(null);
        this.standaloneDeviceView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 2);
        // Source id 1 goes with the standalone row and source id 2, built just before, goes with
        // the linked row. _internalCallbackOnClick maps them to STANDALONE and LINK_TO_DEVICE.
        mCallback15 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first pass installs both listeners and sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 alone passes both the 0x7 and the 0x4 masks.
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false and leaves the view model unchanged.
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.vision.linktype.VisionLinkTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.vision.linktype.VisionLinkTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies on the same id that setVariable accepts, then schedules the rebind for bit 0x2.
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedType((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.vision.linktype.model.NodeVisionLinkType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedType(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.vision.linktype.model.NodeVisionLinkType> ViewModelSelectedType, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the selection dirty and asks for a rebind.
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
            // Copies and resets under the lock so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.steps.vision.linktype.VisionLinkTypeViewModel viewModel = mViewModel;
        ru.bravania.app.feature.wizard.steps.vision.linktype.model.NodeVisionLinkType viewModelSelectedTypeGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.vision.linktype.model.NodeVisionLinkType> viewModelSelectedType = null;
        int viewModelIsDeviceSelectedVisibleGone = 0;
        int viewModelIsStandaloneSelectedVisibleGone = 0;
        boolean viewModelSelectedTypeIsLinkToDevice = false;
        boolean viewModelSelectedTypeIsStandalone = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedType
                    viewModelSelectedType = viewModel.getSelectedType();
                }
                // Keeps the observer on the current view model's selectedType. Null unregisters
                // it, so a removed view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelSelectedType);


                if (viewModelSelectedType != null) {
                    // read viewModel.selectedType.getValue()
                    viewModelSelectedTypeGetValue = viewModelSelectedType.getValue();
                }
                // read viewModel.selectedType == LINK_TO_DEVICE
                viewModelSelectedTypeIsLinkToDevice = (viewModelSelectedTypeGetValue) == (NodeVisionLinkType.LINK_TO_DEVICE);
                // read viewModel.selectedType == STANDALONE
                viewModelSelectedTypeIsStandalone = (viewModelSelectedTypeGetValue) == (NodeVisionLinkType.STANDALONE);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedTypeIsLinkToDevice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedTypeIsStandalone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The comparisons above test identity against the enum constants, so a null value
                // (no view model or nothing selected yet) makes both flags false and hides both
                // check images. Example: LINK_TO_DEVICE gives the linked check VISIBLE and the
                // standalone check GONE.
                viewModelIsDeviceSelectedVisibleGone = ((viewModelSelectedTypeIsLinkToDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The value equals at most one of the two constants, so both check images are
                // never visible at once.
                viewModelIsStandaloneSelectedVisibleGone = ((viewModelSelectedTypeIsStandalone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on 0x4. The listener objects are final and read mViewModel at click time,
            // so a new view model needs no new listeners.
            this.linkedDevice.setOnClickListener(mCallback16);
            this.standaloneDeviceView.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses GONE rather than INVISIBLE, so the hidden check image also gives up its layout
            // space.
            this.linkedDeviceCheckbox.setVisibility(viewModelIsDeviceSelectedVisibleGone);
            this.standaloneDeviceCheckbox.setVisibility(viewModelIsStandaloneSelectedVisibleGone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.wizard.steps.vision.linktype.VisionLinkTypeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // Only ids 1 and 2 are handled; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // The view model was read once into a local, so it cannot be swapped to null
                // between this check and the call. With none set the click is ignored.
                if (viewModelJavaLangObjectNull1) {



                    // Source id 1, from standaloneDeviceView, selects STANDALONE.
                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.vision.linktype.model.NodeVisionLinkType.STANDALONE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 2, from linkedDevice, selects LINK_TO_DEVICE. The check images
                    // change only if the view model then updates selectedType.
                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.vision.linktype.model.NodeVisionLinkType.LINK_TO_DEVICE);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
