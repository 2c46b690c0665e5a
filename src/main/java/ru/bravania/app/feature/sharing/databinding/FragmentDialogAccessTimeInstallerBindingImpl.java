/*
 * Concrete binding for the installer access-time dialog. It looks up the five tagged views,
 * observes the accessTimeItems LiveData of an InstallerAccessSharingViewModel, and hands that
 * LiveData's current list to SharingBindingKt.setRecyclerViewNews for the RecyclerView.
 * mDirtyFlags, guarded by synchronized(this), records what changed: 0x2 from setViewModel, 0x1
 * from a LiveData update through onFieldChange, and 0x4 from invalidateAll. Each path requests a
 * rebind, and executeBindings swaps the bits out for 0 under the lock before reading the model. A
 * change arriving mid-pass therefore schedules another pass.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public class FragmentDialogAccessTimeInstallerBindingImpl extends FragmentDialogAccessTimeInstallerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 (root LinearLayout) and slot 1 (RecyclerView) are located through layout tags. The
    // three text views are found by id at slots 2, 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.accept, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDialogAccessTimeInstallerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is the bindings array length, one entry per slot 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDialogAccessTimeInstallerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field slot 0, the only one, is for the accessTimeItems LiveData. The array indexes
    // match sViewsWithIds, giving accept slot 4 and title slot 2.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the lookup tags left on these views now that they are resolved.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Guarantees one bind right after construction, even before any view model is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x4, which still falls within the 0x7 mask that
        // executeBindings checks.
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
    // Only the view model variable is recognised. Any other id returns false with no effect.
    if (7667713 == variableId) {
      setViewModel((ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses the same id setVariable recognises, so listeners on this binding hear about the new
    // model.
    notifyPropertyChanged(7667713);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the one executeBindings registers for accessTimeItems. Returning true asks the
        // base class to rebind.
        return onChangeViewModelAccessTimeItems((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemAccessTimeInterval>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAccessTimeItems(
      androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemAccessTimeInterval>> ViewModelAccessTimeItems,
      int fieldId) {
    // A field id of 0 signals that the LiveData's value changed. Anything else is ignored and
    // returns false.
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
      // The copy-then-clear happens under one lock, so bits raised by another thread are either in
      // this copy or left for the next pass.
      mDirtyFlags = 0;
    }
    ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemAccessTimeInterval>> viewModelAccessTimeItems = null;
    java.util.List<ru.bravania.app.feature.sharing.ItemAccessTimeInterval> viewModelAccessTimeItemsGetValue = null;

    // Any of the three bits triggers the same refresh. For example, a LiveData update alone gives
    // dirtyFlags 0x1, and 0x1 & 0x7 is 1, so the list is fetched again.
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.accessTimeItems
        viewModelAccessTimeItems = viewModel.getAccessTimeItems();
      }
      // Called even with a null model, so slot 0 follows whatever LiveData the current model
      // provides, or none.
      updateLiveDataRegistration(0, viewModelAccessTimeItems);


      if (viewModelAccessTimeItems != null) {
        // read viewModel.accessTimeItems.getValue()
        viewModelAccessTimeItemsGetValue = viewModelAccessTimeItems.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The value is null if the model, the LiveData or its current value is missing.
      ru.bravania.app.feature.sharing.SharingBindingKt.setRecyclerViewNews(this.recyclerView, viewModelAccessTimeItemsGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.accessTimeItems
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
