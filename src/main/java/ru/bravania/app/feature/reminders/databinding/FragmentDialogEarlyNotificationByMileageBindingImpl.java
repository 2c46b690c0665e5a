/*
 * Binds the early-reminder-by-mileage dialog layout to a CreateReminderViewModel. The constructor
 * resolves six view slots from the root, wires two click callbacks and marks everything dirty.
 * setViewModel and the two observed LiveData fields then set bits in mDirtyFlags, and
 * executeBindings reads and clears those bits to decide which views to refresh. Unit info drives
 * the mileage hint, the temporary reminder type drives the field text, and typing in the field is
 * forwarded to the view model through a reused OnTextChangedImpl. Cancel and done clicks arrive in
 * _internalCallbackOnClick, which calls onDismiss or onEarlyReminderByMileageApplied.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.device.UnitInfo;
import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.CreateReminderBindingKt;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel;
import ru.bravania.app.feature.reminders.create.model.ItemReminderType;
import ru.bravania.app.feature.reminders.generated.callback.OnClickListener;

public class FragmentDialogEarlyNotificationByMileageBindingImpl extends FragmentDialogEarlyNotificationByMileageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private OnTextChangedImpl mViewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Bit set of pending work: 1 means the unit info value changed, 2 the reminder type value
     * changed, 4 the view model was replaced, and 8 a full rebind including click listeners; it is
     * read and written only under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is the only view located by id rather than by binding tag, and it lands in
        // slot 5 of the bindings array.
        sViewsWithIds.put(R.id.title, 5);
    }

    public FragmentDialogEarlyNotificationByMileageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are 0 root layout, 1 mileage layout, 2 edit text, 3 cancel, 4 done and 5
        // title; the private constructor casts them by these positions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDialogEarlyNotificationByMileageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData registrations, slots 0 and 1, made
        // in executeBindings.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (AppCompatTextView) bindings[5]);
        this.mDirtyFlags = -1;
        // Clearing the tags once the views are mapped leaves them free for other use; only views
        // that were looked up by tag get this treatment.
        this.cancel.setTag((Object) null);
        this.done.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mileageEditText.setTag((Object) null);
        this.mileageLayout.setTag((Object) null);
        setRootTag(root);
        // Callback ids 1 and 2 are what _internalCallbackOnClick switches on: 1 is attached to
        // cancel and 2 to done.
        this.mCallback19 = new OnClickListener(this, 1);
        this.mCallback20 = new OnClickListener(this, 2);
        // The -1 set above is overwritten with 8 here, and the rebind requested then runs every
        // branch because each mask in executeBindings includes bit 8.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, since masks 12, 13, 14 and 15 all contain it, so one pass
            // sets the listeners, hint, text and watcher.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model variable id is accepted; any other id returns false so the caller
        // knows nothing was applied.
        if (7077889 != variableId) {
            return false;
        }
        setViewModel((CreateReminderViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable CreateReminderViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            // Bit 4 makes the next pass re-fetch both LiveData fields and rebuild the text
            // watcher, but it does not reattach click listeners, which only bit 8 does.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for unit info and 1 for
        // the reminder type.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUnitInfo((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelTempReminderType((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUnitInfo(LiveData<UnitInfo> LiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the field dirty; anything
        // else is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTempReminderType(LiveData<ItemReminderType> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        ItemReminderType viewModelTempReminderTypeGetValue;
        UnitInfo viewModelUnitInfoGetValue;
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits and stay pending instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CreateReminderViewModel viewModel = this.mViewModel;
        OnTextChangedImpl viewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        if ((dirtyFlags & 15) != 0) {
            // With a null view model this block is skipped, the local listener stays null, and
            // setTextWatcher below installs no OnTextChanged.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                OnTextChangedImpl viewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2 = this.mViewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                if (viewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2 == null) {
                    viewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2 = new OnTextChangedImpl();
                    this.mViewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2;
                }
                viewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2.setValue(viewModel);
            }
            if ((dirtyFlags & 13) != 0) {
                LiveData<UnitInfo> unitInfo = viewModel != null ? viewModel.getUnitInfo() : null;
                // Registering slot 0 routes later unit info changes to onFieldChange(0, ...); with
                // a null view model, null is registered and the hint setter receives null.
                updateLiveDataRegistration(0, unitInfo);
                if (unitInfo != null) {
                    viewModelUnitInfoGetValue = unitInfo.getValue();
                } else {
                    viewModelUnitInfoGetValue = null;
                }
            } else {
                viewModelUnitInfoGetValue = null;
            }
            // Example: a reminder type update sets only bit 2, so 2 & 14 is nonzero while 2 & 13
            // and 2 & 12 are zero, and only the field text is refreshed.
            if ((dirtyFlags & 14) != 0) {
                LiveData<ItemReminderType> tempReminderType = viewModel != null ? viewModel.getTempReminderType() : null;
                updateLiveDataRegistration(1, tempReminderType);
                if (tempReminderType != null) {
                    viewModelTempReminderTypeGetValue = tempReminderType.getValue();
                } else {
                    viewModelTempReminderTypeGetValue = null;
                }
            } else {
                viewModelTempReminderTypeGetValue = null;
            }
        } else {
            viewModelUnitInfoGetValue = null;
            viewModelTempReminderTypeGetValue = null;
        }
        // The callbacks are final, so they are attached only on a full rebind and never need
        // replacing.
        if ((dirtyFlags & 8) != 0) {
            this.cancel.setOnClickListener(this.mCallback19);
            this.done.setOnClickListener(this.mCallback20);
        }
        if ((dirtyFlags & 14) != 0) {
            CreateReminderBindingKt.setEarlyReminderMileageFieldText(this.mileageEditText, viewModelTempReminderTypeGetValue);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mileageEditText, (TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnEarlyReminderMileageChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 13) != 0) {
            CreateReminderBindingKt.setMileageHint(this.mileageLayout, viewModelUnitInfoGetValue);
        }
    }

    /**
     * An action runs only when a view model is bound; with none, the click does nothing, and ids
     * other than 1 or 2 are ignored.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                CreateReminderViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onEarlyReminderByMileageApplied();
                }
            }
        } else {
            CreateReminderViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.onDismiss();
            }
        }
    }

    /**
     * Adapter that forwards each text change to whichever view model setValue stored last.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private CreateReminderViewModel value;

        public OnTextChangedImpl setValue(CreateReminderViewModel value2) {
            this.value = value2;
            // Returning null for a null view model means setTextWatcher receives no listener, so
            // onTextChanged is never reached with an empty target.
            return value2 == null ? null : this;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onEarlyReminderMileageChange(s, start, before, count);
        }
    }
}
