/*
 * Connects an AddEmailViewModel to the add-email views. Text edits in the email field go to the
 * view model, the view model's validation result shows as an error on the email layout, and clicks
 * on the add button call the view model. A change of state only sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits and refreshes only what
 * they cover: bit 0x1 for a new validation value, 0x2 for a new view model and 0x4 for a full
 * refresh, which the constructor starts through invalidateAll.
 */
package ru.bravania.app.feature.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.generated.callback.OnClickListener;

public class FragmentAddEmailBindingImpl extends FragmentAddEmailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 6 of the bindings array. Slots 0 to 3 hold the views whose
        // tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.addEmailTitle, 5);
        sViewsWithIds.put(R.id.newEmailDescription, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once with source id 1, with this binding as its listener, so clicks arrive in
     * _internalCallbackOnClick. A full refresh attaches it to the add button.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Created on the first bind that has a view model, then reused, so the text watcher keeps a
     * single adapter object and setValue only swaps the view model inside it.
     */
    private OnTextChangedImpl emailTextChanged;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x4
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array. Slot 0 is the root layout, slots 1 to 3 are the
        // email layout, edit field and button, and slots 4 to 6 are the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of one reserves local field 0 for the validation LiveData that executeBindings
        // observes.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.addEmail.setTag(null);
        this.emailEdit.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Sets only bit 0x4, which each mask tested in executeBindings includes. The first bind
        // therefore wires the click listener and the text watcher and sets the error message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x4 alone passes all three masks in
                // executeBindings (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. That includes the 0x4 left by the
            // constructor until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. Any other id returns false so the caller knows the
        // value was not taken, and a value of the wrong type fails at the cast.
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.contacts.AddEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.profile.contacts.AddEmailViewModel ViewModel) {
        // The field is written outside the lock, and only the flag update is synchronized. Bit 0x2
        // reruns the validation and text-watcher steps but not the click listener, which reads the
        // view model only when a click happens.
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
                // Slot 0 is the only observed field, so any other local field id is reported as
                // unchanged.
                return onChangeViewModelValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.validation.EmailValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.validation.EmailValidation> ViewModelValidation, int fieldId) {
        // Only fieldId 0 sets the validation bit. Returning true tells ViewDataBinding that a
        // rebind is needed.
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
        // Copying and clearing the flags under the lock keeps any flags set while this pass runs
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.profile.contacts.AddEmailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.profile.contacts.validation.EmailValidation> viewModelValidation = null;
        ru.bravania.app.feature.profile.contacts.validation.EmailValidation viewModelValidationGetValue = null;
        ru.bravania.app.feature.profile.contacts.AddEmailViewModel viewModelCallback = null;
        OnTextChangedImpl oldViewModelCallback = null;

        // Mask 0x7 covers a validation change, a new view model or a full refresh. For example, a
        // validation emission alone (0x1) passes here and at the error-message step, but skips the
        // text-watcher and click steps.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.validation
                    viewModelValidation = viewModel.getValidation();
                }
                // Registration also runs when the value is null, which drops the observer on an
                // earlier view model's LiveData, so a replaced view model no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, viewModelValidation);


                if (viewModelValidation != null) {
                    // read viewModel.validation.getValue()
                    viewModelValidationGetValue = viewModelValidation.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read (OnTextChanged) viewModel::onEmailChanged
                viewModelCallback = viewModel;
            }


                // With no view model the watcher gets a null OnTextChanged, so edits reach
                // nothing.
                if (viewModelCallback == null) {
                    // viewmodel is null ,
                    oldViewModelCallback = null ;
                } else {
                    oldViewModelCallback = emailTextChanged;
                    if (oldViewModelCallback == null) {
                        oldViewModelCallback = new OnTextChangedImpl();
                        emailTextChanged = oldViewModelCallback;
                    }
                    // For a non-null model setValue returns the cached adapter itself, so the same
                    // instance is installed again after each view model change.
                    oldViewModelCallback = oldViewModelCallback.setValue(viewModelCallback);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.addEmail.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Installs the watcher with only the text-changed callback. The before and after
            // callbacks and the inverse-binding listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)oldViewModelCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits. The value passed is null when there is no view model
            // or the LiveData holds no value yet.
            ru.bravania.app.feature.profile.contacts.PhoneBindingKt.setEmailErrorMessage(this.emailLayout, viewModelValidationGetValue);
        }
    }
    /**
     * Forwards the text-changed callback to the view model's onEmailChanged, passing the text and
     * the three position and length arguments unchanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.profile.contacts.AddEmailViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.profile.contacts.AddEmailViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings install no listener at all.
            return ((value == null) ? null : this);
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            value.onEmailChanged(p0, p1, p2, p3);
        }
    }

    /**
     * The source id is not checked because only one click callback (id 1) exists. mViewModel is
     * read once into a local, so the null check and the call use the same reference even if
     * setViewModel runs in between.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.bravania.app.feature.profile.contacts.AddEmailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.getEmailInstruction();
        }
    }
}
