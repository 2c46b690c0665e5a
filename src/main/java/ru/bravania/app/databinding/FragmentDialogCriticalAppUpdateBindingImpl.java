/*
 * Turns updateAlreadyDownloaded and the view model's installStatus LiveData into the dialog's
 * title and button texts, button state and progress views. Setters and LiveData changes each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under
 * the lock and writes only the views whose inputs are marked. Bit 0x1 is the install status, 0x2
 * updateAlreadyDownloaded, 0x4 the view model, and 0x8 a full refresh.
 */
package ru.bravania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.R;
import ru.bravania.app.appupdate.AppUpdateBindingKt;
import ru.bravania.app.appupdate.CriticalAppUpdateViewModel;
import ru.bravania.appupdate.model.AppUpdateStatus;

public class FragmentDialogCriticalAppUpdateBindingImpl extends FragmentDialogCriticalAppUpdateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with an id but no binding expression come after the bound ones, so icon and updateDesc
    // take slots 7 and 8 of the nine-element array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 7);
    sViewsWithIds.put(R.id.updateDesc, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starting with every bit set keeps the binding pending until invalidateAll in the constructor
   * sets 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentDialogCriticalAppUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentDialogCriticalAppUpdateBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the installStatus LiveData; index 0 of
    // bindings is the root ConstraintLayout.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.ProgressBar) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressContainer.setTag(null);
    this.updateButton.setTag(null);
    this.updateProgress.setTag(null);
    this.updateProgressDesc.setTag(null);
    this.updateProgressPercent.setTag(null);
    this.updateTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside all three masks in executeBindings, so every view is rewritten on the
        // next pass.
        mDirtyFlags = 0x8L;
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

  // variable ids: 3 = updateAlreadyDownloaded, 4 = viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setUpdateAlreadyDownloaded((Boolean) variable);
    }
    else if (4 == variableId) {
      setViewModel((ru.bravania.app.appupdate.CriticalAppUpdateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUpdateAlreadyDownloaded(@Nullable Boolean UpdateAlreadyDownloaded) {
    this.mUpdateAlreadyDownloaded = UpdateAlreadyDownloaded;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // notifyPropertyChanged informs listeners on the binding, and requestRebind schedules
    // executeBindings rather than writing the views immediately.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setViewModel(@Nullable CriticalAppUpdateViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInstallStatus((androidx.lifecycle.LiveData<ru.bravania.appupdate.model.AppUpdateStatus>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelInstallStatus(
      androidx.lifecycle.LiveData<ru.bravania.appupdate.model.AppUpdateStatus> ViewModelInstallStatus,
      int fieldId) {
    // Field id 0 means the whole value changed, which is how a LiveData update arrives. Returning
    // true makes the base class schedule a rebind.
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
      // Taking and zeroing the flags under the lock means a setter that runs during this pass sets
      // new bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean updateAlreadyDownloaded1 = mUpdateAlreadyDownloaded;
    CriticalAppUpdateViewModel viewModel = mViewModel;
    LiveData<AppUpdateStatus> viewModelInstallStatus = null;
    AppUpdateStatus viewModelInstallStatusValue = null;
    boolean updateAlreadyDownloaded = false;
    java.lang.String updateTitleText = null;
    java.lang.String updateButtonText = null;
    boolean progressIndeterminate = false;
    boolean updateButtonEnabled = false;
    boolean progressHidden = false;

    if ((dirtyFlags & 0xfL) != 0) {
      // read updateAlreadyDownloaded
      updateAlreadyDownloaded = ViewDataBinding.safeUnbox(updateAlreadyDownloaded1);

      // 0xa is 0x8 plus 0x2, so the texts change only on a full refresh or a new downloaded flag.
      // A null flag unboxes to false and selects the critical title and the update_app label.
      if ((dirtyFlags & 0xaL) != 0) {
        updateTitleText = ((updateAlreadyDownloaded) ? (updateTitle.getResources().getString(R.string.app_update_ready_to_install)) : (updateTitle.getResources().getString(R.string.app_update_critical_title)));
        updateButtonText = updateButton.getResources().getString((updateAlreadyDownloaded) ? R.string.install : R.string.update_app);
      }

      // read ViewModel.installStatus
      if (viewModel != null) {
        viewModelInstallStatus = viewModel.getInstallStatus();
      }
      // Registering on each pass moves the observer to the current view model's LiveData; a null
      // LiveData just clears slot 0.
      updateLiveDataRegistration(0, viewModelInstallStatus);
      if (viewModelInstallStatus != null) {
        viewModelInstallStatusValue = viewModelInstallStatus.getValue();
      }

      // Only Downloading gives a determinate bar; a null status, as when there is no view model,
      // stays indeterminate.
      progressIndeterminate = !(viewModelInstallStatusValue instanceof AppUpdateStatus.Downloading);

      boolean readyToInstall = updateAlreadyDownloaded
          && viewModelInstallStatusValue instanceof AppUpdateStatus.Downloaded;
      // no download is running: the update can be (re)started
      boolean installIdle = viewModelInstallStatusValue instanceof AppUpdateStatus.None
          || viewModelInstallStatusValue instanceof AppUpdateStatus.Failed
          || viewModelInstallStatusValue instanceof AppUpdateStatus.Cancelled;

      // Example: a true flag with status Downloaded gives an enabled button and hidden progress. A
      // false flag with Downloading gives a disabled button and visible progress. A null status
      // makes installIdle false, so with a false flag the button is disabled.
      updateButtonEnabled = updateAlreadyDownloaded || installIdle;
      progressHidden = readyToInstall || installIdle;
    }

    if ((dirtyFlags & 0xfL) != 0) {
      this.progressContainer.setVisibility(progressHidden ? View.GONE : View.VISIBLE);
      this.updateButton.setEnabled(updateButtonEnabled);
      // setAlpha needs API level 11. The alpha follows progressHidden rather than the enabled
      // state.
      if (getBuildSdkInt() >= 11) {
        this.updateButton.setAlpha(progressHidden ? 1F : 0.5f);
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.updateButton, updateButtonText);
      TextViewBindingAdapter.setText(this.updateTitle, updateTitleText);
    }
    // 0xd is 0x8, 0x4 and 0x1, so the progress views skip passes where only the downloaded flag
    // changed.
    if ((dirtyFlags & 0xdL) != 0) {
      AppUpdateBindingKt.setAppUpdatePercent(this.updateProgress, viewModelInstallStatusValue);
      this.updateProgress.setIndeterminate(progressIndeterminate);
      AppUpdateBindingKt.setAppUpdateDesc(this.updateProgressDesc, viewModelInstallStatusValue);
      AppUpdateBindingKt.setAppUpdatePercent(this.updateProgressPercent, viewModelInstallStatusValue);
    }
  }
}
