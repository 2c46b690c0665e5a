/*
 * Feeds the dialog's RecyclerView from the view model's temp early-reminder date options, a
 * LiveData list. executeBindings reads that LiveData from the current view model and registers it
 * in local field slot 0, so later value changes come back through onFieldChange. It then passes
 * the current list to RemindersBindingKt.setRecyclerViewProperties. Dirty bits, guarded by
 * synchronized(this), are 0x1 for a new list value, 0x2 for a new view model and 0x4 for full
 * invalidation, and any one of them triggers the same full rebind.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;

public class FragmentDialogEarlyNotificationByDateBindingImpl extends FragmentDialogEarlyNotificationByDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title has no binding expression and is found by id in slot 2.
    sViewsWithIds.put(R.id.title, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentDialogEarlyNotificationByDateBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 root, 1 recyclerView, 2 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentDialogEarlyNotificationByDateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 1 reserves the single slot that updateLiveDataRegistration(0, ...) uses
    // below.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, since mask 0x7 below treats every bit the same.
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
    // 7077889 is the generated id of the viewModel variable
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
        // Bit 0x2 makes the next pass re-read the LiveData from the new model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7077889);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; any other id returns false and requests nothing.
        return onChangeViewModelTempEarlyReminderDateOptions((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTempEarlyReminderDateOptions(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder>> ViewModelTempEarlyReminderDateOptions, int fieldId) {
    // field id 0 means the whole object changed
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder> viewModelTempEarlyReminderDateOptionsGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder>> viewModelTempEarlyReminderDateOptions = null;
    ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;

    // Mask 0x7 covers all three bits, so a new model, a new list value or invalidateAll each
    // re-read the LiveData and reset the list.
    if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null, slot 0 is registered with null, and
                // the setter receives a null list.
                if (viewModel != null) {
                    // read viewModel.TempEarlyReminderDateOptions
                    viewModelTempEarlyReminderDateOptions = viewModel.getTempEarlyReminderDateOptions();
                }
                // Registering on every pass, before reading the value, moves the observation onto
                // the new LiveData whenever the view model is swapped.
                updateLiveDataRegistration(0, viewModelTempEarlyReminderDateOptions);


                // getValue is null until the LiveData holds a value, and that null is passed on
                // unchanged.
                if (viewModelTempEarlyReminderDateOptions != null) {
                    // read viewModel.TempEarlyReminderDateOptions.getValue()
                    viewModelTempEarlyReminderDateOptionsGetValue = viewModelTempEarlyReminderDateOptions.getValue();
                }
    }
    // Repeats the first check, so the setter runs exactly when the list was just re-read.
    if ((dirtyFlags & 0x7L) != 0) {
        ru.bravania.app.feature.reminders.main.RemindersBindingKt.setRecyclerViewProperties(this.recyclerView, viewModelTempEarlyReminderDateOptionsGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.tempEarlyReminderDateOptions
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
