/*
 * Keeps the beacon-type screen in step with a BeaconTypeViewModel. Three clickable cards pick M13,
 * M15_M17 or M25, and each card's checkbox image is visible only while the view model's
 * selectedType LiveData holds that type. Three things mark bits in mDirtyFlags and ask for a
 * rebind: setViewModel (0x2), a change seen through observable slot 0 (0x1) and invalidateAll
 * (0x4). executeBindings then takes and clears those bits under the object lock and updates only
 * the views they cover. Clicks come back through _internalCallbackOnClick, which passes the chosen
 * type to whatever view model is set at that moment.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.wizard.R;

public class FragmentWizBeaconTypeBindingImpl extends FragmentWizBeaconTypeBinding implements ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 7 to 10 hold the title and the three
        // icons, which are found by id. Slots 0 to 6 hold the root, the cards and the checkboxes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deviceTypeTitle, 7);
        sViewsWithIds.put(R.id.m13BeaconIcon, 8);
        sViewsWithIds.put(R.id.m15BeaconIcon, 9);
        sViewsWithIds.put(R.id.m25BeaconIcon, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWizBeaconTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, so the indices 0 to 10 read by the private
        // constructor are all valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWizBeaconTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, number 0, used for the selectedType
        // LiveData. Each bindings index must stay paired with the matching superclass parameter,
        // or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Resets to null the tag of each view taken from slots 0 to 6, after the bindings array
        // has been filled.
        this.m13BeaconCheckbox.setTag(null);
        this.m13BeaconView.setTag(null);
        this.m15BeaconCheckbox.setTag(null);
        this.m15BeaconView.setTag(null);
        this.m25BeaconCheckbox.setTag(null);
        this.m25BeaconView.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones start value with 0x4 alone, which still passes the 0x7 mask. The
        // first pass therefore reads the view model and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops any pending 0x1 or 0x2. This loses
                // nothing, because 0x4 by itself makes executeBindings recompute every view.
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
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewModel ViewModel) {
        // The field is stored before the flag is raised, so the rebind reads the new model. A null
        // model is allowed: all checkboxes become GONE and clicks are ignored.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedType((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedType(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType> ViewModelSelectedType, int fieldId) {
        // fieldId 0 marks a change in the LiveData's value. Setting 0x1 and returning true
        // schedules a rebind.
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
        // Copying and zeroing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType androidxLifecycleLiveDataRuBravaniaAppFeatureWizardStepsBeaconTypeModelBeaconTypeViewModelSelectedTypeGetValue = null;
        ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewModel viewModel = mViewModel;
        int viewModelSelectedTypeM13ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType> viewModelSelectedType = null;
        int viewModelSelectedTypeM15M17ViewVISIBLEViewGONE = 0;
        int viewModelSelectedTypeM25ViewVISIBLEViewGONE = 0;
        boolean viewModelSelectedTypeM15M17 = false;
        boolean viewModelSelectedTypeM13 = false;
        boolean viewModelSelectedTypeM25 = false;

        // Any of the three bits forces a full recompute, because all three checkboxes depend on
        // the same selected value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedType()
                    viewModelSelectedType = viewModel.getSelectedType();
                }
            // Registers slot 0 again on every pass with the LiveData the current model returns, so
            // after setViewModel the observation follows the new model.
            updateLiveDataRegistration(0, viewModelSelectedType);

            // A null model, a null LiveData or a null value all leave the value null. Then all
            // three comparisons below are false.
            if (viewModelSelectedType != null) {
                // read viewModel.selectedType().getValue()
                androidxLifecycleLiveDataRuBravaniaAppFeatureWizardStepsBeaconTypeModelBeaconTypeViewModelSelectedTypeGetValue = viewModelSelectedType.getValue();
            }

                // read viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M15_M17
                viewModelSelectedTypeM15M17 = (androidxLifecycleLiveDataRuBravaniaAppFeatureWizardStepsBeaconTypeModelBeaconTypeViewModelSelectedTypeGetValue) == (ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M15_M17);
                // read viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M13
                viewModelSelectedTypeM13 = (androidxLifecycleLiveDataRuBravaniaAppFeatureWizardStepsBeaconTypeModelBeaconTypeViewModelSelectedTypeGetValue) == (ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M13);
                // read viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M25
                viewModelSelectedTypeM25 = (androidxLifecycleLiveDataRuBravaniaAppFeatureWizardStepsBeaconTypeModelBeaconTypeViewModelSelectedTypeGetValue) == (ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M25);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedTypeM15M17) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedTypeM13) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedTypeM25) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M15_M17 ? View.VISIBLE : View.GONE
                viewModelSelectedTypeM15M17ViewVISIBLEViewGONE = ((viewModelSelectedTypeM15M17) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M13 ? View.VISIBLE : View.GONE
                viewModelSelectedTypeM13ViewVISIBLEViewGONE = ((viewModelSelectedTypeM13) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M25 ? View.VISIBLE : View.GONE
                viewModelSelectedTypeM25ViewVISIBLEViewGONE = ((viewModelSelectedTypeM25) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: if the value is M15_M17, then m13 is GONE, m15 is VISIBLE and m25 is GONE. With
        // a null value all three are GONE, which also removes them from layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.m13BeaconCheckbox.setVisibility(viewModelSelectedTypeM13ViewVISIBLEViewGONE);
            this.m15BeaconCheckbox.setVisibility(viewModelSelectedTypeM15M17ViewVISIBLEViewGONE);
            this.m25BeaconCheckbox.setVisibility(viewModelSelectedTypeM25ViewVISIBLEViewGONE);
        }
        // The listeners never change, so they are attached only when invalidateAll has set 0x4,
        // not when the model or the LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.m13BeaconView.setOnClickListener(mCallback1);
            this.m15BeaconView.setOnClickListener(mCallback2);
            this.m25BeaconView.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time, so a click reaches the model that is current
        // then. With no model the click does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewModel viewModel = mViewModel;

                // The field is copied into a local first, so the null check and the call see the
                // same object even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M25);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M13);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M15_M17);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedType()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M13 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M13 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M25 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M25 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M15_M17 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.selectedType().getValue() == ru.bravania.app.feature.wizard.steps.beacon.type.model.BeaconType.M15_M17 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
