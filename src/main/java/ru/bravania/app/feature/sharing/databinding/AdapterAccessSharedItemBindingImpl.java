/*
 * Concrete binding for the shared access row. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies and clears the flags under the lock and, when
 * either bit is set, passes the text views and the item to SharingBindingKt's setters for roles,
 * lifetime and user name. The remove image is only looked up by id and is never bound.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice;
import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.SharingBindingKt;

public class AdapterAccessSharedItemBindingImpl extends AdapterAccessSharedItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * remove has no binding expression, so it is found by its id and placed at slot 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.remove, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public AdapterAccessSharedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are five slots: 0 is the root, 1 the title, 2 the abilities, 3 the time interval and
      // 4 the remove image, as the constructor below reads them.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterAccessSharedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (AppCompatTextView) bindings[2]
          , (AppCompatImageView) bindings[4]
          , (AppCompatTextView) bindings[3]
          , (AppCompatTextView) bindings[1]
          );
      this.abilities.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.timeInterval.setTag(null);
      this.title.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full pass, so right after construction the three setters run even with
        // no item and receive null.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 7667712 is the binding id of the "item" variable
      if (7667712 == variableId) {
          setItem((ItemUserWithSharedDevice) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setItem(@Nullable ItemUserWithSharedDevice Item) {
      this.mItem = Item;
      synchronized(this) {
          // The bit is ORed in so that an earlier pending full invalidation is not lost.
          mDirtyFlags |= 0x1L;
      }
      // Notifies observers of the item property, then schedules the binding pass.
      notifyPropertyChanged(7667712);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a setItem that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ItemUserWithSharedDevice item = mItem;
    // Mask 0x3 covers both bits. Example: after construction the flags are 0x2 and the setters get
    // a null item; after setItem the flags are 0x1.
    if ((dirtyFlags & 0x3L) != 0) {
        SharingBindingKt.setDeviceSharedRoles(this.abilities, item);
        SharingBindingKt.setDeviceSharedLifetime(this.timeInterval, item);
        SharingBindingKt.setDeviceSharedUserName(this.title, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
