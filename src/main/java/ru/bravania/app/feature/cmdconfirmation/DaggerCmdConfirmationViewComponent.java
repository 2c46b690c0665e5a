/*
 * Assembles the command confirmation screen's dependencies. A builder collects an AppComponent and
 * a CmdParams, and build() returns a component whose getViewModelFactory combines services read
 * from the AppComponent with the CmdParams into a new CmdConfirmationViewModelFactory. Both
 * builder inputs must be set before build(); otherwise checkBuilderRequirement throws. Nothing is
 * cached, so every getViewModelFactory call creates a new factory and reads each service from the
 * AppComponent again.
 */
package ru.bravania.app.feature.cmdconfirmation;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.cmdconfirmation.model.CmdParams;

public final class DaggerCmdConfirmationViewComponent {
  private DaggerCmdConfirmationViewComponent() {}

  public static CmdConfirmationViewComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CmdConfirmationViewComponent.Builder {
    private AppComponent appComponent;

    private CmdParams cmdParams;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects a null argument at the moment it is set, so a null can never reach
      // build().
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder cmdParams(CmdParams cmdParams) {
      this.cmdParams = checkNotNull(cmdParams);
      return this;
    }

    @Override
    public CmdConfirmationViewComponent build() {
      // Both checks run before anything is constructed, so a missing input fails here instead of
      // inside the view model.
      checkBuilderRequirement(appComponent, AppComponent.class);
      checkBuilderRequirement(cmdParams, CmdParams.class);
      return new CmdConfirmationViewComponentImpl(appComponent, cmdParams);
    }
  }

  private static final class CmdConfirmationViewComponentImpl implements CmdConfirmationViewComponent {
    private final CmdConfirmationViewComponentImpl cmdConfirmationViewComponentImpl = this;

    private final AppComponent appComponent;

    private final CmdParams cmdParams;

    CmdConfirmationViewComponentImpl(AppComponent appComponent,
        CmdParams cmdParamsParam) {
      this.appComponent = appComponent;
      this.cmdParams = cmdParamsParam;
    }

    @Override
    public CmdConfirmationViewModelFactory getViewModelFactory() {
      // checkNotNullFromComponent throws if an AppComponent getter returns null. cmdParams is
      // passed without that wrapper because the builder already refused null.
      return new CmdConfirmationViewModelFactory(checkNotNullFromComponent(appComponent.getDeviceInteractor()), checkNotNullFromComponent(appComponent.getAppSettingsInteractor()), checkNotNullFromComponent(appComponent.getCmdInteractor()), checkNotNullFromComponent(appComponent.getSecurityInteractor()), checkNotNullFromComponent(appComponent.getDeviceUpdatePriorityStorage()), cmdParams, checkNotNullFromComponent(appComponent.getUiScheduler()));
    }
  }
}
