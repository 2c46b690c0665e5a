/*
 * Concrete binding for the smart comfort help screen that keeps the command list in step with the
 * view model. Setting a model, or a change in the model's options LiveData, raises bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits. It
 * re-subscribes to the options LiveData and passes the current list to
 * BindableAdapterKt.setRecyclerViewProperties. All reads and writes of mDirtyFlags happen under
 * the instance lock.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt;

public class FragmentSmartComfortHelpBindingImpl extends FragmentSmartComfortHelpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array; slots 0 (root) and 1 (recyclerView) are absent
    // because they are found by their tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.desc, 4);
    sViewsWithIds.put(R.id.availableCommandsTitle, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentSmartComfortHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Resolves the hierarchy into a 6-slot array, indices 0 to 5, matching the casts in the
    // private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSmartComfortHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves one observable slot, index 0, used for the options LiveData.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags used to locate the root and the list leaves them free for other use.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Forces a first full binding pass, so the list is filled even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: the 0x4 bit alone makes the 0x7 mask test in executeBindings
        // pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this variable id is accepted; any other id returns false and changes nothing.
    if (8060958 == variableId) {
      setViewModel((ru.bravania.app.feature.device.smartcomfort.help.SmartComfortHelpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ru.bravania.app.feature.device.smartcomfort.help.SmartComfortHelpViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the model itself as changed, so the next pass re-reads options from the new model.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of the same id that setVariable matches.
    notifyPropertyChanged(8060958);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the options LiveData registered in executeBindings; changes from other slots
        // are ignored by returning false.
        return onChangeViewModelOptions((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOptions(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption>> ViewModelOptions, int fieldId) {
    // Only fieldId 0 marks options dirty (bit 0x1); any other id returns false and schedules
    // nothing.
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
    // Taking and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.bravania.app.feature.device.smartcomfort.help.SmartComfortHelpViewModel viewModel = mViewModel;
    java.util.List<ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption> androidxLifecycleLiveDataItemSmartComfortHelpOptionViewModelGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption>> viewModelOptions = null;

    // 0x7 covers all three flags, so a change to options, to the model, or a full invalidation
    // each trigger this branch; for example setViewModel sets 0x2, and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.options
          viewModelOptions = viewModel.getOptions();
        }
        // With no model this registers null in slot 0, which drops observation of any earlier
        // model's LiveData.
        updateLiveDataRegistration(0, viewModelOptions);


        if (viewModelOptions != null) {
          // read viewModel.options.getValue()
          androidxLifecycleLiveDataItemSmartComfortHelpOptionViewModelGetValue = viewModelOptions.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null when there is no model, no options LiveData, or no value yet.
      BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, androidxLifecycleLiveDataItemSmartComfortHelpOptionViewModelGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.options
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
