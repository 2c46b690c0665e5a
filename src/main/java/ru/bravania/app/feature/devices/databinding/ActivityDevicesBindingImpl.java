/*
 * Concrete binding for activity_devices, which declares no variables and observes no fields.
 * Construction maps the view, stores slot 0 as container, and requests a first rebind. From then
 * on, the dirty-flag bits record whether executeBindings still has to run, and executeBindings
 * only clears them.
 */
package ru.bravania.app.feature.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityDevicesBindingImpl extends ActivityDevicesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set, so the binding counts as dirty before invalidateAll runs; after
   * that, only bit 0x1 is ever set.
   */
  private long mDirtyFlags = -1L;

  public ActivityDevicesBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One binding slot is mapped, and slot 0 becomes container; no included layouts and no extra
    // id table are used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivityDevicesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to find this view.
    this.container.setTag(null);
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
        // Any nonzero bit means a rebind is pending. executeBindings resets the flags to 0 under
        // the same lock, so this check sees a consistent value.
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
}
