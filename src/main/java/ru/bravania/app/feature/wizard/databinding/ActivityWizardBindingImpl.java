/*
 * Concrete activity_wizard binding that drives the back and forward buttons and their divider from
 * four LiveData values on the view model, and routes clicks on the two buttons back to it. Each
 * LiveData is registered in its own local slot, 0 to 3. A change arrives in onFieldChange, which
 * sets that slot's dirty bit; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings
 * takes and clears the bits under the lock, re-reads only the values whose masks match, and passes
 * them to WizardBindingKt adapters. LiveData is only observed once a lifecycle owner is set on the
 * binding.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public class ActivityWizardBindingImpl extends ActivityWizardBinding implements ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only toolbar and close get slots here, 4 and 5. The root, back button, divider and
        // forward button take slots 0 to 3 through their layout tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.close, 5);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityWizardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five child views, matching indexes 0 to 5 in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves the four LiveData slots that updateLiveDataRegistration
        // uses with indexes 0 to 3.
        super(bindingComponent, root, 4
                , (android.widget.ImageButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.constraintLayout.setTag(null);
        this.wizBackBtn.setTag(null);
        this.wizDivider.setTag(null);
        this.wizFwdBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 1);
        mCallback20 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 2);
        // Called after the listeners exist, so the full pass it schedules can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial bit and every mask in executeBindings includes it, so the
                // first pass binds all four values and sets both click listeners.
                mDirtyFlags = 0x20L;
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
            setViewModel((ru.bravania.app.feature.wizard.WizardFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.wizard.WizardFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every value mask (0x31, 0x32, 0x34, 0x38), so a new view model re-reads
            // all four LiveData and moves their registrations to it. Click listeners are left
            // alone because they read mViewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Returning
        // true asks ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationType((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.NavigationType>) object, fieldId);
            case 1 :
                return onChangeViewModelBackButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.ButtonText>) object, fieldId);
            case 3 :
                return onChangeViewModelForwardButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationType(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.NavigationType> ViewModelNavigationType, int fieldId) {
        // Only field id 0 counts as a change of this LiveData. Any other id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBackButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.ButtonText> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForwardButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelForwardButtonEnabled, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.wizard.model.NavigationType viewModelNavigationType = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.NavigationType> viewModelNavigationType1 = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.model.ButtonText> viewModelButtonText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelForwardButtonEnabled = null;
        ru.bravania.app.feature.wizard.WizardFeatureViewModel viewModel = mViewModel;
        ru.bravania.app.feature.wizard.model.ButtonText viewModelButtonTextGetValue = null;
        boolean viewModelForwardButtonEnabledGetValue = false;
        java.lang.Boolean viewModelForwardButtonEnabledGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBackButtonEnabled = null;
        java.lang.Boolean viewModelBackButtonEnabledGetValue1 = null;
        boolean viewModelBackButtonEnabledGetValue = false;

        // 0x3f is the OR of all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: the navigation type LiveData emits and onFieldChange sets 0x1. Only this
            // block and the three navigation-visibility calls then run; button text and enabled
            // states are not touched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.navigationType
                        viewModelNavigationType1 = viewModel.getNavigationType();
                    }
                    // Called even when the getter gave null, so a null view model drops the old
                    // observer from slot 0.
                    updateLiveDataRegistration(0, viewModelNavigationType1);


                    // getValue is null until the LiveData first holds a value, and the adapters
                    // then receive null.
                    if (viewModelNavigationType1 != null) {
                        // read viewModel.navigationType.getValue()
                        viewModelNavigationType = viewModelNavigationType1.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backButtonEnabled
                        viewModelBackButtonEnabled = viewModel.getBackButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelBackButtonEnabled);


                    if (viewModelBackButtonEnabled != null) {
                        // read viewModel.backButtonEnabled.getValue()
                        viewModelBackButtonEnabledGetValue1 = viewModelBackButtonEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.backButtonEnabled.getValue())
                    viewModelBackButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackButtonEnabledGetValue1);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forwardButtonEnabled
                        viewModelForwardButtonEnabled = viewModel.getForwardButtonEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelForwardButtonEnabled);


                    if (viewModelForwardButtonEnabled != null) {
                        // read viewModel.forwardButtonEnabled.getValue()
                        viewModelForwardButtonEnabledGetValue1 = viewModelForwardButtonEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.forwardButtonEnabled.getValue())
                    viewModelForwardButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelForwardButtonEnabledGetValue1);
            }
        }
        // One ButtonText value feeds both buttons, so a text change updates back and forward
        // together.
        if ((dirtyFlags & 0x34L) != 0) {

            ru.bravania.app.feature.wizard.WizardBindingKt.setBackButtonText(this.wizBackBtn, viewModelButtonTextGetValue);
            ru.bravania.app.feature.wizard.WizardBindingKt.setNextButtonText(this.wizFwdBtn, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ru.bravania.app.feature.wizard.WizardBindingKt.setButtonEnabled(this.wizBackBtn, viewModelBackButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ru.bravania.app.feature.wizard.WizardBindingKt.setNavigationVisible(this.wizBackBtn, viewModelNavigationType);
            ru.bravania.app.feature.wizard.WizardBindingKt.setNavigationVisible(this.wizDivider, viewModelNavigationType);
            ru.bravania.app.feature.wizard.WizardBindingKt.setNavigationVisible(this.wizFwdBtn, viewModelNavigationType);
        }
        // The listeners depend on no variable, so they are attached only on a pass carrying the
        // initial bit.
        if ((dirtyFlags & 0x20L) != 0) {

            this.wizBackBtn.setOnClickListener(mCallback19);
            this.wizFwdBtn.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ru.bravania.app.feature.wizard.WizardBindingKt.setButtonEnabled(this.wizFwdBtn, viewModelForwardButtonEnabledGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.wizard.WizardFeatureViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local so a concurrent setViewModel cannot make it
        // null between the check and the call. With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is the number given to each listener in the constructor: 2 for the forward
            // button, 1 for the back button. Any other id does nothing.
            switch(sourceId) {
                case 2: {
                    viewModel.getForward();
                    break;
                }
                case 1: {
                    viewModel.getBack();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationType
        flag 1 (0x2L): viewModel.backButtonEnabled
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.forwardButtonEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
