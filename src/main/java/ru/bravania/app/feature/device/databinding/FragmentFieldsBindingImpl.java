/*
 * Keeps the RecyclerView of fragment_fields in step with the fields LiveData of a
 * VehiclesViewModel. setViewModel and LiveData change callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits, reads getFields(), moves
 * the observer on slot 0 to that LiveData and passes the current list to
 * BindableAdapterKt.setRecyclerViewProperties. The slot number used in updateLiveDataRegistration
 * must match the case in onFieldChange, or changes to the list would never reach the view.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.device.R;
import ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt;

public class FragmentFieldsBindingImpl extends FragmentFieldsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFieldsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 entries: index 0 is the root ConstraintLayout, 1 is the RecyclerView and 2
    // is the Toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observable slot, used for the fields LiveData.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to locate the bound views.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Sets the invalidate bit so that the first executeBindings pass reads every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags; 0x4 alone is enough because executeBindings tests the
        // mask 0x7, which includes it.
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
    if (8060958 == variableId) {
      setViewModel((ru.bravania.app.feature.device.vehicles.VehiclesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ru.bravania.app.feature.device.vehicles.VehiclesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Shares this lock with the snapshot-and-clear in executeBindings, so a bit set during a
    // rebind is kept for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8060958);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFields((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.vehicles.ItemFieldAttr>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFields(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.vehicles.ItemFieldAttr>> ViewModelFields, int fieldId) {
    // Field id 0 means the whole LiveData value changed; other ids return false, and no rebind is
    // requested for them.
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
      // Takes the pending bits and resets them in one locked step, so later changes start a new
      // set of flags.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.bravania.app.feature.device.vehicles.VehiclesViewModel viewModel = mViewModel;
    java.util.List<ru.bravania.app.feature.device.vehicles.ItemFieldAttr> viewModelFieldsGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.vehicles.ItemFieldAttr>> viewModelFields = null;

    // Any of the three bits forces a re-read. For example, a new model sets 0x2, and 0x2 & 0x7 =
    // 0x2, so the fields LiveData is fetched again.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fields
                    viewModelFields = viewModel.getFields();
                }
        // Points slot 0 at the current LiveData; when there is no model this is null, and the
        // earlier registration is dropped.
        updateLiveDataRegistration(0, viewModelFields);


                if (viewModelFields != null) {
                    // read viewModel.fields.getValue()
                    viewModelFieldsGetValue = viewModelFields.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Receives null when there is no model, no LiveData or no value yet.
        BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelFieldsGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.fields
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
