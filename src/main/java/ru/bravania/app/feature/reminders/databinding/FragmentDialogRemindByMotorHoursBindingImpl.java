/*
 * Binds the motor-hours reminder dialog to a CreateReminderViewModel. It observes two LiveData
 * values of the view model and pushes their current values into the edit text and its input layout
 * through binding adapters. Text edits go back to the view model, and clicks on cancel and done
 * are routed to it. Each change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then reads and clears those bits and redraws only the views whose bits are set. Until
 * setViewModel receives a non-null model, no read, edit or click reaches any view model.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.reminders.R;

@SuppressWarnings("unchecked")
public class FragmentDialogRemindByMotorHoursBindingImpl extends FragmentDialogRemindByMotorHoursBinding implements ru.bravania.app.feature.reminders.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. The title is the only view found by
        // id, at slot 5. The other slots are filled from the views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnTextChangedImpl motorHoursChangeListener;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks wrap this binding. The int given to each when it is built comes back as
     * sourceId in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    // property name list: viewModel.motorHoursValidation, viewModel.tempReminderType
    // method name list: onDismiss, onApplyReminderTypeByMotorHours
    private long mDirtyFlags = -1L;

    public FragmentDialogRemindByMotorHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 6 slots, one per bound view. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogRemindByMotorHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks, matching LiveData slots 0
        // and 1 registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.cancel.setTag(null);
        this.done.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.motorHoursEditText.setTag(null);
        this.motorHoursLayout.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 2);
        mCallback2 = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 1);
        // The 0x8 bit set here is the only one that installs the click listeners. This first pass
        // therefore wires the buttons as well as every data-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of OR-ing, because 0x8 alone passes every mask tested in
                // executeBindings (0xc, 0xd, 0xe and 0xf).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change until the executeBindings call that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding id of the viewModel variable
        if (7077889 == variableId) {
            setViewModel((ru.bravania.app.feature.reminders.create.CreateReminderViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id; the value is
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.reminders.create.CreateReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Makes the next pass re-read both LiveData objects from the new model and re-point
            // the text watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is motorHoursValidation
        // and 1 is tempReminderType. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMotorHoursValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.MotorHoursValidation>) object, fieldId);
            case 1 :
                return onChangeViewModelTempReminderType((androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.ItemReminderType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMotorHoursValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.MotorHoursValidation> ViewModelMotorHoursValidation, int fieldId) {
        // LiveData reports a new value with fieldId 0. Any other id sets no bit and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempReminderType(androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.ItemReminderType> ViewModelTempReminderType, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnTextChangedImpl viewModelOnMotorHoursChange = null;
        ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
        ru.bravania.app.feature.reminders.create.model.MotorHoursValidation viewModelMotorHoursValidationGetValue = null;
        ru.bravania.app.feature.reminders.create.model.ItemReminderType viewModelTempReminderTypeGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc means the view model was replaced or a full rebind is due. With a null view
                // model the local stays null, so setTextWatcher below receives no callback.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // reuse the cached text listener
                    if (motorHoursChangeListener == null) {
                        motorHoursChangeListener = new OnTextChangedImpl();
                    }
                    viewModelOnMotorHoursChange = motorHoursChangeListener.setValue(viewModel);
                }
                // 0xd means validation changed, the model was replaced or a full rebind is due.
                // For example, a tempReminderType change alone gives 0x2; 0x2 & 0xd is 0, so
                // validation is skipped, while 0x2 & 0xe is 2, so the field text is refreshed.
                if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.MotorHoursValidation> viewModelMotorHoursValidation = null;
                    if (viewModel != null) {
                        // read viewModel.motorHoursValidation
                        viewModelMotorHoursValidation = viewModel.getMotorHoursValidation();
                    }
                    // This is called even with null, so the previous model's LiveData stops being
                    // observed. A non-null one is observed in slot 0, and its changes return
                    // through onFieldChange.
                    updateLiveDataRegistration(0, viewModelMotorHoursValidation);

                    if (viewModelMotorHoursValidation != null) {
                        // read viewModel.motorHoursValidation.getValue()
                        viewModelMotorHoursValidationGetValue = viewModelMotorHoursValidation.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.ItemReminderType> viewModelTempReminderType = null;
                    if (viewModel != null) {
                        // read viewModel.tempReminderType
                        viewModelTempReminderType = viewModel.getTempReminderType();
                    }
                    // Same as slot 0, for tempReminderType in slot 1.
                    updateLiveDataRegistration(1, viewModelTempReminderType);

                    if (viewModelTempReminderType != null) {
                        // read viewModel.tempReminderType.getValue()
                        viewModelTempReminderTypeGetValue = viewModelTempReminderType.getValue();
                    }
                }
        }
        // Only a full rebind installs the click listeners. They need no view model here, because
        // the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancel.setOnClickListener(mCallback2);
            this.done.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no view model, no LiveData, or no value yet.
            ru.bravania.app.feature.reminders.create.CreateReminderBindingKt.setReminderMotorHoursFieldText(this.motorHoursEditText, viewModelTempReminderTypeGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.motorHoursEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnMotorHoursChange, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null in the same cases as the field text above.
            ru.bravania.app.feature.reminders.create.CreateReminderBindingKt.setMotorHoursValidation(this.motorHoursLayout, viewModelMotorHoursValidationGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from cancel and 2 from done. With no view model set, either click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onApplyReminderTypeByMotorHours();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.reminders.create.CreateReminderViewModel value;
        /**
         * Returns null for a null model, so no watcher is installed. Otherwise it swaps the model
         * and returns this same instance.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.reminders.create.CreateReminderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes every argument through unchanged to the model stored by setValue.
            this.value.onMotorHoursChange(s, start, before, count);
        }
    }
}
