/*
 * Concrete binding for dialog_car_stop_fragment that gathers five views with mapBindings, hands
 * four of them to the base and keeps the ConstraintLayout root for itself. Pending work is tracked
 * in one long of dirty flags locked on the instance: the constructor and invalidateAll set it,
 * hasPendingBindings tests it and executeBindings resets it. The MapSettingsViewModel is stored by
 * setViewModel or setVariable, and no observable fields are watched.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapSettingsViewModel;

public class DialogCarStopFragmentBindingImpl extends DialogCarStopFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot per id: 1 is carStopTitle, 2 is carStopMinutesPicker, 3 is cancel and 4 is done, with
    // slot 0 as the root. Three of these ids come from ru.bravania.app.device.R, not this
    // module's R.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carStopTitle, 1);
    sViewsWithIds.put(ru.bravania.app.device.R.id.carStopMinutesPicker, 2);
    sViewsWithIds.put(ru.bravania.app.device.R.id.cancel, 3);
    sViewsWithIds.put(ru.bravania.app.device.R.id.done, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogCarStopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 is slot 0 for the root plus slots 1 to 4, so anything smaller would leave no room for
    // the done view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogCarStopFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's alphabetical order, not slot order, so slot 3 comes
    // first and slot 4 last.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (android.widget.NumberPicker) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared, and then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writing 0x2 replaces any earlier bits, and requestRebind then asks for executeBindings
        // to run.
        mDirtyFlags = 0x2L;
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
    // Only this one id is accepted. Passing an object that is not a MapSettingsViewModel under it
    // throws ClassCastException.
    if (8060958 == variableId) {
      setViewModel((MapSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MapSettingsViewModel ViewModel) {
    // No rebind is requested, so a new view model does not by itself change what the dialog shows.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is zero, so no case can match and every change notice returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock keeps this reset atomic with respect to
      // invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
