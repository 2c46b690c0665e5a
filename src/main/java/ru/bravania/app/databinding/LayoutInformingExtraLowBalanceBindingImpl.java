/*
 * Implements the extra-low-balance binding: on construction it walks the inflated view tree once,
 * placing views found by id into a six-slot array, and hands them to the abstract parent. The
 * layout declares no variables or observed fields, so the dirty flag is the only state, and
 * executeBindings simply clears it.
 */
package ru.bravania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

public class LayoutInformingExtraLowBalanceBindingImpl extends LayoutInformingExtraLowBalanceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take 1 to
   * 5, which makes the 6 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.phone, 2);
    sViewsWithIds.put(R.id.copy, 3);
    sViewsWithIds.put(R.id.topUp, 4);
    sViewsWithIds.put(R.id.skip, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutInformingExtraLowBalanceBindingImpl(
    @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutInformingExtraLowBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields; each cast picks the slot assigned in sViewsWithIds, for example
    // copy from slot 3 and topUp from slot 4.
    super(bindingComponent, root, 0
      , (AppCompatImageButton) bindings[3]
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[2]
      , (MaterialButton) bindings[5]
      , (MaterialButton) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // The layout has no variables, so any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
