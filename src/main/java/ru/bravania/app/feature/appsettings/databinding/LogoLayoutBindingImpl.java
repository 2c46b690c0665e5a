/*
 * Drives the logo layout from an AboutViewModel: the logo image is shown only when the view
 * model's app config reports the launcher icon as visible. setViewModel and invalidateAll record
 * bits in mDirtyFlags (0x1 for a new view model, 0x2 for a full refresh) and request a rebind.
 * executeBindings then reads and clears those bits and walks viewModel, appConfig and uiConfig to
 * set the visibility. No observable fields are tracked, so a later change inside the config shows
 * only after the next setViewModel or invalidateAll.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;

public class LogoLayoutBindingImpl extends LogoLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logoNameImage, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LogoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 the tagged logoImage, and 2 logoNameImage, found by the id in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LogoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing here is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    // Clears the layout tag that mapBindings used to find this view.
    this.logoImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 so the first pass applies the visibility even before a view model is set; with
    // none set, the result is GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (7929871 == variableId) {
      setViewModel((ru.bravania.app.feature.appsettings.about.AboutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.about.AboutViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7929871);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setViewModel call during this pass sets a
    // fresh bit and leads to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.bravania.app.feature.appsettings.about.AboutViewModel viewModel = mViewModel;
    ru.bravania.app.AppConfig AppConfig = null;
    ru.bravania.app.UiConfig AppConfigUiConfig = null;
    // Stays false unless every link in the chain is non-null, so any missing piece hides the logo.
    boolean uiConfigGetLauncherIconVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.appConfig
        AppConfig = viewModel.getAppConfig();
      }


      if (AppConfig != null) {
        // read viewModel.appConfig.uiConfig
        AppConfigUiConfig = AppConfig.getUiConfig();
      }
      if (AppConfigUiConfig != null) {
        // read viewModel.appConfig.uiConfig.launcherIconVisible
        uiConfigGetLauncherIconVisible = AppConfigUiConfig.getLauncherIconVisible();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(uiConfigGetLauncherIconVisible) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: launcherIconVisible true gives VISIBLE, while a null viewModel leaves the value
      // false and gives GONE.
      this.logoImage.setVisibility(uiConfigGetLauncherIconVisible ? android.view.View.VISIBLE :
                  android.view.View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
