/*
 * Concrete binding for dialog_map_layer_fragment that collects nine views with mapBindings, passes
 * eight to the base in its parameter order and keeps the ConstraintLayout root. A single long of
 * dirty flags, guarded by the instance lock, is set by the constructor and invalidateAll, tested
 * by hasPendingBindings and cleared by executeBindings. The MapSettingsViewModel is stored on
 * request, and no observable fields are tracked, so field changes are ignored.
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

public class DialogMapLayerFragmentBindingImpl extends DialogMapLayerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 1 is mapTitle, 2 is schemeLayout, 3 is schemeBtn, 4 is schemeTitle, 5 is
    // satelliteLayout, 6 is satelliteBtn, 7 is satelliteTitle and 8 is cancel, with slot 0 as the
    // root. Several ids come from ru.bravania.app.device.R.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapTitle, 1);
    sViewsWithIds.put(ru.bravania.app.device.R.id.schemeLayout, 2);
    sViewsWithIds.put(ru.bravania.app.device.R.id.schemeBtn, 3);
    sViewsWithIds.put(R.id.schemeTitle, 4);
    sViewsWithIds.put(ru.bravania.app.device.R.id.satelliteLayout, 5);
    sViewsWithIds.put(ru.bravania.app.device.R.id.satelliteBtn, 6);
    sViewsWithIds.put(R.id.satelliteTitle, 7);
    sViewsWithIds.put(ru.bravania.app.device.R.id.cancel, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogMapLayerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 9 covers the root in slot 0 plus slots 1 to 8, so the cancel view in slot 8 must fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogMapLayerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to parameter: 8 cancel, 1 mapTitle, 6 satelliteBtn, 5 satelliteLayout, 7
    // satelliteTitle, 3 schemeBtn, 2 schemeLayout, 4 schemeTitle. A wrong slot fails with
    // ClassCastException only when the types differ.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (android.widget.RadioButton) bindings[6]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (android.widget.RadioButton) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces any previous bits, and requestRebind then asks for executeBindings to run.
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
    // Any other id returns false with nothing changed, and a non-MapSettingsViewModel under this
    // id throws ClassCastException.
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
    // Stores the view model only, with no dirty bit and no rebind request.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No cases exist because the binding registered zero local fields, so the result is always
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and reset happen under one lock, so a concurrent invalidateAll lands either
      // before or after the swap, never between.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
