/*
 * Binds the early-reminder-by-motor-hours dialog to a CreateReminderViewModel, observing only the
 * temporary reminder type LiveData. setViewModel, changes to that LiveData and invalidateAll set
 * bits in mDirtyFlags. executeBindings reads and clears those bits to refresh the field text, the
 * text watcher that forwards input to onEarlyReminderMotorHoursChange, and the two click
 * listeners. Clicks reach _internalCallbackOnClick, which calls onDismiss for cancel and
 * onEarlyReminderByMotorHoursApplied for done.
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

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.create.CreateReminderBindingKt;
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel;
import ru.bravania.app.feature.reminders.create.model.ItemReminderType;
import ru.bravania.app.feature.reminders.generated.callback.OnClickListener;

public class FragmentDialogEarlyNotificationByMotorHoursBindingImpl extends FragmentDialogEarlyNotificationByMotorHoursBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private OnTextChangedImpl mViewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Pending-work bits: 1 means the reminder type value changed, 2 the view model was replaced,
     * and 4 a full rebind including click listeners.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and the motor hours layout are found by id into slots 4 and 5; executeBindings
        // never touches either of them.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.motorHoursLayout, 5);
    }

    public FragmentDialogEarlyNotificationByMotorHoursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are 0 root, 1 edit text, 2 cancel, 3 done, 4 title and 5 layout, matching
        // the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDialogEarlyNotificationByMotorHoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, slot 0, holds the reminder type LiveData registration.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (TextInputEditText) bindings[1], (TextInputLayout) bindings[5], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.cancel.setTag((Object) null);
        this.done.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.motorHoursEditText.setTag((Object) null);
        setRootTag(root);
        // Callback id 2 goes to done and id 1 to cancel; the order of creation does not matter
        // because the ids are fixed.
        this.mCallback9 = new OnClickListener(this, 2);
        this.mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in masks 4, 6 and 7, so one pass attaches the click listeners, sets the
            // text and installs the watcher.
            this.mDirtyFlags = 4;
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
        if (7077889 != variableId) {
            return false;
        }
        setViewModel((CreateReminderViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable CreateReminderViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            // Bit 2 matches masks 6 and 7: the next pass re-fetches the reminder type and rebuilds
            // the watcher, but leaves the click listeners alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7077889);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the reminder type LiveData bound in
        // executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelTempReminderType((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelTempReminderType(LiveData<ItemReminderType> LiveData, int fieldId) {
        // fieldId 0 signals a change of the LiveData value; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        ItemReminderType viewModelTempReminderTypeGetValue = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CreateReminderViewModel viewModel = this.mViewModel;
        OnTextChangedImpl viewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        // Example: after setViewModel the flags are 2, so 2 & 7 and 2 & 6 are nonzero and a
        // non-null view model is stored in the cached listener. A plain reminder type update
        // (flags 1) fails 1 & 6 and leaves the local listener null, but setTextWatcher below uses
        // the same mask 6, so it is skipped too.
        if ((dirtyFlags & 7) == 0 || (dirtyFlags & 6) == 0 || viewModel == null) {
            viewModelTempReminderTypeGetValue = null;
        } else {
            OnTextChangedImpl viewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2 = this.mViewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
            if (viewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2 == null) {
                viewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2 = new OnTextChangedImpl();
                this.mViewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2;
            }
            viewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged2.setValue(viewModel);
        }
        if ((dirtyFlags & 7) != 0) {
            LiveData<ItemReminderType> tempReminderType = viewModel != null ? viewModel.getTempReminderType() : null;
            // Registering slot 0 routes future value changes to onFieldChange; a null view model
            // registers null and hands null to the text setter.
            updateLiveDataRegistration(0, tempReminderType);
            viewModelTempReminderTypeGetValue = tempReminderType != null ? tempReminderType.getValue() : null;
        }
        // The callbacks are final, so attaching them once, on a full rebind, is enough.
        if ((dirtyFlags & 4) != 0) {
            this.cancel.setOnClickListener(this.mCallback8);
            this.done.setOnClickListener(this.mCallback9);
        }
        if ((dirtyFlags & 7) != 0) {
            CreateReminderBindingKt.setEarlyReminderMotorHoursFieldText(this.motorHoursEditText, viewModelTempReminderTypeGetValue);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.motorHoursEditText, (TextViewBindingAdapter.BeforeTextChanged) null, viewModelOnEarlyReminderMotorHoursChangeAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
    }

    /**
     * Id 1 is cancel and id 2 is done; without a bound view model the click does nothing.
     */
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                CreateReminderViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onEarlyReminderByMotorHoursApplied();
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
     * Adapter that forwards each text change to the view model stored by setValue.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private CreateReminderViewModel value;

        public OnTextChangedImpl setValue(CreateReminderViewModel value2) {
            this.value = value2;
            // A null view model yields a null listener, so no watcher is installed that could call
            // into an empty target.
            return value2 == null ? null : this;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onEarlyReminderMotorHoursChange(s, start, before, count);
        }
    }
}
