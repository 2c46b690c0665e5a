/*
 * Keeps the add-type screen in step with a SigmodAddTypeViewModel. It observes the model's
 * selectedType LiveData and shows only the checkbox of the matching option: SMS or activation
 * code. It sends row clicks back through onTypeSelected. setViewModel, invalidateAll and the
 * LiveData callback in onFieldChange record what changed in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits and applies them to the views. The two click listeners are
 * built once in the constructor and attached only on the pass that follows invalidateAll.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.generated.callback.OnClickListener;

public class FragmentWizSmAddTypeBindingImpl extends FragmentWizSmAddTypeBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 5 through 10 to the title, the two icons and the three hint texts, which
     * mapBindings locates by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.addTypeTitle, 5);
        sViewsWithIds.put(R.id.useSmsIcon, 6);
        sViewsWithIds.put(R.id.useSmsHint, 7);
        sViewsWithIds.put(R.id.useActivationCodeIcon, 8);
        sViewsWithIds.put(R.id.useActivationCodeFirstHint, 9);
        sViewsWithIds.put(R.id.useActivationCodeSecondHint, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public FragmentWizSmAddTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-slot array. Slot 0 is the root ScrollView, 1 and 2 are the SMS
        // row and its checkbox, 3 and 4 are the activation-code row and its checkbox, and slots 5
        // through 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWizSmAddTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observation slot, used as slot 0 for selectedType in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Tags are cleared only on the views mapped into slots 0 through 4. The id-only views keep
        // their tags.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.useActivationCodeCheckbox.setTag(null);
        this.useActivationCodeView.setTag(null);
        this.useSmsCheckbox.setTag(null);
        this.useSmsView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        // Runs last so the listeners exist before the first pass attaches them. It also replaces
        // the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x4 alone. It sits inside mask 0x7 and is the only bit of mask 0x4,
                // so the next pass refreshes the checkboxes and attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit set by setViewModel, onFieldChange or invalidateAll
        // has not yet been taken by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 7798786, which it casts to SigmodAddTypeViewModel and passes to
        // setViewModel. Any other id returns false.
        boolean variableSet = true;
        if (7798786 == variableId) {
            setViewModel((ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewModel ViewModel) {
        // Stores the model before requesting the rebind. Bit 0x2 falls inside 0x7, so selectedType
        // is re-read and re-observed; it is outside 0x4, so the listeners are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed source, namely selectedType. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedType((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedType(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType> ViewModelSelectedType, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports true. Any other fieldId returns false and leaves
        // the flags unchanged.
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
        // The bits are taken and reset under the lock before views change. An update that lands
        // mid-pass therefore sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the pass tied to one model even if setViewModel runs concurrently.
        ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewModel viewModel = mViewModel;
        int viewModelSmsTypeViewVisible = 0;
        int viewModelActivationCodeTypeViewVisible = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType> viewModelSelectedType = null;
        ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType viewModelSelectedTypeGetValue = null;
        boolean viewModelSelectedTypeGetValueActivationCode = false;
        boolean viewModelSelectedTypeGetValueSms = false;

        // Mask 0x7 covers every change bit (0x1 selectedType, 0x2 model, 0x4 invalidateAll), so
        // any recorded change recomputes both checkboxes.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedType
                    viewModelSelectedType = viewModel.getSelectedType();
                }
                // Observes the current selectedType in slot 0 so its changes return through
                // onFieldChange. A null model passes null, and the slot stops observing.
                updateLiveDataRegistration(0, viewModelSelectedType);


                // If the LiveData or its value is null, both enum identity checks below are false
                // and both checkboxes become GONE. At most one check can be true.
                if (viewModelSelectedType != null) {
                    // read viewModel.selectedType.getValue()
                    viewModelSelectedTypeGetValue = viewModelSelectedType.getValue();
                }


                    // read viewModel.selectedType.getValue() == ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType.ACTIVATION_CODE
                viewModelSelectedTypeGetValueActivationCode = (viewModelSelectedTypeGetValue) == (ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType.ACTIVATION_CODE);
                // read viewModel.selectedType.getValue() == ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType.SMS
                viewModelSelectedTypeGetValueSms = (viewModelSelectedTypeGetValue) == (ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType.SMS);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSelectedTypeGetValueActivationCode) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSelectedTypeGetValueSms) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.selectedType.getValue() == AddType.ACTIVATION_CODE ? View.VISIBLE : View.GONE
                viewModelActivationCodeTypeViewVisible = ((viewModelSelectedTypeGetValueActivationCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedType.getValue() == AddType.SMS ? View.VISIBLE : View.GONE
                viewModelSmsTypeViewVisible = ((viewModelSelectedTypeGetValueSms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with selectedType holding SMS, useSmsCheckbox is VISIBLE and
            // useActivationCodeCheckbox is GONE. The rows stay as they are.
            this.useActivationCodeCheckbox.setVisibility(viewModelActivationCodeTypeViewVisible);
            this.useSmsCheckbox.setVisibility(viewModelSmsTypeViewVisible);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached once and are not touched by
        // later model or LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.useActivationCodeView.setOnClickListener(mCallback10);
            this.useSmsView.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from the SMS row and source 2 from the activation-code row. Each calls
        // onTypeSelected with the matching AddType.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType.SMS);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTypeSelected(ru.bravania.app.feature.wizard.steps.sigmod.addtype.model.AddType.ACTIVATION_CODE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selectedType.getValue() == AddType.ACTIVATION_CODE ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.selectedType.getValue() == AddType.ACTIVATION_CODE ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.selectedType.getValue() == AddType.SMS ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.selectedType.getValue() == AddType.SMS ? View.VISIBLE : View.GONE
    flag mapping end*/
}
