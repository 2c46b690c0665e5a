/*
 * Binds the remind-by-mileage dialog to a CreateReminderViewModel. It observes three LiveData
 * values (unitInfo, tempReminderType, mileageValidation) and pushes their current values into the
 * mileage field and its layout. It also forwards text edits to onMileageChange and routes cancel
 * and done clicks to onDismiss and onApplyReminderTypeByMileage. Each LiveData change reaches
 * onFieldChange under a slot number and sets one bit in mDirtyFlags. The next executeBindings then
 * redoes only the updates whose masks contain that bit. Replacing the view model or calling
 * invalidateAll sets wider bits, which re-read all three values and re-register the observers.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.reminders.R;

public class FragmentDialogRemindByMileageBindingImpl extends FragmentDialogRemindByMileageBinding implements ru.bravania.app.feature.reminders.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title is mapped by id here, into slot 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener doneClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    // listeners
    private OnTextChangedImpl mileageTextChangedListener;
    // dirty flags: 0x1 unitInfo, 0x2 tempReminderType, 0x4 mileageValidation, 0x8 viewModel, 0x10 all bindings
    private long mDirtyFlags = -1L;

    public FragmentDialogRemindByMileageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogRemindByMileageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observed slots, matching the three cases of onFieldChange and the ids 0
        // to 2 given to updateLiveDataRegistration.
        super(bindingComponent, root, 3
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
        this.mileageEditText.setTag(null);
        this.mileageLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.doneClickListener = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 2);
        this.cancelClickListener = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask checked in executeBindings, so a full invalidate runs
                // every read, registration and view update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7077889 == variableId) {
            setViewModel((ru.bravania.app.feature.reminders.create.CreateReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.reminders.create.CreateReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x18, 0x1a and 0x1c. A new view model therefore re-reads every
            // LiveData, moves the observers and rebuilds the text listener. Only the click
            // listeners, which are gated by 0x10 alone, are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 is unitInfo, 1 is
        // tempReminderType and 2 is mileageValidation. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnitInfo((androidx.lifecycle.LiveData<ru.bravania.app.device.UnitInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelTempReminderType((androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.ItemReminderType>) object, fieldId);
            case 2 :
                return onChangeViewModelMileageValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.MileageValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnitInfo(androidx.lifecycle.LiveData<ru.bravania.app.device.UnitInfo> ViewModelUnitInfo, int fieldId) {
        // Field id 0 means the LiveData value changed, and any other id is ignored. Example: a new
        // UnitInfo sets 0x1, so in executeBindings only the 0x19 checks pass and only the hint is
        // redone.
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
    private boolean onChangeViewModelMileageValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.MileageValidation> ViewModelMileageValidation, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.reminders.create.model.ItemReminderType viewModelTempReminderTypeGetValue = null;
        ru.bravania.app.feature.reminders.create.model.MileageValidation viewModelMileageValidationGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.MileageValidation> viewModelMileageValidation = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.ItemReminderType> viewModelTempReminderType = null;
        androidx.lifecycle.LiveData<ru.bravania.app.device.UnitInfo> viewModelUnitInfo = null;
        ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
        ru.bravania.app.device.UnitInfo viewModelUnitInfoGetValue = null;
        OnTextChangedImpl viewModelOnMileageChangeListener = null;

        // 0x1f covers every bit, so with a clean mask all reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitInfo
                        viewModelUnitInfo = viewModel.getUnitInfo();
                    }
                    // With a null view model this registers null for slot 0, which stops observing
                    // the LiveData held there before.
                    updateLiveDataRegistration(0, viewModelUnitInfo);


                    // getValue can be null while the LiveData has no value yet, and setMileageHint
                    // then receives null.
                    if (viewModelUnitInfo != null) {
                        // read viewModel.unitInfo.value
                        viewModelUnitInfoGetValue = viewModelUnitInfo.getValue();
                    }
            }
            // Runs only on a view model change or a full invalidate, since the text listener does
            // not depend on any LiveData value.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        if (mileageTextChangedListener == null) {
                            // read viewModel::onMileageChange
                            mileageTextChangedListener = new OnTextChangedImpl();
                        }
                        // setValue returns null only for a null view model, which this branch
                        // already excludes, so here it returns the shared listener.
                        viewModelOnMileageChangeListener = mileageTextChangedListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tempReminderType
                        viewModelTempReminderType = viewModel.getTempReminderType();
                    }
                    // Registering slot 1 means a later tempReminderType change sets 0x2 through
                    // onFieldChange.
                    updateLiveDataRegistration(1, viewModelTempReminderType);


                    if (viewModelTempReminderType != null) {
                        // read viewModel.tempReminderType.value
                        viewModelTempReminderTypeGetValue = viewModelTempReminderType.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mileageValidation
                        viewModelMileageValidation = viewModel.getMileageValidation();
                    }
                    // Slot 2 ties mileageValidation changes to bit 0x4.
                    updateLiveDataRegistration(2, viewModelMileageValidation);


                    if (viewModelMileageValidation != null) {
                        // read viewModel.mileageValidation.value
                        viewModelMileageValidationGetValue = viewModelMileageValidation.getValue();
                    }
            }
        }
        // Click listeners are set only on a full invalidate. They read mViewModel at click time,
        // so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancel.setOnClickListener(cancelClickListener);
            this.done.setOnClickListener(doneClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs again each time tempReminderType emits, and also on a view model change or a
            // full invalidate.
            ru.bravania.app.feature.reminders.create.CreateReminderBindingKt.setReminderMileageFieldText(this.mileageEditText, viewModelTempReminderTypeGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the on-text-changed callback is supplied. With no view model it is null, so
            // edits are not forwarded anywhere.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mileageEditText, null, viewModelOnMileageChangeListener, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ru.bravania.app.feature.reminders.create.CreateReminderBindingKt.setMileageHint(this.mileageLayout, viewModelUnitInfoGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The validation state is applied to the layout, not to the edit text.
            ru.bravania.app.feature.reminders.create.CreateReminderBindingKt.setMileageValidation(this.mileageLayout, viewModelMileageValidationGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A cancel click does nothing when no view model is set.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A done click is likewise dropped when there is no view model.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onApplyReminderTypeByMileage();
                }
                break;
            }
        }
    }
    /**
     * Adapts the text-change callback to the view model. One instance is kept per binding and
     * pointed at the current view model on each rebind.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.reminders.create.CreateReminderViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.reminders.create.CreateReminderViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no listener, instead of
            // one that would call a null target.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text and the start, before and count values unchanged.
            this.value.onMileageChange(arg0, arg1, arg2, arg3); 
        }
    }
}
