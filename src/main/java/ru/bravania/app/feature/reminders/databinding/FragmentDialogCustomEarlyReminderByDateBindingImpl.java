/*
 * Connects the custom early-reminder dialog's views to CreateReminderViewModel. The two
 * NumberPickers report value changes and the cancel and done texts report clicks, each through a
 * listener object carrying a source id from 1 to 4 that routes back into this class. A long of
 * dirty flags, guarded by synchronized(this), records what must be rebound. The constructor and
 * invalidateAll set the whole-layout bit 0x2 and setViewModel sets the view-model bit 0x1;
 * executeBindings reads and clears both at once. Only 0x2 attaches listeners, so swapping the view
 * model never rewires the views; each callback instead reads mViewModel when the event fires.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;

public class FragmentDialogCustomEarlyReminderByDateBindingImpl extends FragmentDialogCustomEarlyReminderByDateBinding implements ru.bravania.app.feature.reminders.generated.callback.OnValueChangeListener.Listener, ru.bravania.app.feature.reminders.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The title and pickers have ids but no binding expressions, so they are mapped by id into
    // slots 5 and 6 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.pickers, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.widget.NumberPicker.OnValueChangeListener mCallback16;
  private final android.view.View.OnClickListener mCallback17;
  private final android.widget.NumberPicker.OnValueChangeListener mCallback15;
  private final android.view.View.OnClickListener mCallback18;

  public FragmentDialogCustomEarlyReminderByDateBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: 0 is the root, 1 to 4 are the bound views, and 5 and 6 are the views
    // mapped by id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDialogCustomEarlyReminderByDateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, which matches onFieldChange always returning
    // false. Slot order here: 3 cancel, 1 count, 4 done, 2 period, 6 pickers, 5 title.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.NumberPicker) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.NumberPicker) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Tags are cleared only on the bound views and the root; title and pickers were found by id
    // and keep theirs.
    this.cancel.setTag(null);
    this.count.setTag(null);
    this.done.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.period.setTag(null);
    // Ties this binding to the root view so a later bind on that view can find it.
    setRootTag(root);
    // listeners
    mCallback16 = new ru.bravania.app.feature.reminders.generated.callback.OnValueChangeListener(this, 2);
    mCallback17 = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 3);
    mCallback15 = new ru.bravania.app.feature.reminders.generated.callback.OnValueChangeListener(this, 1);
    mCallback18 = new ru.bravania.app.feature.reminders.generated.callback.OnClickListener(this, 4);
    // Sets the whole-layout bit and schedules the first pass, which is what attaches all four
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, because 0x2 already triggers all the work executeBindings can
        // do, so a pending 0x1 adds nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setter or invalidateAll until the next executeBindings clears the
        // flags.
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
      // Any other variable id is left unset and reported as false, so callers can tell the
      // variable does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ru.bravania.app.feature.reminders.create.CreateReminderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // executeBindings takes no action for bit 0x1, but the bit still makes hasPendingBindings
        // report true until the next pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7077889);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a flag set while bindings run survives into
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;

    // Example: the constructor leaves the flags at 0x2, so the first pass wires all four
    // listeners; a later setViewModel sets only 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
        this.cancel.setOnClickListener(mCallback17);
        // The inverse listener is null, so picker values travel only outward, through mCallback15,
        // and nothing here writes a value back into the picker.
        androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.count, mCallback15, (androidx.databinding.InverseBindingListener)null);
        this.done.setOnClickListener(mCallback18);
        androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.period, mCallback16, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
    // viewModel
    ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // callbackArg_2 is the picker's new value, the third argument of
    // NumberPicker.OnValueChangeListener. Example: scrolling the period picker from 1 to 3 calls
    // onCustomEarlyReminderPeriodChange(3).
    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCustomEarlyReminderPeriodChange(callbackArg_2);
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCustomEarlyReminderCountChange(callbackArg_2);
        }
        break;
      }
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    ru.bravania.app.feature.reminders.create.CreateReminderViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Example: tapping cancel (id 3) calls onDismiss and tapping done (id 4) calls
    // onEarlyReminderByDateApplied; with no view model set the tap is ignored.
    switch(sourceId) {
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDismiss();
        }
        break;
      }
      case 4: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEarlyReminderByDateApplied();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
