/*
 * Binds a CreateReminderViewModel to the create-reminder screen by tracking what has changed in
 * one long bitmask, mDirtyFlags. Observers of four LiveData sources, setViewModel and
 * invalidateAll each set bits and ask for a rebind. executeBindings takes a snapshot of the bits,
 * clears them, and updates only the views that depend on changed sources: option visibility, radio
 * checks, condition texts, the name error and the text watchers. Five click callbacks carry ids 1
 * to 5 into _internalCallbackOnClick, which reads the current view model at click time and
 * forwards the click to it.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.CreateReminderBindingKt;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel;
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByDate;
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByMileage;
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByMotorHours;
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeImpl;
import ru.bravania.app.feature.reminders.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each callback object can report its numeric id back
 * to _internalCallbackOnClick.
 */
public class FragmentCreateReminderBindingImpl extends FragmentCreateReminderBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression. They take slots 16 to 19 of the
        // bindings array, after the bound views in slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.descriptionInputLayout, 17);
        sViewsWithIds.put(R.id.earlyReminderTitle, 18);
        sViewsWithIds.put(R.id.bottom_actions_layout, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This container has no public field. Its click opens the early-reminder setting, and it is
     * shown only when the selected type is an ItemReminderTypeImpl.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    // listeners
    private OnTextChangedImpl mCommentTextWatcher;
    /**
     * Both watchers are created lazily in executeBindings and reused on every later rebind, so a
     * new view model only retargets them.
     */
    private OnTextChangedImpl1 mNameTextWatcher;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and fills a 20-element array. Indices 0 to 15 hold views tagged
     * for binding, and 16 to 19 come from sViewsWithIds.
     */
    public FragmentCreateReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of observed LiveData slots, ids 0 to 3 in onFieldChange. Each array
     * index must match the view type in the layout, or the cast throws ClassCastException.
     */
    private FragmentCreateReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            );
        // Clears the tags that mapBindings used to locate each bound view, so they no longer mark
        // the views as binding targets.
        this.byDateCondition.setTag(null);
        this.byDateOption.setTag(null);
        this.byDateOptionButton.setTag(null);
        this.byDistanceCondition.setTag(null);
        this.byDistanceOption.setTag(null);
        this.byDistanceOptionButton.setTag(null);
        this.byMotorHoursCondition.setTag(null);
        this.byMotorHoursOption.setTag(null);
        this.byMotorHoursOptionButton.setTag(null);
        this.descriptionInput.setTag(null);
        this.earlyNotificationState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.saveButton.setTag(null);
        this.titleInput.setTag(null);
        this.titleInputLayout.setTag(null);
        // Associates this binding with the root view, so it can be found again from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Runs last, so the first binding pass sees every view and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask tested in executeBindings;
                // for example 0x31 & 0x20 = 0x20, which is nonzero. So this bit alone forces every
                // block to run, including the one-time click-listener setup.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings; it does not run it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial 0x20 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable id this binding accepts. For any other id it returns false and
        // stores nothing.
        if (7077889 == variableId) {
            setViewModel((CreateReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreateReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in the masks 0x30, 0x31, 0x32, 0x34 and 0x38. So a new view model
            // re-reads and re-registers all four LiveData sources and replaces both text watchers.
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding's @Bindable view model property know that it has changed.
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 mileage
        // availability, 1 selected type, 2 motor-hours availability, 3 name validation. A true
        // return makes the base class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReminderByMileageAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedReminderType((androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.ItemReminderType>) object, fieldId);
            case 2 :
                return onChangeViewModelReminderByMotorHoursAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNameValidation((androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.NameValidation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReminderByMileageAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReminderByMileageAvailable, int fieldId) {
        // LiveData changes arrive with fieldId 0. Bit 0x1 then makes the next pass redo the
        // distance option's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedReminderType(androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.ItemReminderType> ViewModelSelectedReminderType, int fieldId) {
        // Bit 0x2 refreshes the radio checks, the three condition texts, the early-reminder text
        // and container 13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminderByMotorHoursAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReminderByMotorHoursAvailable, int fieldId) {
        // Bit 0x4 refreshes the motor-hours option's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValidation(androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.NameValidation> ViewModelNameValidation, int fieldId) {
        // Bit 0x8 refreshes only the title input layout's validation state.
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
        // The bits are read and cleared under the same lock that the setters use. A change that
        // arrives during this pass therefore sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelReminderByMileageAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReminderByMileageAvailable = null;
        ru.bravania.app.feature.reminders.create.model.ItemReminderType viewModelSelectedReminderTypeGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.ItemReminderType> viewModelSelectedReminderType = null;
        java.lang.Boolean viewModelReminderByMotorHoursAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReminderByMotorHoursAvailable = null;
        int viewModelReminderByMileageAvailableViewVISIBLEViewGONE = 0;
        ru.bravania.app.feature.reminders.create.model.NameValidation viewModelNameValidationGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.reminders.create.model.NameValidation> viewModelNameValidation = null;
        int viewModelReminderByMotorHoursAvailableViewVISIBLEViewGONE = 0;
        ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
        boolean selectedReminderTypeInstanceofItemReminderTypeByDate = false;
        boolean selectedReminderTypeInstanceofItemReminderTypeByMotorHours = false;
        boolean selectedReminderTypeInstanceofItemReminderTypeByMileage = false;
        boolean selectedReminderTypeInstanceofItemReminderTypeImpl = false;
        int viewModelSelectedReminderTypeInstanceofItemReminderTypeImplViewVISIBLEViewGONE = 0;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnCommentTextChanged = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnNameTextChanged = null;

        // The outer test covers any of the low six bits. The inner test is narrowed to 0x30
        // because the watchers depend only on the view model reference, not on any LiveData value.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model both watchers stay null. setTextWatcher later
                    // receives null for the on-text-changed callback.
                    if (viewModel != null) {
                        // read viewModel::onCommentTextChanged
                        if (mCommentTextWatcher == null) {
                            mCommentTextWatcher = new OnTextChangedImpl();
                        }
                        // setValue returns the watcher itself, or null when given null, so the
                        // same instance is reused across rebinds.
                        viewModelOnCommentTextChanged = mCommentTextWatcher.setValue(viewModel);
                        // read viewModel::onNameTextChanged
                        if (mNameTextWatcher == null) {
                            mNameTextWatcher = new OnTextChangedImpl1();
                        }
                        viewModelOnNameTextChanged = mNameTextWatcher.setValue(viewModel);
                    }
            }
        }

        // Runs when the mileage LiveData changed (0x1), the view model changed (0x10) or on the
        // first pass (0x20).
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.reminderByMileageAvailable
                    viewModelReminderByMileageAvailable = viewModel.getReminderByMileageAvailable();
                }
            if ((dirtyFlags & 0x31L) != 0) {
                // Moves slot 0's observer to the current LiveData. A null source leaves the slot
                // with nothing to observe.
                updateLiveDataRegistration(0, viewModelReminderByMileageAvailable);

                    if (viewModelReminderByMileageAvailable != null) {
                        // read viewModel.reminderByMileageAvailable.getValue()
                        viewModelReminderByMileageAvailableGetValue = viewModelReminderByMileageAvailable.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reminderByMileageAvailable.getValue())
                viewModelReminderByMileageAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReminderByMileageAvailableGetValue);

                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelReminderByMileageAvailableGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reminderByMileageAvailable.getValue()) ? View.VISIBLE : View.GONE
                    viewModelReminderByMileageAvailableViewVISIBLEViewGONE = ((viewModelReminderByMileageAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The same pattern applies to the selected reminder type, using slot 1 and bit 0x2.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedReminderType
                    viewModelSelectedReminderType = viewModel.getSelectedReminderType();
                }
            if ((dirtyFlags & 0x32L) != 0) {
                updateLiveDataRegistration(1, viewModelSelectedReminderType);

                    // If the LiveData or its value is null, each instanceof below is false. The
                    // result is three unchecked radio buttons and container 13 set to GONE.
                    if (viewModelSelectedReminderType != null) {
                        // read viewModel.selectedReminderType.getValue()
                        viewModelSelectedReminderTypeGetValue = viewModelSelectedReminderType.getValue();
                    }

                // read viewModel.selectedReminderType.getValue() instanceof ItemReminderTypeByMotorHours
                selectedReminderTypeInstanceofItemReminderTypeByMotorHours = viewModelSelectedReminderTypeGetValue instanceof ItemReminderTypeByMotorHours;
                // read viewModel.selectedReminderType.getValue() instanceof ItemReminderTypeByDate
                selectedReminderTypeInstanceofItemReminderTypeByDate = viewModelSelectedReminderTypeGetValue instanceof ItemReminderTypeByDate;
                // read viewModel.selectedReminderType.getValue() instanceof ItemReminderTypeByMileage
                selectedReminderTypeInstanceofItemReminderTypeByMileage = viewModelSelectedReminderTypeGetValue instanceof ItemReminderTypeByMileage;
                // read viewModel.selectedReminderType.getValue() instanceof ItemReminderTypeImpl
                selectedReminderTypeInstanceofItemReminderTypeImpl = viewModelSelectedReminderTypeGetValue instanceof ItemReminderTypeImpl;

                if((dirtyFlags & 0x32L) != 0) {
                    if(selectedReminderTypeInstanceofItemReminderTypeImpl) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.selectedReminderType.getValue() instanceof ItemReminderTypeImpl ? View.VISIBLE : View.GONE
                viewModelSelectedReminderTypeInstanceofItemReminderTypeImplViewVISIBLEViewGONE = (selectedReminderTypeInstanceofItemReminderTypeImpl) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // The same pattern applies to motor-hours availability, using slot 2 and bit 0x4; null
        // again reads as false and hides the option.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.reminderByMotorHoursAvailable
                    viewModelReminderByMotorHoursAvailable = viewModel.getReminderByMotorHoursAvailable();
                }
            if ((dirtyFlags & 0x34L) != 0) {
                updateLiveDataRegistration(2, viewModelReminderByMotorHoursAvailable);

                    if (viewModelReminderByMotorHoursAvailable != null) {
                        // read viewModel.reminderByMotorHoursAvailable.getValue()
                        viewModelReminderByMotorHoursAvailableGetValue = viewModelReminderByMotorHoursAvailable.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reminderByMotorHoursAvailable.getValue())
                viewModelReminderByMotorHoursAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReminderByMotorHoursAvailableGetValue);

                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelReminderByMotorHoursAvailableGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reminderByMotorHoursAvailable.getValue()) ? View.VISIBLE : View.GONE
                    viewModelReminderByMotorHoursAvailableViewVISIBLEViewGONE = ((viewModelReminderByMotorHoursAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only the raw NameValidation value is read here, and it may be null. setNameValidation
        // decides how to show it.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameValidation
                    viewModelNameValidation = viewModel.getNameValidation();
                }
            if ((dirtyFlags & 0x38L) != 0) {
                updateLiveDataRegistration(3, viewModelNameValidation);

                    if (viewModelNameValidation != null) {
                        // read viewModel.nameValidation.getValue()
                        viewModelNameValidationGetValue = viewModelNameValidation.getValue();
                    }
            }
        }
        // Each condition text receives the whole selected value, and the CreateReminderBindingKt
        // adapters decide what each text shows. Each radio button is checked only for its own
        // type.
        if ((dirtyFlags & 0x32L) != 0) {

                CreateReminderBindingKt.setSelectedReminderTypeByDateDesc(this.byDateCondition, viewModelSelectedReminderTypeGetValue);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.byDateOptionButton, selectedReminderTypeInstanceofItemReminderTypeByDate);
                CreateReminderBindingKt.setSelectedReminderTypeByMileageDesc(this.byDistanceCondition, viewModelSelectedReminderTypeGetValue);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.byDistanceOptionButton, selectedReminderTypeInstanceofItemReminderTypeByMileage);
                CreateReminderBindingKt.setSelectedReminderTypeByMotorHoursDesc(this.byMotorHoursCondition, viewModelSelectedReminderTypeGetValue);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.byMotorHoursOptionButton, selectedReminderTypeInstanceofItemReminderTypeByMotorHours);
                CreateReminderBindingKt.setSelectedEarlyReminderType(this.earlyNotificationState, viewModelSelectedReminderTypeGetValue);
                this.mboundView13.setVisibility(viewModelSelectedReminderTypeInstanceofItemReminderTypeImplViewVISIBLEViewGONE);
        }
        // Runs only on the initial pass. The callbacks are final and read mViewModel at click
        // time, so swapping the view model needs no re-wiring.
        if ((dirtyFlags & 0x20L) != 0) {

            this.byDateOption.setOnClickListener(mCallback1);
            this.byDistanceOption.setOnClickListener(mCallback2);
            this.byMotorHoursOption.setOnClickListener(mCallback3);
            this.mboundView13.setOnClickListener(mCallback4);
            this.saveButton.setOnClickListener(mCallback5);
        }
        // Uses the value computed in the 0x31 block above. The same mask guarantees that the value
        // was computed before it is applied.
        if ((dirtyFlags & 0x31L) != 0) {

                this.byDistanceOption.setVisibility(viewModelReminderByMileageAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                this.byMotorHoursOption.setVisibility(viewModelReminderByMotorHoursAvailableViewVISIBLEViewGONE);
        }
        // Replaces the watchers on both inputs whenever the view model changes. Only
        // on-text-changed is wired; the before, after and inverse-binding slots are null.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnCommentTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnNameTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // This is where the title field's validation state reaches the UI.
                CreateReminderBindingKt.setNameValidation(this.titleInputLayout, viewModelNameValidationGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback in the constructor. Each case copies mViewModel
        // to a local, checks it, and drops the click when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Click on the by-date option row, callback 1.
                    viewModel.onReminderTypeByDateClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Click on the by-distance option row, callback 2.
                    viewModel.onReminderTypeByMileageClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Click on the save button, callback 5.
                    viewModel.onCreateReminderClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Click on the by-motor-hours option row, callback 3.
                    viewModel.onReminderTypeByMotorHoursClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Click on container 13, callback 4, which is visible only for
                    // ItemReminderTypeImpl selections.
                    viewModel.onEarlyReminderClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Forwards description text changes to the view model it was last given.
         */
        private CreateReminderViewModel value;
        public OnTextChangedImpl setValue(CreateReminderViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no watcher is installed that would call
            // through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the text and the start, before and count arguments through unchanged.
            this.value.onCommentTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * The title counterpart: text changes in titleInput go to onNameTextChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private CreateReminderViewModel value;
        public OnTextChangedImpl1 setValue(CreateReminderViewModel value) {
            this.value = value;
            // Returns null for a null view model, the same rule as the comment watcher.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onNameTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.reminderByMileageAvailable
        flag 1 (0x2L): viewModel.selectedReminderType
        flag 2 (0x4L): viewModel.reminderByMotorHoursAvailable
        flag 3 (0x8L): viewModel.nameValidation
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.selectedReminderType.getValue() instanceof ItemReminderTypeImpl ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.selectedReminderType.getValue() instanceof ItemReminderTypeImpl ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.reminderByMotorHoursAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.reminderByMotorHoursAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.reminderByMileageAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.reminderByMileageAvailable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
