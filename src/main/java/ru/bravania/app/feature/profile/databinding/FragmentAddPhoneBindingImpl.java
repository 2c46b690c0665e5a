/*
 * Connects an AddPhoneViewModel to the add-phone views. Text edits in the phone field go to
 * onPhoneNumberChanged, the validation LiveData drives the error shown on the phone layout, and
 * the add button calls getSmsCode. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, then refreshes only the affected
 * steps: 0x1 for a validation value, 0x2 for a new view model and 0x4 for a full refresh, which
 * the constructor triggers through invalidateAll.
 */
package ru.bravania.app.feature.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.generated.callback.OnClickListener;

public class FragmentAddPhoneBindingImpl extends FragmentAddPhoneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the toolbar, the import-contacts icon and the description fixed slots 4 to 6.
        // Slots 0 to 3 are the root, layout, edit field and button, whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.importContactsIcon, 5);
        sViewsWithIds.put(R.id.newPhoneDescription, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A single click callback with source id 1 that reports to this binding's
     * _internalCallbackOnClick. A full refresh sets it on the add button.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Created lazily the first time a non-null view model is bound, then reused. Later binds only
     * retarget it through setValue.
     */
    private OnTextChangedImpl phoneNumberTextChanged;
    /**
     * All bits set initially, but invalidateAll in the constructor replaces this with 0x4 before
     * any bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root layout, 1 phone layout, 2 phone edit field, 3 add button, and 4 to 6
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the validation LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.addPhone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit.setTag(null);
        this.phoneLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings runs every step: the click listener, the text
        // watcher, the LiveData registration and the error message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough because that bit passes the 0x7, 0x6 and 0x4
                // masks alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean changes are waiting for executeBindings, including the initial
            // full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is the only variable this binding accepts. Other ids return false, and a
        // value of the wrong type fails at the cast.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.contacts.AddPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.profile.contacts.AddPhoneViewModel ViewModel) {
        // The field write happens outside the lock. Bit 0x2 reruns the validation and text-watcher
        // steps, while the click listener reads mViewModel only when a click happens.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the validation LiveData. Any other id reports no change.
                return onChangeViewModelValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.validation.PhoneValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.validation.PhoneValidation> ViewModelValidation, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks ViewDataBinding for a rebind.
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
        // The snapshot and reset happen together under the lock, so a flag set during this pass
        // triggers a later pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.profile.contacts.AddPhoneViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.validation.PhoneValidation> viewModelValidation = null;
        ru.bravania.app.feature.profile.contacts.validation.PhoneValidation viewModelValidationGetValue = null;
        ru.bravania.app.feature.profile.contacts.AddPhoneViewModel viewModelCallback = null;
        OnTextChangedImpl oldViewModelCallback = null;

        // A new validation value (0x1) alone enters this block and the error-message step, but
        // neither the text-watcher step (0x6) nor the click step (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.validation
                    viewModelValidation = viewModel.getValidation();
                }
                // Called even with null, which removes the observer from a previous view model's
                // LiveData when the view model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelValidation);


                if (viewModelValidation != null) {
                    // read viewModel.validation.getValue()
                    viewModelValidationGetValue = viewModelValidation.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read (OnTextChanged) viewModel::onPhoneNumberChanged
                viewModelCallback = viewModel;
            }


                // No view model means a null text-changed callback, so typing in the phone field
                // calls nothing.
                if (viewModelCallback == null) {
                    // viewmodel is null ,
                    oldViewModelCallback = null ;
                } else {
                    oldViewModelCallback = phoneNumberTextChanged;
                    if (oldViewModelCallback == null) {
                        oldViewModelCallback = new OnTextChangedImpl();
                        phoneNumberTextChanged = oldViewModelCallback;
                    }
                    // setValue returns the same cached adapter when the model is non-null, so the
                    // watcher keeps one instance across rebinds.
                    oldViewModelCallback = oldViewModelCallback.setValue(viewModelCallback);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.addPhone.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Installs the watcher with only the text-changed callback. The before and after
            // callbacks and the inverse listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)oldViewModelCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called for any dirty bit. The validation value passed may be null if there is no
            // view model or the LiveData is still empty.
            ru.bravania.app.feature.profile.contacts.PhoneBindingKt.setPhoneErrorMessage(this.phoneLayout, viewModelValidationGetValue);
        }
    }
    /**
     * Bridges the text-changed callback to the view model's onPhoneNumberChanged, passing the text
     * and the three position and length arguments unchanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.contacts.AddPhoneViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.profile.contacts.AddPhoneViewModel value) {
            this.value = value;
            // A null model yields null, so executeBindings installs no text-changed callback.
            return ((value == null) ? null : this);
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.onPhoneNumberChanged(p0, p1, p2, p3);
        }
    }

    /**
     * sourceId is ignored since the only click callback uses id 1. Reading mViewModel once into a
     * local keeps the null check and the getSmsCode call on the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.profile.contacts.AddPhoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.getSmsCode();
        }
    }
}
