/*
 * Concrete binding for activity_xml_settings that shows the offline notice unless the view model's
 * deviceAvailable LiveData holds true. A new view model, a LiveData change and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, re-registers the LiveData observer and updates the notice's visibility. Every
 * access to mDirtyFlags is inside synchronized(this), so bits can be raised from other threads
 * while the rebind runs later.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureViewModel;

public class ActivityXmlSettingsBindingImpl extends ActivityXmlSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar and its title get slots from this table (2 and 3). The container and the
    // offline notice fill slots 0 and 1 from layout tags, which is why the constructor clears
    // their tags.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActivityXmlSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityXmlSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields: just the deviceAvailable LiveData, tracked as
    // local field 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (Toolbar) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.container.setTag(null);
    this.deviceOffline.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full invalidation and replaces any pending bits; since executeBindings tests
        // mask 0x7, this forces visibility to be recomputed.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7602178 is the generated id of the "viewModel" binding variable
    if (7602178 == variableId) {
      setViewModel((XmlSettingsFeatureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable XmlSettingsFeatureViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 records a new view model, so the next pass re-reads deviceAvailable from that
      // instance.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7602178);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDeviceAvailable((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDeviceAvailable(LiveData<Boolean> ViewModelDeviceAvailable,
      int fieldId) {
    // Only fieldId 0, a change of the LiveData's value, sets 0x1; other ids return false, so no
    // rebind is triggered.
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
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeviceAvailable = null;
    ru.bravania.app.feature.xmlsettings.XmlSettingsFeatureViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelDeviceAvailableGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceAvailableGetValue = false;
    int viewModelDeviceAvailableViewGONEViewVISIBLE = 0;

    // 0x7 covers all three sources: LiveData change (0x1), new view model (0x2) and invalidateAll
    // (0x4).
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.deviceAvailable
          viewModelDeviceAvailable = viewModel.getDeviceAvailable();
        }
        // Registering on every pass, even with null, moves the observer from a previous view
        // model's LiveData to the current one, or drops it.
        updateLiveDataRegistration(0, viewModelDeviceAvailable);

        if (viewModelDeviceAvailable != null) {
          // read viewModel.deviceAvailable.getValue()
          viewModelDeviceAvailableGetValue = viewModelDeviceAvailable.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceAvailable.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceAvailableGetValue);
        if((dirtyFlags & 0x7L) != 0) {
          // safeUnbox turns null into false. For example, deviceAvailable true gives 0x8 (GONE),
          // while false, null or no view model gives 0 (VISIBLE).
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceAvailableGetValue) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceAvailable.getValue()) ? View.GONE : View.VISIBLE
        viewModelDeviceAvailableViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDeviceAvailableGetValue) ? (0x8) : (0x0));
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // Visibility is set only when a dirty bit was pending, so a rebind with nothing changed
      // leaves the view alone.
      this.deviceOffline.setVisibility(viewModelDeviceAvailableViewGONEViewVISIBLE);
    }
  }
}
