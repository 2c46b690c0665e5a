/*
 * Implements LayoutInformingMPhoneAccessInfoBinding by mapping the inflated tree into a five-slot
 * array and passing the four id-bearing views to the parent. With no variables or observed fields,
 * a single dirty flag tracks whether a binding pass is pending, and that pass only resets the
 * flag.
 */
package ru.bravania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

public class LayoutInformingMPhoneAccessInfoBindingImpl extends LayoutInformingMPhoneAccessInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 4; slot 0 holds the root ConstraintLayout, which is why mapBindings is
   * asked for 5 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.callLayout, 1);
    sViewsWithIds.put(R.id.createPasswordLayout, 2);
    sViewsWithIds.put(R.id.saveLayout, 3);
    sViewsWithIds.put(R.id.call, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutInformingMPhoneAccessInfoBindingImpl(
    @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutInformingMPhoneAccessInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers decide the casts, so call comes from slot 4 and callLayout from slot 1;
    // changing sViewsWithIds without updating these casts would hand the parent the wrong views.
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[4]
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
